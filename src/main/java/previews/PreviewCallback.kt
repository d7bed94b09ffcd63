package previews

import android.net.Uri
import coil.Coil
import coil.request.ImageRequest
import ixvelio.app.remove.screen.aiart.AiArtEventHandler
import ixvelio.app.remove.screen.editor.customview.TemplateMenuItemView

/**
 * Shrunk callback, written from its caller. Kind 22 (TemplateMenuItemView): the rendered template
 * preview's file (null when the render failed) is loaded into the item's thumbnail; a failed load
 * goes to [arg], the item's image error callback.
 */
class PreviewCallback(private val kind: Int, private val owner: Any, private val arg: Any?) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        if (kind == 22) {
            val thumbnail = (owner as TemplateMenuItemView).binding.viewThumbnail
            val request = ImageRequest.Builder(thumbnail.context)
                .data(uri)
                .target(thumbnail)
                .listener(AiArtEventHandler(arg, 5))
                .build()
            Coil.imageLoader(thumbnail.context).enqueue(request)
        }
    }
}
