/*
 * Immutable UI state for text and wire erasing: both erase states start idle, with no service,
 * session, message or error.
 */
package app.editor.background

import com.bumptech.glide.e_2
import editor.EraseStatus

data class RemoveTextWireUiState(
    val selectedService: String? = null,
    val eraseSessionId: String? = null,
    val textEraseState: e_2 = EraseStatus.IDLE,
    val wireEraseState: e_2 = EraseStatus.IDLE,
    val loadingMessageRes: Int? = null,
    val hasError: Boolean = false
)
