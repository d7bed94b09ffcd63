package editorhost

import android.graphics.Bitmap
import app.editor.background.BitmapResultHandler
import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * A loaded bitmap handed to the main editor (the name the code gives it); written from its caller
 * StickerMenuView and the two bodies BitmapResultHandler holds: kind 0 shows it as the editor's
 * image, kind 1 adds it as a movable sticker.
 */
class ActivityBitmapCallback(private val activity: MainEditorActivity, private val kind: Int) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        when (kind) {
            0 -> BitmapResultHandler.handleSetImage(activity, bitmap)
            else -> BitmapResultHandler.handleAddObject(activity, bitmap)
        }
    }
}
