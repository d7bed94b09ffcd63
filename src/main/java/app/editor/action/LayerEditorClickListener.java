/*
 * One click listener shared by several editor buttons, with the action code choosing what a click
 * does on the layer editor activity. Codes 0, 2 and 5, and any unknown code, call onDoneClicked.
 * Code 1 returns to the main menu, 3 finishes the activity and 4 opens the premium plan screen.
 */
package app.editor.action;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import android.content.Intent;
import app.premium.PremiumPlanIntents;
import app.premium.ScreenMode;

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;

public final class LayerEditorClickListener implements View.OnClickListener {
    public final LayerEditorActivity activity;
    /**
     * Action code fixed at construction; it selects the switch branch in onClick.
     */
    public final int action;

    public LayerEditorClickListener(LayerEditorActivity layerEditorActivity, int i) {
        this.action = i;
        this.activity = layerEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        LayerEditorActivity layerEditorActivity = this.activity;
        switch (action) {
            case 0:
                int i = LayerEditorActivity.NO_FLAGS;
                layerEditorActivity.onDoneClicked();
                break;
            case 1:
                int i2 = LayerEditorActivity.NO_FLAGS;
                layerEditorActivity.resetToMainMenu();
                break;
            case 2:
                int i3 = LayerEditorActivity.NO_FLAGS;
                layerEditorActivity.onDoneClicked();
                break;
            case 3:
                int i4 = LayerEditorActivity.NO_FLAGS;
                layerEditorActivity.finish();
                break;
            case 4:
                // The premium screen is started through the activity's image launcher with the
                // "select_template" source and normal screen mode, so its result is delivered to
                // that launcher's registered callback.
                ActivityResultLauncher<Intent> imageLauncher = layerEditorActivity.getImageLauncher();
                imageLauncher.launch(PremiumPlanIntents.createIntent(layerEditorActivity, "select_template", ScreenMode.NORMAL));
                break;
            case 5:
                int i6 = LayerEditorActivity.NO_FLAGS;
                layerEditorActivity.onDoneClicked();
                break;
            default:
                int i7 = LayerEditorActivity.NO_FLAGS;
                layerEditorActivity.onDoneClicked();
                break;
        }
    }
}
