package com.bumptech.glide;

/** Packs a width and a height into one long (width in the high 32 bits), as BaseScreenViewModel's UNSPECIFIED size is made. Written from its caller. */
public final class SizePacking {
    private SizePacking() {
    }

    public static long packSize(int width, int height) {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}
