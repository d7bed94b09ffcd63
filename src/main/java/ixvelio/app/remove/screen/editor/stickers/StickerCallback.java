/*
 * Declares no methods; EditorMenuWrapper implements it alongside EditorMenuMarker.
 */
package ixvelio.app.remove.screen.editor.stickers;

public interface StickerCallback {
}
