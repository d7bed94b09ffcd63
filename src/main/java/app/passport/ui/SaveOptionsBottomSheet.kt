/*
 * Shows a bottom sheet of save options for a passport template, with the option list drawn in
 * Compose and a subtitle and continue button kept in ordinary views. onCreate copies the
 * "template" argument into view model state. onCreateView inflates the layout, checks its
 * children, builds the holder, starts the Compose content and logs a launch event. onViewCreated
 * then needs that holder to wire the close and continue clicks and to keep the subtitle in step
 * with every state emission. onDestroyView clears the holder.
 */
package app.passport.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import analytics.AnalyticsProvider
import app.async.launchWithFragmentLifecycle
import app.passport.ui.SaveOptionsHolder as Holder
import app.passport.guide.BottomSheetDialogCallback
import app.util2.DimensionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import java.util.Locale

class SaveOptionsBottomSheet: BottomSheetDialogFragment() {
	val viewModel by viewModels<NorviTraViewModel>()
	
	private var binding: Holder? = null
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The argument may be missing and then null; it is written into state before any view
		// exists, so the first collected state already carries it.
		val currentTemplate = arguments?.getParcelable<PassportTemplate>("template")
		viewModel.state.update {
			it.copy(template = currentTemplate)
		}
	}
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle).apply {
			behavior.state = BottomSheetBehavior.STATE_EXPANDED
			// Opening in the expanded state skips the collapsed peek height.
			behavior.addBottomSheetCallback(BottomSheetDialogCallback(this, 2))
		}
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.passport_maker_bottom_sheet_save_options, container, false)
		// Every listed child must exist, including those the holder does not keep
		fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById(view, id)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
		val buttonContinue = requireChild<LinearLayout>(R.id.button_continue)
		val subtitle = requireChild<TextView>(R.id.button_subtitle)
		requireChild<TextView>(R.id.button_title)
		val close = requireChild<ImageView>(R.id.close)
		val composeView = requireChild<ComposeView>(R.id.compose_view)
		requireChild<NestedScrollView>(R.id.content)
		val dragIndicator = requireChild<View>(R.id.drag_indicator)
		requireChild<TextView>(R.id.title)
		// The root view is cast to LinearLayout, so the layout's root must be one; the title,
		// content and button title views are only checked, not kept.
		val holder = Holder(view as LinearLayout, buttonContinue, subtitle, close, composeView, dragIndicator)
		// This disposes the composition when the fragment's view lifecycle is destroyed, not when
		// the window detaches.
		composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
		composeView.setContent {
			SaveOptionsContent(this@SaveOptionsBottomSheet)
		}
		binding = holder
		AnalyticsProvider.get().logEvent("PASSPORT_MAKER_SAVE_OPTION_LAUNCH", Bundle())
		return requireNotNull(binding).root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the holder releases the old views; any requireNotNull(binding) after this
		// throws until onCreateView runs again.
		binding = null
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		requireNotNull(binding).close.setOnClickListener { dismiss() }
		requireNotNull(binding).buttonContinue.setOnClickListener { viewModel.onContinueClicked() }
		// collectLatest cancels work for an older state as soon as a newer one arrives, so only
		// the latest state sets the subtitle.
		launchWithFragmentLifecycle {
			viewModel.state.collectLatest { state ->
				val holder = requireNotNull(binding)
				// A null billing plan gives an empty subtitle. Branch order decides the text: a
				// FREE selection wins even over a lifetime plan, and a lifetime plan wins over a
				// free trial.
				holder.subtitle.text = state.billingPlan?.let { plan ->
					when {
						state.selectedOption == PlanOption.FREE -> {
							getString(R.string.watch_an_ads_title)
						}
						plan.isLifetime -> {
							getString(R.string.lifetime_price_des, plan.title)
						}
						plan.hasFreeTrial -> {
							val trialPeriod = DimensionUtils.formatPeriod(resources, plan.trialPeriod)
							val price = plan.price
							// Only the first character is title-cased; for example price 4.99 and
							// code usd pass "4.99 Usd" as the price argument.
							val currencyCode = plan.currencyCode.replaceFirstChar { char -> char.titlecase(Locale.getDefault()) }
							getString(R.string.premium_plan_prompt_free_trial, trialPeriod, "$price $currencyCode")
						}
						else -> {
							// An empty formatted period falls back to the currency code; for
							// example title 9.99, an empty period and EUR give "9.99 / EUR".
							val pricePer = DimensionUtils.formatPeriod(resources, plan.period)
								.takeIf { it.isNotEmpty() } ?: plan.currencyCode
							"${plan.title} / $pricePer"
						}
					}
				} ?: ""
			}
		}
	}
}
