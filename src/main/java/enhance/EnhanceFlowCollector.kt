package enhance

import androidx.core.content.ContextCompat
import app.fragments.ModelClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

internal class EnhanceFlowCollector(
    private val activity: EnhanceImageActivity,
    private val index: Int
): FlowCollector<Any?> {
    /**
     * Collector for the view model's flows; [index] tells which flow the values come from.
     * <br/>
     * 收集視圖模型的數據流；[index] 表示值來自哪個數據流。
     */
    /**
     * Updates the UI with a newly emitted value.
     * <br/>
     * 使用新發出的值更新 UI。
     *
     * @param value The emitted value.
     * <br/>
     * 發出的值。
     */
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> showBeforeImage(value as String?)
            1 -> handleFacesUpdate(value as RewardedAdManager)
            2 -> updateEnhancedImage(value as String?)
            3 -> updateOriginalImage(value as String?)
            else -> updateSelectableState(value as Boolean)
        }
    }

    /**
     * Passes the new faces to the face grid and resets the option colors; for a non-zero count it hides
     * the options from that count on and sets the click listeners of all options.
     * <br/>
     * 將新的面部列表傳給面部網格並重置選項顏色；數量不為零時，隱藏從該數量起的選項並設置所有選項的點擊監聽器。
     *
     * @param result The faces and the option count.
     * <br/>
     * 面部列表和選項數量。
     */
    private fun handleFacesUpdate(result: RewardedAdManager) {
        val faces = result.faces
        activity.faceController.setAdditionalFaces(faces)
        activity.faceController.requestModelBuild()
        activity.selectedImages.forEach { it.setTextColor(ContextCompat.getColor(activity, R.color.ink600)) }
        when (val idx = result.index) {
            0 -> Unit
            else -> {
                if (idx < activity.selectedImages.size) {
                    activity.selectedImages.subList(idx, activity.selectedImages.size).forEachIndexed { localIndex, textView ->
                        textView.visibility = android.view.View.GONE
                        val overlayIndex = idx + localIndex + 1
                        textView.text = activity.getString(R.string.editor_enhance_option_title, overlayIndex)
                    }
                }
                activity.selectedImages.forEachIndexed { position, view ->
                    if (position < idx) view.visibility = android.view.View.VISIBLE
                    view.setOnClickListener(ModelClickListener(activity, position, 1))
                }
            }
        }
    }

    /**
     * Loads the new image into the slider and enables the done button.
     * <br/>
     * 將新圖像載入滑塊並啟用“完成”按鈕。
     *
     * @param path The path of the new image.
     * <br/>
     * 新圖像的路徑。
     */
    private fun updateEnhancedImage(path: String?) {
        path ?: return
        activity.binding.bottomBar.setButtonDoneEnabled(true)
        activity.binding.vSnapPad.showImage(
            path,
            true
        )
    }

    /**
     * Sets the before image and, after a short delay, loads the file into the slider.
     * <br/>
     * 設置前圖像，並在短暫延遲後將文件載入滑塊。
     *
     * @param path The path of the before image.
     * <br/>
     * 前圖像的路徑。
     */
    suspend fun showBeforeImage(path: String?) {
        path ?: return
        activity.binding.vSnapPad.setBeforeImage(path)
        delay(100)
        activity.binding.vSnapPad.showImage(path, true)
    }

    private fun updateOriginalImage(original: String?) {
        original ?: return
        activity.binding.vSnapPad.setPlaceholder(original)
        activity.faceController.setOriginalImage(original)
        activity.faceController.requestModelBuild()
    }

    /**
     * Makes the face grid selectable and enables the done button only while [locked] is false.
     * <br/>
     * 僅當 [locked] 為 false 時，面網格可選且“完成”按鈕可用。
     *
     * @param locked Whether selection is blocked.
     * <br/>
     * 是否禁止選擇。
     */
    private fun updateSelectableState(locked: Boolean) {
        val selectable = !locked
        activity.faceController.setSelectable(selectable)
        activity.binding.bottomBar.setButtonDoneEnabled(selectable)
    }
}
