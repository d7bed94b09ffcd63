package restoration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import qualedor.RestorationViewModel
import java.io.File

/**
 * The image RestorationActivity shows in its media container: the restored image once there is
 * one (outputFilePath), before that the image being restored (editBitmapFilePath). Written from
 * its caller (RestorationActivity.showRestorationFragment).
 */
class RestorationFragment : Fragment() {

    /** The host activity's view model (Koin), the same instance the activity uses. */
    private val viewModel by activityViewModel<RestorationViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageView = view as ImageView
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { state ->
                    val path = state.outputFilePath ?: state.editBitmapFilePath
                    if (!path.isNullOrEmpty()) {
                        imageView.load(File(path))
                    }
                }
            }
        }
    }
}
