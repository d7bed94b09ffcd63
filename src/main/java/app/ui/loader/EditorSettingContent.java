package app.ui.loader;

import app.ui.theme.ThemeTextStyles;

import app.velvavel.ui.VelvaVelComposables;

import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity;
import ixvelio.app.remove.screen.video.picker.PickerCallback;

import w0.l_2;
import w0.o_2;

import kotlin.Unit;

/**
 * With kind 0 this renders the super-erase screen with a back callback. Any other kind wraps a
 * fresh kind-0 instance inside styledLabel.
 */
public final class EditorSettingContent implements Function2 {
    public final int kind;
    public final EditorSettingActivity activity;

    public EditorSettingContent(EditorSettingActivity editorSettingActivity, int kind) {
        this.kind = kind;
        this.activity = editorSettingActivity;
    }

    @Override // mn.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int contentKind = this.kind;
        EditorSettingActivity editorSettingActivity = this.activity;
        switch (contentKind) {
            case 0:
                o_2 composer = (o_2) composerObj;
                int intValue = ((Number) changedObj).intValue();
                if ((intValue & 3) != 2 || !composer.x()) {
                    composer.R(-1244583483);
                    // The callback is rebuilt only when the activity changed or nothing has been
                    // remembered yet. Otherwise the same PickerCallback instance is kept across
                    // calls.
                    boolean changed = composer.f(editorSettingActivity);
                    Object rememberedValue = composer.G();
                    if (changed || rememberedValue == l_2.a) {
                        rememberedValue = new PickerCallback(editorSettingActivity, 5);
                        composer.b0(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) rememberedValue;
                    composer.p(false);
                    VelvaVelComposables.velvaVelScreenWithModel(onBack, null, null, composer, 0);
                    break;
                } else {
                    composer.L();
                    break;
                }
            default:
                o_2 composer2 = (o_2) composerObj;
                int intValue2 = ((Number) changedObj).intValue();
                if ((intValue2 & 3) != 2 || !composer2.x()) {
                    // Each call creates a new kind-0 content for the same activity, always under
                    // key -847069331.
                    ThemeTextStyles.styledLabel(true, e1.e_2.c(-847069331, new EditorSettingContent(editorSettingActivity, 0), composer2), composer2, 54, 0);
                    break;
                } else {
                    composer2.L();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
