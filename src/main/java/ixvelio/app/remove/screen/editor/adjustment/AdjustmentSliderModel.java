/*
 * Adjustment entry that passes name, filter, icon, title, range and start value to AdjustItem. The
 * second constructor derives the range from flag bits.
 */
package ixvelio.app.remove.screen.editor.adjustment;

import app.adjust.AdjustItem;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class AdjustmentSliderModel extends AdjustItem {
    public AdjustmentSliderModel(String name, GPUImageFilter adjustment, int iconRes, int titleRes, float min, float max, float value) {
        super(name, adjustment, iconRes, titleRes, min, max, value);
    }

    // Bit 0x10 of defaults selects a minimum of -100, bit 0x20 a maximum of 100.
    public AdjustmentSliderModel(String name, GPUImageFilter adjustment, int iconRes, int titleRes, float max, int defaults) {
        // For example, defaults 48 gives a range of -100 to 100 and defaults 0 gives 0 to max; the
        // value always starts at 0.
        super(name, adjustment, iconRes, titleRes, (defaults & 16) != 0 ? -100.0f : 0.0f, (defaults & 32) != 0 ? 100.0f : max, 0.0f);
    }
}
