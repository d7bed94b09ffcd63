package app.dialog

import base.BottomSheetBaseFragment

/**
 * The saved-result sheet that BannerClickListener and BannerFilterCallback act for, written from
 * them: its close, primary and tool-click actions that the opener sets, the cancel action, and the
 * keys of the tools it leaves out of its list.
 */
open class EditBackgroundUiState : BottomSheetBaseFragment() {
    var onDismiss: (() -> Unit)? = null
    var onPrimary: (() -> Unit)? = null
    var clickActions: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var hiddenKeys: Set<String>? = null
}
