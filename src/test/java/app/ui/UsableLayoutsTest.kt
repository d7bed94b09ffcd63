package app.ui

import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.graphics.Rect
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.misc.AiHairBinding
import databinding.ActivityAiArtBinding
import databinding.ActivityAiSkinBinding
import databinding.ActivityRemoveObjectBinding
import databinding.DialogFragmentTextInputBinding
import databinding.FragmentTemplateCategoryBinding
import databinding.RestorationBinding
import databinding.RestyleBinding
import databinding.VideoEditorBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.FragmentCropBinding
import android.widget.FrameLayout
import app.colorpicker.ColorPickerDialogFragment
import app.misc.VideoPickerBinding
import databinding.LayoutWatermarkBinding
import ixvelio.app.remove.databinding.DialogSaveVideoResultBinding
import ixvelio.app.remove.databinding.FragmentEnhanceVideoUploadingBinding
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextView
import ixvelio.app.remove.screen.minebex.bottommenu.MineBexSubMenuView
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
import ixvelio.app.remove.screen.video.enhance.view.QualitySelectionView
import ixvelio.app.remove.screen.video.enhance.view.VideoEnhancerResultSelectionView
import ixvelio.app.remove.customview.ManualToolsView
import mt.NorviTraEditorBinding
import mt.NorviTraEditorPreviewBinding
import org.robolectric.Robolectric
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.PremiumHost
import testsupport.StartedApp

