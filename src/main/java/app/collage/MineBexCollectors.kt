package app.collage

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexRatioItem
import kotlin.math.min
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

/** The background menu: its images (collectBackgroundImages) and the background picked. */
internal class BackgroundMenuCollectLambda(
    private val activity: MineBexActivity
) {

    suspend operator fun invoke() {
        coroutineScope {
            launch { collectBackgroundImages(activity) }
            activity.viewModel.editorState.collect { state ->
                activity.binding.mainMenu.backgroundMenu.setBackground(state.background)
            }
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

/**
 * The canvas: its frames (the selected template's cells with the picked photos, set anew when they
 * change), then border, corners, background, the frames' transforms, filter and adjustments, and
 * the selected frame (touchable, with its border), whose sub menu stands in place of the main menu
 * (which keeps its room, so that the canvas keeps its size).
 */
internal class CanvasCollectLambda(
    private val activity: MineBexActivity
) {

    suspend operator fun invoke() {
        // the canvas is fitted again when its frame's room changes (the bottom menu grows as its lists fill)
        val refit = View.OnLayoutChangeListener { frame, _, _, _, _, _, _, _, _ ->
            frame.post { fitCanvas(activity.viewModel.editorState.value.selectedRatio) }
        }
        activity.binding.canvasLayout.addOnLayoutChangeListener(refit)
        try { coroutineScope {
            launch {
                activity.viewModel.collageImages.collect { items ->
                    activity.binding.canvasView.setCollageData(items)
                    show(activity.viewModel.editorState.value)
                }
            }
            activity.viewModel.editorState.collect(::show)
        } } finally {
            activity.binding.canvasLayout.removeOnLayoutChangeListener(refit)
        }
    }

    private fun show(state: CollageUiState) {
        val canvas = activity.binding.canvasView
        fitCanvas(state.selectedRatio)
        canvas.setBorderSize(state.borderWidth)
        canvas.setCornerRadius(state.cornerRadius)
        canvas.setBackground(state.background)
        canvas.setTransforms(state.transforms)
        canvas.applyFilterAndAdjustment(state.filterState, state.adjustState)
        canvas.setSelectedItem(state.selectedCollageItem?.id)
        activity.binding.subMainMenu.isVisible = state.selectedCollageItem != null
        activity.binding.mainMenu.isInvisible = state.selectedCollageItem != null
    }

    /**
     * Sizes the canvas to the largest [ratio] ("w:h") that its frame holds, centred in it; posted after the
     * frame's layout, as a canvas resized within a layout pass would lay its cells out only on a later frame.
     */
    private fun fitCanvas(ratio: MineBexRatioItem) {
        val frame = activity.binding.canvasLayout
        frame.doOnLayout {
            frame.post {
                val (ratioWidth, ratioHeight) = ratio.label.split(":").map(String::toFloat)
                val scale = min(frame.width / ratioWidth, frame.height / ratioHeight)
                val params = FrameLayout.LayoutParams((ratioWidth * scale).toInt(), (ratioHeight * scale).toInt(), Gravity.CENTER)
                val canvas = activity.binding.canvasView
                if (canvas.layoutParams.width != params.width || canvas.layoutParams.height != params.height) {
                    canvas.layoutParams = params
                }
            }
        }
    }
}
