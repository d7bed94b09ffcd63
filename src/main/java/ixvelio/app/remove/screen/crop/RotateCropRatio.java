/*
 * Defines the single Rotate crop menu entry with its label, title string and rotate icon
 * resources.
 */
package ixvelio.app.remove.screen.crop;

import ixvelio.app.remove.R;

public final class RotateCropRatio extends CropItem {
    public static final RotateCropRatio ROTATE = new RotateCropRatio("Rotate", R.string.editor_tool_crop_rotate, R.drawable.ic_ratio_rotate);

    public RotateCropRatio(String str, int i, int i2) {
        super(str, i, i2);
    }
}
