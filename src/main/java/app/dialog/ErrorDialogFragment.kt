/*
 * Shows a non-cancelable, untitled, centered error dialog whose single action button only
 * dismisses it. The caller picks the content through errorType. The binding is inflated on first
 * use in onCreateView, and the same instance is reused when onViewCreated fills in content and
 * wires the button.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ixvelio.app.remove.R
import ui.DialogErrorBinding

class ErrorDialogFragment : DialogFragment() {
    /**
     * Read only in onViewCreated, so it must be set before the dialog is shown to take effect.
     */
    var errorType = ErrorType.INTERNET
    private val binding = lazy { DialogErrorBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        isCancelable = false
        return binding.value.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only API swaps in the server-error icon and the unknown-error title and body; INTERNET,
        // the default, and any other type keep the layout's own icon and text.
        if (errorType == ErrorType.API) {
            binding.value.imgIcon.setImageResource(R.drawable.ic_server_error)
            binding.value.tvTitle.text = getString(R.string.popup_error_unknown_title)
            binding.value.tvMessage.text = getString(R.string.popup_error_unknown_body)
        }
        binding.value.btnAction.setOnClickListener {
            dismiss()
        }
    }
}
