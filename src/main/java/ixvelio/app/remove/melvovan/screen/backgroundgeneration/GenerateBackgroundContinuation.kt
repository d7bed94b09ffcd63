/*
 * Sends a background-generation request. The style id and each number go through
 * UploadDialogCompanion.createPart as named text parts ("style", "x", "y", "w", "h", "out_w" and
 * "out_h"), while the image and mask pass to apiService.generateBackground unchanged.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import upload.UploadDialogCompanion
import yq.c0_2

internal suspend fun BaseBackgroundViewModel.generateBackground(
    image: c0_2,
    prompt: String,
    x: Int,
    y: Int,
    w: Int,
    h: Int,
    outW: Int,
    outH: Int,
    mask: c0_2,
) = apiService.generateBackground(
    inputImage = image,
    styleId = UploadDialogCompanion.createPart("style", prompt),
    x = UploadDialogCompanion.createPart("x", x.toString()),
    y = UploadDialogCompanion.createPart("y", y.toString()),
    w = UploadDialogCompanion.createPart("w", w.toString()),
    h = UploadDialogCompanion.createPart("h", h.toString()),
    outW = UploadDialogCompanion.createPart("out_w", outW.toString()),
    outH = UploadDialogCompanion.createPart("out_h", outH.toString()),
    maskImage = mask,
)
