/*
 * Shows the colour-picker dialog. onCreateView inflates the layout, looks up each required child
 * in turn and packs them into binding, and fails fast with the missing view's resource name;
 * onViewCreated then links both slide bars to the picker view and attaches the select and cancel
 * listeners. onViewCreated must run after a successful onCreateView, because it dereferences
 * binding with !!. The cancel button and onCancel log the same close event.
 */
package app.colorpicker

import analytics.AnalyticsProvider
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.j4_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.R
import com.skydoves.colorpickerview.sliders.AlphaSlideBar
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar
import com.skydoves.colorpickerview.ColorPickerView
import viewbinding.ViewFinder as StringResources

class ColorPickerDialogFragment : DialogFragment() {

    /**
     * Null until onCreateView has found every child; ColorPickerClickListener reads it when select
     * is clicked.
     */
    var binding: j4_2? = null

    /** Which colour of its screen the dialog was opened for (the add-text screen's tab). */
    var positions: Int = 0

    /** The colour picked, as "#" and its hex code; set when select is clicked. */
    var colorHex: String = ""

    /**
     * Only logs; the cancel button logs the same event itself through ColorPickerClickListener.
     */
    override fun onCancel(dialog: DialogInterface) {
        val bundle = Bundle()
        AnalyticsProvider.getInstance().tracker.logEvent("REMOVEBG_EDITBG_COLOR_PICKER_CLOSE", bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_fragment_color_picker, container, false)
        // Remembers which view was looked up last, for the error message
        var id = R.id.alpha_slide_bar
        // Each lookup is nested in the previous one, so the first missing view ends the chain
        // while id still names it; if cancel is absent, the thrown message reports R.id.cancel.
        val alphaSlideBar = StringResources.findChildView(R.id.alpha_slide_bar, view) as AlphaSlideBar?
        if (alphaSlideBar != null) {
            id = R.id.brightness_slide_bar
            val brightnessSlideBar = StringResources.findChildView(R.id.brightness_slide_bar, view) as BrightnessSlideBar?
            if (brightnessSlideBar != null) {
                id = R.id.cancel
                val cancel = StringResources.findChildView(R.id.cancel, view) as TextView?
                if (cancel != null) {
                    id = R.id.color_picker_view
                    val colorPickerView = StringResources.findChildView(R.id.color_picker_view, view) as ColorPickerView?
                    if (colorPickerView != null) {
                        id = R.id.select
                        val select = StringResources.findChildView(R.id.select, view) as TextView?
                        if (select != null) {
                            id = R.id.selected_color
                            val selectedColor = StringResources.findChildView(R.id.selected_color, view) as ShapeableImageView?
                            if (selectedColor != null) {
                                id = R.id.selected_color_hex
                                val selectedColorHex = StringResources.findChildView(R.id.selected_color_hex, view) as TextView?
                                if (selectedColorHex != null) {
                                    // The cast assumes the layout's root is a ConstraintLayout and
                                    // throws otherwise.
                                    val root = view as ConstraintLayout
                                    binding = j4_2(
                                        alphaSlideBar, brightnessSlideBar, cancel, colorPickerView, select,
                                        selectedColor, selectedColorHex
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each slide bar is attached to the picker view, which links both ways and updates the bar.
        binding!!.apply {
            (b as AlphaSlideBar).let { alphaSlideBar ->
                (e as ColorPickerView).let { colorPickerViews ->
                    colorPickerViews.attachAlphaSlider(alphaSlideBar)
                }
            }
            (c as BrightnessSlideBar).let { brightnessSlideBar ->
                (e as ColorPickerView).let { colorPickerView ->
                    colorPickerView.attachBrightnessSlider(brightnessSlideBar)
                }
            }
            (e as ColorPickerView).setColorListener(ColorEnvelopeListener { envelope, _ -> (g as ShapeableImageView).setBackgroundColor(envelope.color); (h as TextView).text = "#" + envelope.hexCode })
            (f as TextView).setOnClickListener(
                ColorPickerClickListener(this@ColorPickerDialogFragment, 0)
            )
            (d as TextView).setOnClickListener(
                ColorPickerClickListener(this@ColorPickerDialogFragment, 1)
            )
        }
    }

    companion object {
        /** Each dialog whose select was clicked, after it is dismissed (EditorTextInputActivity). */
        val dialogClickEventFlow = MutableSharedFlow<ColorPickerDialogFragment>(extraBufferCapacity = 1)
    }
}
