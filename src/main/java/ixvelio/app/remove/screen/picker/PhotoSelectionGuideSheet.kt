/*
 * Bottom sheet that guides photo selection. It logs a launch event to Firebase Analytics on
 * creation and opens its dialog already expanded. Its layout must contain a tv_next view, and a
 * dismissal action is wired to the root once the view exists. The binding lives only between
 * onCreateView and onDestroyView, so any code touching it must run within that window.
 */
package ixvelio.app.remove.screen.picker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.BottomSheetPhotoSelectionGuideBinding
import app.passport.guide.SheetStateCallback
import ixvelio.app.remove.R
import viewbinding.ViewFinder as ViewLookup

internal class PhotoSelectionGuideSheet : BottomSheetDialogFragment() {
    /**
     * Non-null only while the view exists, and cleared in onDestroyView so the fragment drops its
     * view references.
     */
    private var binding: BottomSheetPhotoSelectionGuideBinding? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Firebase.analytics.logEvent("PASSPORT_MAKER_PHOTO_GUIDE_LAUNCH", Bundle())
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle).apply {
            // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully expanded.
            behavior.state = 3
            behavior.addBottomSheetCallback(SheetStateCallback(this, 3))
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_photo_selection_guide, viewGroup, false)
        val textView = ViewLookup.findChildViewById(R.id.tv_next, view) as TextView?
        if (textView == null) {
            // Fails at once when the layout lacks tv_next, and the message names the missing
            // resource.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_next)))
        }
        // The cast assumes the layout root is a LinearLayout; any other root type throws
        // ClassCastException.
        val linearLayout = view as LinearLayout
        binding = BottomSheetPhotoSelectionGuideBinding(linearLayout, textView)
        return linearLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The handler passed here, kind 0, dismisses this sheet with state loss allowed; the !!
        // relies on onCreateView having set binding first.
        com.bumptech.glide.c_2.u(binding!!.root, PickerViewActionHandler(this, 0))
    }

    companion object {
        val styleKeys: Set<String> = setOf("ai_skin", "anime", "hair_ai")
    }
}
