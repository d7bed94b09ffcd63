/*
 * Forwards every scroll change of the observed view to IxviVelMenuView.syncTabWithScroll for the
 * menu given at construction. The view and scroll positions passed in are not used.
 */
package ixvivel;

import android.view.View;

import ixvelio.app.remove.screen.editor.filter.lut.IxviVelMenuView;

public final class IxviVelScrollListener implements View.OnScrollChangeListener {
    public final IxviVelMenuView menuView;

    public IxviVelScrollListener(IxviVelMenuView menuView) {
        super();
        this.menuView = menuView;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        IxviVelMenuView.syncTabWithScroll(this.menuView);
    }
}
