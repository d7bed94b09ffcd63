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
import converter.toEditorMenuImageItem
import mapper.toConcept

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
                    activity.onPurchaseSuccess = null
                }
            }

            1 -> {
                result.data?.let { data ->
                    data.getParcelableExtra<RemovedImageData>("data")
                        ?.let {
                            val selectedId = activity.selectedLayerId
                            if (selectedId != null) {
                                activity.findLayerById(selectedId)?.let { itemLayer ->
                                    if (itemLayer is EditorMenuImageItem) {
                                        it.toConcept(activity.aspectRatio).toEditorMenuImageItem(
                                            activity.aspectRatio,
                                            itemLayer.layerId
                                        )?.let { newItem ->
                                            activity.updateLayerItem(
                                                itemLayer,
                                                itemLayer.copy(
                                                    uri = newItem.uri,
                                                    title = newItem.title,
                                                    transformInfo = itemLayer.transformInfo.copy(
                                                        imageWidth = newItem.transformInfo.imageWidth,
                                                        aspectWidth = newItem.transformInfo.aspectWidth,
                                                        imageHeight = newItem.transformInfo.imageHeight
                                                    ),
                                                    isBackgroundRemoved = true,
                                                    isReplaceable = false,
                                                    maskUri = null,
                                                    isEdited = false,
                                                    editedUri = null
                                                ), true
                                            )
                                        }
                                    }
                                }
                            } else {
                                activity
                                    .openLayerMenu(it.toConcept(activity.aspectRatio))
                                    ?.let { it1 ->
                                        activity.selectObjectItem(
                                            it1,
                                            true,
                                            cancelPrevSelection = true
                                        )
                                    }
                            }
                        }
                }
            }

            else -> {
                result.data?.getParcelableExtra<ResizeActivity.ResizeResult>("data")
                    ?.let {
                        activity.onResizeResult(it)
                        activity.pushUndoState(ResizeUndoState(it))
                    }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            3 ->
                activity.binding.menuLayout.run {
                    animateToHeight(targetHeight)
                    result.getParcelable<Parcelable>("data")?.let { data ->
                        when (data) {
                            is StockPhotoItem -> {
                                val selectedId = activity.selectedLayerId
                                if (selectedId != null) {
                                    (activity.findLayerById(selectedId) as? EditorMenuImageItem)?.let { imageLayer ->
                                        activity.lifecycleScope.launch {
                                            ReplaceStockPhotoLayerCoroutine(data, activity, imageLayer)
                                        }
                                    }
                                } else {
                                    activity.lifecycleScope.launch {
                                        AddStockPhotoLayerCoroutine(data, activity)
                                    }
                                }
                            }

                            is Uri -> {
                                val intent = Intent(activity, DetectAndRemoveBackgroundActivity::class.java)
                                    .putExtra("FROM_EDITOR", true)
                                intent.data = data
                                activity.removeBackgroundLauncher.launch(intent)
                            }

                            is ImageGraphicShape -> {
                                if (data.requiredPro.booleanOrFalse && !AppUtils.ensureSynced()) {
                                    activity.onPurchaseSuccess = {
                                        activity.addShapeLayer(data)
                                    }
                                    activity.showPremiumDialog()
                                } else {
                                    activity.addShapeLayer(data)
                                }
                            }
                        }
                    }
                }

            else ->
                activity.binding.menuLayout.run {
                    animateToHeight(targetHeight)
                    result.getParcelable<Parcelable>("data")?.let { data ->
                        when (data) {
                            is Uri -> {
                                activity.replaceBackground(data)
                            }

                            is StockPhotoItem -> {
                                data.url?.let(Uri::parse)?.let(activity::replaceBackground)
                            }

                            is ImageGraphicShape -> {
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
                                    activity.showPremiumDialog()
                                } else {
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
