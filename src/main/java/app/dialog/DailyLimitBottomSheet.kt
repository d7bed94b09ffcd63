/*
 * Implements the bottom sheet shown when a tool's daily limit is reached, with options to close,
 * remove the limit or watch a rewarded ad. The tool comes from the "service" argument, and photo
 * media switches the counter key to "editor_preview". onCreateView checks the required views in a
 * fixed order and fails by naming the first missing one. onViewCreated attaches
 * LimitPopupClickListener types 0, 1 and 2 and fills the texts from one AppConfig counter. After
 * layout, ActionCallback type 0 expands the sheet. The view model, ad manager and eventSource are
 * public so those two helper classes can reach them.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.j4_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import ads2.AdsManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.image.AppConfig
import media.MediaType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BottomSheetBaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomSheetDialogImpl
import ixvelio.app.remove.R
import app.async.AppUtils

class DailyLimitBottomSheet : BottomSheetBaseFragment() {

    /**
     * Set only in onCreateView and never cleared in this class; getBinding throws while it is
     * still null.
     */
    private var binding: j4_2? = null

    val viewModel: ServiceRepository by viewModel()
    val adManager: AdsManager by inject()
    /**
     * For example, service "enhance_video" with a photo media_type yields "editor_preview". Any
     * other media type yields the service name itself. A missing media_type passes "" to
     * fromValue.
     */
    val eventSource: String
        get() = if (MediaType.fromValue(arguments?.getString("media_type") ?: "") == MediaType.PHOTO) "editor_preview"
        else serviceName
    /**
     * Arguments are re-read on every access. A missing "service" argument makes requireNotNull
     * throw IllegalArgumentException.
     */
    val serviceName: String get() = requireNotNull(arguments?.getString("service"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is initialized here so it is ready before any click or ad result reaches
        // it.
        viewModel.initialize()
        Firebase.analytics.logEvent(
            "TOOL_EDITOR_LIMIT_POPUP_LAUNCH",
            bundleOf("current_tool_name" to serviceName)
        )
    }

    /**
     * The default dialog is replaced with a BottomSheetDialog themed by ActionSheetStyle.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialogImpl(requireContext(), R.style.ActionSheetStyle)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_daily_limit, container, false)
        // missingId is moved to each id before that id is looked up. A failed lookup therefore
        // leaves that id behind for the error message.
        var missingId = R.id.bottom_space
        // bottom_space, error_image, icon, ivAction, title and tvAction are only checked for
        // presence. They are not passed into the binding.
        if (ViewBindings.findChildViewById<Space>(view, R.id.bottom_space) != null) {
            missingId = R.id.close
            val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close)
            if (close != null) {
                missingId = R.id.des
                val des = ViewBindings.findChildViewById<TextView>(view, R.id.des)
                if (des != null) {
                    missingId = R.id.earn_save_des
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.earn_save_des) != null) {
                        missingId = R.id.earn_save_title
                        val earnSaveTitle = ViewBindings.findChildViewById<TextView>(view, R.id.earn_save_title)
                        if (earnSaveTitle != null) {
                            missingId = R.id.error_image
                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.error_image) != null) {
                                missingId = R.id.icon
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.icon) != null) {
                                    missingId = R.id.ivAction
                                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivAction) != null) {
                                        missingId = R.id.remove_limit
                                        val removeLimit = ViewBindings.findChildViewById<LinearLayout>(view, R.id.remove_limit)
                                        if (removeLimit != null) {
                                            missingId = R.id.save_badge
                                            val saveBadge = ViewBindings.findChildViewById<TextView>(view, R.id.save_badge)
                                            if (saveBadge != null) {
                                                missingId = R.id.title
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                                                    missingId = R.id.tvAction
                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tvAction) != null) {
                                                        missingId = R.id.watch_ads
                                                        val watchAds = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.watch_ads)
                                                        if (watchAds != null) {
                                                            binding = j4_2(
                                                                view as ConstraintLayout, close, des, earnSaveTitle,
                                                                removeLimit, saveBadge, watchAds
                                                            )
                                                            return getBinding().b as ConstraintLayout
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the exception shows
        // which layout entry is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Throws IllegalArgumentException if called before onCreateView has assigned the binding.
     */
    private fun getBinding() = requireNotNull(binding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getBinding().c as ImageView).setOnClickListener(LimitPopupClickListener(this, 0))
        (getBinding().f as LinearLayout).setOnClickListener(LimitPopupClickListener(this, 1))
        (getBinding().h as ConstraintLayout).apply {
            // Visibility follows the boolean stored under SHOW_WATCH_ADS_OPTION. The click
            // listener is attached even when the row is hidden.
            isVisible = com.bumptech.glide.c_2.p().getBoolean("SHOW_WATCH_ADS_OPTION")
            setOnClickListener(LimitPopupClickListener(this@DailyLimitBottomSheet, 2))
        }

        // The counter is read once for eventSource and reused for all three texts below.
        val counter = AppConfig.getDailyLimitUsageConfig().getCounter(eventSource)
        (getBinding().d as TextView).text = kotlin.run {
            val counterTotal = counter

            val rawDes =
                getString(R.string.popup_daily_limit_editing_subtitle, "$counter/$counterTotal")
            // The resource must contain the formatted fragment verbatim, otherwise startIndex is
            // -1 and setSpan throws. For example, counter 3 gives "3/3", so the bold span covers
            // startIndex to startIndex + 3.
            val startIndex = rawDes.indexOf("$counter/$counterTotal")
            val endIndex = startIndex + "$counter/$counterTotal".length
            val spanString = buildSpannedString {
                append(rawDes)
                setSpan(
                    StyleSpan(Typeface.BOLD), startIndex, endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // buildSpannedString produces a SpannedString, so this cast matches what the builder
            // returns.
            spanString as SpannedString
        }
        (getBinding().e as TextView).text =
            getString(R.string.daily_limit_popup_earn_editing_title, counter)
        (getBinding().g as TextView).text =
            counter.toString()

        // Expansion waits for a global layout pass so the root view's measuredHeight is known when
        // ActionCallback reads it.
        AppUtils.doOnGlobalLayout(
            view,
            ActionCallback(this, 0)
        )
    }

}
