/*
 * Stores a call to one of two composables so it can be run again with a Composer. The constructor
 * taking a PassportTemplate sets index 0 and forwards to a template item call. The constructor
 * taking a String sets index 1 and forwards to ButtonHelpers.optionButton. Several fields carry
 * different meanings depending on index.
 */
package app.norvitra.ui;

import buttons.ButtonHelpers;
import changes.ComposerChangedFlags;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import ixvelio.app.remove.norvitra.data.PassportTemplate;
import stdlib.Function;
import kotlin.Unit;

public final class PassportTemplateComposable implements Function2 {
    public final int index;
    public final Modifier content;
    public final boolean enabled;
    public final int flags;
    public final Function onClick;
    /**
     * For index 0 this is the changed bitmask, ORed with 1 before updateChangedFlags, and flags is
     * passed as is. For index 1 it goes to optionButton as a plain int, and flags is the value
     * ORed with 1.
     */
    public final int changedFlags;
    /**
     * A PassportTemplate when index is 0, and a String label when index is 1.
     */
    public final Object template;

    public PassportTemplateComposable(Modifier modifier, PassportTemplate passportTemplate, boolean z, Function1 onClick, int changedFlags, int flags) {
        index = 0;
        content = modifier;
        template = passportTemplate;
        enabled = z;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                com.bumptech.glide.e_2.b(content, (PassportTemplate) template, enabled, (Function1) onClick, composer, ComposerChangedFlags.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ButtonHelpers.optionButton((String) template, changedFlags, enabled, (Function0) onClick, content, composer2, ComposerChangedFlags.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }

    public PassportTemplateComposable(String str, int changedFlags, boolean z, Function0 function0, Modifier modifier, int flags) {
        index = 1;
        template = str;
        this.changedFlags = changedFlags;
        enabled = z;
        onClick = function0;
        content = modifier;
        this.flags = flags;
    }
}
