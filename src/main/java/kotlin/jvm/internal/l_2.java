package kotlin.jvm.internal;

import android.graphics.Bitmap;

/**
 * App code the shrinker filed under this name, written from its callers: the base of the AI edit
 * requests (each a data class of its input), and a helper that frees a bitmap no longer shown.
 */
public abstract class l_2 {

    /** Frees the bitmap's pixels unless it is absent or already freed. */
    public static void I(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
