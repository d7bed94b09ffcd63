package ql

import android.net.Uri
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import java.io.File
import okhttp3.MultipartBody

/** Helpers of the layer editor's inserts and uploads, written from their callers. */
object ButtonHelpers {

    /**
     * A graphic layer [layerId] of [shape]: the shape's image sized for the template's [aspectRatio],
     * centred, its width taken in the template's units.
     */
    @JvmStatic
    fun createGraphicItem(shape: ImageGraphicShape, aspectRatio: AspectRatio, layerId: Int): EditorMenuImageItem =
        EditorMenuImageItem(
            uri = Uri.parse(shape.getResizePath(aspectRatio.width, aspectRatio.height)),
            title = shape.name.orEmpty(),
            layerId = layerId,
            transformInfo = LayerTransformInfo(
                imageWidth = shape.width,
                aspectWidth = aspectRatio.width,
                imageHeight = shape.height,
            ),
            isGraphic = true,
        )

    /**
     * An image layer [layerId] of the stock [photo] (its regular rendition), centred and fitted into
     * a template of [aspectRatio]; null when the photo has no url.
     */
    @JvmStatic
    fun createStockPhotoItem(photo: StockPhotoItem, aspectRatio: AspectRatio, layerId: Int): EditorMenuImageItem? {
        val url = photo.url ?: return null
        // The photo's pixel size, shrunk to fit inside the template.
        val scale = minOf(1f, aspectRatio.width.toFloat() / photo.width, aspectRatio.height.toFloat() / photo.height)
        return EditorMenuImageItem(
            uri = Uri.parse(url),
            title = photo.name,
            layerId = layerId,
            transformInfo = LayerTransformInfo(
                imageWidth = (photo.width * scale).toInt(),
                aspectWidth = aspectRatio.width,
                imageHeight = (photo.height * scale).toInt(),
            ),
        )
    }

    /** The file as an image form-data part named [keyName] (see app.upload.ButtonHelpers). */
    @JvmStatic
    fun createFilePart(image: File, keyName: String): MultipartBody.Part =
        app.upload.ButtonHelpers.createFilePart(image, keyName)
}
