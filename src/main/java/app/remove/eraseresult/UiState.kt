/*
 * Screen state: optional before and after bitmaps, plus a saved-message flag.
 */
package app.remove.eraseresult

import android.graphics.Bitmap

data class VelvaVelUiState(
    val beforeImage: Bitmap? = null,
    val afterImage: Bitmap? = null,
    val showSavedMessage: Boolean = false
)
