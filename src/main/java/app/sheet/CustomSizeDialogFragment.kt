/*
 * Shows a non-cancelable dialog where the user enters a custom width and height, each accepted
 * only as an integer from 100 to 4032, and returns the pair as an AspectRatio. onCreateView
 * resolves the required views into a binding, and onStart sizes the window to the screen width
 * less side margins on a transparent background. onViewCreated starts with apply disabled, wires
 * cancel and apply, and attaches SizeTextWatcher instances to both fields. The companion's
 * updateApplyEnabled recomputes the apply button's state from both fields, and clicks are logged
 * as analytics events prefixed by a lazily built tracker tag.
 */
package app.sheet

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.util3.Utils
import bindings.DialogTemplateCustomSizeBinding as ViewBinding
import com.bumptech.glide.c_2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import delegates.createSetting
import tracking.log
import tracking.tracker
import media.DataStoreProvider
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.AspectRatio

class CustomSizeDialogFragment : DialogFragment() {
    companion object {
        /**
         * Apply is enabled only when both fields pass isValid: "100" and "4032" pass, while "99",
         * "5000", "" and "12a" fail, the last because toIntOrNull returns null and null == true is
         * false.
         */
        fun updateApplyEnabled(fragment: CustomSizeDialogFragment) {
            val isValid = { str: String ->
                str.isNotBlank() && str.toIntOrNull()?.let { it in 100..4032 } == true
            }

            fragment.binding.apply {
                (applyButton as LinearLayout).isEnabled =
                    isValid((widthEdit as EditText).text.toString()) && isValid((heightEdit as EditText).text.toString())
            }
        }
    }

    private lateinit var binding: ViewBinding
    var source: String by createSetting<String>("RESIZE", null)
    /**
     * This is lazy so that source is read on first use, not when the fragment is
     * constructed.
     */
    private val trackingPrefixProvider = lazy { CustomPopupEvents(source) }
    /**
     * Built once on first read, so later changes to source do not change the tag used in the
     * analytics event names.
     */
    val tracker: CustomPopupEvents
        get() {
            return trackingPrefixProvider.value
        }


    /**
     * Lookups stop at the first missing view and the exception names it; title, hTitle and wTitle
     * are only checked for presence and are not kept in the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_template_custom_size, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.hEdt
        val hEdt = ViewBindings.findChildViewById<EditText>(view, R.id.hEdt)
        if (hEdt != null) {
            missingId = R.id.hTitle
            if (ViewBindings.findChildViewById<TextView>(view, R.id.hTitle) != null) {
                missingId = R.id.subTitle
                val subTitle = ViewBindings.findChildViewById<TextView>(view, R.id.subTitle)
                if (subTitle != null) {
                    missingId = R.id.title
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                        missingId = R.id.tv_apply
                        val tvApply = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tv_apply)
                        if (tvApply != null) {
                            missingId = R.id.tv_cancel
                            val tvCancel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cancel)
                            if (tvCancel != null) {
                                missingId = R.id.wEdt
                                val wEdt = ViewBindings.findChildViewById<EditText>(view, R.id.wEdt)
                                if (wEdt != null) {
                                    missingId = R.id.wTitle
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.wTitle) != null) {
                                        binding = ViewBinding(view as ConstraintLayout, hEdt, subTitle, tvApply, tvCancel, wEdt)
                                        // With cancel disabled, back presses and outside taps do
                                        // not close the dialog, leaving the cancel and apply
                                        // buttons as the ways out.
                                        isCancelable = false
                                        return binding.root as ConstraintLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        // Leaves a 32 dp gap on each side: if dpToPx(32f) returns 96 on a 1080 px wide screen, the
        // window is 1080 - 192 = 888 px wide.
        val width = resources.displayMetrics.widthPixels - DataStoreProvider.dpToPx(32.0f) * 2
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Apply starts disabled here, and only a later validation can enable it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.applyButton as LinearLayout).isEnabled = false

        // The bounds in this message are the same 100 and 4032 that isValid enforces, so the two
        // must change together.
        val mProgText = getString(
            R.string.dialog_template_custom_size_message,
            100,
            4032
        )
        (binding.subTitle as TextView).text = mProgText

        c_2.u(binding.cancelButton as TextView) {
            dismissAllowingStateLoss()

            Firebase.analytics.logEvent(tracker.tag + "_CLICK_CANCEL", Bundle())
        }

        c_2.u(binding.applyButton as LinearLayout) {
            dismissAllowingStateLoss()

            // toInt() relies on the button being enabled only when both fields parse within range;
            // the AspectRatio is sent under "data" with the class-name key after the dialog is
            // dismissed.
            Utils.setFragmentResultBundle(
                bundleOf(
                    "data" to AspectRatio(
                        (binding.widthEdit as EditText).text.toString().toInt(),
                        (binding.heightEdit as EditText).text.toString().toInt()
                    )
                ), "CustomSizeDialogFragment", this
            )

            Firebase.analytics.logEvent(tracker.tag + "_CLICK_APPLY", Bundle())
        }

        (binding.widthEdit as EditText).addTextChangedListener(SizeTextWatcher(this, 2))
        (binding.widthEdit as EditText).addTextChangedListener(SizeTextWatcher(this, 0))
        (binding.heightEdit as EditText).addTextChangedListener(SizeTextWatcher(this, 3))
        (binding.heightEdit as EditText).addTextChangedListener(SizeTextWatcher(this, 1))

        // Unless tracker was read earlier, this builds the lazy CustomPopupEvents, so source is
        // fixed by the time the view is created.
        tracker.tracker().log()
    }
}
