package app.editor.sticker

/** What a sticker tells the view that holds it. */
interface StickerListener {
    /** The sticker's close icon was tapped: the holder takes the sticker away. */
    fun onCloseIconClicked(view: StickerView)
}
