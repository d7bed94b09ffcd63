/*
 * Copies a picked image into the temp image file, limited to the side length resolveMaxDimension
 * gives for the service. It records the picked Uri in the string preference EDITING_PHOTO_URI and
 * returns a file Uri for the temp image path. anime and hair_ai go through resizeAndSaveUri, and
 * all other services through copyUriToFile. remove_object, remove_wire and remove_text also get an
 * unlimited-size JPEG copy at the large temp path. Any Exception is logged and turns into null,
 * which loadImageCoroutine publishes as Failed.
 */
package ixvelio.app.remove.screen.picker

import android.graphics.Bitmap
import android.net.Uri
import app.async.AppUtils
import prefs.AdContext
import app.image.BitmapUtils
import android.util.Log
import java.io.File

suspend fun prepareEditedImage(
    viewModel: PickerViewModel,
    service: String,
    uri: Uri
): Uri? {

    return try {

        val targetDimension =
            PickerViewModel.resolveMaxDimension(
                viewModel,
                service,
                uri
            )

        if (service == "anime" || service == "hair_ai") {
            BitmapUtils.resizeAndSaveUri(
                uri,
                targetDimension,
                BitmapUtils.getTempImageFile()
            )
        } else {
            BitmapUtils.copyUriToFile(
                uri,
                targetDimension,
                BitmapUtils.getTempImageFile()
            )
        }

        if (
            service == "remove_object" ||
            service == "remove_wire" ||
            service == "remove_text"
        ) {

            BitmapUtils.compressUriToFile(
                uri,
                Int.MAX_VALUE,
                File(
                    BitmapUtils.getLargeTempImagePath()
                ),
                Bitmap.CompressFormat.JPEG,
                false
            )
        }

        // Written only after the file work succeeded, because an exception above skips this call.
        AppUtils.putStringPref(
            AdContext.appContext(),
            "EDITING_PHOTO_URI",
            uri.toString()
        )

        Uri.fromFile(
            File(
                BitmapUtils.getTempImagePath()
            )
        )

    } catch (e: Exception) {
        Log.w("prepareEditedImage", "Image preparation failed", e)
        null
    }
}
