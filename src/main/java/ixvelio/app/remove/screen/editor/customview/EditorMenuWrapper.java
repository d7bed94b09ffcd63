/*
 * Holds one EditorMenuView and exposes it as both EditorMenuMarker and StickerCallback, with no
 * behavior of its own.
 */
package ixvelio.app.remove.screen.editor.customview;

import ixvelio.app.remove.screen.editor.stickers.StickerCallback;

public final class EditorMenuWrapper implements EditorMenuMarker, StickerCallback {
    public final EditorMenuView editorMenuView;

    public EditorMenuWrapper(EditorMenuView editorMenuView) {
        this.editorMenuView = editorMenuView;
    }
}
