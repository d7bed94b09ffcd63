package app.ui

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.colorpicker.ColorPickerDialogFragment
import app.misc.VideoPickerBinding
import databinding.LayoutWatermarkBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.DialogSaveVideoResultBinding
import ixvelio.app.remove.databinding.FragmentEnhanceVideoUploadingBinding
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextView
import ixvelio.app.remove.screen.minebex.bottommenu.MineBexSubMenuView
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
import ixvelio.app.remove.screen.video.enhance.view.QualitySelectionView
import ixvelio.app.remove.screen.video.enhance.view.VideoEnhancerResultSelectionView
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView
import ixvelio.app.remove.customview.ManualToolsView
import mt.NorviTraEditorBinding
import mt.NorviTraEditorPreviewBinding
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.PremiumHost
import testsupport.StartedApp

/**
 * Issue 32, steps 1 and 2: each layout inflated at 720x1280 as its screen inflates it (binding, custom
 * view or fragment, in the app's theme), measured and laid out; each view the code sets a click on shows
 * something, has a size, lies inside the screen and overlaps no other such view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UsableLayoutsMoreTest {

    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @Test
    fun controlsOfTheLayoutsAreUsable() {
        val host = PremiumHost.start()
        val attrs = Robolectric.buildAttributeSet().build()
        val layouts: List<Triple<String, (Activity) -> View, List<Int>>> = listOf(
            Triple("activity_video_picker", { a -> VideoPickerBinding.inflate(a.layoutInflater).root },
                listOf(R.id.back_button, R.id.card, R.id.shoot_tab, R.id.layout_update_permission)),
            Triple("dialog_fragment_color_picker", { a -> ColorPickerDialogFragment().onCreateView(a.layoutInflater, null, null) },
                listOf(R.id.cancel, R.id.select)),
            Triple("dialog_save_video_result", { a -> DialogSaveVideoResultBinding.inflate(a.layoutInflater).root },
                listOf(R.id.btn_close, R.id.tv_share, R.id.v_new, R.id.layout_home)),
            Triple("editor_menu_text", { a -> EditorMenuTextView(a, null) },
                listOf(R.id.btn_done, R.id.btn_reset, R.id.btn_unlock, R.id.option_edit_text, R.id.option_style,
                    R.id.option_alignment, R.id.option_adjust, R.id.btn_shadow, R.id.btn_outline, R.id.option_transform,
                    R.id.option_duplicate, R.id.option_lock, R.id.option_delete)),
            Triple("fragment_enhance_video_uploading", { a -> FragmentEnhanceVideoUploadingBinding.inflate(a.layoutInflater, null, false).root },
                listOf(R.id.btn_action)),
            Triple("melvovan_activity_remove_background", { a -> a.layoutInflater.inflate(R.layout.melvovan_activity_remove_background, null, false) },
                listOf(R.id.tv_cancel)),
            Triple("photo_collage_sub_menu_view", { a -> MineBexSubMenuView(a, null) },
                listOf(R.id.btn_replace, R.id.btn_done, R.id.sub_menu_item_adjust, R.id.sub_menu_item_filter,
                    R.id.sub_menu_item_rotate, R.id.sub_menu_item_mirror, R.id.sub_menu_item_flip)),
            Triple("video_before_after_slider_layout", { a -> BeforeAfterVideoSlider(a, null) },
                listOf(R.id.video_container, R.id.ic_play_pause, R.id.ic_volume)),
            Triple("view_video_enhancer_quality_selection", { a -> QualitySelectionView(a, attrs) },
                listOf(R.id.layout_hd, R.id.layout_2k)),
            Triple("enhancer_view_trimmer", { a -> VideoTrimmerView(a, attrs) },
                listOf(R.id.video_loader, R.id.icon_video_play, R.id.ic_volume, R.id.ic_close_tooltip)),
            Triple("layout_watermark", { a -> LayoutWatermarkBinding.inflate(a.layoutInflater, FrameLayout(a), false).root },
                listOf(R.id.watermark)),
            Triple("view_video_enhancer_upload_selection", { a -> VideoEnhancerResultSelectionView(a, attrs) },
                listOf(R.id.layout_origin, R.id.layout_compare, R.id.layout_result)),
            Triple("manual_tools_view", { a -> ManualToolsView(a, null) }, listOf(R.id.brush_plus, R.id.brush_minus)),
            Triple("norvi_tra_editor", { a -> NorviTraEditorBinding.inflate(a.layoutInflater).root },
                listOf(R.id.btn_back, R.id.btn_guide, R.id.btn_save)),
            Triple("norvi_tra_editor_preview", { a -> NorviTraEditorPreviewBinding.inflate(a.layoutInflater).root },
                listOf(R.id.preview_btn_back, R.id.preview_btn_done)),
        )
        for ((name, inflate, controls) in layouts) assertControlsUsable(name, inflate(host), controls)
    }

    /** Lays [root] out on a 720x1280 screen and checks each of [controls] as a person would see it. */
    private fun assertControlsUsable(name: String, root: View, controls: List<Int>) {
        val params = root.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val heightMode = if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, heightMode))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val screen = Rect(0, 0, 720, 1280)
        val places = controls.map { id ->
            val view = root.findViewById<View>(id)
            val label = "$name: ${root.resources.getResourceEntryName(id)}"
            var shown: View? = view
            while (shown != null && shown !== root.parent) {
                assertTrue("$label is not visible", shown.visibility == View.VISIBLE)
                shown = shown.parent as? View
            }
            assertTrue("$label has no size (${view.width}x${view.height})", view.width > 0 && view.height > 0)
            val drawsSomething = view.background != null || (view is ImageView && view.drawable != null) ||
                (view is TextView && view.text.isNotBlank()) || (view is ViewGroup && view.childCount > 0)
            assertTrue("$label shows no picture, word or content", drawsSomething)
            val place = Rect(0, 0, view.width, view.height)
            if (view !== root) (root as ViewGroup).offsetDescendantRectToMyCoords(view, place)
            assertTrue("$label at $place is not inside the screen", screen.contains(place))
            label to place
        }
        for (i in places.indices) for (j in i + 1 until places.size) {
            assertTrue("${places[i].first} at ${places[i].second} overlaps ${places[j].first} at ${places[j].second}",
                !Rect.intersects(places[i].second, places[j].second))
        }
    }
}
