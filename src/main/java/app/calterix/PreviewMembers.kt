package app.calterix

import android.graphics.Bitmap
import android.net.Uri
import app.image.BitmapUtils
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustControl
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustMenuEpoxyController

/*
 * The members the passport preview's callbacks (PreviewClickHandler) call, under the names they use:
 * the save of the adjusted cut-out for the editor, and the screen's two menus.
 */

/** The preview's result saved as a temporary file for the editor. */
fun BitmapUtils.saveBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat): Uri? =
    saveTempBitmapAsUri(bitmap, compressFormat = format)

/** The preview's adjust menu and its two sets of items (EditorTab.Adjust, EditorTab.AutoLight). */
val NorviTraEditorPreviewActivity.itemsView: AdjustMenuEpoxyController get() = adjustMenu
val NorviTraEditorPreviewActivity.primaryItems: List<AdjustControl> get() = controls
val NorviTraEditorPreviewActivity.secondaryItems: List<AdjustControl> get() = autoControls

fun AdjustMenuEpoxyController.setItems(list: List<AdjustControl>) {
    items = list
}
