/*
 * Wraps one EditorTextInputActivity reference, set once in the constructor, behind the empty
 * EditorTextInputMarker type.
 */
package ixvelio.app.remove.screen.editor.addtext;

public final class EditorTextInputHolder implements EditorTextInputMarker {
    public final EditorTextInputActivity activity;
    public EditorTextInputHolder(EditorTextInputActivity editorTextInputActivity) {
        activity = editorTextInputActivity;
    }
}
