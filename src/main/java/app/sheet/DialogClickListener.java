/*
 * Click listener for a common dialog's buttons. It always dismisses the dialog first, then, by
 * mode, runs one of the dialog's stored callbacks with that callback's popup content.
 */
package app.sheet;

import android.view.View;

import actions.CollectionBinding;

import app.ui.popup.ErrorPopupContent;

import database.dao.ButtonAction;

import kotlin.jvm.functions.Function1;

public final class DialogClickListener implements View.OnClickListener {
    public final CommonDialogFragment owner;
    public final int mode;

    public DialogClickListener(CommonDialogFragment commonDialogFragment, int mode) {
        this.mode = mode;
        this.owner = commonDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        CommonDialogFragment commonDialogFragment = this.owner;
        switch (mode) {
            case 0:
                commonDialogFragment.dismiss();
                // Mode 0 uses buttonAction; a null action or a null callback leaves only the
                // dismiss.
                ButtonAction buttonAction = commonDialogFragment.buttonAction;
                if (buttonAction != null) {
                    commonDialogFragment.getDialog();
                    Function1 function1 = (Function1) buttonAction.callback;
                    if (function1 != null) {
                        function1.invoke((ErrorPopupContent) buttonAction.content);
                        break;
                    }
                }
                break;
            default:
                commonDialogFragment.dismiss();
                // Any other mode uses binding; when binding is present, its callback is cast and
                // called without a null check, so it must be set whenever binding is.
                CollectionBinding binding = commonDialogFragment.binding;
                if (binding != null) {
                    commonDialogFragment.getDialog();
                    ((Function1) binding.callback).invoke((ErrorPopupContent) binding.content);
                    break;
                }
                break;
        }
    }
}
