package proto;

import java.io.IOException;

/**
 * Message with a length, key size, hash type stored as its raw number, and nested hash params.
 */
public final class KeyParams extends dy.k_2<KeyParams, KeyParams.KeyParamsBuilder> implements KeyParamsOrBuilder {
    private static final KeyParams DEFAULT_INSTANCE;
    private static volatile dy.s_2<KeyParams> PARSER;
    private int length_;
    private int keySize_;
    private int hashType_;
    private HashParams hashParams_;
    
    private KeyParams() {
    }
    
    public int getLength() {
        return this.length_;
    }
    
    public int getKeySize() {
        return this.keySize_;
    }
    
    public HashType getHashType() {
        // Numbers this build does not know come back as UNRECOGNIZED instead of null, while the
        // raw value is still kept and written back.
        final HashType result = HashType.forNumber(this.hashType_);
        return (result == null) ? HashType.UNRECOGNIZED : result;
    }
    
    public HashParams getHashParams() {
        if (this.hashParams_ == null) {
            return HashParams.getDefaultInstance();
        }
        return this.hashParams_;
    }
    
    @Override
    public void a(final dy.g_2 output) throws IOException {
        if (this.length_ != 0) {
            output.s(1, this.length_);
        }
        if (this.keySize_ != 0) {
            output.s(2, this.keySize_);
        }
        // Skips the field when it equals UNKNOWN_HASH's number; VISIT instead tests against 0, so
        // both rules agree only while that number is 0.
        if (this.hashType_ != HashType.UNKNOWN_HASH.getNumber()) {
            // Written as an enum, and in vz sized with the matching enum helper.
            output.t(3, this.hashType_);
        }
        if (this.hashParams_ != null) {
            output.a(4, this.getHashParams());
        }
    }
    
    @Override
    public int vz() {
        // -1 marks an uncomputed size; the cached value assumes no field changes afterward.
        int size = this.aHo;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.length_ != 0) {
            size += dy.g_2.u(1, this.length_);
        }
        if (this.keySize_ != 0) {
            size += dy.g_2.u(2, this.keySize_);
        }
        if (this.hashType_ != HashType.UNKNOWN_HASH.getNumber()) {
            size += dy.g_2.v(3, this.hashType_);
        }
        if (this.hashParams_ != null) {
            size += dy.g_2.b(4, this.getHashParams());
        }
        return this.aHo = size;
    }
    
    @Override
    protected final Object a(final dy.k_2.i_2 method, final Object arg1, final Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeyParams();
            }
            case IS_INITIALIZED: {
                return KeyParams.DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new KeyParamsBuilder();
            }
            case VISIT: {
                final dy.k_2.j_2 visitor = (dy.k_2.j_2)arg1;
                final KeyParams other = (KeyParams)arg2;
                this.length_ = visitor.a(this.length_ != 0, this.length_, other.length_ != 0, other.length_);
                this.keySize_ = visitor.a(this.keySize_ != 0, this.keySize_, other.keySize_ != 0, other.keySize_);
                // Hash type presence here is nonzero, not a comparison with UNKNOWN_HASH.
                this.hashType_ = visitor.a(this.hashType_ != 0, this.hashType_, other.hashType_ != 0, other.hashType_);
                this.hashParams_ = visitor.a(this.hashParams_, other.hashParams_);
                final dy.k_2.h_2 visitorInstance = dy.k_2.h_2.aHx;
                return this;
            }
            case MERGE_FROM_STREAM: {
                final dy.f_2 input = (dy.f_2)arg1;
                final dy.i_2 extensionRegistry = (dy.i_2)arg2;
                boolean done = false;
                while (!done) {
                    try {
                        final int tag = input.zY();
                        // 8, 16, 24 are fields 1 to 3 as varints and 34 is field 4
                        // length-delimited; 0 ends input.
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue;
                            }
                            case 8: {
                                this.length_ = input.Ad();
                                continue;
                            }
                            case 16: {
                                this.keySize_ = input.Ad();
                                continue;
                            }
                            case 24: {
                                // The raw number is stored unchecked, so unknown hash types
                                // survive parsing.
                                this.hashType_ = input.Ae();
                                continue;
                            }
                            case 34: {
                                HashParams.HashParamsBuilder builder = null;
                                // Repeated hash params on the wire are merged into the earlier
                                // value.
                                if (this.hashParams_ != null) {
                                    builder = this.hashParams_.AD();
                                }
                                this.hashParams_ = input.a(HashParams.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.c(this.hashParams_);
                                    this.hashParams_ = (HashParams)builder.AJ();
                                    continue;
                                }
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
                return KeyParams.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (KeyParams.PARSER == null) {
                    // Double-checked locking on the volatile field builds the parser once.
                    synchronized (KeyParams.class) {
                        if (KeyParams.PARSER == null) {
                            KeyParams.PARSER = new dy.k_2.b_2<KeyParams>(KeyParams.DEFAULT_INSTANCE);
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
    
    public static KeyParams getDefaultInstance() {
        return KeyParams.DEFAULT_INSTANCE;
    }
    
    public static dy.s_2<KeyParams> parser() {
        // Returns the parser from the frozen default instance, used when this message is read
        // nested.
        return KeyParams.DEFAULT_INSTANCE.AA();
    }
    
    static {
        (DEFAULT_INSTANCE = new KeyParams()).zP();
        PARSER = null;
    }
    
    public static final class KeyParamsBuilder extends dy.k_2.a_2<KeyParams, KeyParamsBuilder> implements KeyParamsOrBuilder
    {
        private KeyParamsBuilder() {
            super(KeyParams.DEFAULT_INSTANCE);
        }
    }
}
