/*
 * Builds the multipart restyle request for the chosen style and returns the raw Retrofit response.
 * A null or empty imageId counts as absent, so exactly one of the file part and the image_id part
 * is sent. style_id is sent every time.
 */
package restyle

import app.image.BitmapUtils
import app.upload.ButtonHelpers

// Sends the stored image id when there is one, otherwise the image file itself
internal suspend fun RestyleSubmitJob(viewModel: RestyleViewModel, styleId: String): retrofit2.Response<ixvelio.app.remove.network.model.RestyleImageResponse> {
        return viewModel.apiService.restyleImage(
            if (viewModel.imageId == null || viewModel.imageId?.isEmpty() == true) {
                // The file comes from BitmapUtils.getTempImageFile, so that file must already hold
                // the image when there is no id.
                ButtonHelpers.createFilePart(
                    BitmapUtils.getTempImageFile(),
                    "input_image"
                )
            } else null,
            if (viewModel.imageId == null || viewModel.imageId?.isEmpty() == true) null else upload.UploadDialogCompanion.createTextPart(
                "image_id",
                viewModel.imageId ?: ""
            ),
            upload.UploadDialogCompanion.createTextPart("style_id", styleId)
        )
    }
