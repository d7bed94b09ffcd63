package common

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.dialog.ResultClickListener

/**
 * The fragment result of the pro-preset dialog (kind 17): its first button runs [first], its
 * second [second]; any other result does nothing. Written from its callers (MineBexEventHandler,
 * MainEditorActivity), which hand it the two choices as functions.
 */
class ColorItemAction(
    @JvmField val kind: Int,
    private val first: () -> Any?,
    private val second: () -> Any?,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (result.getInt(ResultClickListener.KEY_INDEX, -1)) {
            0 -> first()
            1 -> second()
        }
    }
}
