/*
 * Shows a bottom sheet after a video is saved, with a preview frame and share, new-enhancement,
 * close and home actions. The video URI comes from the "data" argument, and both the preview
 * loader and the share action skip their work when it is null. Each dismissal posts an empty
 * result under the "SaveResultBottomSheetFragment" key, and the root view is resized to nearly the
 * full screen height.
 */
package app.video

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.extensions.createKeyedConfig
import app.util3.Utils.setFragmentResultBundle
import app.fragments.FragmentArgumentDelegate
import app.passport.guide.SheetStateCallback
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.launch
import util.dpToPx
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.DialogSaveVideoResultBinding
import ixvelio.app.remove.screen.home.HomeComposeActivity

class SaveResultBottomSheet : BottomSheetDialogFragment() {

    /**
     * videoUri is backed by this delegate, created for the "data" argument key.
     */
    val videoUriDelegate =
        createKeyedConfig<Uri>("data")
    var videoUri: Uri? by videoUriDelegate

    override fun getTheme(): Int = R.style.Theme_MelvoVan_LightStatusBar

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle).apply {
            // Opens fully expanded instead of at the peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(SheetStateCallback(this@apply, 4))
        }
    }

    /**
     * Assigned in onCreateView; onViewCreated and LoadPreviewCoroutine read it, so neither can run
     * before the layout is inflated.
     */
    lateinit var binding: DialogSaveVideoResultBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSaveVideoResultBinding.inflate(inflater)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sends an empty Bundle on every dismissal, whichever control closed the sheet.
        setFragmentResultBundle(
            Bundle(0),
            "SaveResultBottomSheetFragment",
            this@SaveResultBottomSheet
        )
        super.onDismiss(dialog)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        c_2.u(binding.layoutHome) {
            activity?.let {
                HomeComposeActivity.start(it)
                it.finish()
            }
        }
        c_2.u(binding.btnClose) {
            dismiss()
        }
        c_2.u(binding.tvShare) {
            // With no URI the share click does nothing.
            videoUri?.let {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "video/*"
                intent.putExtra(Intent.EXTRA_STREAM, it)
                startActivity(Intent.createChooser(intent, "Share Video"))
            }
        }
        // Runs in the fragment's lifecycle scope, so the frame load is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            LoadPreviewCoroutine(this@SaveResultBottomSheet)
        }
        c_2.u(binding.vNew) {
            Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_NEW_IMAGE") {
                param("session_id", "")
                param("image_id", "")
            }
            // Opens home on the enhance_video category; unlike the home action, it does not finish
            // the current activity.
            HomeComposeActivity.start(
                context = requireContext(),
                category = "enhance_video"
            )
        }
        c_2.u(binding.layoutHome) {
            HomeComposeActivity.start(requireContext())
            activity?.finish()
        }
        // Stretch root to the screen height minus 12dp
        binding.root.apply {
            val params = layoutParams
            // For example, on a display 2400 pixels tall where dpToPx(12f) yields 36, the height
            // becomes 2364.
            params.height =
                (this@SaveResultBottomSheet.resources.displayMetrics.heightPixels - dpToPx(12f)).toInt()
            layoutParams = params
        }
        // Logged each time the view is created.
        Firebase.analytics.logEvent("VIDEO_ENHANCER_SAVED_LAUNCH", Bundle())
    }
}
