package example;

import com.google.protobuf.ByteString;

import proto.KeyInfo;
import proto.KeyParams;

/**
 * Builds a KeyInfo around KeyParams read from a few bytes, writes it out, reads it back and prints
 * the fields.
 */
public class KeyInfoExample {
    public static void main(String[] args) throws Exception {
        // length 32, key size 16, hash SHA256, params {hash SHA512, tag size 16}
        byte[] paramsBytes = {8, 32, 16, 16, 24, 3, 34, 4, 8, 4, 16, 16};
        // parseFrom throws InvalidProtocolBufferException when the bytes are not a valid message.
        KeyParams params = KeyParams.parser().parseFrom(paramsBytes);
        // The builder holds the parsed params as they are; build() does not check that the fields
        // fit together.
        KeyInfo info = KeyInfo.newBuilder()
                .setVersion(1)
                .setParams(params)
                .setOutputPrefix(ByteString.copyFromUtf8("pfx"))
                .build();
        // The round trip through bytes shows that every field set here survives serialisation.
        ByteString wire = info.toByteString();
        KeyInfo back = KeyInfo.parseFrom(wire);
        // This count covers the version, the params and the three prefix bytes.
        System.out.println("bytes: " + wire.size());
        System.out.println("version: " + back.getVersion());
        System.out.println("length: " + back.getParams().getLength());
        System.out.println("keySize: " + back.getParams().getKeySize());
        System.out.println("hashType: " + back.getParams().getHashType());
        System.out.println("hashParams: " + back.getParams().getHashParams().toByteString().size() + " bytes");
        // Prints "pfx", the text the prefix was made from.
        System.out.println("outputPrefix: " + back.getOutputPrefix().toStringUtf8());
    }
}
