/*
 * Defines the single Free crop menu entry with its label, title string and free-ratio icon
 * resources.
 */
package ixvelio.app.remove.screen.crop;

import ixvelio.app.remove.R;

public final class FreeCropRatio extends CropItem {
    public static final FreeCropRatio FREE = new FreeCropRatio("Free", R.string.editor_tool_crop_free, R.drawable.ic_ratio_free_normal);

    public FreeCropRatio(String str, int i, int i2) {
        super(str, i, i2);
    }
}
