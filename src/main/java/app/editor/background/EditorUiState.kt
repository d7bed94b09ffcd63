package app.editor.background

import android.net.Uri
import app.async.AppUtils
import app.model.SnapService as Service
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.customview.ViewIdList
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/**
 * Immutable snapshot of editor state in which only uri is required and every other field
 * has a default.
 */
data class EditorUiState(
    val uri: Uri,
    val selectedService: Service? = null,
    val service: String? = null,
    val removedImageData: RemovedImageData? = null,
    val template: Template? = null,
    val lastTemplate: Template? = null,
    val isLimited: Boolean = false,
    val filterState: FilterState? = null,
    val filterTabs: List<Any> = emptyList(),
    val adjustState: AdjustState? = null,
    val viewIds: ViewIdList? = null,
) {
    /**
     * Locked only for a premium filter item while AppUtils.ensureSynced() is false, and a missing
     * filter state or item counts as unlocked.
     */
    val isPremiumLocked: Boolean
        get() = filterState?.filterItem?.let {
            it.premium && !AppUtils.ensureSynced()
        } ?: false

    /** No watermark on the preview once the user's plan is synced as paid (the pro check isPremiumLocked uses). */
    fun isWatermarkRemoved(): Boolean = AppUtils.ensureSynced()
}
