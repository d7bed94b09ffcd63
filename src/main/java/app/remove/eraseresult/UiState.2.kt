/*
 * Immutable editor screen state; each update replaces it with a copy that has changed fields.
 */
package app.remove.eraseresult

import android.graphics.Bitmap
import ixvelio.app.remove.network.model.DetectObjectModel

data class VelvaVelEditorUiState(
    val bitmap: Bitmap? = null,
    val detectedObjects: List<DetectObjectModel>? = null,
    val suggestedObjectIds: List<String> = emptyList(),
    val isScanning: Boolean = false,
    val isRemoving: Boolean = false,
    val navigateToResult: Boolean = false,
    val showTooltip: Boolean = false,
)
