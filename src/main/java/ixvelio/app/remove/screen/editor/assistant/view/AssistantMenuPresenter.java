/*
 * Presenter that stores its AssistantMenuView, set once in the constructor, and declares no other
 * members.
 */
package ixvelio.app.remove.screen.editor.assistant.view;

public final class AssistantMenuPresenter implements AssistantPresenterContract, SuggestionToolEpoxyController.Callbacks {
    public final AssistantMenuView menuView;
    public AssistantMenuPresenter(AssistantMenuView assistantMenuView) {
        menuView = assistantMenuView;
    }
}
