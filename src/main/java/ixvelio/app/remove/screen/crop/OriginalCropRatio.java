/*
 * Defines the single Original crop menu entry with its label, title string and original-ratio icon
 * resources.
 */
package ixvelio.app.remove.screen.crop;

import ixvelio.app.remove.R;

public final class OriginalCropRatio extends CropItem {
    public static final OriginalCropRatio ORIGINAL = new OriginalCropRatio("Original", R.string.editor_tool_crop_origin, R.drawable.ic_ratio_original);

    public OriginalCropRatio(String str, int i, int i2) {
        super(str, i, i2);
    }
}
