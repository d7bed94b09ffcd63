/*
 * A FlowCollector whose `type` chooses which stream it consumes. Type 0 takes ScreenState values,
 * adjusts the activity's views, dialogs, loading overlay and analytics for each one, and then
 * writes ScreenStateNone back into actionStateFlow. Type 1 takes a nullable bitmap for the edit
 * pad. Any other type takes the removed mask ids and syncs them into both the snap drawing view
 * and the auto AI tool list adapter. Values are cast without checks, so each collector must only
 * be attached to a flow of its own type.
 */
package app.editor.flow

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.async.AppUtils
import app.removebg.state.ExportState
import app.removebg.state.ScreenBrushShown
import app.removebg.state.ScreenCancelled
import app.removebg.state.ScreenError
import app.removebg.state.ScreenIdle
import app.removebg.state.ScreenReady
import app.removebg.state.ScreenReset
import app.removebg.state.ScreenSaved
import app.removebg.state.ScreenScanning
import app.removebg.state.ScreenSelecting
import app.removebg.state.ScreenShowAd
import app.removebg.state.ScreenState
import app.removebg.state.ScreenStateNone
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.screen.removeobj.brushview.SnapDrawingView
import timber.log.Timber

internal class ScreenStateCollector(
    val activity: RemoveObjectActivity,
    private val type: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // The value is cast unchecked, so this branch must only collect a flow of
                // ScreenState.
                val screenState = value as ScreenState
                Timber.tag(activity.logTag).d("handleScreenState $screenState")
                when (screenState) {
                    ScreenIdle -> {
                        activity.clearBrushActions()
                        activity.binding.autoAiTool.setEmpty(true)
                        activity.binding.autoAiTool.setLoadingVisibility(false)
                    }

                    ScreenReady -> {
                        activity.clearBrushActions()
                        activity.refreshState()
                        activity.binding.autoAiTool.setEmpty(false)
                        activity.binding.autoAiTool.setLoadingVisibility(false)
                    }

                    // These three states share the same handling, which only drops brush actions
                    // and refreshes the activity state.
                    ScreenScanning, ScreenSelecting, ScreenShowAd -> {
                        activity.clearBrushActions()
                        activity.refreshState()
                    }

                    ScreenReset -> {
                        activity.clearBrushActions()
                        // Unlike the idle and ready states, reset also clears brush actions on the
                        // edit pad itself.
                        activity.binding.editPad.clearBrushActions()
                        activity.refreshState()
                        // Reset additionally empties the drawing view's selected ids and mask
                        // entries before redrawing it.
                        val drawingView = (activity.binding.editPad.getDrawingView() as SnapDrawingView)
                        drawingView.maskSelectedIds.clear()
                        drawingView.maskEntries.clear()
                        drawingView.clearBrushActions()
                        drawingView.invalidate()
                    }

                    ScreenBrushShown -> {
                        activity.clearBrushActions()
                        activity.binding.editPad.clearBrushActions()
                        // Showing the brush forces the tool selector into MANUAL mode before the
                        // state refresh.
                        activity.binding.toolSelector.selectTool(app.editor.ui.AiMode.MANUAL)
                        activity.refreshState()
                    }

                    ScreenError -> {
                        val sessionId = activity.sessionId
                        val params = Bundle().apply {
                            putString("session_id", sessionId)
                        }
                        Firebase.analytics.logEvent("POPUP_SOMEWTHING_WRONG_LAUNCH", params)
                        activity.showErrorDialog()
                    }

                    ScreenCancelled -> {
                        activity.showCancelledState()
                        activity.binding.autoAiTool.setLoadingVisibility(false)
                    }

                    is ExportState -> {
                        // The messages are string resource ids, resolved here against the
                        // activity.
                        if (screenState.success) {
                            val stepMessages = screenState.messages.map {
                                activity.getString(it)
                            }
                            // Loading is shown only in STARTED or RESUMED, so a state arriving in
                            // the background shows nothing; hideLoading has no such check.
                            if (activity.lifecycle.currentState >= Lifecycle.State.STARTED) {
                                activity.showLoading(stepMessages)
                            }
                        } else {
                            activity.hideLoading()
                        }
                    }

                    is ScreenSaved -> {
                        val context = IxveLioApplication.appContext()
                        // The saved-image counter is read, incremented and written back, so a
                        // stored 4 becomes 5 before the result screen opens.
                        val savedCount = AppUtils.getInt(context, "SAVED_REMOVE_IMAGE_COUNT") + 1
                        AppUtils.putInt(context, "SAVED_REMOVE_IMAGE_COUNT", savedCount)
                        activity.openSavedResult(screenState.uri, "remove_object")
                    }

                    // ScreenStateNone does nothing here, but it still reaches the reset below,
                    // which writes ScreenStateNone again.
                    ScreenStateNone -> {}
                }
                // Mark the state as handled so it is not processed again
                activity.viewModel.actionStateFlow.update { ScreenStateNone }
            }

            1 -> {
                val bitmap = value as Bitmap?
                bitmap?.let {
                    // The image is set synchronously first, then loadBitmapAsync runs in
                    // lifecycleScope; a null bitmap skips both.
                    activity.binding.editPad.setImageBitmap(it)

                    activity.lifecycleScope.launch {
                        activity.binding.editPad.loadBitmapAsync(it)
                    }
                }

                // The high-quality bitmap is applied even when the incoming bitmap is null.
                activity.binding.editPad.setImageBitmapHighQuality(activity.viewModel.highQualityBitmap)
            }

            else -> {
                // Converting to a set drops duplicate ids before they are copied into the view and
                // adapter sets.
                val ids = (value as Collection<String>).toSet()
                (activity.binding.editPad.getDrawingView() as SnapDrawingView).let {
                    // The excluded ids are replaced rather than merged, and the drawing view's
                    // selection is cleared along with them.
                    it.excludedMaskIds.clear()
                    it.excludedMaskIds.addAll(ids)
                    it.maskSelectedIds.clear()
                    it.invalidate()
                }


                activity.binding.autoAiTool.adapter.let {
                    it.removedIds.clear()
                    it.removedIds.addAll(ids)

                    // Each item's isRemoved flag is recomputed from the new removedIds, using the
                    // item's required mask id.
                    it.objects.forEach { item ->
                        item.isRemoved = it.removedIds.contains(item.getRequiredMaskId())
                    }

                    // After selectedIds is cleared, the loop below sets isSelected to false on
                    // every item.
                    it.selectedIds.clear()
                    it.objects.forEach { item ->
                        item.isSelected = it.selectedIds.contains(item.getRequiredMaskId())
                    }

                    // A full data-set notification is used because any or all items may have
                    // changed flags.
                    it.notifyDataSetChanged()
                }

                // The select-all state is recalculated after the adapter reflects the new
                // selection.
                activity.binding.autoAiTool.updateSelectAllState()
            }
        }
    }
}
