/*
 * Previews the image from the KEY_REMOVE_DATA extra at the template's aspect ratio and offers
 * rotate, flip and auto-light controls through an Epoxy menu. onCreate runs the integrity check,
 * sizes the preview and hands the data to viewModel.loadImage. onSetupHook binds result and
 * selectedTab to PreviewActions handlers. onPostCreateHook wires the menu, the click handlers, the
 * touch listener, the checked-change listener and the value listener that calls mirror. A
 * PreviewError clears the menu's current selection both when dismissed and when acknowledged.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import bu.ImageTouchListener
import com.bumptech.glide.c_2
import app.norvitra.ImageTouchCallback
import ec.observeFlow
import app.remove.viewmodel.BaseActivity
import app.calterix.NorviTraRemovedViewModel as NorviTraEditorPreviewViewModel
import app.calterix.PreviewClickHandler as PreviewActions
import app.calterix.CheckedChangeHandler as PreviewCheckedChangeListener
import app.calterix.PassportOption as PreviewError
import hr.DisplayUtils
import app.async.orFalse
import app.async.readBoolean
import app.image.AppConfig
import mt.NorviTraEditorPreviewBinding
import integrity.IntegrityChecker
import app.ui.popup.PopupContentMarker as ErrorState
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustControl
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustMenuEpoxyController
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustType
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import prefs.AdContext.appContext as defaultPreferences
import analytics.AnalyticsProvider
import filters.Adjustment
import filters.BrightnessAdjustment

class NorviTraEditorPreviewActivity : BaseActivity() {

    override val viewModel: NorviTraEditorPreviewViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(NorviTraEditorPreviewViewModel::class.java)
    }

    val binding: NorviTraEditorPreviewBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        NorviTraEditorPreviewBinding.inflate(layoutInflater)
    }

    /**
     * The three geometric controls pass identical numeric arguments and differ only in name and
     * AdjustType. Each one holds its own Adjustment instance.
     */
    val controls = listOf(
        AdjustControl(
            "rotate",
            Adjustment(),
            AdjustType.ROTATE,
            0f, -180f,
            180f, 0f, 0b100000
        ),
        AdjustControl(
            "flip_vertical",
            Adjustment(),
            AdjustType.FLIP_VERTICAL,
            0f, -180f,
            180f, 0f, 0b100000
        ),
        AdjustControl(
            "flip_horizontal",
            Adjustment(),
            AdjustType.FLIP_HORIZONTAL,
            0f, -180f,
            180f, 0f, 0b100000
        )
    )

    /**
     * auto_light is the only control built on BrightnessAdjustment. It is kept in a separate list
     * and placed after the geometric controls in adjustMenu.
     */
    val autoControls = listOf(
        AdjustControl(
            "auto_light",
            BrightnessAdjustment(),
            AdjustType.AUTO_LIGHT,
            100f, 0f,
            0f, 0f, 0b110000
        )
    )

    /**
     * Built on first access with four items in this order: rotate, flip_vertical, flip_horizontal,
     * auto_light.
     */
    val adjustMenu: AdjustMenuEpoxyController by lazy {
        AdjustMenuEpoxyController(
            this,
            PreviewActions(this, 5)
        ).apply { items = controls + autoControls }
    }

    override fun onSetupHook() {
        observeFlow(viewModel.result, this, PreviewActions(this, 3))

        observeFlow(viewModel.selectedTab, this, PreviewActions(this, 4))
    }

    override fun onPostCreateHook() {
        binding.h.setController(adjustMenu)
        // toInt() truncates toward zero, so 12.7 reaches mirror as 12 and -3.9 as -3.
        binding.j.addOnChangeListener { _, value, _ ->
            viewModel.mirror(value.toInt())
        }
        binding.d.setOnTouchListener(ImageTouchListener(this, ImageTouchCallback()))
        c_2.u(binding.b, PreviewActions(this, 0))
        c_2.u(binding.e, PreviewActions(this, 1))
        binding.i.setOnCheckedChangeListener(PreviewCheckedChangeListener(this, 0))
        c_2.u(binding.f, PreviewActions(this, 2))
        // The tooltip is made visible only when the preference is false or absent (the default is
        // false). Otherwise binding.f keeps its layout visibility.
        val skippedToolTip = readBoolean(defaultPreferences(), "KEY_EDITOR_PREVIEW_TOOL_TIP", false)
        if (!skippedToolTip) {
            binding.f.visibility = View.VISIBLE
        }
        // orFalse treats a null showGuideline as false, so the guideline is hidden unless the
        // config explicitly enables it.
        val showGuideLine = AppConfig.previewConfig.value.showGuideline.orFalse()
        binding.c.visibility = if (!showGuideLine) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On failure the process exits, and the return skips super.onCreate and all setup.
        if (!IntegrityChecker.isValid(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        DisplayUtils.setStatusBarColor(this, R.color.ink100, true)
        setContentView(binding.root)
        // Both KEY_TEMPLATE and KEY_REMOVE_DATA are required; if either is missing, !! throws
        // NullPointerException.
        val template = intent.getParcelableExtra<PassportTemplate>("KEY_TEMPLATE")!!
        binding.g.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "${template.width}:${template.height}"
        }
        val data = intent.getParcelableExtra<NorviTraRemovedImageData>("KEY_REMOVE_DATA")!!
        viewModel.loadImage(data)

        AnalyticsProvider.instance().logEvent("PASSPORT_MAKER_PREVIEW_RESULT_LAUNCH", Bundle())
    }

    override fun onErrorDismissed(errorState: ErrorState) {
        if (errorState is PreviewError) {
            adjustMenu.clearCurrentSelected()
            // Reapplies mirror with the current value of binding.j, using the same truncation as
            // the change listener, so the view model matches what that control shows.
            viewModel
                .mirror(binding.j.value.toInt())
        } else {
            super.onErrorDismissed(errorState)
        }
    }

    override fun onErrorAcknowledged(errorState: ErrorState) {
        // Other error states do nothing here and are not passed to the base implementation, unlike
        // in onErrorDismissed.
        if (errorState is PreviewError) {
            adjustMenu.clearCurrentSelected()
        }
    }
}
