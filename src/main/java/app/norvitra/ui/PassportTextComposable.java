/*
 * Stores a call to one of two text composables so it can be run again with a Composer. The
 * Modifier constructor sets index 0 for ComposeHelpers.titleText. The Function1 constructor sets
 * index 1 for SharedComposables.searchField, and content holds whichever of the two was given.
 */
package app.norvitra.ui;

import changes.ComposerChangedFlags;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.helpers.ComposeHelpers;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import shared.SharedComposables;
import kotlin.Unit;

public final class PassportTextComposable implements Function2 {
    public final int index;
    /**
     * A Modifier when index is 0 and a Function1 when index is 1; invoke casts it back to match.
     */
    public final Object content;
    public final boolean enabled;
    public final int flags;
    public final String text;

    public PassportTextComposable(Modifier modifier, String text, boolean z, int flags) {
        index = 0;
        content = modifier;
        this.text = text;
        enabled = z;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeHelpers.titleText((Modifier) content, text, enabled, composer, ComposerChangedFlags.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // The Composer is cast inline here. As in branch 0, flags gets bit 0 set before
                // updateChangedFlags, so 4 becomes 5.
                SharedComposables.searchField(text, enabled, (Function1) content, (Composer) obj, ComposerChangedFlags.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }

    public PassportTextComposable(String str, boolean z, Function1 function1, int flags) {
        this.index = 1;
        this.text = str;
        this.enabled = z;
        this.content = function1;
        this.flags = flags;
    }
}
