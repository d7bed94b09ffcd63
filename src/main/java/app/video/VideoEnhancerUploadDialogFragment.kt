/*
 * Shows a full-screen, non-cancelable dialog that tracks an enhance-video task while it uploads
 * and processes. The task arrives as the "video_task" argument and is seeded into the view model's
 * taskState. observeState then renders every taskFlow emission: title and button labels follow
 * isVideoUploaded, and progress is shown as a percentage. When the task completes or fails, the
 * dialog posts it as a fragment result and closes. The action button's behavior depends on the
 * label observeState last set.
 */
package app.video

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.fragments.FragmentArgumentDelegate
import app.remove.viewmodel.BaseFragment
import app.remove.viewmodel.EditorViewModel
import com.bumptech.glide.c_2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import ui.collectWithLifecycle
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util3.Utils
import app.video.NonDismissibleDialog as UploadingDialog
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.FragmentEnhanceVideoUploadingBinding
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.home.HomeComposeActivity

class VideoEnhancerUploadDialogFragment : BaseFragment() {

    private lateinit var binding: FragmentEnhanceVideoUploadingBinding

    private val enhanceVideoViewModel: EnhanceVideoViewModel by viewModel()

    /**
     * Backed by the fragment arguments under "video_task"; onViewCreated requires it to be
     * non-null.
     */
    var inputTask: EnhanceVideoTask? by Utils.createKeyedConfig("video_task")

    override fun getViewModel(): EditorViewModel = enhanceVideoViewModel

    override fun observeState() {
        super.observeState()
        val taskFlow = enhanceVideoViewModel.taskFlow
        taskFlow.collectWithLifecycle(viewLifecycleOwner) { task: EnhanceVideoTask ->
            binding.tvTitle.text = if (task.isVideoUploaded) {
                getString(R.string.video_enhancer_ai_processing_title)
            } else {
                getString(R.string.uploading_video)
            }
            binding.btnAction.text = if (task.isVideoUploaded) {
                getString(R.string.common_view_later)
            } else {
                getString(R.string.common_cancel)
            }
            // Completed and failed tasks both send the task under "data" with the fragment's class
            // name as key, so the receiver must tell them apart itself.
            if (task.isCompleted) {
                Utils.setFragmentResultBundle(bundleOf("data" to task), "VideoEnhancerUploadDialogFragment", this)
                // Tolerates being called after the host has saved its state, which can happen
                // since emissions arrive asynchronously.
                dismissAllowingStateLoss()
            } else if (task.isFailedAITask) {
                Utils.setFragmentResultBundle(bundleOf("data" to task), "VideoEnhancerUploadDialogFragment", this)
                dismissAllowingStateLoss()
            } else {
                // For example, progress 42 shows as "42%".
                binding.tvProgress.text = "${task.progress}%"
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.DimBackgroundDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return UploadingDialog(requireContext(), R.style.DimBackgroundDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent because the dialog, not a container, hosts the view;
        // isCancelable stops back presses and outside taps from closing it.
        binding = FragmentEnhanceVideoUploadingBinding.inflate(inflater, null, false)
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window
        // -1 is MATCH_PARENT for both dimensions, stretching the window to full screen; this must
        // wait until onStart, when the dialog window exists.
        window!!.setLayout(-1, -1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was opened without a task argument.
        val task = requireNotNull(inputTask)
        enhanceVideoViewModel.taskState.update { task }
        val viewModel = enhanceVideoViewModel
        val currentTask = viewModel.taskState.value
        if (!currentTask.isCompleted && currentTask.taskId.isBlank()) {
            // A task that has not been created yet needs the messaging token first.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { result ->
                viewModel.onFcmTokenResult(result)
            }
        }
        // The label comparison works only after observeState has set the text; "Cancel" means the
        // upload is still running, so the work is handed to registerUploadWork before the activity
        // finishes. Any other label opens the home screen.
        c_2.u(binding.btnAction) { _: View ->
            if (binding.btnAction.text == getString(R.string.common_cancel)) {
                lifecycleScope.launch {
                    enhanceVideoViewModel.registerUploadWork()
                    requireActivity().finish()
                }
            } else {
                HomeComposeActivity.start(requireContext())
            }
        }
        // Logged on each view creation, including after a configuration change.
        Firebase.analytics.logEvent("VIDEO_ENHANCER_UPLOAD_LAUNCH", Bundle())
    }

    companion object
}
