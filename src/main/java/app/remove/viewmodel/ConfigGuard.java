package app.remove.viewmodel;

import integrity.StringDecoder;

/**
 * Hidden-string reader and constant guard of the code protector for this package (see
 * {@link StringDecoder}): returns the data undecoded.
 */
public final class ConfigGuard {
    private ConfigGuard() {
    }

    public static String decode(short[] data, int offset, int length, int key) {
        return StringDecoder.decode(data, offset, length, key);
    }

    public static int level() {
        return 1;
    }

    public static Integer boxedInt(int value) {
        return Integer.valueOf(value);
    }
}
