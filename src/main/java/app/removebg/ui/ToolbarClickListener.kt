/*
 * Handles editor toolbar clicks, choosing behaviour from the actionId given at construction. Crop
 * and background edits ask the editor view for its mask asynchronously and pass an
 * EditorBitmapCallback code (3, 1 or 0) that decides what happens to it. Undo and redo first work
 * on the view's own brush strokes. They fall back to the view model's history only when the view
 * has nothing left, and then restore the popped snapshot into the fragment.
 */
package app.removebg.ui

import android.os.Bundle
import android.view.View
import app.async.AppUtils
import app.image.AppConfig
import ixvelio.app.remove.screen.removebg.customview.BrushImageView
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import analytics.AnalyticsProvider

class ToolbarClickListener(
    private val fragment: RemoveBackgroundMainEditorFragment,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            1 -> {
                // Cropping is turned off before the mask is requested, and the mask goes to
                // callback code 3, which merges it within the crop rect.
                fragment.setCropEnabled(false)
                (fragment.binding.editorView as RemoveBackgroundEditorView).getMaskAsync(
                    EditorBitmapCallback(fragment, 3)
                )
                AnalyticsProvider.getInstance().client.zzy("REMOVEBG_RESULT_CLICK_CROP", Bundle())
            }
            2 -> {
                // Undo inside the view takes priority; the history is consulted only once canUndo
                // is false.
                if ((fragment.binding.editorView as RemoveBackgroundEditorView).canUndo()) {
                    (fragment.binding.editorView as RemoveBackgroundEditorView).undo()
                } else {
                    // The current state is captured with buildParams(true) and handed to
                    // history.undo; a null return leaves the fragment unchanged.
                    val params = fragment.sharedViewModel.buildParams(true)
                    val popped = fragment.sharedViewModel.history.undo(params)
                    if (popped != null) {
                        fragment.restoreParams(popped)
                    }
                }
                AnalyticsProvider.getInstance().client.zzy("REMOVEBG_RESULT_CLICK_UNDO", Bundle())
            }
            3 -> {
                // Redo mirrors undo, but it checks the brush view's redoStack directly and
                // captures state with buildParams(false).
                if (((fragment.binding.editorView as RemoveBackgroundEditorView).binding.brushImageView as BrushImageView).redoStack.isEmpty().not()) {
                    (fragment.binding.editorView as RemoveBackgroundEditorView).redo()
                } else {
                    val params = fragment.sharedViewModel.buildParams(false)
                    val popped = fragment.sharedViewModel.history.redo(params)
                    if (popped != null) {
                        fragment.restoreParams(popped)
                    }
                }
                AnalyticsProvider.getInstance().client.zzy("REMOVEBG_RESULT_CLICK_REDO", Bundle())
            }
            0 -> {
                // With this flag on, if the view has nothing to undo but the history has entries,
                // the editor is reset with applyBitmap(null) and refreshed without exporting a
                // mask; otherwise the mask goes to code 1. With the flag off, it goes to code 0.
                if (AppUtils.booleanOrFalse(AppConfig.getConfig().getEnableMelvoVan())) {
                    if ((fragment.binding.editorView as RemoveBackgroundEditorView).canUndo().not() && fragment.sharedViewModel.history.isEmpty().not()) {
                        fragment.applyBitmap(null)
                        fragment.refreshEditor()
                    } else {
                        (fragment.binding.editorView as RemoveBackgroundEditorView).getMaskAsync(
                            EditorBitmapCallback(fragment, 1)
                        )
                    }
                } else {
                    (fragment.binding.editorView as RemoveBackgroundEditorView).getMaskAsync(
                        EditorBitmapCallback(fragment, 0)
                    )
                }
                AnalyticsProvider.getInstance().client.zzy("REMOVEBG_RESULT_CLICK_EDITBG", Bundle())
            }
            else -> {
                // Any other actionId finishes editing, and no analytics event is logged for it.
                fragment.finishEditing()
            }
        }
    }
}
