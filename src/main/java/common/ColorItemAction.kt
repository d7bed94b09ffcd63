package common

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.dialog.ResultClickListener
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationActivity
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.loadTemplateImage
import kotlinx.coroutines.launch

/**
 * The fragment result of the pro-preset dialog (kind 17): its first button runs [first], its
 * second [second]; any other result does nothing. Written from its callers (MineBexEventHandler,
 * MainEditorActivity), which hand it the two choices as functions.
 * Kind 28: the background-generation confirm dialog's result ("data" true, its try-now button):
 * the picked generated template goes to the layer editor (loadTemplateImage).
 */
class ColorItemAction(
    @JvmField val kind: Int,
    private val first: () -> Any?,
    private val second: () -> Any?,
) : FragmentResultListener {

    constructor(kind: Int, activity: BackgroundGenerationActivity, template: Template) : this(
        kind,
        { activity.lifecycleScope.launch { loadTemplateImage(activity, template) } },
        {},
    )

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (kind == 28) {
            if (result.getBoolean("data")) first()
            return
        }
        when (result.getInt(ResultClickListener.KEY_INDEX, -1)) {
            0 -> first()
            1 -> second()
        }
    }
}
