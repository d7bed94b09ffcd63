package app.removebg.process

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/**
 * The result of a background removal as RemovedImageData: the original image ([saveUri]), the
 * service's mask ([maskUri], saved as PNG), and the object inside [box] (left, top, right, bottom
 * of the original) cut out by the mask, with its part of the mask. Null when an image cannot be
 * read or saved. [obj], the response's "object" field, is not part of the result. Written from its
 * caller (RemoveBackgroundCoroutine) and RemovedImageData's readers (maskUri is the editors' mask,
 * objectUri the layer image).
 */
fun RemoveBackgroundViewModel.exportImage(maskUri: Uri, box: List<Int>?, saveUri: Uri, obj: String?): RemovedImageData? {
    val origin = saveUri.path?.let(BitmapFactory::decodeFile) ?: return null
    val mask = maskUri.path?.let(BitmapFactory::decodeFile) ?: return null
    val bounds = box?.takeIf { it.size >= 4 }?.let { Rect(it[0], it[1], it[2], it[3]) }
        ?: Rect(0, 0, origin.width, origin.height)
    if (!bounds.intersect(0, 0, origin.width, origin.height) || bounds.isEmpty) return null
    val scaledMask = Bitmap.createScaledBitmap(mask, origin.width, origin.height, true)
    val objectMask = Bitmap.createBitmap(scaledMask, bounds.left, bounds.top, bounds.width(), bounds.height())
    val objectBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(objectBitmap)
    canvas.drawBitmap(origin, bounds, Rect(0, 0, bounds.width(), bounds.height()), null)
    canvas.drawBitmap(objectMask, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
    val objectUri = bitmapUtils.saveTempBitmapAsUri(objectBitmap, "object", Bitmap.CompressFormat.PNG) ?: return null
    val objectMaskUri = bitmapUtils.saveTempBitmapAsUri(objectMask, "object_mask", Bitmap.CompressFormat.PNG) ?: return null
    return RemovedImageData(saveUri, maskUri, objectUri, objectMaskUri)
}
