/*
 * One click listener class serves two targets, chosen by kind. Kind 0 resets a IxviVelMenuView,
 * and any other kind sends a back press to a RestyleActivity.
 */
package ixvivel;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import ixvelio.app.remove.screen.editor.filter.lut.IxviVelMenuView;
import ixvelio.app.remove.screen.restyle.RestyleActivity;

public final class IxviVelClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback because both views and activities implement it. onClick casts it
     * according to kind, so a mismatched target and kind throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public IxviVelClickListener(KeyEvent.Callback target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback target = this.target;
        switch(this.kind) {
            case 0: {
                IxviVelMenuView menuView = (IxviVelMenuView) target;
                EditorActionListener callbacks = menuView.callbacks;
                // callbacks may be null, and the selection reset below runs either way.
                if(callbacks != null) {
                    callbacks.onReset();
                }

                menuView.epoxyController.setSelectedItem(null);
                ((LinearLayout) (menuView.binding.originalItem)).setSelected(true);
                return;
            }
            default: {
                int unused = RestyleActivity.DEFAULT_INT;
                ((RestyleActivity) target).onBackPressed();
                return;
            }
        }
    }
}
