/*
 * Defines the single Ava crop menu entry with its label, title string and icon resources.
 */
package ixvelio.app.remove.screen.crop;

import ixvelio.app.remove.R;

public final class AvaCropRatio extends CropItem {
    public static final AvaCropRatio AVA = new AvaCropRatio("Ava", R.string.editor_tool_crop_flip_avar, R.drawable.ic_ratio_ava);

    public AvaCropRatio(String str, int i, int i2) {
        super(str, i, i2);
    }
}
