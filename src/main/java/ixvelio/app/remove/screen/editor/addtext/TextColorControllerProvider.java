/*
 * Each call to invoke builds a new TextColorEpoxyController. The controller is filled with
 * AddTextViewModel's preset colors and wired to callbacks chosen by index. The activity and index
 * are fixed at construction, so every call rebuilds an equivalent controller rather than reusing
 * one.
 */
package ixvelio.app.remove.screen.editor.addtext;

import ixvelio.app.remove.screen.editor.addtext.input.TextColorCallbacks;
import ixvelio.app.remove.screen.editor.addtext.input.TextColorEpoxyController;

public final class TextColorControllerProvider implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final EditorTextInputActivity activity;

    public TextColorControllerProvider(EditorTextInputActivity editorTextInputActivity, int index) {
        this.index = index;
        activity = editorTextInputActivity;
    }

    // Builds a color controller; index picks the variant and its callbacks.
    @Override
    public final Object invoke() {
        Object controller;
        Object owner = activity;
        // Index 0 uses the activity itself as the callbacks. Index 1 passes 1 to
        // EditorTextColorCallbacks. Any other value, such as 2 or -1, falls to default and passes
        // 0.
        switch (index) {
            default: {
                int inset = EditorTextInputActivity.extraBottomInset;
                controller = new TextColorEpoxyController(true);
                ((EditorTextInputActivity)owner).getViewModel().getClass();
                ((TextColorEpoxyController)controller).setColors(AddTextViewModel.getPresetColors());
                ((TextColorEpoxyController)controller).setCallbacks((TextColorCallbacks)new EditorTextColorCallbacks((EditorTextInputActivity)owner, 0));
                break;
            }
            case 1: {
                int inset = EditorTextInputActivity.extraBottomInset;
                controller = new TextColorEpoxyController(true);
                ((EditorTextInputActivity)owner).getViewModel().getClass();
                ((TextColorEpoxyController)controller).setColors(AddTextViewModel.getPresetColors());
                ((TextColorEpoxyController)controller).setCallbacks((TextColorCallbacks)new EditorTextColorCallbacks((EditorTextInputActivity)owner, 1));
                break;
            }
            case 0: {
                int inset = EditorTextInputActivity.extraBottomInset;
                // Only this branch builds the controller with false plus the extra arguments 1 and
                // null; the other branches pass true.
                controller = new TextColorEpoxyController(false, 1, null);
                ((EditorTextInputActivity)owner).getViewModel().getClass();
                ((TextColorEpoxyController)controller).setColors(AddTextViewModel.getPresetColors());
                ((TextColorEpoxyController)controller).setCallbacks((TextColorCallbacks)owner);
            }
        }
        return controller;
    }
}
