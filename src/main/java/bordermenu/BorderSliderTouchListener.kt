package bordermenu

import app.collage.MineBexEventHandler
import com.google.android.material.slider.Slider
import ixvelio.app.remove.screen.minebex.bottommenu.border.BorderMenuView
import kotlinx.coroutines.flow.update

/**
 * The border menu's slider releases (kind 0: the border size slider, any other kind: the corner
 * slider). While the slider moves, BorderSliderListener draws each value on the canvas; when it is
 * let go, the value goes into the collage state as one undo step. Written from its caller
 * (BorderMenuView); like BorderSliderListener it reaches the screen through the menu's handler.
 */
class BorderSliderTouchListener(
    private val menu: BorderMenuView,
    private val kind: Int,
) : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) = Unit

    override fun onStopTrackingTouch(slider: Slider) {
        menu.callbacks?.let {
            val viewModel = (it as MineBexEventHandler).activity.viewModel
            val value = slider.value
            viewModel.editorState.update { state ->
                if (kind == 0) state.copy(borderWidth = value) else state.copy(cornerRadius = value)
            }
            viewModel.syncEditorState()
        }
    }
}
