package proto;

import java.io.IOException;

/**
 * Message pairing nested key material with a key size; zero or absent fields are not written.
 */
public final class KeySpec extends dy.k_2<KeySpec, KeySpec.KeySpecBuilder> implements KeySpecOrBuilder {
    private static final KeySpec DEFAULT_INSTANCE;
    private static volatile dy.s_2<KeySpec> PARSER;
    private KeyMaterial keyMaterial_;
    private int keySize_;
    
    private KeySpec() {
    }
    
    public KeyMaterial getKeyMaterial() {
        // An unset key material reads as the KeyMaterial default, never null.
        if (this.keyMaterial_ == null) {
            return KeyMaterial.getDefaultInstance();
        }
        return this.keyMaterial_;
    }
    
    private void setKeyMaterial(final KeyMaterial value) {
        // Rejects null so keyMaterial_ is null only when the field was never set.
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
    public void a(final dy.g_2 output) throws IOException {
        if (this.keyMaterial_ != null) {
            output.a(1, this.getKeyMaterial());
        }
        // A key size of 0 is not written, so it reads back the same as unset.
        if (this.keySize_ != 0) {
            output.s(2, this.keySize_);
        }
    }
    
    @Override
    public int vz() {
        // -1 means the size is not yet cached; the fields must not change after the first call.
        int size = this.aHo;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.keyMaterial_ != null) {
            size += dy.g_2.b(1, this.getKeyMaterial());
        }
        if (this.keySize_ != 0) {
            size += dy.g_2.u(2, this.keySize_);
        }
        return this.aHo = size;
    }
    
    public static KeySpec parseFrom(final dy.e_2 data) throws dy.m_2 {
        return dy.k_2.a(KeySpec.DEFAULT_INSTANCE, data);
    }
    
    public static KeySpecBuilder newBuilder() {
        return KeySpec.DEFAULT_INSTANCE.AD();
    }
    
    @Override
    protected final Object a(final dy.k_2.i_2 method, final Object arg1, final Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeySpec();
            }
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
                final dy.k_2.j_2 visitor = (dy.k_2.j_2)arg1;
                final KeySpec other = (KeySpec)arg2;
                this.keyMaterial_ = visitor.a(this.keyMaterial_, other.keyMaterial_);
                // Key size counts as present only when nonzero.
                this.keySize_ = visitor.a(this.keySize_ != 0, this.keySize_, other.keySize_ != 0, other.keySize_);
                final dy.k_2.h_2 visitorInstance = dy.k_2.h_2.aHx;
                return this;
            }
            case MERGE_FROM_STREAM: {
                final dy.f_2 input = (dy.f_2)arg1;
                final dy.i_2 extensionRegistry = (dy.i_2)arg2;
                boolean done = false;
                while (!done) {
                    try {
                        // 10 is field 1 length-delimited and 16 field 2 varint; tag 0 ends input.
                        final int tag = input.zY();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue;
                            }
                            case 10: {
                                KeyMaterial.KeyMaterialBuilder builder = null;
                                // Repeated key material on the wire is merged into the earlier
                                // value.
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
                            case 16: {
                                this.keySize_ = input.Ad();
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
                        throw new RuntimeException(e.r(this));
                    }
                    catch (IOException e2) {
                        throw new RuntimeException(new dy.m_2(e2.getMessage()).r(this));
                    }
                }
                // falls through: returns the default instance
            }
            case GET_DEFAULT_INSTANCE: {
                return KeySpec.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (KeySpec.PARSER == null) {
                    // Double-checked locking on the volatile field builds the parser once.
                    synchronized (KeySpec.class) {
                        if (KeySpec.PARSER == null) {
                            KeySpec.PARSER = new dy.k_2.b_2<KeySpec>(KeySpec.DEFAULT_INSTANCE);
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
    
    public static KeySpec getDefaultInstance() {
        return KeySpec.DEFAULT_INSTANCE;
    }
    
    public static dy.s_2<KeySpec> parser() {
        return KeySpec.DEFAULT_INSTANCE.AA();
    }
    
    static {
        (DEFAULT_INSTANCE = new KeySpec()).zP();
        PARSER = null;
    }
    
    public static final class KeySpecBuilder extends dy.k_2.a_2<KeySpec, KeySpecBuilder> implements KeySpecOrBuilder
    {
        private KeySpecBuilder() {
            super(KeySpec.DEFAULT_INSTANCE);
        }
        
        public KeySpecBuilder setKeyMaterial(final KeyMaterial value) {
            // Must run before each write so the builder never changes a shared instance.
            this.AH();
            ((KeySpec)this.aHq).setKeyMaterial(value);
            return this;
        }
        
        public KeySpecBuilder setKeySize(final int value) {
            this.AH();
            ((KeySpec)this.aHq).setKeySize(value);
            return this;
        }
    }
}
