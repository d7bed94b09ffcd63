package app.dialog

import android.view.View
import androidx.core.os.bundleOf

/**
 * The three buttons of [InfoDialogFragment]: [index] 0 to 2 (btnFirst, btnSecond, btnThird) is handed to
 * the dialog's fragment manager as the result of [REQUEST_KEY] (the key its callers, the editor's and the
 * collage's pro-preset saves, listen on), then the dialog closes.
 */
class ResultClickListener(private val dialog: InfoDialogFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_INDEX to index))
        dialog.dismiss()
    }

    companion object {
        const val REQUEST_KEY = "pro_preset_dialog"
        const val KEY_INDEX = "index"
    }
}
