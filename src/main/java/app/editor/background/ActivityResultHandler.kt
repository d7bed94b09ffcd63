/*
 * Dispatches one activity result to the editor, choosing how to read it by the request code fixed
 * at construction. Each branch casts the result to ActivityResult, checks for RESULT_OK (-1) where
 * it needs to, and pulls a typed extra from the returned intent. It then hands that value to the
 * activity's view model, canvas or graphic view.
 */
package app.editor.background

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import activityresult.ResultCallback
import app.editor.sticker.TextStickerView
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle
import ixvelio.app.remove.screen.editor.customview.EditorGraphicView
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

class ActivityResultHandler(
    val activity: MainEditorActivity,
    val requestCode: Int
) : ResultCallback<ActivityResult> {
    /**
     * The argument arrives untyped, and every branch casts it to ActivityResult, so an argument of
     * any other type throws ClassCastException.
     */
    override fun onResult(o: Any?) {
        val instance = activity
        when (requestCode) {
            // Code 0: on success the returned uri, with an optional service name, becomes the
            // edited image. A success with no uri does nothing, and any other result code clears
            // the template.
            0 -> {
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    val data = result.data
                    val str = data?.getStringExtra("service")
                    val uri = data?.getParcelableExtra<Uri>("uri")
                    if (uri != null) {
                        instance.viewModel.setEditedImage(uri, str)
                    }
                } else {
                    instance.viewModel.setTemplate(null)
                }
            }

            // Code 1: on success the current canvas is exported to a bitmap and applied, and other
            // result codes are ignored.
            1 -> {
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    instance.viewModel
                        .applyBitmap(instance.binding.canvasView.exportBitmap())
                }
            }

            // Code 2: on success a returned template is passed to the activity, and a missing
            // template or a failed result does nothing.
            2 -> {
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    val data = result.data
                    val template = data?.getParcelableExtra<Template>("selectedTemplate")
                    if (template != null) {
                        instance.onTemplateSelected(template)
                    }
                }
            }

            // Code 3 edits text stickers: the returned text and style either update a matching
            // sticker, create a new one, or remove the selected text.
            3 -> {
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    val data = result.data
                    // A missing text becomes the empty string, which later decides whether an
                    // existing sticker is updated or the selected text is removed.
                    var stringExtra = data?.getStringExtra("text_value")
                    if (stringExtra == null) {
                        stringExtra = ""
                    }
                    var style: EditorTextStyle? = null
                    if (data != null) {
                        style = data.getParcelableExtra("text_style")
                    }
                    // With no returned style, a default EditorTextStyle is used, so the id
                    // comparison below always has a style to read.
                    if (style == null) {
                        style = EditorTextStyle()
                    }

                    val graphicView = instance.binding.canvasView.binding.third as EditorGraphicView
                    // Reuse the sticker that already carries this text style, if any
                    var textStickerView: TextStickerView? = null
                    // The scan stops at the first TextStickerView whose style id equals the
                    // returned style's id. Other graphic views are skipped.
                    for (view in graphicView.graphicViews) {
                        if (view is TextStickerView && view.editorTextStyle?.id == style.id) {
                            textStickerView = view
                            break
                        }
                    }
                    // With no match, a new sticker is created, centered and wrap-content (-2) in
                    // both dimensions, and given a generated view id. It is added before its text
                    // is set, so even an empty text yields a new sticker here.
                    if (textStickerView == null) {
                        val newSticker = TextStickerView(graphicView.context)
                        val params = FrameLayout.LayoutParams(-2, -2)
                        params.gravity = Gravity.CENTER
                        newSticker.setLayoutParams(params)
                        newSticker.setId(View.generateViewId())
                        graphicView.addGraphic(newSticker)
                        newSticker.setTextWithStyle(stringExtra, style)
                        return
                    }
                    // For a matched sticker, empty text calls removeSelectedText on the graphic
                    // view instead of updating the matched sticker.
                    if (stringExtra.length == 0) {
                        graphicView.removeSelectedText()
                        return
                    }
                    textStickerView.setTextWithStyle(stringExtra, style)
                }
            }

            else -> {
                // Any other request code: the result code is not checked. Returned
                // RemovedImageData is merged into the editor state and the layer editor opens,
                // otherwise the template is cleared.
                val result = o as ActivityResult
                val data = result.data
                val removedImageData = data?.getParcelableExtra<RemovedImageData>("data")
                if (removedImageData != null) {
                    // update applies the copy on the state flow and keeps every other field of the
                    // editor state.
                    instance.viewModel.editorStateFlow.update {
                        it.copy(removedImageData = removedImageData)
                    }
                    instance.openLayerEditor()
                } else {
                    instance.viewModel.setTemplate(null)
                }
            }
        }
    }
}
