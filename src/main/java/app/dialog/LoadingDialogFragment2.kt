/*
 * Shows a loading dialog with an animated indicator, an optional title and no dimming behind it.
 * Titles come from the "dialog_title" string-list argument. When there are two or more, a
 * DialogTextRotator runs in the view's lifecycle scope and rewrites tvTitle through the internal
 * binding, so the cycling stops once the view is destroyed.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import args.FragmentArguments
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ui.DialogLoadingBinding
import util.UiUtils

class LoadingDialogFragment2 : DialogFragment() {
    private val dialogTitle: String by FragmentArguments.argument("", "dialog_title")
    /**
     * Defaults to false, so the dialog can't be cancelled by back press or an outside touch unless
     * the "cancelable" argument is true.
     */
    private val canDismiss: Boolean by FragmentArguments.argument(false, "cancelable")
    internal val binding = lazy { DialogLoadingBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LoadingDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        isCancelable = canDismiss
        return binding.value.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, after the dialog window has been shown, so the screen behind stays
        // undimmed.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titles: List<String> = arguments?.getStringArrayList("dialog_title") ?: emptyList()

        // An empty or missing list hides the title entirely.
        binding.value.tvTitle.isVisible = titles.isNotEmpty()
        binding.value.tvTitle.text = titles.firstOrNull().orEmpty()

        // A single title stays fixed; only two or more need rotating, e.g. ["A", "B"] alternates A
        // and B.
        if (titles.size > 1) {
            viewLifecycleOwner.lifecycleScope.launch(
                block = DialogTextRotator(this, titles),
            )
        }

        binding.value.loadingView.startAnimation(UiUtils.createLoadingAnimation())
    }

}
