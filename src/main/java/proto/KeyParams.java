/*
 * Immutable protobuf-lite message holding a length, a key size, a hash type kept as its raw enum
 * number, and a nested KeyMaterial for hash parameters. It has no setters: its fields are assigned
 * only inside dynamicMethod, when a stream is merged in (MERGE_FROM_STREAM) or another instance is
 * visited, so values arrive by parsing, for example as field 2 of KeyInfo or field 1 of
 * KeyTemplate. writeTo and getSerializedSize must list the same fields with the same default
 * tests. The parser is created lazily from the frozen DEFAULT_INSTANCE.
 */
package proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class KeyParams extends GeneratedMessageLite<KeyParams, KeyParams.KeyParamsBuilder> implements KeyParamsOrBuilder {
    private static final KeyParams DEFAULT_INSTANCE;
    private static volatile Parser<KeyParams> PARSER;
    private int length_;
    private int keySize_;
    /**
     * Held as an int rather than the enum so numbers that HashType does not know survive parsing
     * and are written back unchanged.
     */
    private int hashType_;
    /**
     * Null means absent; getHashParams substitutes the default KeyMaterial.
     */
    private KeyMaterial hashParams_;
    
    private KeyParams() {
    }
    
    public int getLength() {
        return this.length_;
    }
    
    public int getKeySize() {
        return this.keySize_;
    }
    
    /**
     * Maps the stored number through HashType.forNumber; a number with no constant gives null
     * there, which becomes UNRECOGNIZED so callers never receive null.
     */
    public HashType getHashType() {
        final HashType result = HashType.forNumber(this.hashType_);
        return (result == null) ? HashType.UNRECOGNIZED : result;
    }
    
    public KeyMaterial getHashParams() {
        if (this.hashParams_ == null) {
            return KeyMaterial.getDefaultInstance();
        }
        return this.hashParams_;
    }
    
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Zero-valued length and key size are omitted; for example, length 32 costs 2 bytes (tag
        // 0x08, varint 0x20), while 300 costs 3 because it needs the two-byte varint 0xAC 0x02.
        if (this.length_ != 0) {
            output.writeUInt32(1, this.length_);
        }
        if (this.keySize_ != 0) {
            output.writeUInt32(2, this.keySize_);
        }
        // The hash type is skipped only when it equals UNKNOWN_HASH's number; any other stored
        // number, recognized or not, is written as an enum varint under tag 0x18.
        if (this.hashType_ != HashType.UNKNOWN_HASH.getNumber()) {
            output.writeEnum(3, this.hashType_);
        }
        // Presence is the non-null reference, so an explicitly empty KeyMaterial is still written
        // as tag 0x22 with length 0.
        if (this.hashParams_ != null) {
            output.writeMessage(4, this.getHashParams());
        }
    }
    
    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the sum is stored at the end for reuse.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.length_ != 0) {
            size += CodedOutputStream.computeUInt32Size(1, this.length_);
        }
        if (this.keySize_ != 0) {
            size += CodedOutputStream.computeUInt32Size(2, this.keySize_);
        }
        // Must use the same test as writeTo, or the length prefix computed for a parent message
        // would disagree with the bytes actually written.
        if (this.hashType_ != HashType.UNKNOWN_HASH.getNumber()) {
            size += CodedOutputStream.computeEnumSize(3, this.hashType_);
        }
        if (this.hashParams_ != null) {
            size += CodedOutputStream.computeMessageSize(4, this.getHashParams());
        }
        return this.memoizedSerializedSize = size;
    }
    
    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg1, final Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeyParams();
            }
            // A non-null reply means initialized; no field is required.
            case IS_INITIALIZED: {
                return KeyParams.DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new KeyParamsBuilder();
            }
            // Combines each field with other's through the visitor, as used for merging and
            // equality; the flags say which side holds a non-default value.
            case VISIT: {
                final GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg1;
                final KeyParams other = (KeyParams)arg2;
                this.length_ = visitor.visitInt(this.length_ != 0, this.length_, other.length_ != 0, other.length_);
                this.keySize_ = visitor.visitInt(this.keySize_ != 0, this.keySize_, other.keySize_ != 0, other.keySize_);
                this.hashType_ = visitor.visitInt(this.hashType_ != 0, this.hashType_, other.hashType_ != 0, other.hashType_);
                this.hashParams_ = visitor.visitMessage(this.hashParams_, other.hashParams_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                final CodedInputStream input = (CodedInputStream)arg1;
                final ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg2;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are the field number times 8 plus the wire type: 8, 16 and 24 are
                        // fields 1 to 3 as varints, 34 is field 4 length-delimited, and 0 is end
                        // of input.
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue;
                            }
                            case 8: {
                                this.length_ = input.readUInt32();
                                continue;
                            }
                            case 16: {
                                this.keySize_ = input.readUInt32();
                                continue;
                            }
                            case 24: {
                                // readEnum keeps the raw number even if HashType has no constant
                                // for it; getHashType handles that case on read.
                                this.hashType_ = input.readEnum();
                                continue;
                            }
                            // A second occurrence of field 4 is merged into the KeyMaterial
                            // already read instead of replacing it.
                            case 34: {
                                KeyMaterial.KeyMaterialBuilder builder = null;
                                if (this.hashParams_ != null) {
                                    builder = this.hashParams_.toBuilder();
                                }
                                this.hashParams_ = input.readMessage(KeyMaterial.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.hashParams_);
                                    this.hashParams_ = builder.buildPartial();
                                    continue;
                                }
                                continue;
                            }
                            // Unknown fields are discarded; an end-group tag makes skipField
                            // return false and stops parsing.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                    continue;
                                }
                                continue;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException e) {
                        // Checked parse errors are wrapped because dynamicMethod cannot throw
                        // them, and the partial message is attached to the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }
                    catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: returns the default instance
            }
            case GET_DEFAULT_INSTANCE: {
                return KeyParams.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER, so only one parser is ever
                // created.
                if (KeyParams.PARSER == null) {
                    synchronized (KeyParams.class) {
                        if (KeyParams.PARSER == null) {
                            KeyParams.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<KeyParams>(KeyParams.DEFAULT_INSTANCE);
                        }
                    }
                }
                return KeyParams.PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    /**
     * Used by KeyInfo and KeyTemplate getters so that an unset params field reads as this empty
     * message.
     */
    public static KeyParams getDefaultInstance() {
        return KeyParams.DEFAULT_INSTANCE;
    }
    
    /**
     * Returns the lazily created parser reached through GET_PARSER; KeyInfo and KeyTemplate pass
     * it to readMessage for their nested params field.
     */
    public static Parser<KeyParams> parser() {
        return KeyParams.DEFAULT_INSTANCE.getParserForType();
    }
    
    static {
        (DEFAULT_INSTANCE = new KeyParams()).makeImmutable();
        // The parser stays null until the first GET_PARSER request.
        PARSER = null;
    }
    
    /**
     * Has no setters of its own, so it can only copy or merge whole messages through the inherited
     * builder methods; KeyInfo and KeyTemplate reach it through toBuilder when merging repeated
     * params fields.
     */
    public static final class KeyParamsBuilder extends GeneratedMessageLite.Builder<KeyParams, KeyParamsBuilder> implements KeyParamsOrBuilder
    {
        private KeyParamsBuilder() {
            super(KeyParams.DEFAULT_INSTANCE);
        }
    }
}
