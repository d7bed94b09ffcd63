package app.collage

import androidx.core.view.isVisible
import app.async.AppUtils
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.screen.minebex.MineBexActivity

/*
 * The collage screen's state collectors that MineBexActivity starts beside AdjustMenuCollectLambda
 * and FilterMenuCollectLambda, written from that caller in their shape: each hands the view model's
 * state to the setters of one part of the screen.
 */

/** The template list's state (loading, error, templates) and the picked ratio and template. */
internal class LayoutMenuCollectLambda(
    private val activity: MineBexActivity
) {

    suspend operator fun invoke() {
        coroutineScope {
            launch {
                activity.viewModel.templatesState.collect { state ->
                    activity.binding.mainMenu.layoutMenu.setTemplateUiState(state as SuccessState)
                }
            }
            activity.viewModel.editorState.collect { state ->
                activity.binding.mainMenu.layoutMenu.setSelectedRatioItem(state.selectedRatio)
                activity.binding.mainMenu.layoutMenu.setSelectedTemplate(state.selectedTemplate)
            }
        }
    }
}

/** The border size and corner radius sliders. */
internal class BorderMenuCollectLambda(
    private val activity: MineBexActivity
) {

    suspend operator fun invoke() {
        activity.viewModel.editorState.collect { state ->
            activity.binding.mainMenu.borderMenu.setBorderSize(state.borderWidth)
            activity.binding.mainMenu.borderMenu.setCornerRadius(state.cornerRadius)
        }
    }
}

/** The background picked in the background menu. */
internal class BackgroundMenuCollectLambda(
    private val activity: MineBexActivity
) {

    suspend operator fun invoke() {
        activity.viewModel.editorState.collect { state ->
            activity.binding.mainMenu.backgroundMenu.setBackground(state.background)
        }
    }
}

/** The pro banner: shown while a free user has a Pro layout selected. */
internal class ProBannerCollectLambda(
    private val activity: MineBexActivity
) {

    suspend operator fun invoke() {
        activity.viewModel.editorState.collect { state ->
            activity.binding.proPresetBanner.isVisible =
                state.selectedTemplate?.requiredPro == true && !AppUtils.ensureSynced()
        }
    }
}

/** The canvas: border, corners, background, the frames' transforms, filter and adjustments. */
internal class CanvasCollectLambda(
    private val activity: MineBexActivity
) {

    suspend operator fun invoke() {
        activity.viewModel.editorState.collect { state ->
            val canvas = activity.binding.canvasView
            canvas.setBorderSize(state.borderWidth)
            canvas.setCornerRadius(state.cornerRadius)
            canvas.setBackground(state.background)
            canvas.setTransforms(state.transforms)
            canvas.applyFilterAndAdjustment(state.filterState, state.adjustState)
        }
    }
}
