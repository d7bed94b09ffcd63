/*
 * Holds one collage image's source uri, concept, template aspect ratio and id.
 */
package app.editor.bitmap

import android.net.Uri
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Concept

data class CollageItemData(val uri: Uri, val concept: Concept, val templateAspectRatio: AspectRatio, val id: String)
