/*
 * Declares no methods; EditorMenuWrapper implements it alongside StickerCallback.
 */
package ixvelio.app.remove.screen.editor.customview;

public interface EditorMenuMarker {
}
