/*
 * Loads the bitmap at filePath through bitmapFileSaver.loadBitmap.
 */
package app.removal

internal suspend fun EditorViewModel.readImageFile(filePath: String) =
    bitmapFileSaver.loadBitmap(filePath)
