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

    lateinit var positiveCallback: () -> Unit
    lateinit var negativeCallback: () -> Unit

    val binding by lazy {
        AlertDialogLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)

        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (title.isNotEmpty()) {
            binding.alertTitle.text = title
        } else {
            binding.alertTitle.visibility = View.GONE
        }

        binding.alertMessage.text = message
        binding.positiveButton.text = positiveText
        binding.negativeButton.text = negativeText

        binding.positiveGroup.setOnClickListener {
            positiveCallback.invoke()
            dismiss()
        }
        binding.negativeGroup.setOnClickListener {
            negativeCallback.invoke()
            dismiss()
        }
    }
}
