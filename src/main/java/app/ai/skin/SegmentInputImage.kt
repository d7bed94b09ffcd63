/*
 * Uploads the file behind uiState's current value as the "input_image" part to skinBeauty.
 */
package app.ai.skin

import upload.toImagePart

internal suspend fun AiSkinViewModel.segmentInputImage() = apiService.skinBeauty(uiState.value
    .let { bitmapUtils.uriToFile(it) }
    .toImagePart("input_image")
)
