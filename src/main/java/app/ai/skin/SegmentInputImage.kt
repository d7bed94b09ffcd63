package app.ai.skin

import files.uriToFile
import upload.toImagePart

internal suspend fun AiSkinViewModel.segmentInputImage() = apiService.aiSkin(imageUri.value
    .let { uriToFile(it) }
    .toImagePart("input_image")
)
