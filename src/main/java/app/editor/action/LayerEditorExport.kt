package app.editor.action

import android.graphics.Bitmap
import android.view.View
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.createBitmap
import androidx.core.view.children
import app.editor.callbacks.TransformableLayer
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout

/*
 * What the layer editor's export (ExportRemovedBackgroundTask) calls, written from it: the editor's
 * preview, and the design drawn at the template's own size.
 */

val LayerEditorActivity.preview: EditorPreviewView get() = previewView()

/** The background and every shown layer, in their order, on a bitmap of [ar]'s pixel size. */
suspend fun LayerLayout.renderBitmap(ar: AspectRatio): Bitmap =
    createBitmap(ar.width, ar.height).applyCanvas {
        children.filter { it.visibility == View.VISIBLE }
            .filterIsInstance<TransformableLayer>()
            .forEach { it.drawLayer(this) }
    }
