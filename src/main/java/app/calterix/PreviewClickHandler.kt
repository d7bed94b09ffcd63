/*
 * Handles callbacks for the editor preview screen, with actionId fixed at construction choosing
 * the behaviour. Id 0 renders the result onto a template-shaped canvas, saves it and starts
 * NorviTraEditorActivity with it; 1 closes the screen; 2 hides the tooltip and stores a pref flag;
 * 3 shows a bitmap; 4 swaps item lists by brush mode; any other id switches auto light on or off.
 * The argument's expected type depends on actionId, so each branch casts p0 and a mismatched
 * argument throws ClassCastException.
 */
package app.calterix

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsProvider
import app.async.AppUtils
import app.async.drawTransformed
import app.math.coerceInRangeOrMidpoint
import prefs.AdContext
import app.transform.toLayerTransformInfo
import kotlinx.coroutines.launch
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustControl

class PreviewClickHandler(
	private val activity: NorviTraEditorPreviewActivity,
	val actionId: Int
) : ((Any?) -> Unit) {

	override fun invoke(p0: Any?) {
		when (actionId) {
			0 -> {
				val args = (p0 as View)
				val bundle = Bundle()
				AnalyticsProvider.getInstance().logEvent("PASSPORT_MAKER_PREVIEW_RESULT_CLICK_NEXT", bundle)
				// The transform is read before the coroutine starts, so it matches the view at
				// click time.
				val info = activity.binding.d.toLayerTransformInfo()
				activity.lifecycleScope.launch {
					val viewModel = activity.viewModel
					val intent = activity.intent
					val template =
						intent.getParcelableExtra<PassportTemplate>("KEY_TEMPLATE")!!
					val bit = viewModel._resultState3.value
					// When no result has been published yet, uri stays null and no activity
					// starts.
					val uri = bit?.let {
						val width = bit.width
						val scale = (width / template.width).toFloat()
						// The output keeps the result's width; its height is template.height times
						// scale.
						val bitmap = Bitmap.createBitmap(
							width, (template.height * scale).toInt(), Bitmap.Config.ARGB_8888
						)
						bit.drawTransformed(Canvas(bitmap), info)
						viewModel.bitmapUtils.saveBitmap(
							bitmap, format = Bitmap.CompressFormat.PNG
						)
					}
					if (uri != null) {
						val intent = Intent(
							activity,
							NorviTraEditorActivity::class.java
						)
						intent.setData(uri)
						// Copying the launching intent's extras passes KEY_TEMPLATE and any other
						// arguments on to the editor.
						val extras = activity.intent.extras
						if (extras != null) {
							intent.putExtras(extras)
						}
						activity.startActivity(intent)
					}
				}
			}

			1 -> {
				val args = (p0 as View)
				val bundle = Bundle()
				AnalyticsProvider.getInstance().logEvent("PASSPORT_MAKER_PREVIEW_RESULT_CLICK_CLOSE", bundle)
				activity.finish()
			}

			2 -> {
				val args = (p0 as View)
				// 8 is View.GONE.
				activity.binding.f.setVisibility(8)
				IxveLioApplication.instance
				AppUtils.putBooleanPref(
					AdContext.appContext(), "KEY_EDITOR_PREVIEW_TOOL_TIP", true
				)
			}

			3 -> {
				val args = (p0 as Bitmap?)
				if (args != null) {
					activity.binding.d.setImageBitmap(args)
					val layoutParams =
						activity.binding.d.getLayoutParams() as ConstraintLayout.LayoutParams
					// A "W:H" ratio makes the view follow the bitmap's aspect, e.g. a 1200x1600
					// bitmap gives "1200:1600".
					layoutParams.dimensionRatio = args.width.toString() + ":" + args.height
					activity.binding.d.setLayoutParams(layoutParams)
				}
			}

			4 -> {
				val args = (p0 as BrushMode)
				val ordinal = args.ordinal
				// Ordinal 0 shows primaryItems and ordinal 1 secondaryItems; any other ordinal
				// throws NoWhenBranchMatchedException.
				if (ordinal != 0) {
					if (ordinal != 1) {
						throw NoWhenBranchMatchedException()
					} else {
						activity.itemsView.setItems(activity.secondaryItems)
						return
					}
				} else {
					activity.itemsView.setItems(activity.primaryItems)
					return
				}
			}

			else -> {
				val args = (p0 as AdjustControl?)
				// A null control turns auto light off; with pending false,
				// filterCompositeContinuation publishes noFilterBitmap unblended.
				if (args == null) {
					val viewModel = activity.viewModel
					viewModel.pending = false
					viewModel.cancelAndRelaunch()
					AnalyticsProvider.getInstance().logEvent(
						"PASSPORT_MAKER_PREVIEW_RESULT_AUTO_LIGHT", bundleOf("auto_light" to false)
					)
					// 4 is View.INVISIBLE, which hides the slider but keeps its space; 0 below
					// makes it visible.
					activity.binding.j.setVisibility(4)
					return
				}
				activity.binding.j.setVisibility(0)
				activity.binding.j.setValueFrom(-100f)
				// Progress is truncated to a whole number, then passed with the control's min and
				// max to coerceInRangeOrMidpoint.
				activity.binding.j.setValue(
					coerceInRangeOrMidpoint(
						args.progress.toInt().toFloat(), args.minValue,
						args.maxValue
					)
				)
				activity.binding.j.defaultValue = args.defaultValue
				activity.binding.j.setValueFrom(args.minValue)
				activity.binding.j.setValueTo(args.maxValue)
				// Processing starts with the same truncated progress shown on the slider.
				activity.viewModel.startProcessing(args.progress.toInt())
				AnalyticsProvider.getInstance().logEvent(
					"PASSPORT_MAKER_PREVIEW_RESULT_AUTO_LIGHT", bundleOf("auto_light" to true)
				)


			}
		}
	}
}
