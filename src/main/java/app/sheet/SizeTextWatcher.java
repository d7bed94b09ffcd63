package app.sheet;

import android.text.Editable;
import android.text.TextWatcher;

import dialogs.DialogCompanion;

public final class SizeTextWatcher implements TextWatcher {
    public final AdResultCallback owner;
    public final int mode;

    public SizeTextWatcher(AdResultCallback adResultCallback, int mode) {
        this.mode = mode;
        this.owner = adResultCallback;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        AdResultCallback adResultCallback = this.owner;
        int mode = this.mode;
        switch (mode) {
            case 0:
                DialogCompanion companion = AdResultCallback.Companion;
                adResultCallback.inputs().field("width").refresh();
                break;
            case 1:
                DialogCompanion companion2 = AdResultCallback.Companion;
                adResultCallback.inputs().field("height").refresh();
                break;
            default:
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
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
        AdResultCallback adResultCallback = this.owner;
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                AdResultCallback.onInputChanged(adResultCallback);
                break;
            default:
                AdResultCallback.onInputChanged(adResultCallback);
                break;
        }
    }
}
