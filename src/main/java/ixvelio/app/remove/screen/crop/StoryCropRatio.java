/*
 * Defines the single Story crop menu entry with its label, title string and story-ratio icon
 * resources.
 */
package ixvelio.app.remove.screen.crop;

import ixvelio.app.remove.R;

public final class StoryCropRatio extends CropItem {
    public static final StoryCropRatio STORY = new StoryCropRatio("Story", R.string.editor_tool_crop_flip_story, R.drawable.ic_ratio_story);

    public StoryCropRatio(String str, int i, int i2) {
        super(str, i, i2);
    }
}
