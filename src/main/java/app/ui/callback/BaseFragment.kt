package app.ui.callback

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.g0_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Lifecycle.State as r_2
import app.remove.viewmodel.BaseActivity
import app.remove.viewmodel.EditorViewModel
import com.bumptech.glide.f_2
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.resolveViewModel

abstract class BaseFragment : Fragment(), BooleanResultCallback {

    open val viewModel: EditorViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackPress()
        observeState()
        observeData()
        handleIncomingIntent(activity?.intent)
    }

    /** A view model of [modelClass] from the app's Koin definitions, kept in this fragment's store. */
    @OptIn(KoinInternalApi::class)
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T =
        resolveViewModel(modelClass.kotlin, viewModelStore, null, defaultViewModelCreationExtras, null, getKoinScope(), null)

    /** The subclasses' hook to collect their own view model's data once the view is created. */
    open fun observeData() {}

    /** The subclasses' hook to act on the hosting activity's intent once the view is created. */
    open fun handleIncomingIntent(intent: Intent?) {}

    /** The subclasses' hook run once their content has been set up (they call it themselves). */
    open fun onPostInit() {}

    override fun showTitle(withTitle: String, cancelable: Boolean) {
        (activity as? BaseActivity)?.showLoadingDialogWithCancel(withTitle, cancelable)
    }

    open fun setupBackPress() {
        registerBackPress()
    }

    open fun observeState() {
        f_2.K(viewModel.eventFlow, viewLifecycleOwner, r_2.STARTED) { state ->
            onStateChanged(state)
        }
        // the second flow is only observed while hosted by a BaseActivity
        val baseActivity = activity as? BaseActivity
        if (baseActivity != null) {
            f_2.L(viewModel.stateFlow, viewLifecycleOwner) { state ->
                onActivityStateChanged(baseActivity, state)
            }
        }
    }

    open fun registerBackPress() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, g0_2(1, this))
    }

    open fun onBackPress() {}

    open fun onStateChanged(state: Any?) {}

    open fun onActivityStateChanged(activity: BaseActivity, state: Any?) {}
}
