/*
 * Exports photos for a template, using server export when AppUtils.ensureSynced() returns true and
 * local rendering otherwise; either branch returns a list of bitmaps.
 */
package app.norvitra

import android.graphics.Bitmap
import android.net.Uri

import app.async.AppUtils

import app.image.AppConfig

import ixvelio.app.remove.norvitra.data.PassportTemplate

class ExportPassportPhotos(
    private val viewModel: NorviTraViewModel,
    private val template: PassportTemplate,
    private val uri: Uri, private val options: EditorState
) {
    suspend operator fun invoke(): List<Bitmap> {
        return if (AppUtils.ensureSynced())
            viewModel.exportWithServer(template, uri, options, false)
        else {
            // Local export uses the template's free export size
            val ex = template.freeExportWidth
            val ey = template.freeExportHeight
            // The watermark flag is read from the config's current value on each call.
            val config = AppConfig.norviTraConfig.value
            val watermarkedEnabled = config.isEnableWatermark

            val result = viewModel.exportLocally(
                template = template, uri = uri, editorConfig = options,
                widthDp = ex, heightDp = ey,
                watermarkEnabled = watermarkedEnabled
            )
            // Local export yields one bitmap, so it is wrapped to match the server branch's list
            // type.
            listOf(result)
        }
    }
}
