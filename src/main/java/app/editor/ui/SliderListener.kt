// Split of a shrunk merge: kind 3 (MainEditorActivity's filter-strength slider, the code's popup.PanelActionListener)
// stays here; the other kinds, which no file of the start closure uses, moved word for word to SliderListenerMerged.kt.
package app.editor.ui

import com.google.android.material.slider.Slider
import ixvelio.app.remove.screen.editor.MainEditorActivity

// Slider touch listener shared by several screens; kind selects the behaviour for target.
public class SliderListener(val target: Any, val kind: Int) : Slider.OnSliderTouchListener {

	override fun onStartTrackingTouch(view: Slider) {
		when (kind) {
			3, 4 -> {
			}
		}
	}

	override fun onStopTrackingTouch(view: Slider) {
		when (kind) {
			3 -> {
				val slider = view as Slider
				val viewModel = (target as MainEditorActivity).viewModel
				val value = slider.value
				val selectedFilter = viewModel.editorStateFlow.value.filterState
				if (selectedFilter != null) {
					val lutItem = selectedFilter.filterItem
					if (lutItem != null) {
						viewModel.setFilter(lutItem, value)
					}
				}
			}
		}
	}

}
