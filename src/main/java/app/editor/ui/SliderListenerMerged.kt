// Moved word for word out of SliderListener.kt (split of a shrunk merge): every kind but 3 (and the
// 3, 4 no-op of a), which no caller in the start closure uses. Not compiled: see left-out.txt.

package app.editor.ui

import android.view.View
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import ixvelio.app.remove.customview.ManualToolsView
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView

// Slider touch listener shared by several screens; kind selects the behaviour for target.
public class SliderListener(val target: Any, val kind: Int) : com.google.android.material.slider.b_2<View> {

	/**
	 * The pair of a and b works by kind: kinds 1 and 2 show the brush preview here and b hides it
	 * again, and kinds 0 and 5 pass a flag here that b passes the other way. So a opens a slide
	 * and b ends it.
	 */
	public override fun a(view: View) {
		// Each kind casts target to its own screen type, so a target of another type throws
		// ClassCastException. Any kind not listed, 3 among them, falls to the else branch, which
		// takes target as an EditorSubmenuAdjustView.
		when (kind) {
			0 -> {
				val slider = view as Slider
				val onBrushSizeChanged = (target as ManualToolsView).onBrushSizeChanged
				if (onBrushSizeChanged != null) {
					// The first argument is true here and false in b. The size is the slider value
					// cut to an Int, so 24.7 gives 24.
					onBrushSizeChanged.invoke(true, slider.value.toInt())
				}
			}
			1 -> {
				val slider = view as Slider
				val fragment = target as RemoveBackgroundMainEditorFragment
				// binding!! throws once the fragment's view is gone, so this kind works only while
				// the fragment has its view.
				val binding = fragment.binding!!
				binding.brushPreview.visibility = View.VISIBLE
				fragment.updateBrushSize(slider.value.toInt())
			}
			2 -> {
				val slider = view as Slider
				val activity = target as MelvoVanRemoveBackgroundMainEditorActivity
				activity.binding.brushPreview.visibility = View.VISIBLE
				activity.updateBrushSize(slider.value.toInt())
			}
			// The same slider value goes to the view model with false here and true in b.
			5 -> {
				val slider = view as Slider
				(target as EditBackgroundFragment).viewModel.updateSliderValue(slider.value, false)
			}
			// Kind 4 does nothing on this side; its work is done in b.
			4 -> {
			}
			else -> {
				((target as EditorSubmenuAdjustView).binding.toggleRow.switchView as SwitchMaterial).isChecked = true
			}
		}
	}

	/**
	 * Brush kinds hide the preview here and apply the size once more, now with the slider's final
	 * value.
	 */
	public override fun b(view: View) {
		when (kind) {
			0 -> {
				val slider = view as Slider
				val onBrushSizeChanged = (target as ManualToolsView).onBrushSizeChanged
				if (onBrushSizeChanged != null) {
					onBrushSizeChanged.invoke(false, slider.value.toInt())
				}
			}
			1 -> {
				val slider = view as Slider
				val fragment = target as RemoveBackgroundMainEditorFragment
				val binding = fragment.binding!!
				binding.brushPreview.visibility = View.GONE
				fragment.updateBrushSize(slider.value.toInt())
			}
			2 -> {
				val slider = view as Slider
				val activity = target as MelvoVanRemoveBackgroundMainEditorActivity
				activity.binding.brushPreview.visibility = View.GONE
				activity.updateBrushSize(slider.value.toInt())
			}
			4 -> {
				val menuView = target as AdjustMenuView
				val callbacks = menuView.adjustmentCallbacks
				// The selected adjustment is reported only when callbacks are set. selectedItem!!
				// then needs an item to be chosen, or it throws.
				if (callbacks != null) {
					val selectedItem = menuView.adjustmentList.selectedItem
					callbacks.onAdjustmentChanged(selectedItem!!)
				}
			}
			5 -> {
				val slider = view as Slider
				(target as EditBackgroundFragment).viewModel.updateSliderValue(slider.value, true)
			}
			else -> {
				(target as EditorSubmenuAdjustView).commitAdjustment()
			}
		}
	}

}
