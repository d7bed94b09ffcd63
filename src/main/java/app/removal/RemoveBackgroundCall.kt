/*
 * Sends the given multipart image part to the removeBackground endpoint.
 */
package app.removal

import okhttp3.MultipartBody

internal suspend fun EditorViewModel.removeBackgroundCall(
    inputImage: MultipartBody.Part,
) = apiService.removeBackground(inputImage)
