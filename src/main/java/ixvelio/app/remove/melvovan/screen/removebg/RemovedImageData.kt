package ixvelio.app.remove.melvovan.screen.removebg

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcelable
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Center
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Position
import kotlinx.parcelize.Parcelize

/**
 * The result of a background removal, handed between screens as the "data" extra: the original
 * image and its mask, and the cut-out object and its mask (file uris).
 */
@Parcelize
data class RemovedImageData(
    val originUri: Uri,
    val maskUri: Uri,
    val objectUri: Uri,
    val objectMaskUri: Uri,
) : Parcelable {

    /**
     * The cut-out object as a template layer: its image at its own pixel size, centred and scaled
     * to fit inside a template of [aspectRatio] (template units are its pixels).
     */
    fun toConcept(aspectRatio: AspectRatio): Concept {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        objectUri.path?.let { BitmapFactory.decodeFile(it, options) }
        val width = if (options.outWidth > 0) options.outWidth else aspectRatio.width
        val height = if (options.outHeight > 0) options.outHeight else aspectRatio.height
        val scale = minOf(aspectRatio.width.toFloat() / width, aspectRatio.height.toFloat() / height)
        // a plain path (the app's temp files) goes on as a file URI: the layer then reads the local file
        val path = if (objectUri.scheme == null) Uri.fromFile(java.io.File(objectUri.path.orEmpty())) else objectUri
        return Concept(
            id = "removed_object",
            image = Image(path = path.toString(), width = width.toFloat(), height = height.toFloat()),
            position = Position(scale = scale, center = Center(0.5f, 0.5f)),
            wasReplaced = true,
            isReplaceable = true,
        )
    }

    /**
     * The categories with the cut-out object in place of each template's replaceable layer (as
     * [toConcept] fits it to the template); a template without one stays as it is. Written from
     * its caller (TemplateCategoryFragment: the templates shown for a removed-background image).
     */
    fun applyToCategories(categories: List<MelvoVanHomeTemplateCategory>): List<MelvoVanHomeTemplateCategory> =
        categories.map { category ->
            category.copy(items = category.items?.map { template ->
                template.copy(concepts = template.concepts.map { concept ->
                    if (concept.isReplaceable == true) toConcept(template.aspectRatio) else concept
                })
            })
        }
}
