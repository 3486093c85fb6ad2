package strings;

/**
 * The game's hidden strings: none is decoded here, each reads as its given plain value.
 */
public class StringResolver {
    /**
     * data is ignored; the result is always s, null included.
     */
    public static String decode(byte[] data, String s) {
        return s;
    }
}
