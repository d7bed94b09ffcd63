/*
 * A bottom sheet that lets the user pick an aspect ratio from the configured templates, with an
 * entry for the original ratio at the top. show stores the current ratio in the fragment,
 * registers the caller's listener under a fixed request key, and shows the sheet. onCreateView
 * builds the binding by hand from required views. onViewCreated then wires ResizeSheetAction to
 * the cancel icon as type 0 and to option taps as type 1. It also fills the lazily created
 * controller and preselects the entry whose ratio equals the stored one. ResizeResultListener
 * reads a Parcelable AspectRatio under "data" from results sent with that key.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import analytics.AnalyticsProvider
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner
import app.util3.Utils
import base.BottomSheetBaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomSheetDialogImpl
import com.airbnb.epoxy.EpoxyRecyclerView
import app.image.AppConfig
import databinding.ResizeBottomSheetBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeController
import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexLayoutProvider
import templateutils.isWhiteCustomTemplate
import viewbinding.ViewFinder as ViewLookup

internal class ResizeBottomSheetFragment : BottomSheetBaseFragment() {

    private lateinit var binding: ResizeBottomSheetBinding

    /**
     * Falls back to 1000 by 1000 if never set; show sets it before the sheet is displayed.
     */
    private var originAspectRatio: AspectRatio by Utils.createSetting(AspectRatio(1000, 1000), "data")

    /**
     * The lazy delegate creates the controller on first use in onViewCreated, and the cast throws
     * if the provider returns any other type.
     */
    private val resizeController: ResizeController by lazy { MineBexLayoutProvider(5).invoke() as ResizeController }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            aspectRatio: AspectRatio,
            listener: FragmentResultListener
        ) {
            val fragment = ResizeBottomSheetFragment()
            fragment.originAspectRatio = aspectRatio
            // Registering again under the same key replaces the earlier listener, and results
            // reach it only while lifecycleOwner is at least started.
            fragmentManager.setFragmentResultListener(
                "ResizeBackgroundGenerationBottomSheetFragment",
                lifecycleOwner,
                listener
            )
            fragment.show(fragmentManager, null)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialogImpl(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.background_generation_resize_bottom_sheet, null, false)
        val ivCancel = ViewLookup.findChildViewById(R.id.iv_cancel, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_cancel))
        val rcvOptions = ViewLookup.findChildViewById(R.id.rcv_options, view) as EpoxyRecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rcv_options))
        // tv_title is only checked for presence and is not kept in the binding.
        ViewLookup.findChildViewById(R.id.tv_title, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))
        // The cast assumes the layout's root is a ConstraintLayout and throws otherwise.
        val root = view as ConstraintLayout
        binding = ResizeBottomSheetBinding(ivCancel, root, rcvOptions)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        com.bumptech.glide.c_2.u(binding.ivCancel, ResizeSheetAction(this, 0))

        // This entry holds the incoming ratio and goes in at index 0, so the original ratio is
        // listed first.
        val originalTemplate = Template_Original(aspectRatio = originAspectRatio)

        binding.rcvOptions.setItemSpacingDp(12)
        // White custom templates are left out of the options.
        val templates = AppConfig.templates().filter { !it.isWhiteCustomTemplate() }.toMutableList()
        templates.add(0, originalTemplate)
        binding.rcvOptions.setController(resizeController)
        resizeController.setItems(templates)
        resizeController.setCallback(ResizeSheetAction(this, 1))
        // find returns the first equal ratio, so the original entry wins over a configured
        // template with the same ratio; if none match, nothing is selected.
        resizeController.selectedTemplate = templates.find { it.aspectRatio == originAspectRatio }

        // The event is logged each time the view is created, not once per show.
        AnalyticsProvider.get().logEvent("SNAP_BG_BACKGROUND_GENERATION_LAUNCH", Bundle())
    }
}
