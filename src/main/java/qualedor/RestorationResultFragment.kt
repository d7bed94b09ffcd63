/*
 * Shows the restoration result image. The view is inflated from the layout passed to the
 * constructor and bound in onCreateView. onViewCreated collects the shared view model's state, and
 * each state that has a result path starts an image load.
 */
package qualedor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import extensions.launchWithFragmentLifecycle
import kotlin.jvm.internal.l_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.FragmentRestorationImageResultBinding
import ixvelio.app.remove.screen.restore.RestorationUiModel

class RestorationResultFragment : Fragment(R.layout.fragment_restoration_image_result) {

    /**
     * Scoped to the host activity through Koin, so this is the same instance the activity uses.
     */
    internal val viewModel by activityViewModel<RestorationViewModel>()

    /**
     * Set only between onCreateView and onDestroyView; loadImagePath requires it to be non-null.
     */
    internal var binding: FragmentRestorationImageResultBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            binding = FragmentRestorationImageResultBinding.bind(it)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // The refresh happens only when l_2.B returns non-null.
        if (l_2.B(this) != null) {
            model.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchWithFragmentLifecycle {
            viewModel.uiState.collectLatest(::updateUi)
        }

        l_2.C(this, viewModel)
    }

    private fun updateUi(uiModel: RestorationUiModel) {
        // A state without a result path leaves the current image as it is.
        val path = uiModel.resultPath ?: return
        // Each path starts its own load in the view's scope, which is cancelled with the view; a
        // newer state does not cancel an earlier load.
        viewLifecycleOwner.lifecycleScope.launch {
            loadImagePath(this@RestorationResultFragment, path)
        }
    }
}
