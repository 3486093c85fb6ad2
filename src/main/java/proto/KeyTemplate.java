/*
 * Immutable protobuf-lite message pairing a nested KeyParams (field 1) with a key size (field 2).
 * It exposes no setters and no newBuilder, so instances come from parseFrom or from
 * DEFAULT_INSTANCE, and inside dynamicMethod only MERGE_FROM_STREAM and VISIT assign fields.
 * Serialization emits the params whenever the reference is set and the key size when it is
 * nonzero, and getSerializedSize mirrors those tests.
 */
package proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class KeyTemplate extends GeneratedMessageLite<KeyTemplate, KeyTemplate.KeyTemplateBuilder> implements KeyTemplateOrBuilder {
    /**
     * Empty, frozen instance; parseFrom and the parser are built on it.
     */
    private static final KeyTemplate DEFAULT_INSTANCE;
    /**
     * volatile so the double-checked lock in GET_PARSER publishes a complete parser.
     */
    private static volatile Parser<KeyTemplate> PARSER;
    /**
     * Null means unset; getParams then returns KeyParams' default instance.
     */
    private KeyParams params_;
    private int keySize_;
    
    private KeyTemplate() {
    }
    
    /**
     * Never null for callers, whether or not params were present on the wire.
     */
    public KeyParams getParams() {
        if (this.params_ == null) {
            return KeyParams.getDefaultInstance();
        }
        return this.params_;
    }
    
    public int getKeySize() {
        return this.keySize_;
    }
    
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Tag 0x0A is written whenever the reference is set, so an empty KeyParams still costs two
        // bytes.
        if (this.params_ != null) {
            output.writeMessage(1, this.getParams());
        }
        // A zero key size is omitted; 128, for example, costs 3 bytes (tag 0x10, varint 0x80
        // 0x01).
        if (this.keySize_ != 0) {
            output.writeUInt32(2, this.keySize_);
        }
    }
    
    @Override
    public int getSerializedSize() {
        // -1 means no cached size; the computed sum is stored for later calls.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.params_ != null) {
            size += CodedOutputStream.computeMessageSize(1, this.getParams());
        }
        // These tests must match writeTo so that a parent's length prefix agrees with the written
        // bytes.
        if (this.keySize_ != 0) {
            size += CodedOutputStream.computeUInt32Size(2, this.keySize_);
        }
        return this.memoizedSerializedSize = size;
    }
    
    /**
     * Empty input gives a template with unset params and size 0; malformed input throws
     * InvalidProtocolBufferException.
     */
    public static KeyTemplate parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(KeyTemplate.DEFAULT_INSTANCE, data);
    }
    
    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg1, final Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeyTemplate();
            }
            // A non-null reply marks the message initialized; no field is required.
            case IS_INITIALIZED: {
                return KeyTemplate.DEFAULT_INSTANCE;
            }
            // No repeated or map fields to freeze.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new KeyTemplateBuilder();
            }
            // Combines fields with those of other; the int flags keep this side's size when
            // other's is zero.
            case VISIT: {
                final GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg1;
                final KeyTemplate other = (KeyTemplate)arg2;
                this.params_ = visitor.visitMessage(this.params_, other.params_);
                this.keySize_ = visitor.visitInt(this.keySize_ != 0, this.keySize_, other.keySize_ != 0, other.keySize_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                final CodedInputStream input = (CodedInputStream)arg1;
                final ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg2;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 0 ends parsing; 10 is field 1 length-delimited and 16 is field 2 as
                        // a varint.
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue;
                            }
                            // A repeated field 1 is merged into the KeyParams already read through
                            // a builder copy, not replaced.
                            case 10: {
                                KeyParams.KeyParamsBuilder builder = null;
                                if (this.params_ != null) {
                                    builder = this.params_.toBuilder();
                                }
                                this.params_ = input.readMessage(KeyParams.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.params_);
                                    this.params_ = builder.buildPartial();
                                    continue;
                                }
                                continue;
                            }
                            // A later key size overwrites an earlier one.
                            case 16: {
                                this.keySize_ = input.readUInt32();
                                continue;
                            }
                            // Unknown fields are skipped and lost; skipField returning false on an
                            // end-group tag stops the loop.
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
                        // Checked parse errors are wrapped since dynamicMethod cannot throw them,
                        // with the partial template attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }
                    catch (IOException e) {
                        // Other I/O failures become InvalidProtocolBufferException first, so
                        // callers see one exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: returns the default instance
            }
            case GET_DEFAULT_INSTANCE: {
                return KeyTemplate.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: no lock once the parser exists, and only one creation
                // before that.
                if (KeyTemplate.PARSER == null) {
                    synchronized (KeyTemplate.class) {
                        if (KeyTemplate.PARSER == null) {
                            KeyTemplate.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<KeyTemplate>(KeyTemplate.DEFAULT_INSTANCE);
                        }
                    }
                }
                return KeyTemplate.PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    static {
        (DEFAULT_INSTANCE = new KeyTemplate()).makeImmutable();
        // The parser stays null until GET_PARSER is first invoked.
        PARSER = null;
    }
    
    /**
     * Has no setters of its own; its private constructor is reached through NEW_BUILDER, so it can
     * only copy or merge whole templates through inherited builder methods.
     */
    public static final class KeyTemplateBuilder extends GeneratedMessageLite.Builder<KeyTemplate, KeyTemplateBuilder> implements KeyTemplateOrBuilder
    {
        private KeyTemplateBuilder() {
            super(KeyTemplate.DEFAULT_INSTANCE);
        }
    }
}
