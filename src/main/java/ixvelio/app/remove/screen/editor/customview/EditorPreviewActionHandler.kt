package ixvelio.app.remove.screen.editor.customview

import ixvelio.app.remove.screen.editor.stickers.EditorPreviewActionListener

/**
 * The sticker menu's listener as the editor's menu (EditorMenuView) hands it on: [host] is that
 * menu, whose actionListener leads to the screen. Written from its caller StickerMenuView.
 */
class EditorPreviewActionHandler(@JvmField val host: EditorMenuView) : EditorPreviewActionListener
