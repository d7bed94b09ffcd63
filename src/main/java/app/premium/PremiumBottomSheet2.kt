/*
 * Shows the premium offer as a bottom sheet dialog. Plan loading starts in onCreate through the
 * view model. onCreateView inflates the layout, checks that every required child exists and packs
 * the views into a binding. onViewCreated then sets the styled title, the click listeners and a
 * banner carousel, and starts two lifecycle-bound observers. The binding exists only between
 * onCreateView and onDestroyView, so viewBinding may only be read in that window.
 */
package app.premium

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.inmobi.ads.R as InmobiR
import hr.DisplayUtils
import ie.BottomSheetBaseFragment
import ie.BottomSheetDialogImpl
import app.async.doOnGlobalLayout
import app.async.launchWithFragmentLifecycle
import viewbinding.ViewFinder as ViewBindingUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R

class PremiumBottomSheet2 : BottomSheetBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so no view stays referenced after the view
     * is destroyed.
     */
    private var binding: com.google.android.material.datepicker.c_2? = null
    /**
     * Koin resolves this lazily on first access. It is internal so package extension functions
     * such as observePlanState can reach it.
     */
    internal val viewModel: PremiumViewModel by viewModel()

    /**
     * requireNotNull throws IllegalArgumentException when this is read before onCreateView or
     * after onDestroyView.
     */
    val viewBinding: com.google.android.material.datepicker.c_2
        get() = requireNotNull(binding)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Runs before loadPlans, and both run before any view is created.
        viewModel.initialize()
        viewModel.loadPlans()
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return BottomSheetDialogImpl(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // attachToRoot is false because the fragment itself attaches the returned view.
        val inflate = inflater.inflate(R.layout.bottom_sheet_snap_edit_premium, viewGroup, false)
        // Names the child view that the layout lacks
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        // Every lookup that finds nothing throws, so a layout missing any of the nine IDs fails
        // here instead of at first use.
        val findViewById = ViewBindingUtils.findChildViewById(R.id.auto_renew_title, inflate) as TextView?
            ?: throw missingView(R.id.auto_renew_title)
        val findViewById2 = ViewBindingUtils.findChildViewById(R.id.backdropPager, inflate) as RecyclerView?
            ?: throw missingView(R.id.backdropPager)
        // bottom_view and subtitle are only checked for presence; they are not passed to the
        // binding.
        ViewBindingUtils.findChildViewById(R.id.bottom_view, inflate) as LinearLayout?
            ?: throw missingView(R.id.bottom_view)
        val findViewById4 = ViewBindingUtils.findChildViewById(R.id.buy, inflate) as TextView?
            ?: throw missingView(R.id.buy)
        val findViewById5 = ViewBindingUtils.findChildViewById(R.id.close, inflate) as ImageView?
            ?: throw missingView(R.id.close)
        val findViewById6 = ViewBindingUtils.findChildViewById(R.id.price_des, inflate) as TextView?
            ?: throw missingView(R.id.price_des)
        ViewBindingUtils.findChildViewById(R.id.subtitle, inflate) as TextView?
            ?: throw missingView(R.id.subtitle)
        // This ID comes from the InMobi library's R class, not the app's R.
        val findViewById8 = ViewBindingUtils.findChildViewById(InmobiR.id.title, inflate) as TextView?
            ?: throw missingView(InmobiR.id.title)
        val tvSeeAll = ViewBindingUtils.findChildViewById(R.id.tv_see_all, inflate) as TextView?
            ?: throw missingView(R.id.tv_see_all)
        // The constructor arguments are positional, so reordering them changes which view each
        // binding field holds.
        this.binding = com.google.android.material.datepicker.c_2(
            inflate as LinearLayout,
            findViewById,
            findViewById2,
            findViewById4,
            findViewById5,
            findViewById6,
            findViewById8,
            tvSeeAll
        )
        val root = viewBinding.a_5 as LinearLayout
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onCreateView, any read of viewBinding throws.
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val text =
            DisplayUtils.highlightText(requireContext(), getString(R.string.popup_premium_plan_title), "Pro", 24f)
        (viewBinding.g as TextView).setText(text)
        (viewBinding.e as ImageView).setOnClickListener(DismissOrResultClickListener(this, 0))

        // The four drawables are set before the adapter is attached, so the first layout already
        // has its items.
        val premiumBannerAdapter = PremiumBannerAdapter()
        premiumBannerAdapter.images =
            listOf(R.drawable.im_bts_premium_1, R.drawable.im_bts_premium_2, R.drawable.im_bts_premium_3, R.drawable.im_bts_premium_4)
        (viewBinding.c as RecyclerView).adapter = premiumBannerAdapter
        com.bumptech.glide.c_2.u(viewBinding.h as TextView, EmptyState(this, 0))

        (viewBinding.d as TextView).setOnClickListener(DismissOrResultClickListener(this, 1))

        doOnGlobalLayout(view, EmptyState(this, 1))
        // observePlanState suspends for as long as the channel stays open, so each observer needs
        // its own launch; a single shared block would never reach the second observer.
        launchWithFragmentLifecycle { observeBillingState() }
        launchWithFragmentLifecycle { observePlanState() }
    }
}
