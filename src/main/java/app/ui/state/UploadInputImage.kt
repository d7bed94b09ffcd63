/*
 * Sends the multipart image to the passport endpoint and returns its response.
 */
package app.ui.state

import okhttp3.MultipartBody

internal suspend fun uploadInputImage(
    viewModel: PhotoEditorViewModel,
    body: MultipartBody.Part
) = viewModel.apiService.createPassportV2(body)
