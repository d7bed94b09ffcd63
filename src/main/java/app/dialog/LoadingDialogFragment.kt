/*
 * Implements a non-cancelable loading dialog that shows the "bundle_title" argument, or nothing if
 * it is absent. Its progress bar jumps to a random value every 120 ms for as long as the view
 * exists. The bar reflects no real progress.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import databinding.DialogLoadingBinding
import kotlinx.coroutines.delay
import ixvelio.app.remove.R

class LoadingDialogFragment : DialogFragment() {

    private val binding by lazy {
        DialogLoadingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LoadingDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Clearing the dim flag keeps the screen behind the dialog at full brightness. It runs in
        // onStart because the window exists by then.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textTitle.text = arguments?.getString("bundle_title") ?: ""

        // The loop never exits on its own. It stops only when the view lifecycle scope is
        // cancelled as the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            while (true) {
                delay(120L)
                // The range is inclusive, so every value from 0 to 100 can appear.
                binding.progressBar.progress = (0..100).random()
            }
        }
    }
}
