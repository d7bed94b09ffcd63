package app.ai.edit

import upload.UploadDialogCompanion
import app.upload.ButtonHelpers
import integrity.ApiService
import java.io.File

internal suspend fun restyleRequest(
    restyleApi: ApiService,
    input: File,
    styleId: String
): StyledResponse =
    restyleApi.restyleImage(
        imageFile = ButtonHelpers.createFilePart(
            file = input,
            partName = "input_image"
        ),
        lightX = null,
        styleId = UploadDialogCompanion.createTextPart(key = "style_id", value = styleId)
    )
