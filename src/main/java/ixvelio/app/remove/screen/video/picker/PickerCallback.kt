package ixvelio.app.remove.screen.video.picker

import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment
import ixvelio.app.remove.screen.home.HomeComposeActivity
import app.video.EnhanceSaveAction

/**
 * Shrunk merge of no-argument callbacks that its callers build as `PickerCallback(owner, kind)`,
 * written from them; [kind] picks the branch. Kind 2 (TemplateListFragment, the last template's
 * load-more): loads the next page of templates. Kind 6 (HomeComposeActivity, the rating dialog's
 * exit button): clears the temporary files and leaves the app. Kind 9 (VideoEnhancerCallback, the
 * rewarded ad of the save dialog): runs the save action the dialog was opened for.
 */
class PickerCallback(private val owner: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (owner as TemplateListFragment).getHomeViewModel().loadTemplates()
            6 -> (owner as HomeComposeActivity).clearTempFilesAndExit()
            9 -> (owner as EnhanceSaveAction).invoke()
            else -> throw IllegalArgumentException("PickerCallback kind $kind: no caller in the build")
        }
    }
}
