/*
 * Defines the single Flip crop menu entry with its label, title string and horizontal-flip icon
 * resources.
 */
package ixvelio.app.remove.screen.crop;

import ixvelio.app.remove.R;

public final class FlipCropRatio extends CropItem {
    public static final FlipCropRatio FLIP = new FlipCropRatio("Flip", R.string.editor_tool_crop_flip_horizontal, R.drawable.ic_ratio_flip_horizontal);

    public FlipCropRatio(String str, int i, int i2) {
        super(str, i, i2);
    }
}
