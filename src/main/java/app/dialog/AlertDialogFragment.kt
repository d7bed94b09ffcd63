/*
 * Shows a centered, non-cancelable confirmation dialog with an optional title, a message and two
 * buttons. Callers set the four text fields and the callbacks before showing it. The text fields
 * survive recreation through the instance-state bundle. The callback lambdas are not saved and
 * stay uninitialized after recreation.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import databinding.AlertDialogLayoutBinding
import ixvelio.app.remove.R

class AlertDialogFragment : DialogFragment() {

    var title: String = ""
    var message: String = ""
    var positiveText: String = ""
    var negativeText: String = ""

    /**
     * These callbacks are optional. Each click handler checks isInitialized, so an unset callback
     * leaves the button only dismissing the dialog.
     */
    lateinit var positiveCallback: () -> Unit
    lateinit var negativeCallback: () -> Unit

    /**
     * The binding is inflated on first access with the fragment's own inflater and kept for the
     * fragment's lifetime.
     */
    val binding by lazy {
        AlertDialogLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
        // The bundle is non-null only on recreation. On first creation the fields keep the values
        // the caller assigned.
        savedInstanceState?.let {
            title = it.getString(KEY_TITLE, "")
            message = it.getString(KEY_MESSAGE, "")
            positiveText = it.getString(KEY_POSITIVE_TEXT, "")
            negativeText = it.getString(KEY_NEGATIVE_TEXT, "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TITLE, title)
        outState.putString(KEY_MESSAGE, message)
        outState.putString(KEY_POSITIVE_TEXT, positiveText)
        outState.putString(KEY_NEGATIVE_TEXT, negativeText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)

        // With cancel disabled, back presses and outside taps do nothing, so the dialog closes
        // only through the two buttons.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty title hides the title view entirely instead of showing a blank line.
        if (title.isNotEmpty()) {
            binding.alertTitle.text = title
        } else {
            binding.alertTitle.visibility = View.GONE
        }

        binding.alertMessage.text = message
        binding.positiveButton.text = positiveText
        binding.negativeButton.text = negativeText

        binding.positiveGroup.setOnClickListener {
            // The callback runs before dismiss. If it was never set, as after a recreation, the
            // click only dismisses.
            if (::positiveCallback.isInitialized) positiveCallback.invoke()
            dismiss()
        }
        binding.negativeGroup.setOnClickListener {
            if (::negativeCallback.isInitialized) negativeCallback.invoke()
            dismiss()
        }
    }

    private companion object {
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"
        const val KEY_POSITIVE_TEXT = "positive_text"
        const val KEY_NEGATIVE_TEXT = "negative_text"
    }
}
