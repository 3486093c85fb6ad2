/*
 * Checks that the key protobuf messages keep every set field through serialization and parsing,
 * and that hand-written wire bytes parse to the expected fields and serialize back unchanged. It
 * also pins down how the parsers treat an unknown enum value, unknown fields, a singular message
 * field sent twice, and a length that runs past the end of the input.
 */
package proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

public class KeyMessagesTest {
    // hash SHA512, tag size 16
    private static final byte[] MATERIAL = {8, 4, 16, 16};
    // length 32, key size 16, hash SHA256, params MATERIAL
    private static final byte[] PARAMS = {8, 32, 16, 16, 24, 3, 34, 4, 8, 4, 16, 16};

    @Test
    public void builtMessagesComeBackFromTheirBytes() throws Exception {
        KeyMaterial material = KeyMaterial.parser().parseFrom(MATERIAL);
        KeyParams params = KeyParams.parser().parseFrom(PARAMS);
        ByteString prefix = ByteString.copyFromUtf8("pfx");

        // Each message is serialized and then parsed again, so the asserts check that the bytes
        // carry every set field, not just the builder's state.
        KeyInfo info = KeyInfo.parseFrom(KeyInfo.newBuilder()
                .setVersion(3).setParams(params).setOutputPrefix(prefix).build().toByteString());
        assertEquals(3, info.getVersion());
        assertEquals(params, info.getParams());
        assertEquals(prefix, info.getOutputPrefix());

        KeyRecord record = KeyRecord.parseFrom(KeyRecord.newBuilder()
                .setVersion(7).setKeyMaterial(material).setOutputPrefix(prefix).build().toByteString());
        assertEquals(7, record.getVersion());
        assertEquals(material, record.getKeyMaterial());
        assertEquals(prefix, record.getOutputPrefix());

        KeySpec spec = KeySpec.parseFrom(KeySpec.newBuilder()
                .setKeyMaterial(material).setKeySize(64).build().toByteString());
        assertEquals(material, spec.getKeyMaterial());
        assertEquals(64, spec.getKeySize());
    }

    @Test
    public void paramsAndTemplateAreReadFromBytes() throws Exception {
        KeyParams params = KeyParams.parser().parseFrom(PARAMS);
        assertEquals(32, params.getLength());
        assertEquals(16, params.getKeySize());
        assertEquals(HashType.SHA256, params.getHashType());
        assertArrayEquals(MATERIAL, params.getHashParams().toByteArray());
        // Writing the parsed message back must give PARAMS byte for byte. This holds because
        // PARAMS lists its fields in ascending field order (tags 8, 16, 24, 34), which is the
        // order the serializer writes them in.
        assertArrayEquals(PARAMS, params.toByteArray());

        byte[] template = new byte[PARAMS.length + 4];
        // The template is built by hand. Tag 10 opens field 1 as length-delimited, the next byte
        // is the length of PARAMS (12), then PARAMS itself follows, and tag 16 with value 24 sets
        // the key size in field 2.
        template[0] = 10;
        template[1] = (byte) PARAMS.length;
        System.arraycopy(PARAMS, 0, template, 2, PARAMS.length);
        template[PARAMS.length + 2] = 16;
        template[PARAMS.length + 3] = 24;
        KeyTemplate read = KeyTemplate.parseFrom(ByteString.copyFrom(template));
        assertEquals(params, read.getParams());
        assertEquals(24, read.getKeySize());
        assertArrayEquals(template, read.toByteArray());
    }

    @Test
    public void unknownHashTypeIsKeptAndWrittenBack() throws Exception {
        byte[] wire = {24, 9};
        KeyParams params = KeyParams.parser().parseFrom(wire);
        // Value 9 in field 3 matches no HashType constant, so the getter reports UNRECOGNIZED,
        // while the raw number is kept and written back unchanged.
        assertEquals(HashType.UNRECOGNIZED, params.getHashType());
        assertArrayEquals(wire, params.toByteArray());
    }

    @Test
    public void unknownFieldsAreSkipped() throws Exception {
        // field 9 varint, field 10 bytes, then version 5
        byte[] wire = {72, 1, 82, 2, 'h', 'i', 8, 5};
        KeyInfo info = KeyInfo.parseFrom(ByteString.copyFrom(wire));
        assertEquals(5, info.getVersion());
        // Only the version comes back on reserialization, so the skipped fields are not written
        // out again.
        assertArrayEquals(new byte[]{8, 5}, info.toByteArray());
    }

    @Test
    public void repeatedNestedFieldIsMerged() throws Exception {
        // params {length 32} then params {key size 16}
        byte[] wire = {18, 2, 8, 32, 18, 2, 16, 16};
        // The second occurrence of the same message field is merged into the first rather than
        // replacing it, so both inner fields end up set.
        KeyParams params = KeyInfo.parseFrom(ByteString.copyFrom(wire)).getParams();
        assertEquals(32, params.getLength());
        assertEquals(16, params.getKeySize());
    }

    @Test
    public void truncatedBytesThrow() {
        byte[] cut = {18, 12, 8, 32};
        // Tag 18 announces 12 bytes for field 2, but only 2 bytes follow, so parsing must fail.
        assertThrows(InvalidProtocolBufferException.class,
                () -> KeyInfo.parseFrom(ByteString.copyFrom(cut)));
    }
}
