/*
 * Empty presenter contract; it declares no methods to implement.
 */
package ixvelio.app.remove.screen.editor.assistant.view;

public interface AssistantPresenterContract {
}
