/*
 * Implements a centered share-app prompt that logs a launch event when created. onCreateView
 * checks the required views in a fixed order, keeps three buttons plus the root in
 * DialogShareBinding, and names the first missing view if a check fails. onViewCreated wires
 * close, share and exit. The exit button is then hidden, leaving only close and share on screen.
 * The binding is cleared in onDestroyView.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import sharing.DialogShareBinding
import ixvelio.app.remove.R
import app.async.AppUtils

class ShareDialogFragment : DialogFragment() {

    private var binding: DialogShareBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)

        Firebase.analytics.logEvent("POPUP_SHARE_APP_LAUNCH", Bundle())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The rounded background is applied to the dialog window before the content view is
        // returned.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)

        val view = inflater.inflate(R.layout.dialog_share, container, false)
        // Each step sets missingId before its lookup. For example, if btnShare is absent, the
        // exception reports R.id.btnShare.
        var missingId = R.id.btnClose
        val btnClose = ViewBindings.findChildViewById<ImageButton>(view, R.id.btnClose)
        if (btnClose != null) {
            missingId = R.id.btnExit
            val btnExit = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnExit)
            if (btnExit != null) {
                missingId = R.id.btnShare
                val btnShare = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnShare)
                if (btnShare != null) {
                    missingId = R.id.ivShareImage
                    // ivShareImage, tvCancel, tvConfirm, tvShareBody and tvShareTitle are only
                    // checked for presence and are not kept.
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivShareImage) != null) {
                        missingId = R.id.tvCancel
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tvCancel) != null) {
                            missingId = R.id.tvConfirm
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tvConfirm) != null) {
                                missingId = R.id.tvShareBody
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tvShareBody) != null) {
                                    missingId = R.id.tvShareTitle
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tvShareTitle) != null) {
                                        // The cast requires the layout root to be a
                                        // ConstraintLayout, otherwise it throws
                                        // ClassCastException.
                                        val root = view as ConstraintLayout
                                        binding = DialogShareBinding(root, btnClose, btnExit, btnShare)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The numeric id is converted to its resource name so the error points at the missing
        // layout entry.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view references once the view is gone, while the
        // fragment itself may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the binding is null, no listeners are attached.
        binding?.apply {
            btnClose.setOnClickListener {
                dismiss()
            }
            btnShare.setOnClickListener {
                AppUtils.shareApp(requireActivity())
                dismiss()
            }
            btnExit.setOnClickListener {
                // The host activity is finished first, then the dialog dismisses itself.
                requireActivity().finish()
                dismiss()
            }
            // The exit button is hidden right after its listener is set, so it cannot be tapped
            // unless made visible again.
            btnExit.visibility = View.GONE
        }
    }
}
