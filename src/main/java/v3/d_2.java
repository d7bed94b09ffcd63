package v3;

import androidx.core.graphics.ColorUtils;

/** Colour helpers under their shrunk name, written from the callers; each hands on to ColorUtils. */
public final class d_2 {
    private d_2() {
    }

    /** {@code color} with its alpha replaced by {@code alpha} (0-255). */
    public static int d(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
