/*
 * Restarts one of two composable calls from captured arguments and ignores the second invoke
 * argument: variant 0 calls DisplayUtils.layoutItem and variant 1 calls
 * ContentFactory.createContent, each with text, onClick, modifier and the composer.
 */
package app.remove.dispatch;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import content.ContentFactory;
import display.DisplayUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EnhanceAction implements Function2 {
    public final int variant;
    public final Function0 onClick;
    public final String text;
    public final int intParam;
    public final Modifier modifier;
    public final int flags;

    public EnhanceAction(String str, int intParam, Function0 function0, Modifier modifier, int flags) {
        this.variant = 0;
        this.text = str;
        this.intParam = intParam;
        this.onClick = function0;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * The argument order differs from the other constructor. Here the fourth argument is intParam,
     * which invoke turns into the changed word, while flags is passed through unchanged.
     */
    public EnhanceAction(String str, Function0 function0, Modifier modifier, int intParam, int flags) {
        this.variant = 1;
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.intParam = intParam;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Bit 0 is set before updateChangedFlags. In variant 0 the changed word comes from
                // flags, while in variant 1 it comes from intParam, so the two fields swap roles
                // between variants.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 function0 = this.onClick;
                Modifier modifier = this.modifier;
                String str = this.text;
                DisplayUtils.layoutItem(this.intParam, changed, modifier, str, function0, composer);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.intParam | 1);
                Modifier modifier2 = this.modifier;
                ContentFactory.createContent(changed2, this.flags, modifier2, this.text, this.onClick, composer2);
                return Unit.INSTANCE;
        }
    }
}
