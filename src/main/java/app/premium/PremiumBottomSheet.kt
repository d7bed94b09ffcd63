/*
 * Bottom-sheet dialog fragment for the premium offer. onCreate starts the view model's
 * initialization and plan loading once per fragment instance. onCreateView binds the layout by
 * looking up each required view, and onViewCreated wires clicks, clips the animation, expands the
 * sheet and hands the view model's state and events on. The binding exists only between
 * onCreateView and onDestroyView. onDismiss reports the subscription's pro status to the caller as
 * a fragment result under premium_result.
 */
package app.premium

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import app.async.AppUtils
import databinding.BottomSheetPremiumBinding
import hr.DisplayUtils
import media.RoundedOutlineProvider
import jg.f1_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R

class PremiumBottomSheet : ie.g_2() {

  val viewModel: PremiumViewModel by viewModel()
  private var binding: BottomSheetPremiumBinding? = null

  /**
   * Throws IllegalArgumentException before onCreateView or after onDestroyView, because binding is
   * null then.
   */
  fun getBinding(): BottomSheetPremiumBinding = requireNotNull(binding)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Placed in onCreate rather than onCreateView, so recreating the view does not reload the
    // plans. initialize is called before loadPlans.
    viewModel.initialize()
    viewModel.loadPlans()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return ie.f_2(this.requireContext(), R.style.ActionSheetStyle)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.bottom_sheet_super_erase_premium, container, false)
    // Tracks the id of the view being looked up, for the error message
    var missingId = R.id.auto_renew_title
    // Each lookup runs only when the previous one found its view, and missingId moves forward
    // first, so the throw at the end names the first absent id. bottom_view and subtitle are
    // checked but not kept in the binding.
    val autoRenewTitle = f1_2.q(R.id.auto_renew_title, view) as TextView?
    if (autoRenewTitle != null) {
      missingId = R.id.bottom_view
      if (f1_2.q(R.id.bottom_view, view) as LinearLayout? != null) {
        missingId = R.id.buy
        val buy = f1_2.q(R.id.buy, view) as TextView?
        if (buy != null) {
          missingId = R.id.close
          val close = f1_2.q(R.id.close, view) as ImageView?
          if (close != null) {
            missingId = R.id.lottieAnimationView
            val lottieAnimationView = f1_2.q(R.id.lottieAnimationView, view) as LottieAnimationView?
            if (lottieAnimationView != null) {
              missingId = R.id.price_des
              val priceDes = f1_2.q(R.id.price_des, view) as TextView?
              if (priceDes != null) {
                missingId = R.id.restore_purchase
                val restorePurchase = f1_2.q(R.id.restore_purchase, view) as TextView?
                if (restorePurchase != null) {
                  missingId = R.id.subtitle
                  if (f1_2.q(R.id.subtitle, view) as TextView? != null) {
                    missingId = R.id.term_and_policy
                    val termAndPolicy = f1_2.q(R.id.term_and_policy, view) as TextView?
                    if (termAndPolicy != null) {
                      missingId = R.id.title
                      val title = f1_2.q(R.id.title, view) as TextView?
                      if (title != null) {
                        this.binding = BottomSheetPremiumBinding(
                          view as LinearLayout, autoRenewTitle, buy, close,
                          lottieAnimationView, priceDes, restorePurchase, termAndPolicy, title
                        )
                        return this.getBinding().root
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

    val resourceName: String = view.getResources().getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the fragment does not hold the destroyed view hierarchy while it outlives its
    // view.
    this.binding = null
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // subscription?.isPro is null when no subscription is loaded. That nullable value goes through
    // AppUtils.booleanOrFalse before it is paired with bundle_premium_result.
    val data = com.bumptech.glide.c_2.h(
      kotlin.Pair(
        "bundle_premium_result",
        AppUtils.booleanOrFalse(this.viewModel.state.value.subscription?.isPro)
      )
    )
    app.util3.Utils.setFragmentResultBundle(data, "premium_result", this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = this.getBinding()
    val context = this.requireContext()
    binding.title.setText(
      DisplayUtils.buildTextWithIcon(
        context,
        context.getString(R.string.popup_super_erase_values_title),
        context.getString(R.string.ai_logo),
        30.0f
      )
    )
    // One listener class serves close, terms and restore, told apart by the indices 0, 1 and 2.
    binding.close.setOnClickListener(FragmentClickListener(this, 0))
    binding.termAndPolicy.setOnClickListener(FragmentClickListener(this, 1))
    binding.restorePurchase.setOnClickListener(FragmentClickListener(this, 2))
    binding.lottieAnimationView.setClipToOutline(true)
    binding.lottieAnimationView.setOutlineProvider(android.view.ViewOutlineProvider.BACKGROUND)
    // Replaces the BACKGROUND provider set just above, since a view keeps only its last outline
    // provider. The argument is 16 dp in pixels, for example 48f at density 3.
    getBinding().lottieAnimationView.setOutlineProvider(RoundedOutlineProvider(16 * resources.displayMetrics.density))
    getBinding().lottieAnimationView.setClipToOutline(true)
    // Waits for layout because measuredHeight is known only after it. The sheet is then expanded
    // with a peek height equal to the content height. Nothing happens if the dialog or its
    // design_bottom_sheet frame is absent.
    AppUtils.doOnGlobalLayout(view) { v -> dialog?.findViewById<android.widget.FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { com.google.android.material.bottomsheet.BottomSheetBehavior.from(it).apply { state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED; peekHeight = v.measuredHeight } } }


    AppUtils.launchWithFragmentLifecycle(this) {
      jq.k1_2.h(viewModel.state, CollageSnapshot(this@PremiumBottomSheet, null))
    }
    AppUtils.launchWithFragmentLifecycle(this) {
      jq.k1_2.h(jq.k1_2.t(viewModel.eventChannel), PlanListSuspendLambda(2, null) as suspend (Any?) -> Unit)
    }
  }


}
