/*
 * Defines the single Post crop menu entry with its label, title string and post-ratio icon
 * resources.
 */
package ixvelio.app.remove.screen.crop;

import ixvelio.app.remove.R;

public final class PostCropRatio extends CropItem {
    public static final PostCropRatio POST = new PostCropRatio("Post", R.string.editor_tool_crop_flip_post, R.drawable.ic_ratio_post);

    public PostCropRatio(String str, int i, int i2) {
        super(str, i, i2);
    }
}
