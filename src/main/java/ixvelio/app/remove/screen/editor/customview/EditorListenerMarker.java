/*
 * An empty interface: it declares no methods, so implementing it only adds this type.
 */
package ixvelio.app.remove.screen.editor.customview;

public interface EditorListenerMarker {
}
