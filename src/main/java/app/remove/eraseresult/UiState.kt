package app.remove.eraseresult

import android.graphics.Bitmap

data class UiState(
    val beforeImage: Bitmap? = null,
    val afterImage: Bitmap? = null,
    val showSavedMessage: Boolean = false
)
