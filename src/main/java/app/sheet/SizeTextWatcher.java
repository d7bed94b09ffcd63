/*
 * Text watcher for a custom size dialog, with its reaction picked by mode. Modes 0 and 1 log a
 * width or height click event after each edit. Any other mode logs nothing and instead refreshes
 * whether the apply action is enabled as the text changes.
 */
package app.sheet;

import android.text.Editable;
import android.text.TextWatcher;

import tracking.ScreenEventsKt;

public final class SizeTextWatcher implements TextWatcher {
    public final CustomSizeDialogFragment owner;
    public final int mode;

    public SizeTextWatcher(CustomSizeDialogFragment adResultCallback, int mode) {
        this.mode = mode;
        this.owner = adResultCallback;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        CustomSizeDialogFragment adResultCallback = this.owner;
        int mode = this.mode;
        switch (mode) {
            case 0:
                // Fires after every edit, so typing three digits logs three events.
                ScreenEventsKt.log(adResultCallback.getTracker().buildClickEvent("width"));
                break;
            case 1:
                ScreenEventsKt.log(adResultCallback.getTracker().buildClickEvent("height"));
                break;
            default:
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // No mode does anything before a change.
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int mode = this.mode;
        CustomSizeDialogFragment adResultCallback = this.owner;
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                // Mode 2 and the default branch run the same refresh, so every mode except 0 and 1
                // gets it, negative ones included.
                CustomSizeDialogFragment.Companion.updateApplyEnabled(adResultCallback);
                break;
            default:
                CustomSizeDialogFragment.Companion.updateApplyEnabled(adResultCallback);
                break;
        }
    }
}
