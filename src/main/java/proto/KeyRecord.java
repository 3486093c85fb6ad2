/*
 * Immutable protobuf-lite message pairing a version number with a nested KeyMaterial and an
 * output-prefix byte string, together with its builder. Values come either from parseFrom, whose
 * parser fills a new instance through the MERGE_FROM_STREAM branch of dynamicMethod, or from
 * KeyRecordBuilder, whose setters apply copyOnWrite and then the private setters. Serialization
 * writes fields 1 to 3 in order and skips zero, null and empty values, and getSerializedSize
 * mirrors that exactly. DEFAULT_INSTANCE is frozen at class load and backs builders, default
 * lookups and the lazily created parser.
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

public final class KeyRecord extends GeneratedMessageLite<KeyRecord, KeyRecord.KeyRecordBuilder> implements KeyRecordOrBuilder {
    /**
     * Empty, immutable instance shared by every builder and by parsing; it is frozen in the static
     * block.
     */
    private static final KeyRecord DEFAULT_INSTANCE;
    /**
     * volatile so that a parser built under the class lock is seen fully initialized by threads
     * that skip the lock.
     */
    private static volatile Parser<KeyRecord> PARSER;
    private int version_;
    /**
     * Null stands for an unset field; getKeyMaterial reports it as the default KeyMaterial.
     */
    private KeyMaterial keyMaterial_;
    private ByteString outputPrefix_;
    
    /**
     * outputPrefix_ starts as ByteString.EMPTY, never null, and setOutputPrefix rejects null, so
     * the isEmpty calls in writeTo and getSerializedSize need no null check.
     */
    private KeyRecord() {
        this.outputPrefix_ = ByteString.EMPTY;
    }
    
    public int getVersion() {
        return this.version_;
    }
    
    private void setVersion(final int value) {
        this.version_ = value;
    }
    
    /**
     * Callers always get a message back; an unset field and an explicitly empty KeyMaterial look
     * the same here, even though only the latter is serialized.
     */
    public KeyMaterial getKeyMaterial() {
        if (this.keyMaterial_ == null) {
            return KeyMaterial.getDefaultInstance();
        }
        return this.keyMaterial_;
    }
    
    /**
     * Null is refused with NullPointerException so that null keeps meaning unset.
     */
    private void setKeyMaterial(final KeyMaterial value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.keyMaterial_ = value;
    }
    
    public ByteString getOutputPrefix() {
        return this.outputPrefix_;
    }
    
    private void setOutputPrefix(final ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.outputPrefix_ = value;
    }
    
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // A zero version is omitted; a negative one is written as an unsigned 32-bit varint, so -1
        // takes five bytes plus the tag.
        if (this.version_ != 0) {
            output.writeUInt32(1, this.version_);
        }
        // Written under tag 0x12 whenever the reference is non-null; an empty KeyMaterial still
        // produces the two bytes 0x12 0x00.
        if (this.keyMaterial_ != null) {
            output.writeMessage(2, this.getKeyMaterial());
        }
        // Tag 0x1A, then the length, then the bytes: a 16-byte prefix costs 18 bytes in total.
        if (!this.outputPrefix_.isEmpty()) {
            output.writeBytes(3, this.outputPrefix_);
        }
    }
    
    @Override
    public int getSerializedSize() {
        // Cached in the inherited memo field; -1 means not yet computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.version_ != 0) {
            size += CodedOutputStream.computeUInt32Size(1, this.version_);
        }
        // Each branch here must match its condition in writeTo, because a parent embedding this
        // message writes this size as the length prefix.
        if (this.keyMaterial_ != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getKeyMaterial());
        }
        if (!this.outputPrefix_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(3, this.outputPrefix_);
        }
        return this.memoizedSerializedSize = size;
    }
    
    /**
     * Malformed input raises InvalidProtocolBufferException; empty input gives a record with all
     * fields at their defaults.
     */
    public static KeyRecord parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(KeyRecord.DEFAULT_INSTANCE, data);
    }
    
    /**
     * KeyRecordBuilder's constructor is private, so this is how outside code starts a new record.
     */
    public static KeyRecordBuilder newBuilder() {
        return KeyRecord.DEFAULT_INSTANCE.toBuilder();
    }
    
    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg1, final Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeyRecord();
            }
            // Any non-null reply means initialized; this message has no required fields.
            case IS_INITIALIZED: {
                return KeyRecord.DEFAULT_INSTANCE;
            }
            // Nothing mutable to freeze: there are no repeated or map fields.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new KeyRecordBuilder();
            }
            case VISIT: {
                final GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg1;
                final KeyRecord other = (KeyRecord)arg2;
                // When merging, the flags keep this side's value if other's is zero, so a zero in
                // the incoming message never clears a set version.
                this.version_ = visitor.visitInt(this.version_ != 0, this.version_, other.version_ != 0, other.version_);
                this.keyMaterial_ = visitor.visitMessage(this.keyMaterial_, other.keyMaterial_);
                // Presence of the prefix is judged by identity with ByteString.EMPTY, not by
                // length.
                this.outputPrefix_ = visitor.visitByteString(this.outputPrefix_ != ByteString.EMPTY, this.outputPrefix_, other.outputPrefix_ != ByteString.EMPTY, other.outputPrefix_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                final CodedInputStream input = (CodedInputStream)arg1;
                final ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg2;
                boolean done = false;
                while (!done) {
                    try {
                        // 0 means end of input; other tags are the field number times 8 plus the
                        // wire type.
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue;
                            }
                            // Tag 8 is field 1 as a varint; the last occurrence wins.
                            case 8: {
                                this.version_ = input.readUInt32();
                                continue;
                            }
                            // Tag 18 is field 2, length-delimited; if key material was already
                            // parsed, the new one is merged into a builder copy of it, as protobuf
                            // requires for repeated embedded messages.
                            case 18: {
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
                            // Tag 26 is field 3; a later occurrence replaces the earlier bytes.
                            case 26: {
                                this.outputPrefix_ = input.readBytes();
                                continue;
                            }
                            // Unknown fields are skipped and not kept; skipField returns false on
                            // an end-group tag, which ends the loop.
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
                        // partially parsed record travels with the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }
                    catch (IOException e) {
                        // Plain I/O errors are converted to InvalidProtocolBufferException so
                        // callers handle one exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: returns the default instance
            }
            case GET_DEFAULT_INSTANCE: {
                return KeyRecord.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: cheap once the parser exists, and a single creation when
                // it does not.
                if (KeyRecord.PARSER == null) {
                    synchronized (KeyRecord.class) {
                        if (KeyRecord.PARSER == null) {
                            KeyRecord.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<KeyRecord>(KeyRecord.DEFAULT_INSTANCE);
                        }
                    }
                }
                return KeyRecord.PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    /**
     * Returns the shared empty record, never null; getters of other messages use it for unset
     * fields.
     */
    public static KeyRecord getDefaultInstance() {
        return KeyRecord.DEFAULT_INSTANCE;
    }
    
    /**
     * Parser obtained through GET_PARSER and created on first use.
     */
    public static Parser<KeyRecord> parser() {
        return KeyRecord.DEFAULT_INSTANCE.getParserForType();
    }
    
    static {
        (DEFAULT_INSTANCE = new KeyRecord()).makeImmutable();
        // Null until GET_PARSER first asks for it.
        PARSER = null;
    }
    
    /**
     * Builder working on a private copy; copyOnWrite in each setter keeps messages already
     * returned by build unchanged, and each setter returns the builder for chaining.
     */
    public static final class KeyRecordBuilder extends GeneratedMessageLite.Builder<KeyRecord, KeyRecordBuilder> implements KeyRecordOrBuilder
    {
        private KeyRecordBuilder() {
            super(KeyRecord.DEFAULT_INSTANCE);
        }
        
        public KeyRecordBuilder setVersion(final int value) {
            this.copyOnWrite();
            this.instance.setVersion(value);
            return this;
        }
        
        public KeyRecordBuilder setKeyMaterial(final KeyMaterial value) {
            this.copyOnWrite();
            this.instance.setKeyMaterial(value);
            return this;
        }
        
        public KeyRecordBuilder setOutputPrefix(final ByteString value) {
            this.copyOnWrite();
            this.instance.setOutputPrefix(value);
            return this;
        }
    }
}
