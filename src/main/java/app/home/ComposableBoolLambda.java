/*
 * Recomposition callback that stores the arguments of one ServiceComposeUtils.ExpandCollapseButton
 * call. It repeats that call with the Composer passed as invoke's first argument and ignores the
 * second.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.remove.ui.ServiceComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.ComposerChangedFlags;

public final class ComposableBoolLambda implements Function2 {

    public final boolean expanded;
    public final int count;
    public final Function0<Unit> onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public ComposableBoolLambda( boolean e,  int c, Function0 o,  Modifier m,  int f) {
        expanded = e;
        count = c;
        onClick = o;
        modifier = m;
        changedFlags = f;
    }

    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer2 = (Composer)p1;
        // The stored flags get their lowest bit set before conversion, so 4 becomes 5, and the
        // result is passed as the button's changed argument.
        int changed = ComposerChangedFlags.updateChangedFlags(changedFlags | 1);
        ServiceComposeUtils.ExpandCollapseButton(expanded, count, onClick, modifier, composer2, changed);
        return Unit.INSTANCE;
    }

}
