package app.ui.callback

import android.os.Bundle
import android.view.View
import androidx.activity.g0_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle.State as r_2
import app.remove.viewmodel.BaseActivity
import app.remove.viewmodel.EditorViewModel
import com.bumptech.glide.f_2
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseFragment : Fragment(), BooleanResultCallback {

    open val viewModel: EditorViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackPress()
        observeState()
    }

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
