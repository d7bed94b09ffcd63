/*
 * Maps each RemoveBgState to changes on EnhanceImageActivity: the block view, the tutorial stub,
 * error and success views, a no-faces dialog, and a full reload. PROCESSING and PROCESSED change
 * nothing here. RELOAD clears the face controller and the session, then starts LoadModelsCoroutine
 * again on the IO dispatcher in the ViewModel's scope.
 */
package enhance

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.async.AppUtils
import app.dialog.MessageDialogFragment
import app.removebg.state.RemoveBgState
import app.removebg.state.RemoveBgStates
import app.session.SessionManager
import app.transition.ValueWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rt.Pab.qTrfcTBjKSU
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import v8.AdContext

fun handleState(activity: EnhanceImageActivity, state: RemoveBgState) {
    when (state) {
        RemoveBgStates.LOADING -> {
            // The block view stays visible until LOADED arrives, and the retry button is hidden
            // during loading.
            activity.binding.blockView.visibility = View.VISIBLE
            activity.binding.btnRetry.visibility = View.GONE
        }

        RemoveBgStates.LOADED -> {
            activity.binding.blockView.visibility = View.GONE
            AppUtils.vibrate(activity)
            // The tutorial is shown until both tutorial flags are set
            if (!AppUtils.getBoolean(AdContext.preferences(), "SHOWN_ENHANCE_SLIDER_TUTORIAL", false)
                || !AppUtils.getBoolean(AdContext.preferences(), qTrfcTBjKSU.RdRStOsCdjOY, false)
            ) {
                // The listener is set before inflate so that it sees this inflation.
                activity.binding.stubTutorial.setOnInflateListener(TutorialInflateListener(activity))
                // The stub is inflated only while binding2 is still null, because a ViewStub can
                // be inflated just once.
                if (activity.binding2 == null) {
                    activity.binding.stubTutorial.inflate()
                }
            }
        }

        RemoveBgStates.ERROR -> {
            activity.showError()
        }

        RemoveBgStates.SUCCESS -> {
            activity.showSuccess()
        }

        RemoveBgStates.PROCESSING -> {
        }
        RemoveBgStates.PROCESSED -> {
        }

        RemoveBgStates.NO_FACES_DETECTED -> {
            // Every selectable image is recolored to ink400 when no faces are found.
            activity.selectedImages.forEach {
                it.setTextColor(ContextCompat.getColor(activity, R.color.ink400))
            }
            val message = activity.getString(R.string.popup_no_detected_faces_body)
            val messageDialogFragment = MessageDialogFragment()
            // The dialog cannot be dismissed by tapping outside it, has no title or positive
            // button, and offers only a negative button built from the activity.
            messageDialogFragment.apply {
                subtitle = message
                title = ""
                positiveButton = null
                negativeButton = ValueWrapper(activity)
                isCancelable = false
                iconRes = null
                gravity = Gravity.CENTER
                onConfirm = null
            }.show(activity.supportFragmentManager, null)
        }

        RemoveBgStates.RELOAD -> {
            activity.faceController.clear()
            val viewModel = activity.viewModel
            SessionManager.getInstance().reset()
            // viewModelScope cancels this reload if the ViewModel is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = LoadModelsCoroutine(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
    }
}
