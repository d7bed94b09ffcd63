/*
 * Click handler shared by four editor buttons, with actionId choosing the action: 0 logs an
 * analytics event, closes the editor when nothing was edited and installs a callback on the brush
 * controller; 1 acts as back; 2 undoes; any other value redoes. Undo and redo first work on brush
 * strokes and only fall back to the view model's EditHistory when the brush has none, restoring
 * the returned EditorParams on the activity.
 */
package app.editor.ui2;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsProvider;

import app.removebg.ui.EditorParams;
import app.ui.callbacks.ActionCallback;

import ixvelio.app.remove.screen.removebg.customview.BrushImageView;
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity;

public final class EditorActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final MelvoVanRemoveBackgroundMainEditorActivity activity;

    public EditorActionClickListener(MelvoVanRemoveBackgroundMainEditorActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle;
        int i = this.actionId;
        MelvoVanRemoveBackgroundMainEditorActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = MelvoVanRemoveBackgroundMainEditorActivity.DEFAULT_VALUE;
                bundle = new Bundle();
                AnalyticsProvider.getInstance().analytics.zzy("REMOVEBG_RESULT_CLICK_EDITBG", bundle);
                // Nothing was edited in either the brush or the history: leave the editor
                if (!activity.getBinding().brushController.canUndo() && !activity.getViewModel().history.hasHistory()) {
                    // finish() does not end this method, so the callback below is set in both
                    // cases.
                    activity.finish();
                }
                activity.getBinding().brushController.setCallback(new ActionCallback(activity, 23));
                return;
            case 1:
                int i3 = MelvoVanRemoveBackgroundMainEditorActivity.DEFAULT_VALUE;
                activity.onBackPressed();
                return;
            case 2:
                int i4 = MelvoVanRemoveBackgroundMainEditorActivity.DEFAULT_VALUE;
                // Example: with one brush stroke drawn, the first undo removes that stroke and the
                // next one falls through to the history.
                if (activity.getBinding().brushController.canUndo()) {
                    activity.getBinding().brushController.undo();
                } else {
                    EditorViewModel viewModel = activity.getViewModel();
                    // true gives a snapshot whose undo stack starts empty; history.undo returns
                    // null when it has no earlier step, and then nothing is restored.
                    EditorParams snapshot = viewModel.createSnapshot(true);
                    EditorParams previous = viewModel.history.undo(snapshot);
                    if (previous != null) {
                        activity.restoreState(previous);
                    }
                }
                bundle = new Bundle();
                // Logged whether or not anything was undone.
                AnalyticsProvider.getInstance().analytics.zzy("REMOVEBG_RESULT_CLICK_UNDO", bundle);
                return;
            default:
                int i5 = MelvoVanRemoveBackgroundMainEditorActivity.DEFAULT_VALUE;
                // Redo goes to the brush view while it still holds redo paths.
                if (!((BrushImageView) activity.getBinding().brushController.binding.brushImageView).redoPaths.isEmpty()) {
                    activity.getBinding().brushController.redo();
                } else {
                    EditorViewModel viewModel = activity.getViewModel();
                    EditorParams snapshot = viewModel.createSnapshot(false);
                    EditorParams next = viewModel.history.redo(snapshot);
                    if (next != null) {
                        activity.restoreState(next);
                    }
                }
                bundle = new Bundle();
                AnalyticsProvider.getInstance().analytics.zzy("REMOVEBG_RESULT_CLICK_REDO", bundle);
                return;
        }
    }
}
