/*
 * Shows a non-cancelable, untitled, centered dialog with a title and three buttons. The title text
 * comes from the fragment arguments. Each button gets a ResultClickListener holding this fragment
 * and its index 0, 1 or 2, so the listener side tells the choices apart by that number.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ixvelio.app.remove.R
import ui.DialogInfoBinding

class InfoDialogFragment : DialogFragment() {
    private val binding = lazy { DialogInfoBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        isCancelable = false
        return binding.value.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, or no "title" key, the title is left empty.
        binding.value.tvTitle.text = arguments?.getString("title") ?: ""
        binding.value.btnFirst.setOnClickListener(ResultClickListener(this, 0))
        binding.value.btnSecond.setOnClickListener(ResultClickListener(this, 1))
        binding.value.btnThird.setOnClickListener(ResultClickListener(this, 2))
    }
}
