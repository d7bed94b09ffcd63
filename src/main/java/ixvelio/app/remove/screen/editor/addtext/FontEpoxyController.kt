package ixvelio.app.remove.screen.editor.addtext

import com.airbnb.epoxy.TypedEpoxyController

/**
 * The font grid of the text input screen (EditorTextInputActivity): one card a font, the picked one
 * outlined; a tap picks the font and tells the screen. Written from that caller and the font card's
 * generated model as the code has it (FontItemViewModel).
 */
class FontEpoxyController : TypedEpoxyController<List<FontItem>>() {

    interface EditorTextInputFontCallbacks {
        fun onFontSelected(font: AddTextFont)
    }

    private var callbacks: EditorTextInputFontCallbacks? = null

    private var selectedFont: FontItem? = null

    fun setCallbacks(callbacks: EditorTextInputFontCallbacks) {
        this.callbacks = callbacks
    }

    override fun buildModels(data: List<FontItem>?) {
        data?.forEach { font ->
            FontItemViewModel_()
                .id(font.font)
                .item(font)
                .itemSelected(font == selectedFont)
                .clickListener { _ ->
                    selectedFont = font
                    callbacks?.onFontSelected(font)
                    setData(currentData)
                }
                .addTo(this)
        }
    }
}
