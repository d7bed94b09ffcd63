/*
 * Shows a full-height bottom sheet with an image, taken from a path in the fragment arguments, and
 * two controls that both close it. onCreateView binds the four views by hand into a binding
 * object, which onViewCreated reads to load the image and attach click handlers, and onDestroyView
 * clears it. onStart opens the sheet expanded at full height, and each dismissal, by either
 * control or any other way, posts a premium_result fragment result carrying false.
 */
package ixvelio.app.remove.screen.aiart

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import app.dispatch.CollageLayoutItemBinding
import viewbinding.ViewFinder
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.imageview.ShapeableImageView
import app.util3.Utils.setFragmentResultBundle
import m5.GOzU.mlpqmZjOs
import base.BottomSheetBaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomSheetDialogImpl
import ixvelio.app.remove.R

class TryOnBottomSheetFragment : BottomSheetBaseFragment() {
    
    /**
     * Set only between onCreateView and onDestroyView; onViewCreated requires it to be non-null.
     */
    private var binding: CollageLayoutItemBinding? = null
    
    /**
     * Builds a BottomSheetDialog styled with ActionSheetStyle; onStart relies on this dialog
     * containing the design_bottom_sheet view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialogImpl(
            requireContext(),
            R.style.ActionSheetStyle
        )
        return dialog
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_try_on, container, false)
        // Binds the sheet's views by hand and reports the first missing one
        var missingId = R.id.bottom_view
        // missingId moves forward before each lookup, so the thrown message names the first absent
        // view: if bottom_view and close_button are found but image is not, missingId is still
        // R.id.image when the nesting falls through.
        if (ViewFinder.findChildViewById(R.id.bottom_view, view) as LinearLayout? != null) {
            missingId = R.id.close_button
            val closeButton = ViewFinder.findChildViewById(R.id.close_button, view) as ImageView?
            if (closeButton != null) {
                missingId = R.id.image
                val image = ViewFinder.findChildViewById(R.id.image, view) as ShapeableImageView?
                if (image != null) {
                    missingId = R.id.try_on_button
                    val tryOnButton = ViewFinder.findChildViewById(R.id.try_on_button, view) as LinearLayout?
                    if (tryOnButton != null) {
                        // The layout's root must be a FrameLayout, otherwise this cast throws
                        // ClassCastException.
                        val root = view as FrameLayout
                        binding = CollageLayoutItemBinding(root, closeButton, image, tryOnButton, 12)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the views are not held after the fragment's view is destroyed.
        binding = null
    }
    
    /**
     * Both click handlers in onViewCreated end here too, so every way of closing the sheet posts
     * false under premium_result.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResultBundle(
            bundleOf("bundle_premium_result" to false),
            "premium_result",
            this
        )
    }
    
    /**
     * Stretches the sheet container to full height, opens it expanded and sets skipCollapsed so
     * dragging down hides it instead of stopping at a collapsed height; the non-null assertion
     * throws if the dialog has no design_bottom_sheet view.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        
        if (dialog != null) {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails at once if the view was not built by onCreateView, which is the only place the
        // binding is set.
        val binding = requireNotNull(binding)
        // With no arguments, or no value under the key, imagePath is null and is passed to the
        // load call as it is.
        val imagePath = arguments?.getString(mlpqmZjOs.aqXrCh)
        (binding.tertiary as ImageView).load(imagePath)
        
        (binding.quaternary as View).setOnClickListener {
            // Both handlers close the sheet; this one dismisses through the dialog, while the
            // other uses dismissAllowingStateLoss, which does not throw when the state has already
            // been saved.
            dialog?.dismiss()
        }
        
        (binding.secondary as View).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