/**
 * Each screen's layout at 720x1280, inflated as its screen inflates it (its binding's inflate, or the
 * inflate call of its fragment or binding factory) in a host in the app's theme, laid out over the whole
 * screen: the views its code sets a click (or touch) on each show, with a size, inside the screen, and
 * lie over no other such view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UsableLayoutsTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    /** A layout as its screen inflates it, and the ids of the views its code binds clicks to. */
    private class Screen(val layout: String, val inflate: (LayoutInflater) -> View, val controls: List<Int>, val shownLater: List<Int> = emptyList())

    private fun plain(layout: Int): (LayoutInflater) -> View = { it.inflate(layout, null, false) }

    private val screens = listOf(
        // the pro banner starts gone
        Screen("activity_ai_art", { ActivityAiArtBinding.inflate(it).root },
            listOf(R.id.anime_editor_toolbar, R.id.btn_change_image, R.id.anime_swipe_seek_bar, R.id.style_tabs, R.id.btn_generate, R.id.premium_lock_view, R.id.bottom_bar),
            shownLater = listOf(R.id.premium_lock_view)),
        Screen("activity_ai_hair", { AiHairBinding.inflate(it).root },
            listOf(R.id.toolbar, R.id.compare_button, R.id.alpha_slider, R.id.select_button, R.id.generate_button, R.id.unlock_view, R.id.bottom_bar)),
        Screen("activity_ai_skin", { ActivityAiSkinBinding.inflate(it).root },
            listOf(R.id.btn_preview, R.id.intensity_slider, R.id.whitening_slider, R.id.bottom_bar)),
        // the binding factory's branches (ViewBindingFactoryMerged) inflate these three
        Screen("activity_layer_resize", plain(R.layout.activity_layer_resize),
            listOf(R.id.tv_cancel, R.id.tv_done, R.id.tv_custom_size, R.id.tv_fit, R.id.tv_fill)),
        Screen("activity_passport_maker_editor", plain(R.layout.activity_passport_maker_editor),
            listOf(R.id.iv_close, R.id.btn_save, R.id.guide, R.id.tab_layout)),
        Screen("activity_passport_maker_editor_preview", plain(R.layout.activity_passport_maker_editor_preview),
            listOf(R.id.iv_close, R.id.btn_next, R.id.sc_flip_face, R.id.slider)),
        Screen("activity_enhance_video_editor", plain(R.layout.activity_enhance_video_editor),
            listOf(R.id.ic_close, R.id.action_button)),
        Screen("activity_restoration", { RestorationBinding.inflate(it).root },
            listOf(R.id.btn_back, R.id.btn_undo, R.id.btn_compare, R.id.btn_save, R.id.bottom_bar)),
        // the compare button shows once a result exists (the state collector, ViewStateSink kind 14)
        Screen("activity_restyle", { RestyleBinding.inflate(it).root },
            listOf(R.id.btn_back, R.id.btn_compare, R.id.rv_styles, R.id.bottom_bar), shownLater = listOf(R.id.btn_compare)),
        Screen("fragment_crop", { FragmentCropBinding.inflate(it, null, false).root },
            listOf(R.id.back, R.id.done)),
        Screen("fragment_template_category", { FragmentTemplateCategoryBinding.inflate(it, null, false).root },
            listOf(R.id.back_button)),
        Screen("fragment_template_list", plain(R.layout.fragment_template_list),
            listOf(R.id.ibBack)),
        // EnhanceImageActivity's binding factory (ViewBindingFactory kind 21) inflates it so
        Screen("activity_enhance_image", plain(R.layout.activity_enhance_image),
            listOf(R.id.imgBack, R.id.tvPreset2X, R.id.tvPreset4X, R.id.vUnlockPro, R.id.btnRetry, R.id.bottom_bar)),
        // the video editor with its trimmer (enhancer_view_trimmer): play, volume and the tooltip's close
        // (the tooltip shows once a clip longer than the trim limit is ready)
        Screen("activity_video_editor", { VideoEditorBinding.inflate(it).root },
            listOf(R.id.choose_video_btn, R.id.icon_video_play, R.id.ic_volume, R.id.ic_close_tooltip, R.id.quality_view, R.id.enhance_btn),
            shownLater = listOf(R.id.layout_tool_tip)),
        // the other layouts a..f whose clicked views had no picture or word: inflated as their fragments,
        // sheets and activities do it
        // the remove-object screen shows its compare button once there is an edit to undo
        Screen("activity_remove_object", { ActivityRemoveObjectBinding.inflate(it).root }, listOf(R.id.btnPreview), shownLater = listOf(R.id.btnPreview)),
        Screen("dialog_fragment_text_input", { DialogFragmentTextInputBinding.inflate(it).root },
            listOf(R.id.btn_done, R.id.text_bold, R.id.text_italic, R.id.text_under_line, R.id.text_strike_through)),
        Screen("fragment_melvovan_remove_background_main_editor", plain(R.layout.fragment_melvovan_remove_background_main_editor),
            listOf(R.id.undo, R.id.redo, R.id.preview)),
        Screen("fragment_super_erase_editor", plain(R.layout.fragment_super_erase_editor), listOf(R.id.imgBack, R.id.btnUndo, R.id.btnRedo)),
        Screen("fragment_super_erase_result", plain(R.layout.fragment_super_erase_result), listOf(R.id.back_to_home, R.id.save, R.id.select_photo)),
        Screen("dialog_share", plain(R.layout.dialog_share), listOf(R.id.btnClose, R.id.btnShare)),
        Screen("bottom_sheet_super_erase_premium", plain(R.layout.bottom_sheet_super_erase_premium),
            listOf(R.id.close, R.id.restore_purchase, R.id.term_and_policy)),
        Screen("bottom_sheet_photo_selection_guide", plain(R.layout.bottom_sheet_photo_selection_guide), listOf(R.id.tv_next)),
        // the layouts of the video picker, the video enhancer, the collage, the text menu, the cut-out's scan,
        // the colour picker and the watermark, each built as its screen, view or fragment builds it
        Screen("activity_video_picker", { VideoPickerBinding.inflate(it).root },
            listOf(R.id.shoot_tab, R.id.card, R.id.layout_update_permission)),
        Screen("dialog_fragment_color_picker", { ColorPickerDialogFragment().onCreateView(it, null, null) },
            listOf(R.id.cancel, R.id.select)),
        Screen("dialog_save_video_result", { DialogSaveVideoResultBinding.inflate(it).root },
            listOf(R.id.btn_close, R.id.tv_share, R.id.v_new, R.id.layout_home)),
        Screen("editor_menu_text", { EditorMenuTextView(it.context, null) },
            listOf(R.id.btn_done, R.id.btn_reset, R.id.btn_unlock, R.id.option_edit_text, R.id.option_style,
                R.id.option_alignment, R.id.option_adjust, R.id.btn_shadow, R.id.btn_outline, R.id.option_transform,
                R.id.option_duplicate, R.id.option_lock, R.id.option_delete)),
        Screen("fragment_enhance_video_uploading", { FragmentEnhanceVideoUploadingBinding.inflate(it, null, false).root },
            listOf(R.id.btn_action)),
        Screen("melvovan_activity_remove_background", plain(R.layout.melvovan_activity_remove_background), listOf(R.id.tv_cancel)),
        Screen("photo_collage_sub_menu_view", { MineBexSubMenuView(it.context, null) },
            listOf(R.id.btn_replace, R.id.btn_done, R.id.sub_menu_item_adjust, R.id.sub_menu_item_filter,
                R.id.sub_menu_item_rotate, R.id.sub_menu_item_mirror, R.id.sub_menu_item_flip)),
        Screen("video_before_after_slider_layout", { BeforeAfterVideoSlider(it.context, null) },
            listOf(R.id.video_container, R.id.ic_play_pause, R.id.ic_volume)),
        Screen("view_video_enhancer_quality_selection", { QualitySelectionView(it.context, Robolectric.buildAttributeSet().build()) },
            listOf(R.id.layout_hd, R.id.layout_2k)),
        Screen("view_video_enhancer_upload_selection", { VideoEnhancerResultSelectionView(it.context, Robolectric.buildAttributeSet().build()) },
            listOf(R.id.layout_origin, R.id.layout_compare, R.id.layout_result)),
        Screen("layout_watermark", { LayoutWatermarkBinding.inflate(it, FrameLayout(it.context), false).root }, listOf(R.id.watermark)),
        Screen("manual_tools_view", { ManualToolsView(it.context, null) }, listOf(R.id.brush_plus, R.id.brush_minus)),
        Screen("norvi_tra_editor", { NorviTraEditorBinding.inflate(it).root }, listOf(R.id.btn_back, R.id.btn_guide, R.id.btn_save)),
        Screen("norvi_tra_editor_preview", { NorviTraEditorPreviewBinding.inflate(it).root },
            listOf(R.id.preview_btn_back, R.id.preview_btn_done)),
    )

    @Test
    fun eachScreensControlsShowAndLieApart() {
        val host = PremiumHost.start()
        // a device with OpenGL ES 2 (the AI skin screen's GPU image view needs it)
        shadowOf(host.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val failures = screens.mapNotNull { screen ->
            runCatching {
                val root = screen.inflate(host.layoutInflater)
                host.setContentView(root)
                screen.shownLater.forEach { root.findViewById<View>(it).visibility = View.VISIBLE }
                shadowOf(Looper.getMainLooper()).idle()
                root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 720, 1280)
                assertControlsUsable(screen.layout, root, screen.controls)
            }.exceptionOrNull()?.let { if (it is AssertionError) it.message else "${screen.layout}: $it" }
        }
        assertEquals("", failures.joinToString("\n"))
    }

    /**
     * Fails, naming what keeps a person from using them, unless each of the [controls] of [root] (laid
     * out as the screen [layout]) is shown, has a size, lies inside the root, shows a picture (an image
     * view) or a word (a text view), and overlaps none of the others.
     */
    private fun assertControlsUsable(layout: String, root: View, controls: List<Int>) {
        val problems = mutableListOf<String>()
        val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
        val bounds = controls.associateWith { id ->
            val view = root.findViewById<View>(id)
            val name = root.resources.getResourceEntryName(id)
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val rect = Rect(at[0] - rootAt[0], at[1] - rootAt[1], at[0] - rootAt[0] + view.width, at[1] - rootAt[1] + view.height)
            if (!view.isShown) problems += "$name is not shown"
            if (view.width <= 0 || view.height <= 0) problems += "$name is ${view.width}x${view.height}"
            if (!Rect(0, 0, root.width, root.height).contains(rect)) problems += "$name at $rect is not inside the screen"
            if (view is ImageView && view.drawable == null) problems += "$name has no picture"
            if (view is TextView && view !is EditText && view.text.isNullOrBlank()) problems += "$name has no word"
            rect
        }
        val ids = bounds.keys.toList()
        for (i in ids.indices) for (j in i + 1 until ids.size) {
            if (Rect.intersects(bounds.getValue(ids[i]), bounds.getValue(ids[j]))) {
                problems += "${root.resources.getResourceEntryName(ids[i])} ${bounds[ids[i]]} overlaps " +
                    "${root.resources.getResourceEntryName(ids[j])} ${bounds[ids[j]]}"
            }
        }
        if (problems.isNotEmpty()) throw AssertionError("$layout: " + problems.joinToString("; "))
    }
}
