/*
 * Immutable protobuf-lite message pairing a nested KeyMaterial (field 1, tag 10) with a key size
 * (field 2, tag 16), plus its builder. KeySpecBuilder setters copy the working instance on write
 * and then call the private setters here; parseFrom fills a fresh instance through the
 * MERGE_FROM_STREAM branch of dynamicMethod. writeTo and getSerializedSize share one set of
 * presence rules, a non-null material and a nonzero size, and must stay in step.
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

public final class KeySpec extends GeneratedMessageLite<KeySpec, KeySpec.KeySpecBuilder> implements KeySpecOrBuilder {
    /**
     * Shared empty, frozen instance backing builders, the parser and getDefaultInstance.
     */
    private static final KeySpec DEFAULT_INSTANCE;
    /**
     * Set lazily under the class lock; volatile makes the double-checked read see a completely
     * built parser.
     */
    private static volatile Parser<KeySpec> PARSER;
    /**
     * Null means unset; getKeyMaterial returns the default KeyMaterial in that case.
     */
    private KeyMaterial keyMaterial_;
    private int keySize_;
    
    private KeySpec() {
    }
    
    /**
     * Never returns null, so callers cannot detect an unset field through this getter.
     */
    public KeyMaterial getKeyMaterial() {
        if (this.keyMaterial_ == null) {
            return KeyMaterial.getDefaultInstance();
        }
        return this.keyMaterial_;
    }
    
    /**
     * Rejects null to keep null reserved for an unset field.
     */
    private void setKeyMaterial(final KeyMaterial value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.keyMaterial_ = value;
    }
    
    public int getKeySize() {
        return this.keySize_;
    }
    
    private void setKeySize(final int value) {
        this.keySize_ = value;
    }
    
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Field 1 is written whenever it is set, even if the KeyMaterial is empty, which yields
        // tag 0x0A and length 0.
        if (this.keyMaterial_ != null) {
            output.writeMessage(1, this.getKeyMaterial());
        }
        // A key size of 0 is omitted; 256, for example, takes 3 bytes: tag 0x10 and the two-byte
        // varint 0x80 0x02.
        if (this.keySize_ != 0) {
            output.writeUInt32(2, this.keySize_);
        }
    }
    
    @Override
    public int getSerializedSize() {
        // -1 signals that no size is cached yet; the total is stored before returning.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // These conditions must stay identical to writeTo's, since parents write this size as the
        // message's length prefix.
        if (this.keyMaterial_ != null) {
            size += CodedOutputStream.computeMessageSize(1, this.getKeyMaterial());
        }
        if (this.keySize_ != 0) {
            size += CodedOutputStream.computeUInt32Size(2, this.keySize_);
        }
        return this.memoizedSerializedSize = size;
    }
    
    /**
     * Empty input yields a KeySpec with no material and size 0; malformed input throws
     * InvalidProtocolBufferException.
     */
    public static KeySpec parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(KeySpec.DEFAULT_INSTANCE, data);
    }
    
    /**
     * The public way to start a KeySpecBuilder, since its constructor is private.
     */
    public static KeySpecBuilder newBuilder() {
        return KeySpec.DEFAULT_INSTANCE.toBuilder();
    }
    
    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg1, final Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeySpec();
            }
            // A non-null reply marks the message initialized; nothing is required.
            case IS_INITIALIZED: {
                return KeySpec.DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new KeySpecBuilder();
            }
            case VISIT: {
                final GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg1;
                final KeySpec other = (KeySpec)arg2;
                // Merges the nested message through the visitor; for the size, the flags keep this
                // side's value when other's is zero.
                this.keyMaterial_ = visitor.visitMessage(this.keyMaterial_, other.keyMaterial_);
                this.keySize_ = visitor.visitInt(this.keySize_ != 0, this.keySize_, other.keySize_ != 0, other.keySize_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                final CodedInputStream input = (CodedInputStream)arg1;
                final ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg2;
                boolean done = false;
                while (!done) {
                    try {
                        // 0 ends the loop; 10 is field 1 length-delimited and 16 is field 2 as a
                        // varint.
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue;
                            }
                            case 10: {
                                // A repeated field 1 is merged into the material already read, not
                                // swapped for it.
                                KeyMaterial.KeyMaterialBuilder builder = null;
                                if (this.keyMaterial_ != null) {
                                    builder = this.keyMaterial_.toBuilder();
                                }
                                this.keyMaterial_ = input.readMessage(KeyMaterial.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.keyMaterial_);
                                    this.keyMaterial_ = builder.buildPartial();
                                    continue;
                                }
                                continue;
                            }
                            case 16: {
                                // The last key size on the wire wins.
                                this.keySize_ = input.readUInt32();
                                continue;
                            }
                            // Unknown fields are dropped; an end-group tag makes skipField return
                            // false and stops parsing.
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
                        // Wrapped because dynamicMethod cannot throw checked exceptions; the
                        // partial KeySpec is attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }
                    catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: returns the default instance
            }
            case GET_DEFAULT_INSTANCE: {
                return KeySpec.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking ensures a single parser even under concurrent first
                // calls.
                if (KeySpec.PARSER == null) {
                    synchronized (KeySpec.class) {
                        if (KeySpec.PARSER == null) {
                            KeySpec.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<KeySpec>(KeySpec.DEFAULT_INSTANCE);
                        }
                    }
                }
                return KeySpec.PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    /**
     * Returns the shared empty spec, never null.
     */
    public static KeySpec getDefaultInstance() {
        return KeySpec.DEFAULT_INSTANCE;
    }
    
    /**
     * Returns the parser created lazily in GET_PARSER.
     */
    public static Parser<KeySpec> parser() {
        return KeySpec.DEFAULT_INSTANCE.getParserForType();
    }
    
    static {
        (DEFAULT_INSTANCE = new KeySpec()).makeImmutable();
        // Null until the first GET_PARSER request creates the parser.
        PARSER = null;
    }
    
    /**
     * Each setter copies the working instance before changing it, so results of earlier build
     * calls stay fixed; setters return the builder for chaining.
     */
    public static final class KeySpecBuilder extends GeneratedMessageLite.Builder<KeySpec, KeySpecBuilder> implements KeySpecOrBuilder
    {
        private KeySpecBuilder() {
            super(KeySpec.DEFAULT_INSTANCE);
        }
        
        public KeySpecBuilder setKeyMaterial(final KeyMaterial value) {
            this.copyOnWrite();
            this.instance.setKeyMaterial(value);
            return this;
        }
        
        public KeySpecBuilder setKeySize(final int value) {
            this.copyOnWrite();
            this.instance.setKeySize(value);
            return this;
        }
    }
}
