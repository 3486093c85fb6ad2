/*
 * Protobuf-lite message with two varint fields: field 1, a HashType kept as its raw int, and field
 * 2, the tag size. writeTo and getSerializedSize skip zero fields, and the size is cached after
 * the first count. The library drives parsing through dynamicMethod, which creates an instance
 * with NEW_MUTABLE_INSTANCE and fills it with MERGE_FROM_STREAM. One immutable default instance
 * backs getDefaultInstance, the builder and the lazily built parser.
 */
package proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Message with a hash type stored as its raw number and a tag size; zero fields are not written.
 */
public final class KeyMaterial extends GeneratedMessageLite<KeyMaterial, KeyMaterial.KeyMaterialBuilder> implements MessageLiteOrBuilder {
    private static final KeyMaterial DEFAULT_INSTANCE;
    private static volatile Parser<KeyMaterial> PARSER;
    /**
     * Kept as an int rather than a HashType, so a number forNumber does not know, such as 7, is
     * read and written back unchanged.
     */
    private int hash_;
    private int tagSize_;
    
    private KeyMaterial() {
    }
    
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // UNKNOWN_HASH's number is 0, so a zero hash writes nothing, and reading such bytes back
        // leaves the field at its default 0.
        if (this.hash_ != HashType.UNKNOWN_HASH.getNumber()) {
            output.writeEnum(1, this.hash_);
        }
        if (this.tagSize_ != 0) {
            output.writeUInt32(2, this.tagSize_);
        }
    }
    
    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; any other value is returned without recounting.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Example: hash SHA256 (3) and tagSize 16 give 2 bytes each (one tag byte and one value
        // byte), so 4 in total.
        if (this.hash_ != HashType.UNKNOWN_HASH.getNumber()) {
            size += CodedOutputStream.computeEnumSize(1, this.hash_);
        }
        if (this.tagSize_ != 0) {
            size += CodedOutputStream.computeUInt32Size(2, this.tagSize_);
        }
        return this.memoizedSerializedSize = size;
    }
    
    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg1, final Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeyMaterial();
            }
            case IS_INITIALIZED: {
                return KeyMaterial.DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new KeyMaterialBuilder();
            }
            case VISIT: {
                final GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg1;
                final KeyMaterial other = (KeyMaterial)arg2;
                // A nonzero value counts as set, so merging takes the other message's value only
                // where that value is nonzero.
                this.hash_ = visitor.visitInt(this.hash_ != 0, this.hash_, other.hash_ != 0, other.hash_);
                this.tagSize_ = visitor.visitInt(this.tagSize_ != 0, this.tagSize_, other.tagSize_ != 0, other.tagSize_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                final CodedInputStream input = (CodedInputStream)arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // 8 is field 1 and 16 field 2, both varints; tag 0 ends input.
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue;
                            }
                            case 8: {
                                // readEnum accepts any number, matching the raw int storage of
                                // hash_.
                                this.hash_ = input.readEnum();
                                continue;
                            }
                            case 16: {
                                this.tagSize_ = input.readUInt32();
                                continue;
                            }
                            default: {
                                // skipField returns false on an end-group tag, which ends this
                                // message's input.
                                if (!input.skipField(tag)) {
                                    done = true;
                                    continue;
                                }
                                continue;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException e) {
                        // Parse failures leave as unchecked exceptions that carry the partly
                        // filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }
                    catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: returns the default instance
            }
            case GET_DEFAULT_INSTANCE: {
                return KeyMaterial.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile field creates exactly one parser, even
                // with concurrent first calls.
                if (KeyMaterial.PARSER == null) {
                    synchronized (KeyMaterial.class) {
                        if (KeyMaterial.PARSER == null) {
                            KeyMaterial.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<KeyMaterial>(KeyMaterial.DEFAULT_INSTANCE);
                        }
                    }
                }
                return KeyMaterial.PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    public static KeyMaterial getDefaultInstance() {
        return KeyMaterial.DEFAULT_INSTANCE;
    }
    
    /**
     * Goes through getParserForType, which reaches the GET_PARSER case above.
     */
    public static Parser<KeyMaterial> parser() {
        return KeyMaterial.DEFAULT_INSTANCE.getParserForType();
    }
    
    static {
        (DEFAULT_INSTANCE = new KeyMaterial()).makeImmutable();
        // The parser is built on the first GET_PARSER request, not at class load.
        PARSER = null;
    }
    
    public static final class KeyMaterialBuilder extends GeneratedMessageLite.Builder<KeyMaterial, KeyMaterialBuilder> implements MessageLiteOrBuilder
    {
        private KeyMaterialBuilder() {
            // Every builder starts from the immutable default instance.
            super(KeyMaterial.DEFAULT_INSTANCE);
        }
    }
}
