/*
 * A single callback, onFinished, that takes no arguments and returns nothing.
 */
package ixvelio.app.remove.screen.editor.customview;

public interface EditorFinishListener {
    void onFinished();
}
