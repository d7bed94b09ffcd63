/*
 * Handles a tap on one entry of the add-text menu. The entry is chosen by the integer action,
 * which is fixed at construction. Each tap reads the menu view's callbacks at that moment and
 * casts it to AssistantHost to reach MainEditorActivity. It then either opens text input through
 * MainEditorActivity.startTextInput or acts on the text selected in the editor's
 * EditorGraphicView. Every branch does nothing when callbacks is null, so a tap made before a
 * callback is attached is dropped.
 */
package ixvelio.app.remove.screen.editor.customview;

import android.view.View;

import app.editor.background.AssistantHost;

import ixvelio.app.remove.screen.editor.MainEditorActivity;
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle;

import views.LayoutBinding;

public final class AddTextMenuClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch and never changes, so each menu entry needs its own listener
     * instance.
     */
    public final int action;
    /**
     * Source of callbacks, which is read again on every click rather than captured here.
     */
    public final AddTextMenuView addTextMenuView;

    public AddTextMenuClickListener(AddTextMenuView addTextMenuView, int action) {
        this.action = action;
        this.addTextMenuView = addTextMenuView;
    }

    // 0 adds a new text, 1 to 3 edit the selected text in the given mode, 4 flips it, any other value removes it
    @Override
    public final void onClick(View view) {
        AddTextMenuCallbacks addTextMenuCallback;
        switch (action) {
            case 0:
                addTextMenuCallback = addTextMenuView.getCallbacks();
                if (addTextMenuCallback != null) {
                    // A callback that is not an AssistantHost throws ClassCastException here and
                    // in every other branch.
                    AssistantHost assistantHost = (AssistantHost) addTextMenuCallback;
                    // A new text starts from a new String and a new EditorTextStyle with mode 0,
                    // the same mode that action 1 uses with the selection's content.
                    String text = new String();
                    EditorTextStyle style = new EditorTextStyle();
                    MainEditorActivity.startTextInput(assistantHost.activity, text, style, 0);
                    return;
                }
                return;
            case 1:
                addTextMenuCallback = addTextMenuView.getCallbacks();
                if (addTextMenuCallback != null) {
                    MainEditorActivity mainEditorActivity = ((AssistantHost) addTextMenuCallback).activity;
                    int i = MainEditorActivity.INITIAL_TAB_INDEX;
                    // If getSelectedText returns null the click does nothing; otherwise its a and
                    // b fields are cast to the String and EditorTextStyle that start the input.
                    kotlin.Pair selectedText = mainEditorActivity.getBinding().editorCustomView.getSelectedText();
                    if (selectedText != null) {
                        MainEditorActivity.startTextInput(mainEditorActivity, (String) selectedText.a, (EditorTextStyle) selectedText.b, 0);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                addTextMenuCallback = addTextMenuView.getCallbacks();
                if (addTextMenuCallback != null) {
                    MainEditorActivity mainEditorActivity2 = ((AssistantHost) addTextMenuCallback).activity;
                    int i2 = MainEditorActivity.INITIAL_TAB_INDEX;
                    kotlin.Pair selectedText2 = mainEditorActivity2.getBinding().editorCustomView.getSelectedText();
                    if (selectedText2 != null) {
                        // The mode passed is the action minus one: action 2 gives 1 and action 3
                        // gives 2, with the same text and style source as action 1.
                        MainEditorActivity.startTextInput(mainEditorActivity2, (String) selectedText2.a, (EditorTextStyle) selectedText2.b, 1);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                addTextMenuCallback = addTextMenuView.getCallbacks();
                if (addTextMenuCallback != null) {
                    MainEditorActivity mainEditorActivity3 = ((AssistantHost) addTextMenuCallback).activity;
                    int i3 = MainEditorActivity.INITIAL_TAB_INDEX;
                    kotlin.Pair selectedText3 = mainEditorActivity3.getBinding().editorCustomView.getSelectedText();
                    if (selectedText3 != null) {
                        MainEditorActivity.startTextInput(mainEditorActivity3, (String) selectedText3.a, (EditorTextStyle) selectedText3.b, 2);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                addTextMenuCallback = addTextMenuView.getCallbacks();
                if (addTextMenuCallback != null) {
                    // Flips the selection without opening input; contentView must be an
                    // EditorGraphicView or the cast throws.
                    MainEditorActivity mainEditorActivity4 = ((AssistantHost) addTextMenuCallback).activity;
                    int i4 = MainEditorActivity.INITIAL_TAB_INDEX;
                    ((EditorGraphicView) mainEditorActivity4.getBinding().editorCustomView.binding.contentView).flipSelectedText();
                    return;
                }
                return;
            default:
                addTextMenuCallback = addTextMenuView.getCallbacks();
                if (addTextMenuCallback != null) {
                    MainEditorActivity mainEditorActivity5 = ((AssistantHost) addTextMenuCallback).activity;
                    int i5 = MainEditorActivity.INITIAL_TAB_INDEX;
                    // Reached for every action outside 0 to 4, such as 5 or -1; removeSelectedText
                    // runs before hideAllBoundaries on the same contentView.
                    LayoutBinding binding = mainEditorActivity5.getBinding().editorCustomView.binding;
                    ((EditorGraphicView) binding.contentView).removeSelectedText();
                    ((EditorGraphicView) binding.contentView).hideAllBoundaries();
                    return;
                }
                return;
        }
    }
}
