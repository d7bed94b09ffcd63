/*
 * Loads the mask bitmap at filePath with the same loadBitmap call.
 */
package app.removal

internal suspend fun EditorViewModel.readMaskFile(filePath: String) =
    bitmapFileSaver.loadBitmap(filePath)
