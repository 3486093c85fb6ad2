package proto;

import java.io.IOException;

/**
 * Message with nested params and a key size; zero or absent fields are not written.
 */
public final class KeyTemplate extends dy.k_2<KeyTemplate, KeyTemplate.KeyTemplateBuilder> implements KeyTemplateOrBuilder {
    private static final KeyTemplate DEFAULT_INSTANCE;
    private static volatile dy.s_2<KeyTemplate> PARSER;
    private KeyParams params_;
    private int keySize_;
    
    private KeyTemplate() {
    }
    
    public KeyParams getParams() {
        // An unset params field reads as the KeyParams default, never null.
        if (this.params_ == null) {
            return KeyParams.getDefaultInstance();
        }
        return this.params_;
    }
    
    public int getKeySize() {
        return this.keySize_;
    }
    
    @Override
    public void a(final dy.g_2 output) throws IOException {
        if (this.params_ != null) {
            output.a(1, this.getParams());
        }
        // A key size of 0 is not written, so it reads back the same as unset.
        if (this.keySize_ != 0) {
            output.s(2, this.keySize_);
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
        if (this.params_ != null) {
            size += dy.g_2.b(1, this.getParams());
        }
        if (this.keySize_ != 0) {
            size += dy.g_2.u(2, this.keySize_);
        }
        return this.aHo = size;
    }
    
    public static KeyTemplate parseFrom(final dy.e_2 data) throws dy.m_2 {
        return dy.k_2.a(KeyTemplate.DEFAULT_INSTANCE, data);
    }
    
    @Override
    protected final Object a(final dy.k_2.i_2 method, final Object arg1, final Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeyTemplate();
            }
            case IS_INITIALIZED: {
                return KeyTemplate.DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new KeyTemplateBuilder();
            }
            case VISIT: {
                final dy.k_2.j_2 visitor = (dy.k_2.j_2)arg1;
                final KeyTemplate other = (KeyTemplate)arg2;
                this.params_ = visitor.a(this.params_, other.params_);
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
                        // 10 is field 1 length-delimited and 16 is field 2 varint (field number
                        // shifted left 3, plus wire type); 0 ends input.
                        final int tag = input.zY();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue;
                            }
                            case 10: {
                                KeyParams.KeyParamsBuilder builder = null;
                                // A second params field on the wire is merged into the first
                                // instead of replacing it.
                                if (this.params_ != null) {
                                    builder = this.params_.AD();
                                }
                                this.params_ = input.a(KeyParams.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.c(this.params_);
                                    this.params_ = (KeyParams)builder.AJ();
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
                return KeyTemplate.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (KeyTemplate.PARSER == null) {
                    // Double-checked locking on the volatile field builds the parser at most once.
                    synchronized (KeyTemplate.class) {
                        if (KeyTemplate.PARSER == null) {
                            KeyTemplate.PARSER = new dy.k_2.b_2<KeyTemplate>(KeyTemplate.DEFAULT_INSTANCE);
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
        (DEFAULT_INSTANCE = new KeyTemplate()).zP();
        PARSER = null;
    }
    
    /**
     * This builder has no setters, so a builder made here only holds default field values.
     */
    public static final class KeyTemplateBuilder extends dy.k_2.a_2<KeyTemplate, KeyTemplateBuilder> implements KeyTemplateOrBuilder
    {
        private KeyTemplateBuilder() {
            super(KeyTemplate.DEFAULT_INSTANCE);
        }
    }
}
