/*
 * Immutable protobuf-lite message carrying a version number, a nested KeyParams and an
 * output-prefix byte string, and a builder that is the only way to set them. Parsing goes through
 * a parser built from DEFAULT_INSTANCE, which fills a new instance in the MERGE_FROM_STREAM case
 * of dynamicMethod. Building goes through KeyInfoBuilder, whose setters act on a private copy via
 * copyOnWrite and then call the private setters here. writeTo and getSerializedSize walk the same
 * three fields in field-number order and skip the same default values, so the two must change
 * together.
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

public final class KeyInfo extends GeneratedMessageLite<KeyInfo, KeyInfo.KeyInfoBuilder> implements KeyInfoOrBuilder {
    /**
     * Shared empty message, frozen in the static block; builders start from it, and the parser and
     * parseFrom are tied to it.
     */
    private static final KeyInfo DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked lock publishes a
     * fully built parser to other threads.
     */
    private static volatile Parser<KeyInfo> PARSER;
    private int version_;
    /**
     * Null means the field is absent; getParams hides that by returning the default KeyParams, but
     * serialization tests the raw field.
     */
    private KeyParams params_;
    private ByteString outputPrefix_;
    
    /**
     * Starts outputPrefix_ at ByteString.EMPTY so writeTo and getSerializedSize can call isEmpty
     * without a null check; the private setter rejects null to keep it that way.
     */
    private KeyInfo() {
        this.outputPrefix_ = ByteString.EMPTY;
    }
    
    public int getVersion() {
        return this.version_;
    }
    
    private void setVersion(final int value) {
        this.version_ = value;
    }
    
    /**
     * Never returns null: an unset field yields KeyParams' default instance, so callers cannot
     * tell unset from explicitly empty through this getter.
     */
    public KeyParams getParams() {
        if (this.params_ == null) {
            return KeyParams.getDefaultInstance();
        }
        return this.params_;
    }
    
    /**
     * Rejects null so the field keeps its null-means-unset meaning; passing the default instance
     * counts as set and is written out.
     */
    private void setParams(final KeyParams value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.params_ = value;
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
        // A version of 0 is not written at all; a negative int is still written as an unsigned
        // 32-bit varint, so -1 takes five bytes after the tag.
        if (this.version_ != 0) {
            output.writeUInt32(1, this.version_);
        }
        if (this.params_ != null) {
            // Field 2 is written whenever the reference is non-null, even for an empty KeyParams:
            // setting the default instance produces the bytes 0x12 0x00.
            output.writeMessage(2, this.getParams());
        }
        if (!this.outputPrefix_.isEmpty()) {
            output.writeBytes(3, this.outputPrefix_);
        }
    }
    
    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; the result is stored at the end so later calls return
        // it directly.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.version_ != 0) {
            // Example: version 1 adds 2 bytes (tag 0x08 plus a one-byte varint), and a 5-byte
            // output prefix adds 7 (tag, length, data).
            size += CodedOutputStream.computeUInt32Size(1, this.version_);
        }
        if (this.params_ != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getParams());
        }
        if (!this.outputPrefix_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(3, this.outputPrefix_);
        }
        // Stores the total so that framing this message inside a parent, which asks for the size
        // both when computing and when writing the length prefix, reuses it.
        return this.memoizedSerializedSize = size;
    }
    
    /**
     * Throws InvalidProtocolBufferException on malformed bytes; an empty ByteString yields a
     * message with every field at its default.
     */
    public static KeyInfo parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(KeyInfo.DEFAULT_INSTANCE, data);
    }
    
    /**
     * Returns a builder seeded from the empty default; KeyInfoBuilder's constructor is private, so
     * this is the way outside code starts a new message.
     */
    public static KeyInfoBuilder newBuilder() {
        return KeyInfo.DEFAULT_INSTANCE.toBuilder();
    }
    
    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg1, final Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeyInfo();
            }
            // A non-null reply tells the lite runtime the message is initialized; with no required
            // fields there is nothing to check.
            case IS_INITIALIZED: {
                return KeyInfo.DEFAULT_INSTANCE;
            }
            // No repeated or map fields, so there is nothing to freeze.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new KeyInfoBuilder();
            }
            // Used for merging and equality: each field is combined with the same field of other,
            // and the boolean flags tell the visitor which side holds a non-default value.
            case VISIT: {
                final GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg1;
                final KeyInfo other = (KeyInfo)arg2;
                this.version_ = visitor.visitInt(this.version_ != 0, this.version_, other.version_ != 0, other.version_);
                this.params_ = visitor.visitMessage(this.params_, other.params_);
                // Presence of the prefix is decided by reference comparison with ByteString.EMPTY
                // rather than by length.
                this.outputPrefix_ = visitor.visitByteString(this.outputPrefix_ != ByteString.EMPTY, this.outputPrefix_, other.outputPrefix_ != ByteString.EMPTY, other.outputPrefix_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                final CodedInputStream input = (CodedInputStream)arg1;
                final ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg2;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input, which ends the loop; every other tag
                        // is the field number shifted left by 3 plus the wire type.
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue;
                            }
                            // 8 is field 1 with wire type 0 (varint); a repeated occurrence simply
                            // overwrites the earlier version.
                            case 8: {
                                this.version_ = input.readUInt32();
                                continue;
                            }
                            // 18 is field 2, length-delimited; if params were already read, the
                            // new occurrence is merged into them through a builder copy rather
                            // than replacing them, following protobuf's rule for repeated embedded
                            // messages.
                            case 18: {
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
                            // 26 is field 3, length-delimited; a later occurrence replaces the
                            // earlier bytes.
                            case 26: {
                                this.outputPrefix_ = input.readBytes();
                                continue;
                            }
                            // Unknown fields are skipped and dropped; skipField returns false for
                            // an end-group tag, which also ends this message.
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
                        // dynamicMethod declares no checked exceptions, so parse errors are
                        // wrapped in RuntimeException with the partly filled message attached for
                        // the caller.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }
                    catch (IOException e) {
                        // Other I/O failures are first turned into InvalidProtocolBufferException
                        // so callers deal with a single exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: returns the default instance
            }
            case GET_DEFAULT_INSTANCE: {
                return KeyInfo.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the unlocked test avoids synchronizing once the parser
                // exists, and the locked test stops two threads from each creating one.
                if (KeyInfo.PARSER == null) {
                    synchronized (KeyInfo.class) {
                        if (KeyInfo.PARSER == null) {
                            KeyInfo.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<KeyInfo>(KeyInfo.DEFAULT_INSTANCE);
                        }
                    }
                }
                return KeyInfo.PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    static {
        (DEFAULT_INSTANCE = new KeyInfo()).makeImmutable();
        // Left null so the parser is created lazily on the first GET_PARSER request.
        PARSER = null;
    }
    
    /**
     * Builder over a private copy of the message; each setter calls copyOnWrite first so a message
     * already returned by build is not altered, then returns the builder for chaining.
     */
    public static final class KeyInfoBuilder extends GeneratedMessageLite.Builder<KeyInfo, KeyInfoBuilder> implements KeyInfoOrBuilder
    {
        private KeyInfoBuilder() {
            super(KeyInfo.DEFAULT_INSTANCE);
        }
        
        public KeyInfoBuilder setVersion(final int value) {
            this.copyOnWrite();
            this.instance.setVersion(value);
            return this;
        }
        
        public KeyInfoBuilder setParams(final KeyParams value) {
            this.copyOnWrite();
            this.instance.setParams(value);
            return this;
        }
        
        public KeyInfoBuilder setOutputPrefix(final ByteString value) {
            this.copyOnWrite();
            this.instance.setOutputPrefix(value);
            return this;
        }
    }
}
