package ixvelio.app.remove.screen.skywizard

/** The sky screen's busy indicator (SkyWizardLoadingCollector sets it): the screen's loading dialog. */
class SkyWizardLoadingView(private val activity: SkyWizardActivity) {

    fun setLoading(loading: Boolean) {
        if (loading) activity.showLoadingDialogWithoutTitle() else activity.dismissLoadingDialog()
    }
}
