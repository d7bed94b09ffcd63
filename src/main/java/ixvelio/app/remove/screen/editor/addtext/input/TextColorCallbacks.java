/*
 * Callback contract for clear requests, selection changes and entered text.
 */
package ixvelio.app.remove.screen.editor.addtext.input;

public interface TextColorCallbacks {
    public void onClearRequested();

    public void onSelectionChanged();

    public void onTextEntered(String text);
}
