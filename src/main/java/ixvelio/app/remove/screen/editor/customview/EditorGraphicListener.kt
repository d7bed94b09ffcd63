package ixvelio.app.remove.screen.editor.customview

/** What the sticker layer tells the editor screen. */
interface EditorGraphicListener {
    /** The stickers on the image changed: the ids of those now shown, in order. */
    fun updateIds(ids: GraphicIdsChanged)

    /** A text sticker's selection may have changed: the text tools follow it. */
    fun updateTextSelectorState()
}
