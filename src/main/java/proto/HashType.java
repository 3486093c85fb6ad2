/*
 * Protobuf enum of hash functions with wire numbers 0 to 4. getNumber throws for UNRECOGNIZED.
 * forNumber maps 0 to 4 onto their constants and returns null for any other number. KeyMaterial
 * compares its raw hash number with UNKNOWN_HASH's 0 to decide whether to write it.
 */
package proto;

import com.google.protobuf.Internal;

/**
 * Hash function of a key; numbers this build does not know read as UNRECOGNIZED.
 */
public enum HashType implements Internal.EnumLite {
    UNKNOWN_HASH(0),
    SHA1(1),
    SHA384(2),
    SHA256(3),
    SHA512(4),
    UNRECOGNIZED(-1);

    private final int value;

    HashType(final int value) {
        this.value = value;
    }

    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    public static HashType forNumber(final int value) {
        switch (value) {
            case 0: return UNKNOWN_HASH;
            case 1: return SHA1;
            case 2: return SHA384;
            case 3: return SHA256;
            case 4: return SHA512;
            default: return null;
        }
    }
}
