/*
 * Shows a full-screen dialog for typing a text layer and choosing its style, size and alignment.
 * It hands the finished TextItem back through the fragment result API under key
 * "AddTextDialogFragment". selectedStyle is the shared state: style taps, slider moves and typing
 * each replace it with a copy, and Done merges it with the live text, slider value and gravity.
 * onViewCreated first takes an edited layer's style, then seeds both style lists, the slider and
 * the alignment from it. The bottom area swaps between a keyboard row of up to nine quick styles
 * and a four-column grid of every style, and openAllStyle records which one was last open.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toDrawable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.google.android.material.slider.Slider
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.DialogFragmentAddTextBinding
import delegates.createSetting
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexLayoutProvider
import textstyle.applyTextItem
import textstyle.setTextFont

class AddTextDialogFragment : DialogFragment() {
    private lateinit var binding: DialogFragmentAddTextBinding

    /**
     * The list is cast without a check, so a wrong element type only fails when an item is read as
     * a TextItem.
     */
    @Suppress("UNCHECKED_CAST")
    private val styleItems by lazy { MineBexLayoutProvider(6).invoke() as List<TextItem> }
    private val controller by lazy { AddTextController() }
    private val allStyleController by lazy { AddTextAllStyleController() }

    private var openAllStyle by createSetting(false, "open_all_style")
    /**
     * Reads and writes go through the createSetting delegate under key "text_style". The default
     * copies the first style with empty text and size 40, so styleItems must not be empty.
     */
    private var selectedStyle by createSetting(
        styleItems.first().copy(text = "", textSize = 40f),
        "text_style"
    )

    /**
     * Reading this before onCreateView has set binding throws
     * UninitializedPropertyAccessException.
     */
    val editText get() = binding.edtText

    /** Set by the layer editor: a text layer opened for a new text, and the text layer edited (null: a new one). */
    var isNewText = false
    var textItem: TextItem? = null

    /**
     * Start and end are matched on the relative-horizontal bits only, while center needs the whole
     * flag to equal CENTER. Example: START or TOP masks to START and selects the start button, but
     * a plain LEFT flag lacks the relative bit, so no button is selected. The cursor then moves to
     * the end of the text.
     */
    private fun updateAlignment(flag: Int) {
        editText.gravity = flag
        binding.gravityStart.isSelected = (flag and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.START
        binding.gravityCenter.isSelected = flag == Gravity.CENTER
        binding.gravityEnd.isSelected = (flag and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END
        editText.setSelection(editText.length())
    }

    /**
     * Every dialog this fragment creates uses this theme instead of the default dialog theme.
     */
    override fun getTheme(): Int {
        return ixvelio.app.remove.R.style.Theme_MelvoVan_TransparentStatusBar
    }

    /**
     * Only color, hint, font, letter spacing and background change here. Done takes size from the
     * slider and gravity from the edit text, because this replaces selectedStyle's own size with
     * the picked style's. Both lists get the same selectedId so their highlights agree.
     */
    private fun applyStyle(item: TextItem) {
        selectedStyle = item
        controller.selectedId = selectedStyle.id
        allStyleController.selectedId = selectedStyle.id

        // Uppercases the text already typed, once; this code does not uppercase later input.
        if (item.allCaps)
            editText.setText(editText.text.toString().uppercase())

        val c = item.textColor
        editText.setTextColor(c)
        // The hint keeps the style color at alpha 85 of 255, about a third.
        editText.setHintTextColor(ColorUtils.setAlphaComponent(c, 85))
        editText.setTextFont(item.font, item.textStyle)
        editText.letterSpacing = item.characterSpacing

        setDialogBackground(item.backgroundColor)
    }


    /**
     * The edit text loses focus and is disabled at once, and the panels swap 100 ms later. The
     * swap runs in a coroutine tied to the fragment's lifecycle, so it is dropped if that
     * lifecycle ends first.
     */
    private fun enterAllStylesMode() {
        e_2.K(editText)
        editText.clearFocus()
        editText.isEnabled = false

        lifecycleScope.launch {
            delay(100)
            binding.llBottomKeyboard.isVisible = false
            binding.llBottomList.isVisible = true

            Firebase.analytics.logEvent("SNAP_BG_TEXT_EDITOR_ALL_STYLE_LAUNCH", Bundle())
        }
    }


    /**
     * ColorDrawable alpha scales the color's own alpha, so an opaque color ends near 200 of 255
     * and a half-transparent one near 100.
     */
    private fun setDialogBackground(backgroundColor: Int) {
        val window = dialog?.window!!
        window.setBackgroundDrawable(
            backgroundColor.toDrawable().apply {
                alpha = 200
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's XML layout params are not resolved against a
        // container.
        val view = inflater.inflate(R.layout.dialog_fragment_add_text, null, false)
        binding = DialogFragmentAddTextBinding.bind(view)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // With no dialog there is no window to size or tint.
        val dialog = dialog ?: return
        val window = dialog.window!!
        window.setLayout(MATCH_PARENT, MATCH_PARENT)

        // The style's background is applied again each time the dialog starts.
        setDialogBackground(selectedStyle.backgroundColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A text layer being edited opens with its own text and style.
        textItem?.let {
            selectedStyle = it
            // This runs before the text listener below is added, so setting the text does not copy
            // selectedStyle again.
            editText.setText(it.text)
        }

        c_2.u(binding.tvCancel) {
            dismissAllowingStateLoss()
            Firebase.analytics.logEvent("SNAP_BG_TEXT_EDITOR_CLICK_CANCEL", Bundle())

        }

        c_2.u(binding.tvDone) {
            val item = selectedStyle.copy(
                text = editText.text.toString(),
                textSize = binding.sliderTextSize.value,
                gravity = editText.gravity
            )
            // bundleOf accepts the item only if TextItem is a type a Bundle can hold, such as
            // Parcelable or Serializable; otherwise it throws IllegalArgumentException.
            setFragmentResult("AddTextDialogFragment", bundleOf("data" to item))

            Firebase.analytics.logEvent("SNAP_BG_TEXT_EDITOR_CLICK_DONE", bundleOf(
                "style_id" to item.id,
                "text_size" to item.textSize,
            ))

            dismissAllowingStateLoss()
        }

        c_2.u(binding.btnClose) {
            // Clearing openAllStyle makes the next opening start in keyboard mode. This undoes
            // enterAllStylesMode and shows the slider that seeAllCallback hid.
            openAllStyle = false
            binding.llBottomList.isVisible = false
            binding.llBottomKeyboard.isVisible = true
            binding.sliderTextSize.isVisible = true

            editText.isEnabled = true
            editText.requestFocus()

            e_2.W(editText)
        }

        c_2.u(binding.gravityCenter) {
            updateAlignment(Gravity.CENTER)

            Firebase.analytics.logEvent("SNAP_BG_TEXT_EDITOR_CLICK_ALIGN", bundleOf(
                "position" to "center"
            ))
        }

        c_2.u(binding.gravityStart) {
            updateAlignment(Gravity.START)

            Firebase.analytics.logEvent("SNAP_BG_TEXT_EDITOR_CLICK_ALIGN", bundleOf(
                "position" to "left"
            ))

        }

        c_2.u(binding.gravityEnd) {
            updateAlignment(Gravity.END)

            Firebase.analytics.logEvent("SNAP_BG_TEXT_EDITOR_CLICK_ALIGN", bundleOf(
                "position" to "right"
            ))
        }

        // Also fires when the value is set below from the style, so the field's size (in sp) and
        // selectedStyle follow that first value too.
        binding.sliderTextSize.addOnChangeListener { slider, value, fromUser ->
            editText.textSize = value
            selectedStyle =
                selectedStyle.copy(textSize = value)
        }

        binding.sliderTextSize.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {

            }

            override fun onStopTrackingTouch(slider: Slider) {
                // Logs only when a drag ends, with the size at two decimals, e.g. 40.0 becomes
                // "40.00".
                Firebase.analytics.logEvent("SNAP_BG_TEXT_EDITOR_CHANGE_TEXT_SIZE", bundleOf(
                    "size" to "%.2f".format(slider.value)
                ))
            }

        })

        // Gaining focus calls e_2.W and losing it calls e_2.K, the same pair the panel switches
        // call.
        editText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus)
                e_2.W(editText)
            else
                e_2.K(editText)
        }

        // Keeps selectedStyle's text in step with typing; a null text is stored as an empty
        // string.
        editText.doOnTextChanged { text, start, before, count ->
            selectedStyle = selectedStyle.copy(text = text?.toString() ?: "")
        }



        // quick styles
        binding.rcvStylesShort.setItemSpacingDp(8)
        controller.apply {
            // Shows at most the first nine styles: with five styles all five show, with twenty
            // only nine.
            items = styleItems.subList(0, minOf(9, styleItems.size))
            selectedId = selectedStyle.id
            callbacks = {
                applyStyle(it)

                Firebase.analytics.logEvent("SNAP_BG_TEXT_EDITOR_CLICK_TEXT_STYLE", bundleOf(
                    "text_style_id" to it.id,
                ))
            }
            // Sets openAllStyle before switching, so a later opening restores the grid.
            seeAllCallback = {
                binding.sliderTextSize.isVisible = false

                openAllStyle = true
                enterAllStylesMode()
            }
        }
        binding.rcvStylesShort.setController(controller)


        // all styles
        binding.rcvStyles.setItemSpacingDp(8)
        // Four styles per row.
        binding.rcvStyles.layoutManager = GridLayoutManager(requireContext(), 4)
        allStyleController.apply {
            items = styleItems
            selectedId = selectedStyle.id
            callbacks = {
                applyStyle(it)

                Firebase.analytics.logEvent("SNAP_BG_TEXT_EDITOR_ALL_STYLE_CLICK_STYLE", bundleOf(
                    "text_style_id" to it.id,
                ))
            }
        }
        binding.rcvStyles.setController(allStyleController)


        // set current text style
        editText.applyTextItem(selectedStyle)
        // Color and hint are set again after applyTextItem so that the hint takes the style color
        // at alpha 85.
        val c = selectedStyle.textColor
        editText.setTextColor(c)
        editText.setHintTextColor(ColorUtils.setAlphaComponent(c, 85))

        // text size
        if (selectedStyle.textSize > binding.sliderTextSize.valueTo) {
            // Widening the range keeps the value inside it: with valueTo 100 and a style size of
            // 120, valueTo becomes 120 before the value is set.
            binding.sliderTextSize.valueTo = selectedStyle.textSize
        } else if (selectedStyle.textSize < binding.sliderTextSize.valueFrom) {
            binding.sliderTextSize.valueFrom = selectedStyle.textSize
        }
        binding.sliderTextSize.value = selectedStyle.textSize

        // update alignment
        updateAlignment(selectedStyle.gravity)

        setDialogBackground(selectedStyle.backgroundColor)


        // Reopens in whichever panel was last open; otherwise the edit text is enabled and focused
        // after 500 ms, then e_2.W is called.
        if (openAllStyle) {
            enterAllStylesMode()
        } else {
            lifecycleScope.launch {
                delay(500)

                editText.isEnabled = true
                editText.requestFocus()
                e_2.W(editText)
            }
        }

        Firebase.analytics.logEvent("SNAP_BG_TEXT_EDITOR_LAUNCH", Bundle())
    }

}
