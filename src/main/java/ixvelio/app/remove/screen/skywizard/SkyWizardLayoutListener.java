/*
 * Runs SkyWizardEditorView.updateLayout once after a layout change and then detaches itself, so
 * later layout passes do not repeat the update.
 */
package ixvelio.app.remove.screen.skywizard;

import android.view.View;

public final class SkyWizardLayoutListener implements View.OnLayoutChangeListener {
    public final int action;
    public final SkyWizardEditorView view;

    public SkyWizardLayoutListener(SkyWizardEditorView skyWizardEditorView, int i) {
        this.action = i;
        this.view = skyWizardEditorView;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.action) {
            case 0:
                SkyWizardEditorView skyWizardEditorView = this.view;
                SkyWizardEditorView.updateLayout(skyWizardEditorView);
                ((SkyWizardFilterAverageColorImageView) skyWizardEditorView.binding.filterImageView).removeOnLayoutChangeListener(this);
                return;
            default:
                // Detaches from whichever view reported the change before updating, so a layout
                // pass triggered by updateLayout does not re-enter this listener.
                view.removeOnLayoutChangeListener(this);
                SkyWizardEditorView.updateLayout(this.view);
                return;
        }
    }
}
