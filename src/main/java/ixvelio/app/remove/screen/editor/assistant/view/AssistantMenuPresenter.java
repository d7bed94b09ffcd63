package ixvelio.app.remove.screen.editor.assistant.view;

public final class AssistantMenuPresenter implements AssistantPresenterContract {
    public final AssistantMenuView menuView;
    public AssistantMenuPresenter(AssistantMenuView assistantMenuView) {
        menuView = assistantMenuView;
    }
}
