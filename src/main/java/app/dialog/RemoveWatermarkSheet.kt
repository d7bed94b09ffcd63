/*
 * A bottom sheet offering to remove the watermark, either by going premium or by watching a
 * rewarded ad. onCreateView inflates and checks the layout, keeping only the root, close,
 * remove_limit and watch_ads views in the binding. onViewCreated attaches WatermarkClickListener
 * actions 0, 1 and 2 to those views. It also passes WatermarkSheetCallback action 0 to
 * AppUtils.afterMeasured, which expands the sheet using the view's measured height. The ads view
 * model is created lazily, when the watch-ads action first reads it.
 */
package app.dialog

import ads2.AdsManager
import analytics.AnalyticsProvider
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BottomSheetBaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomSheetDialogImpl
import databinding.ResultSelectionBinding
import initializer.ViewModelInitializer
import ixvelio.app.remove.R
import app.async.AppUtils
import viewbinding.ViewFinder

class RemoveWatermarkSheet : BottomSheetBaseFragment() {

    private var _binding: ResultSelectionBinding? = null
    /**
     * Throws when read before onCreateView has set _binding.
     */
    private val binding get() = requireNotNull(_binding)
    /**
     * A synchronized lazy, so the view model is built at most once, on first access, even across
     * threads.
     */
    val viewModel: AdsManager by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ViewModelInitializer(
            this,
            5
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = Bundle()
        AnalyticsProvider.getInstance().analytics.zzy(
            "LOGO_REMOVE_POPUP_LAUNCH",
            bundle
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a Material BottomSheetDialog themed with ActionSheetStyle.
        return BottomSheetDialogImpl(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_remove_watermark, container, false)

        // Looks up a required child view, failing with the resource name when it is missing
        fun <T : View> findRequired(id: Int): T =
            ViewFinder.findChild(id, view) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        // Views that are not kept are still looked up, so a layout missing any of them fails here
        // instead of later.
        findRequired<Space>(R.id.bottom_space)
        val close: ImageView = findRequired(R.id.close)
        findRequired<TextView>(R.id.earn_save_des)
        findRequired<TextView>(R.id.earn_save_des_pro)
        findRequired<TextView>(R.id.earn_save_title)
        findRequired<TextView>(R.id.earn_save_title_pro)
        findRequired<ImageView>(R.id.error_image)
        findRequired<ImageView>(R.id.icon)
        findRequired<ImageView>(R.id.icon_pro)
        val removeLimit: ConstraintLayout = findRequired(R.id.remove_limit)
        findRequired<TextView>(R.id.title)
        val watchAds: ConstraintLayout = findRequired(R.id.watch_ads)
        // This cast requires the inflated root to be a ConstraintLayout.
        _binding = ResultSelectionBinding(
            view as ConstraintLayout,
            close,
            removeLimit,
            watchAds
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener(
            WatermarkClickListener(
                this, 0
            )
        )
        binding.removeLimit.setOnClickListener(
            WatermarkClickListener(
                this, 1
            )
        )
        // The option is visible only when the SHOW_WATCH_ADS_OPTION flag read through c_2.p() is
        // true, and the listener is attached either way.
        binding.watchAds.visibility =
            if (com.bumptech.glide.c_2.p().getBoolean("SHOW_WATCH_ADS_OPTION")) View.VISIBLE else View.GONE
        binding.watchAds.setOnClickListener(
            WatermarkClickListener(
                this, 2
            )
        )
        // WatermarkSheetCallback action 0 casts its argument to View and uses that view's measured
        // height as the sheet's peek height.
        AppUtils.afterMeasured(
            view, WatermarkSheetCallback(
                this,
                0
            )
        )
    }
}
