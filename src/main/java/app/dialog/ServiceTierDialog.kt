/*
 * Shows a tier-selection sheet for one service, with two option buttons and a close button. The
 * service name arrives in the BUNDLE_SERVICE argument. Each time the view is created, the dialog
 * logs a launch event carrying that name and then starts a ServiceStateCollector, which reads
 * viewModel.uiState through the internal property.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ui.DialogServiceTierBinding
import app.async.AppUtils as UiUtils
import app.dialog.ActionCallback2 as ServiceTierListener
import app.dialog.DialogViewModel as ModelSelectionState

class ServiceTierDialog : ie.g_2() {
    /**
     * Filled in onAttach only when the host context implements the listener interface; otherwise
     * it stays null unless set from outside.
     */
    internal var listener: ServiceTierListener? = null

    internal val binding = lazy { DialogServiceTierBinding.inflate(layoutInflater) }

    internal val viewModel: ModelSelectionState by viewModel()

    /**
     * Falls back to an empty name when the arguments or the key are missing.
     */
    private fun getServiceName(): String = arguments?.getString(BUNDLE_SERVICE) ?: ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ServiceTierListener) {
            listener = context as? ServiceTierListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = ie.f_2(requireContext(), R.style.ActionSheetStyle)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.value.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.value.btnFirstOption.setOnClickListener(ButtonClickListener(this, 0))
        binding.value.btnSecondOption.setOnClickListener(ButtonClickListener(this, 1))
        com.bumptech.glide.c_2.u(binding.value.btnClose) {
            dismiss()
        }
        // session_id and image_id are always sent empty; service_mode is copied in from the
        // argument.
        val bundle = Bundle()
        bundle.putString("session_id", "")
        bundle.putString("image_id", "")
        bundle.putAll(bundleOf("service_mode" to getServiceName()))
        wf.a_2.a().logEvent("POPUP_SELECT_TIER_LAUNCH", bundle)
        UiUtils.launchOnLifecycle(this, ServiceStateCollector(this))
    }

    companion object {
        private const val BUNDLE_SERVICE = "BUNDLE_SERVICE"
    }
}
