/*
 * Empty type that EditorTextInputHolder implements; it declares no members.
 */
package ixvelio.app.remove.screen.editor.addtext;

public interface EditorTextInputMarker {
}
