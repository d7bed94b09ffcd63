/*
 * Wraps a SkyWizardActivity reference in a SkyWizardTag so the activity can be passed where that
 * marker type is expected.
 */
package ixvelio.app.remove.screen.skywizard;

public final class SkyWizardActivityHolder implements SkyWizardTag {
    public final SkyWizardActivity activity;

    public SkyWizardActivityHolder(SkyWizardActivity skyWizardActivity) {
        this.activity = skyWizardActivity;
    }
}
