/*
 * Shows the unlock-success dialog, whose OK button dismisses it, and runs ApplicationWarmUpTask in
 * the fragment's lifecycleScope on creation.
 */
package app.editor.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.DialogVelvaVelUnlockSuccessBinding

class VelvaVelUnlockDialogFragment : DialogFragment() {

    /**
     * Null until onCreateView; onViewCreated reads it afterwards.
     */
    private var binding: DialogVelvaVelUnlockSuccessBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
        // The task is cancelled if the fragment is destroyed before it finishes.
        lifecycleScope.launch {
            ApplicationWarmUpTask().invoke()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // dialog is null when the fragment is not shown as a dialog, and the background is then
        // left unset.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        val inflated = DialogVelvaVelUnlockSuccessBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.buttonOk.setOnClickListener { dismiss() }
        }
    }
}
