package proto;

import java.io.IOException;

/**
 * Message with a version, nested key material and an output prefix; zero or empty fields are not
 * written.
 */
public final class KeyRecord extends dy.k_2<KeyRecord, KeyRecord.KeyRecordBuilder> implements KeyRecordOrBuilder {
    private static final KeyRecord DEFAULT_INSTANCE;
    private static volatile dy.s_2<KeyRecord> PARSER;
    private int version_;
    private KeyMaterial keyMaterial_;
    private dy.e_2 outputPrefix_;
    
    private KeyRecord() {
        // Starts as the shared empty byte string, which VISIT uses by identity to mean "unset".
        this.outputPrefix_ = dy.e_2.aGG;
    }
    
    public int getVersion() {
        return this.version_;
    }
    
    private void setVersion(final int value) {
        this.version_ = value;
    }
    
    public KeyMaterial getKeyMaterial() {
        // An unset key material reads as the KeyMaterial default, not null.
        if (this.keyMaterial_ == null) {
            return KeyMaterial.getDefaultInstance();
        }
        return this.keyMaterial_;
    }
    
    private void setKeyMaterial(final KeyMaterial value) {
        // Rejects null so keyMaterial_ is null only when never set.
        if (value == null) {
            throw new NullPointerException();
        }
        this.keyMaterial_ = value;
    }
    
    public dy.e_2 getOutputPrefix() {
        return this.outputPrefix_;
    }
    
    private void setOutputPrefix(final dy.e_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.outputPrefix_ = value;
    }
    
    @Override
    public void a(final dy.g_2 output) throws IOException {
        // Version 0 is not written and reads back the same as unset.
        if (this.version_ != 0) {
            output.s(1, this.version_);
        }
        if (this.keyMaterial_ != null) {
            output.a(2, this.getKeyMaterial());
        }
        // An empty prefix is skipped, so empty and unset cannot be told apart after a round trip.
        if (!this.outputPrefix_.isEmpty()) {
            output.a(3, this.outputPrefix_);
        }
    }
    
    @Override
    public int vz() {
        // -1 means the size is not yet cached; the fields must not change after it is computed.
        int size = this.aHo;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.version_ != 0) {
            size += dy.g_2.u(1, this.version_);
        }
        if (this.keyMaterial_ != null) {
            size += dy.g_2.b(2, this.getKeyMaterial());
        }
        if (!this.outputPrefix_.isEmpty()) {
            size += dy.g_2.b(3, this.outputPrefix_);
        }
        // Conditions here must mirror the writer, or the cached size disagrees with the bytes
        // written.
        return this.aHo = size;
    }
    
    public static KeyRecord parseFrom(final dy.e_2 data) throws dy.m_2 {
        return dy.k_2.a(KeyRecord.DEFAULT_INSTANCE, data);
    }
    
    public static KeyRecordBuilder newBuilder() {
        return KeyRecord.DEFAULT_INSTANCE.AD();
    }
    
    @Override
    protected final Object a(final dy.k_2.i_2 method, final Object arg1, final Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeyRecord();
            }
            case IS_INITIALIZED: {
                return KeyRecord.DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new KeyRecordBuilder();
            }
            case VISIT: {
                final dy.k_2.j_2 visitor = (dy.k_2.j_2)arg1;
                final KeyRecord other = (KeyRecord)arg2;
                // Version is treated as present only when nonzero.
                this.version_ = visitor.a(this.version_ != 0, this.version_, other.version_ != 0, other.version_);
                this.keyMaterial_ = visitor.a(this.keyMaterial_, other.keyMaterial_);
                // Prefix presence is decided by identity with the shared empty value, so an equal
                // empty value from elsewhere still counts as set.
                this.outputPrefix_ = visitor.a(this.outputPrefix_ != dy.e_2.aGG, this.outputPrefix_, other.outputPrefix_ != dy.e_2.aGG, other.outputPrefix_);
                final dy.k_2.h_2 visitorInstance = dy.k_2.h_2.aHx;
                return this;
            }
            case MERGE_FROM_STREAM: {
                final dy.f_2 input = (dy.f_2)arg1;
                final dy.i_2 extensionRegistry = (dy.i_2)arg2;
                boolean done = false;
                while (!done) {
                    try {
                        // 8 is field 1 varint, 18 field 2 and 26 field 3 length-delimited; tag 0
                        // ends input.
                        final int tag = input.zY();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue;
                            }
                            case 8: {
                                this.version_ = input.Ad();
                                continue;
                            }
                            case 18: {
                                KeyMaterial.KeyMaterialBuilder builder = null;
                                // A second key material field on the wire is merged into the first
                                // rather than replacing it.
                                if (this.keyMaterial_ != null) {
                                    builder = this.keyMaterial_.AD();
                                }
                                this.keyMaterial_ = input.a(KeyMaterial.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.c(this.keyMaterial_);
                                    this.keyMaterial_ = (KeyMaterial)builder.AJ();
                                    continue;
                                }
                                continue;
                            }
                            case 26: {
                                this.outputPrefix_ = input.Ac();
                                continue;
                            }
                            default: {
                                // Unknown fields are skipped; parsing stops only at end of input
                                // or group.
                                if (!input.cO(tag)) {
                                    done = true;
                                    continue;
                                }
                                continue;
                            }
                        }
                    }
                    catch (dy.m_2 e) {
                        // Parse errors are rethrown unchecked with the partly filled message
                        // attached.
                        throw new RuntimeException(e.r(this));
                    }
                    catch (IOException e2) {
                        throw new RuntimeException(new dy.m_2(e2.getMessage()).r(this));
                    }
                }
                // falls through: returns the default instance
            }
            case GET_DEFAULT_INSTANCE: {
                return KeyRecord.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (KeyRecord.PARSER == null) {
                    // Double-checked locking on the volatile field builds the parser once.
                    synchronized (KeyRecord.class) {
                        if (KeyRecord.PARSER == null) {
                            KeyRecord.PARSER = new dy.k_2.b_2<KeyRecord>(KeyRecord.DEFAULT_INSTANCE);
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
    
    public static KeyRecord getDefaultInstance() {
        return KeyRecord.DEFAULT_INSTANCE;
    }
    
    public static dy.s_2<KeyRecord> parser() {
        return KeyRecord.DEFAULT_INSTANCE.AA();
    }
    
    static {
        (DEFAULT_INSTANCE = new KeyRecord()).zP();
        PARSER = null;
    }
    
    public static final class KeyRecordBuilder extends dy.k_2.a_2<KeyRecord, KeyRecordBuilder> implements KeyRecordOrBuilder
    {
        private KeyRecordBuilder() {
            super(KeyRecord.DEFAULT_INSTANCE);
        }
        
        public KeyRecordBuilder setVersion(final int value) {
            // Must run before each write so an instance already handed out is never changed.
            this.AH();
            ((KeyRecord)this.aHq).setVersion(value);
            return this;
        }
        
        public KeyRecordBuilder setKeyMaterial(final KeyMaterial value) {
            this.AH();
            ((KeyRecord)this.aHq).setKeyMaterial(value);
            return this;
        }
        
        public KeyRecordBuilder setOutputPrefix(final dy.e_2 value) {
            this.AH();
            ((KeyRecord)this.aHq).setOutputPrefix(value);
            return this;
        }
    }
}
