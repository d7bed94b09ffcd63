/*
 * Declares no methods; AddTextMenuClickListener reads the view's AddTextMenuCallbacks and casts them to AssistantHost.
 */
package ixvelio.app.remove.screen.editor.customview;

public interface AddTextMenuCallback {
}
