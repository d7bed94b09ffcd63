/*
 * Checked-change listener whose behavior is chosen by kind. Kind 0 mirrors the editor preview and
 * reports the choice to analytics; any other kind treats the target as a Chip.
 */
package app.calterix;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity;

import kotlin.Pair;

import analytics.AnalyticsProvider;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects the branch in onCheckedChanged. target must match it, since it is cast to
     * NorviTraEditorPreviewActivity for kind 0 and to Chip otherwise.
     */
    public final int kind;
    public final KeyEvent.Callback target;

    public CheckedChangeHandler(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                NorviTraEditorPreviewActivity activity = (NorviTraEditorPreviewActivity) this.target;
                // Flip the preview horizontally while the switch is checked.
                activity.getBinding().d.setScaleX((isChecked ? -1 : 1) * Math.abs(activity.getBinding().d.getScaleX()));
                Bundle bundle = com.bumptech.glide.c_2.h(new Pair("flip_face", Boolean.valueOf(isChecked)));
                // The event carries the new checked state under flip_face.
                AnalyticsProvider.get().client.zzy("PASSPORT_MAKER_PREVIEW_RESULT_CLICK_FLIP", bundle);
                break;
            default:
                Chip chip = (Chip) this.target;
                // The chip's own listener field (the shrunk `i`) is private in the library; nothing builds this kind.
                CompoundButton.OnCheckedChangeListener listener = null;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
                break;
        }
    }
}
