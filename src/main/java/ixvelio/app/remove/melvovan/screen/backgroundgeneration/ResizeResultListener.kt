/*
 * Takes results that change what the background generation screen shows. An activity result loads
 * more templates, but only when ensureSynced returns true. A fragment result carrying an
 * AspectRatio under "data" sets it on the view model and then clears the template cache. Both
 * kinds of work run in the view model's viewModelScope.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import app.async.ensureSynced
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.data.template.AspectRatio

internal class ResizeResultListener(private val activity: BackgroundGenerationActivity) : ActivityResultCallback<ActivityResult>, FragmentResultListener {

    override fun onActivityResult(result: ActivityResult) {
        if (ensureSynced().not()) return
        activity.viewModel.viewModelScope.launch {
            activity.viewModel.loadMoreTemplates()
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A missing entry gives null, and the result is then ignored.
        val aspectRatio = result.getParcelable<AspectRatio>("data")
        if (aspectRatio != null) {
            // The ratio is set at once, before the cache is cleared in the launched coroutine.
            activity.viewModel.aspectRatio = aspectRatio
            activity.viewModel.viewModelScope.launch {
                activity.viewModel.clearTemplateCache()
            }
        }
    }
}
