/*
 * Declares no methods; AddTextMenuClickListener casts any instance to AssistantHost before use.
 */
package ixvelio.app.remove.screen.editor.customview;

public interface AddTextMenuCallback {
}
