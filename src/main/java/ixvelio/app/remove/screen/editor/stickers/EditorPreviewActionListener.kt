package ixvelio.app.remove.screen.editor.stickers

/**
 * What the sticker menu (StickerMenuView) holds as its listener, under the name the code gives it;
 * the menu reaches the editor through the concrete EditorPreviewActionHandler. Written from that
 * caller.
 */
interface EditorPreviewActionListener
