/*
 * Renders a row composable from the stored text, action, modifier and flags. It calls
 * ButtonHelpers.labelRow for mode 0 and ButtonHelpers.actionRow for any other mode.
 */
package app.account;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.ui.components.ButtonHelpers;

import app.util7.v_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int mode;
    public final String text;
    public final kotlin.jvm.functions.Function0 action;
    public final Modifier modifier;
    public final int flags;
    
    public TextLambda(String text, kotlin.jvm.functions.Function0 action, Modifier modifier, int flags, int mode) {
        this.mode = mode;
        this.text = text;
        this.action = action;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object argObj) {
        int mode = this.mode;
        Composer composer = (Composer) composerObj;
        ((Integer) argObj).getClass();
        switch (mode) {
            case 0:
            {
                // Sets the lowest bit before passing the flags through v_2.t. For example, flags 4
                // become 5, while odd flags stay unchanged. The other branch does the same.
                int spreadFlags = v_2.t(flags | 1);
                kotlin.jvm.functions.Function0 action = this.action;
                Modifier modifier = this.modifier;
                ButtonHelpers.labelRow(text, action, modifier, composer, spreadFlags);
                return Unit.INSTANCE;
            }

            default:
            {
                int spreadFlags = v_2.t(flags | 1);
                ButtonHelpers.actionRow(text, this.action, this.modifier, composer, spreadFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
