package integrity;

/**
 * Hidden-string reader of the code protector, whose decoding runtime is not part of the app: it
 * hands back the stored data undecoded. {@link #level()} is the protector's constant guard value.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    /** The {@code length} stored values from {@code offset}, as characters, undecoded ({@code key} unused). */
    public static String decode(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) data[offset + i];
        }
        return new String(chars);
    }

    public static int level() {
        return -1;
    }
}
