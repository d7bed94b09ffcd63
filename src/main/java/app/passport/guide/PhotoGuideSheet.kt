/*
 * Shows the passport photo guide as a bottom sheet with a close button and, when enableNext is
 * true, a do-not-show-again checkbox and a next button. onCreate logs the launch, onCreateDialog
 * builds the dialog, onCreateView inflates the layout and stores its views in binding, and
 * onViewCreated attaches PhotoGuideClickListener to the buttons. binding lives from onCreateView
 * to onDestroyView, and the listener reads it, so the listener must only run while the view
 * exists.
 */
package app.passport.guide

import analytics.AnalyticsProvider
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.passport.guide.PhotoGuideClickListener.ClickType
import com.bumptech.glide.c_2
import database.dao.ButtonAction
import delegates.ProvidedKey
import base.BottomSheetBaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomSheetDialogImpl
import ixvelio.app.remove.R
import viewbinding.ViewFinder as ViewLookup

class PhotoGuideSheet : BottomSheetBaseFragment() {

    var binding: ButtonAction? = null
    private val enableNextProperty = ProvidedKey<Boolean>(21)
    private val enableNext by enableNextProperty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsProvider.get().tracker.zzy("PASSPORT_MAKER_PHOTO_GUIDE_LAUNCH", Bundle())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialogImpl(requireContext(), R.style.ActionSheetStyle).apply {
            // open the sheet fully expanded
            behavior.setState(3)
            behavior.addBottomSheetCallback(
                    DialogBottomSheetCallback(this, 0)
            )
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
                R.layout.passport_maker_bottom_sheet_photo_guide,
                container,
                false
        )
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.btnClose
        val closeBtn = ViewLookup.findChildViewById(R.id.btnClose, view) as ImageButton?
        if (closeBtn != null) {
            // Each successful lookup moves missingId to the next id, so after a failure it names
            // the view not found; if only tv_next is missing, the message names its resource, such
            // as package:id/tv_next.
            missingId = R.id.checkbox_not_show_again
            val checkBox = ViewLookup.findChildViewById(R.id.checkbox_not_show_again, view) as CheckBox?
            if (checkBox != null) {
                missingId = R.id.tv_next
                val nextView = ViewLookup.findChildViewById(R.id.tv_next, view) as TextView?
                if (nextView != null) {
                    val newBinding = ButtonAction(view as ConstraintLayout, closeBtn, checkBox, nextView)
                    binding = newBinding
                    return newBinding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no destroyed view until onCreateView runs again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is non-null here because onCreateView assigned it before this callback.
        c_2.u(binding!!.closeButton as ImageButton, PhotoGuideClickListener(this, ClickType.Close))
        // When enableNext is false, both are hidden, leaving only close, so the preference cannot
        // be set.
        binding!!.checkbox.isVisible = enableNext
        binding!!.nextButton.isVisible = enableNext
        c_2.u(binding!!.nextButton as TextView, PhotoGuideClickListener(this, ClickType.Next))
    }

}
