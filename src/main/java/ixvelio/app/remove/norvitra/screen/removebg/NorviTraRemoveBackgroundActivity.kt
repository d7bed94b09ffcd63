/*
 * Removes the background from the image URI the activity was started with, using the
 * PassportTemplate passed under the "template" extra. onCreate first passes the integrity check,
 * then binds the four buttons and the three view model streams (uiState, resultData, imageSeg) to
 * RemoveBackgroundActions objects told apart by the numbers 0 to 6. It then calls startRemoval and
 * logs a launch event. The loading overlay goes through the base class hooks overridden here, and
 * a network or server error runs startRemoval again.
 */
package ixvelio.app.remove.norvitra.screen.removebg

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import ads.InterstitialAdManager
import analytics.AnalyticsProvider as AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.remove.viewmodel.BaseActivity
import com.bumptech.glide.c_2
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import databinding.ActivityPassportMakerRemoveBackgroundBinding
import kotlinx.coroutines.launch
import com.bumptech.glide.f_2.Companion.L as collectIn
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import passportremovebg.NorviTraRemoveBackgroundViewModel
import passportremovebg.RemoveBackgroundActions
import integrity.IntegrityChecker as IntegrityCheck
import ixvelio.app.remove.norvitra.data.PassportTemplate
import state.ErrorState
import app.ui.popup.NoConnectionPopupContent as NetworkError
import app.ui.popup.TimeoutPopupContent as ServerError
import app.async.AppUtils.applySystemBarStyle as setupSystemBars

class NorviTraRemoveBackgroundActivity : BaseActivity() {

    val binding: ActivityPassportMakerRemoveBackgroundBinding
            by lazy(LazyThreadSafetyMode.NONE) {
                ActivityPassportMakerRemoveBackgroundBinding.inflate(layoutInflater)
            }

    override val viewModel: NorviTraRemoveBackgroundViewModel
            by viewModel()

    val analytics =
        AnalyticsTracker

    val adManager: InterstitialAdManager by inject()

    override fun onSetupHook() {
        collectIn(viewModel.uiState, this, RemoveBackgroundActions(this, 4))
        collectIn(viewModel.resultData, this, RemoveBackgroundActions(this, 5))
        collectIn(viewModel.imageSeg, this, RemoveBackgroundActions(this, 6))
    }

    /**
     * Both the title and the cancel-button flag are ignored, so loading always shows just the scan
     * animation and the loading layout.
     */
    override fun showLoadingDialogWithCancel(
        withTitle: String,
        cancelButtonVisible: Boolean,
    ) {
        binding.lottieScan.visibility = View.VISIBLE
        binding.layoutLoading.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        binding.lottieScan.visibility = View.GONE
        // The loading layout becomes INVISIBLE rather than GONE, so it keeps its space in the
        // layout, while the animation is fully removed.
        binding.layoutLoading.visibility = View.INVISIBLE
    }

    /**
     * Runs from onCreate and again on each retry. The template extra is forced non-null and cast,
     * so a start intent without a PassportTemplate under "template" throws here.
     */
    fun startRemoval() {
        with(viewModel) {
            val inputUri = intent.data
            val template = intent.getParcelableExtra<Parcelable>("template")!! as PassportTemplate
            setProcessing(true)
            // resultData is reset to false before each attempt. With no input URI it is set
            // straight to true and onNoImage is called, so no removal coroutine starts.
            _resultData.value = false
            if (inputUri == null) {
                _resultData.value = true
                onNoImage()
            } else
                viewModelScope.launch { removeBackground(inputUri, template) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Quit right away when the integrity check fails
        if (!IntegrityCheck.isValid(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupSystemBars(this)
        with(binding) {
            c_2.u(saveButton, RemoveBackgroundActions(this@NorviTraRemoveBackgroundActivity, 0))
            c_2.u(retryButton, RemoveBackgroundActions(this@NorviTraRemoveBackgroundActivity, 1))
            c_2.u(backButton, RemoveBackgroundActions(this@NorviTraRemoveBackgroundActivity, 2))
            c_2.u(nextButton, RemoveBackgroundActions(this@NorviTraRemoveBackgroundActivity, 3))
        }

        // Removal starts on every onCreate that passes the integrity check, including re-creation
        // after a configuration change.
        startRemoval()

        // Joining the two literals gives PASSPORT_MAKER_REMOVE_BG_LAUNCH, which is sent with an
        // empty Bundle.
        val eventId = "PASSPORT_MAKER_REMOVE_BG" + "_LAUNCH"
        val params = Bundle()
        Firebase.analytics.logEvent(eventId, params)
    }

    override fun retryRemoveBackground(errorState: ErrorState) {
        // Only the no-connection and timeout popup states retry here, and they log the retry event
        // first. Every other state goes to the base class.
        when (errorState) {
            is NetworkError, is ServerError -> {
                val params = Bundle()
                Firebase.analytics.logEvent("PASSPORT_MAKER_REMOVE_BG_CLICK_RETRY", params)
                startRemoval()
            }

            else -> super.retryRemoveBackground(errorState)
        }
    }

    /**
     * The activity closes whatever error state is passed.
     */
    override fun handleProcessedImage(errorState: ErrorState) = finish()
}
