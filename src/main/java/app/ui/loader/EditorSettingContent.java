/*
 * Composable content chosen by kind. Kind 0 remembers a PickerCallback built from the activity
 * with 5 and passes it to velvaVelScreenWithModel. Any other kind wraps a new kind 0 instance in a
 * composable lambda and passes it to ThemeTextStyles.styledLabel, so that kind nests kind 0. Each
 * branch skips its body when the low two bits of the changed flags equal 2 and the composer is
 * skipping.
 */
package app.ui.loader;

import app.ui.theme.ThemeTextStyles;

import app.velvavel.ui.VelvaVelComposables;

import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity;
import ixvelio.app.remove.screen.video.picker.PickerCallback;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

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
                Composer composer = (Composer) composerObj;
                int intValue = ((Number) changedObj).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(-1244583483);
                    // The callback is rebuilt only when the activity has changed or nothing is
                    // remembered yet. Otherwise the same instance is reused on each recomposition.
                    boolean changed = composer.changed(editorSettingActivity);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new PickerCallback(editorSettingActivity, 5);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // PickerCallback must implement Function0, or this cast throws.
                    kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) rememberedValue;
                    composer.endReplaceGroup();
                    VelvaVelComposables.velvaVelScreenWithModel(onBack, null, null, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Number) changedObj).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    // A new kind 0 instance is created on each call and passed under the fixed key
                    // -847069331.
                    ThemeTextStyles.styledLabel(true, ComposableLambdaKt.composableLambda(composer2, -847069331, true, new EditorSettingContent(editorSettingActivity, 0)), composer2, 54, 0);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
