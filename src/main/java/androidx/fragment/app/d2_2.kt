package androidx.fragment.app

import android.os.Bundle
import android.view.View
import app.editor.ui.AiMode
import app.editor.ui.ToolSelectedListener
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

/**
 * App listeners the shrinker filed under this name, picked by [kind]; written from the caller in the
 * build (RemoveObjectActivity, kind 27: its bottom tool tabs). Picking a tool sets it on the pad and
 * shows that tool's panel (brush/lasso for MANUAL, the detected objects for AUTO, which are fetched
 * the first time; the view model skips the fetch once it has them). Kind 13 is the passport editor's
 * listener of its save-options sheet's result: the picked option goes to the editor's handler.
 */
class d2_2(private val owner: Any?, private val kind: Int) : ToolSelectedListener, FragmentResultListener {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            13 -> (owner as (Any?) -> Unit)(result.getSerializable(requestKey))
            else -> throw IllegalArgumentException("d2_2 kind $kind: no caller in the build")
        }
    }


    override fun onToolSelected(mode: AiMode) {
        when (kind) {
            27 -> {
                val activity = owner as RemoveObjectActivity
                val binding = activity.binding
                binding.padView.setTool(mode)
                binding.manualToolsView.visibility = if (mode == AiMode.MANUAL) View.VISIBLE else View.GONE
                binding.autoAiToolView.visibility = if (mode == AiMode.AUTO) View.VISIBLE else View.GONE
                if (mode == AiMode.AUTO) {
                    activity.viewModel.fetchDetectedObjects()
                }
                activity.refreshState()
            }
            else -> throw IllegalArgumentException("d2_2 kind $kind: no caller in the build")
        }
    }
}
