/*
 * Places a popup at the anchor plus a fixed offset. x is the anchor's a plus the offset's x, and y
 * is its b plus the offset's y. Each coordinate goes to p_2.a along with the popup and window
 * sizes on that axis, and com.bumptech.glide.c_2.c combines the two results.
 */
package ui.contextmenu;

import androidx.compose.ui.unit.LayoutDirection;

import ui.popup.c0_2;

import app.util7.p_2;

public final class OffsetPositionProvider implements c0_2 {
    public final long offset;

    public OffsetPositionProvider(long offset) {
        this.offset = offset;
    }

    @Override
    public final long a(d3.i_2 anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupSize) {
        int anchorLeft = anchorBounds.a;
        long offsetValue = this.offset;
        // Packed values hold x in the high 32 bits and y in the low 32 bits
        return com.bumptech.glide.c_2.c(p_2.a(anchorLeft + ((int) (offsetValue >> 32)), (int) (popupSize >> 32), (int) (windowSize >> 32), layoutDirection == LayoutDirection.Ltr), p_2.a(anchorBounds.b + ((int) (offsetValue & 4294967295L)), (int) (popupSize & 4294967295L), (int) (windowSize & 4294967295L), true));
    }
}
