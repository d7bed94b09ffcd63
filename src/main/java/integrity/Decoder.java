package integrity;

/**
 * Hidden-string reader of the code protector (see {@link StringDecoder}): returns the data undecoded.
 * {@link #level()} is the protector's constant guard value.
 */
public final class Decoder {
    private Decoder() {
    }

    public static String decode(short[] data, int offset, int length, int key) {
        return StringDecoder.decode(data, offset, length, key);
    }

    public static int level() {
        return -1;
    }

    public static Boolean boxedBoolean(boolean value) {
        return Boolean.valueOf(value);
    }
}
