/*
 * Routes results coming back to the layer editor, with the constructor's `kind` choosing the
 * branch for both activity results and fragment results. Activity results either finish a
 * purchase, bring back a background-removed image that replaces the selected image layer or
 * becomes a new layer, or apply a resize and record it for undo. Fragment results come from the
 * image menu (kind 3) or the background menu (any other kind), and each restores the menu height
 * before acting on the picked item. State is shared through `activity.onPurchaseSuccess`: a
 * fragment branch stores a deferred action before `showPremium()`, and the kind 0 activity branch
 * later runs it.
 */
package app.editor.action

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import app.async.AppUtils
import app.async.booleanOrFalse
import app.editor.menu.ResizeUndoState
import conversion.toEditorImageItem as toEditorMenuImageItem

/**
 * `kind` is fixed per instance, and the two callbacks read it differently: activity results use 0,
 * 1 and everything else, fragment results use 3 and everything else. So an instance with kind 0 or
 * 1 that receives a fragment result goes to the background-menu branch.
 */
class EditorResultHandler(
    private val kind: Int,
    private val activity: LayerEditorActivity
) : ActivityResultCallback<ActivityResult>, FragmentResultListener {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // Runs the action that was waiting for a successful purchase
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.onPurchaseSuccess?.invoke()
                    // Cleared after running so the deferred action runs at most once; a later OK
                    // result with nothing pending does nothing.
                    activity.onPurchaseSuccess = null
                }
            }

            1 -> {
                // The result code is not checked here; a null Intent or a missing "data" extra
                // simply does nothing.
                result.data?.let { data ->
                    data.getParcelableExtra<RemovedImageData>("data")
                        ?.let {
                            // A selected layer means the new image replaces it; with no selection
                            // it is added as a new layer.
                            val selectedId = activity.selectedLayerId
                            if (selectedId != null) {
                                // If the selected id has no actionable layer, or that layer is not
                                // an image item, the result is dropped.
                                activity.getActionableLayer(selectedId)?.let { itemLayer ->
                                    if (itemLayer is EditorMenuImageItem) {
                                        // The image is rebuilt with the old layerId, but only its
                                        // uri, title and three size fields are copied over. The
                                        // old layer's other transform values, such as position,
                                        // are kept. The layer is marked as replaced and no longer
                                        // replaceable, and auto-light is switched off with its uri
                                        // cleared.
                                        it.toConcept(activity.aspectRatio).toEditorMenuImageItem(
                                            activity.aspectRatio,
                                            itemLayer.layerId
                                        )?.let { newItem ->
                                            activity.applyLayerChange(
                                                itemLayer,
                                                itemLayer.copy(
                                                    uri = newItem.uri,
                                                    title = newItem.title,
                                                    transformInfo = itemLayer.transformInfo.copy(
                                                        imageWidth = newItem.transformInfo.imageWidth,
                                                        aspectWidth = newItem.transformInfo.aspectWidth,
                                                        imageHeight = newItem.transformInfo.imageHeight
                                                    ),
                                                    wasReplaced = true,
                                                    isReplaceable = false,
                                                    isAutoLightOn = false,
                                                    autoLightUri = null
                                                ), true
                                            )
                                        }
                                    }
                                }
                            } else {
                                // `addConcept` may return null, and then no layer is added;
                                // otherwise the new layer is added and selected.
                                activity
                                    .addConcept(it.toConcept(activity.aspectRatio))
                                    ?.let { it1 ->
                                        activity.addLayer(
                                            it1,
                                            true,
                                            select = true
                                        )
                                    }
                            }
                        }
                }
            }

            else -> {
                // Covers every activity-result kind other than 0 and 1.
                result.data?.getParcelableExtra<ResizeActivity.ResizeResult>("data")
                    ?.let {
                        activity.applyResize(it)
                        // The same ResizeResult that was just applied is stored as the undo entry.
                        activity.pushUndoState(ResizeUndoState(it))
                    }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            // Image-menu picks: a stock photo fills or adds an image layer, a Uri first goes
            // through background removal, and a shape is added as a graphic.
            3 ->
                activity.binding.menuLayout.run {
                    // Runs before the payload is read, so the menu height is restored even when
                    // "data" is missing or of an unhandled type.
                    animateToHeight(targetHeight)
                    result.getParcelable<Parcelable>("data")?.let { data ->
                        when (data) {
                            is StockPhotoItem -> {
                                val selectedId = activity.selectedLayerId
                                // With a selection, only an image layer can be replaced; any other
                                // selected layer type means nothing happens.
                                if (selectedId != null) {
                                    (activity.getActionableLayer(selectedId) as? EditorMenuImageItem)?.let { imageLayer ->
                                        activity.lifecycleScope.launch {
                                            // Launched on the activity's lifecycleScope, so the
                                            // work is cancelled if the activity is destroyed.
                                            activity.ReplaceStockPhotoLayerTask(data, imageLayer)
                                        }
                                    }
                                } else {
                                    activity.lifecycleScope.launch {
                                        activity.AddStockPhotoLayerTask(data)
                                    }
                                }
                            }

                            is Uri -> {
                                // The picked image is not added directly; it is sent to the
                                // background-removal screen, flagged with FROM_EDITOR, and its
                                // result comes back through `backgroundLauncher`.
                                val intent = Intent(activity, DetectAndRemoveBackgroundActivity::class.java)
                                    .putExtra("FROM_EDITOR", true)
                                intent.data = data
                                activity.backgroundLauncher.launch(intent)
                            }

                            is ImageGraphicShape -> {
                                // A null `requiredPro` counts as false. When the shape needs pro
                                // and `ensureSynced()` returns false, adding it waits for a
                                // purchase. Otherwise it is added at once.
                                if (data.requiredPro.booleanOrFalse && !AppUtils.ensureSynced()) {
                                    // Only one deferred action is kept, so a new assignment
                                    // replaces any earlier one that was not yet run.
                                    activity.onPurchaseSuccess = {
                                        activity.addGraphic(data)
                                    }
                                    activity.showPremium()
                                } else {
                                    activity.addGraphic(data)
                                }
                            }
                        }
                    }
                }

            else ->
                activity.binding.menuLayout.run {
                    // Background-menu picks: all three payload types end in `replaceBackground`.
                    animateToHeight(targetHeight)
                    result.getParcelable<Parcelable>("data")?.let { data ->
                        when (data) {
                            is Uri -> {
                                activity.replaceBackground(data)
                            }

                            is StockPhotoItem -> {
                                // A stock photo with a null url is ignored.
                                data.url?.let(Uri::parse)?.let(activity::replaceBackground)
                            }

                            is ImageGraphicShape -> {
                                // Uses the same pro gate as the image menu, deferring the
                                // background change until a purchase succeeds.
                                if (data.requiredPro.booleanOrFalse && !AppUtils.ensureSynced()) {
                                    activity.onPurchaseSuccess = {
                                        activity.replaceBackground(
                                            Uri.parse(
                                                data.getResizePath(
                                                    activity.aspectRatio.width,
                                                    activity.aspectRatio.height
                                                )
                                            )
                                        )
                                    }
                                    activity.showPremium()
                                } else {
                                    // The shape path is requested at the canvas aspect ratio's
                                    // width and height before being parsed as a Uri.
                                    data.getResizePath(
                                        activity.aspectRatio.width,
                                        activity.aspectRatio.height
                                    ).let(Uri::parse)
                                        .let(activity::replaceBackground)
                                }
                            }
                        }
                    }
                }
        }
    }
}
