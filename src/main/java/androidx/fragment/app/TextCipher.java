package androidx.fragment.app;

import integrity.StringDecoder;

/** The code protector's hidden-string reader, filed under this package (see {@link StringDecoder}): data undecoded. */
public final class TextCipher {
    private TextCipher() {
    }

    public static String decode(short[] data, int offset, int length, int key) {
        return StringDecoder.decode(data, offset, length, key);
    }
}
