/*
 * Recomposition callback that keeps the three colors, two click callbacks, modifier and changed
 * flags of one MenuComposables.renderMenu call. It replays that call with the Composer passed as
 * invoke's first argument.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import editor.menu.MenuComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.ComposerChangedFlags;

public final class ComposableTupleLambda implements Function2 {

    public final long backgroundColor;

    public final long contentColor;
    public final long borderColor;
    public final Function0<Unit> onCreateClick;
    public final Function0<Unit> onCardClickListener2;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * o1 becomes the create-click callback and o2 the card-click callback; renderMenu receives
     * them in that order, after the border color.
     */
    public ComposableTupleLambda( long bg,  long c,  long b,  Function0 o1,  Function0 o2,  Modifier m,  int f) {
        backgroundColor = bg;
        contentColor = c;
        borderColor = b;
        onCreateClick = o1;
        onCardClickListener2 = o2;
        modifier = m;
        changedFlags = f;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer2 = (Composer)p1;
        // Setting the low bit leaves odd flags unchanged and raises even ones by one.
        int changed = ComposerChangedFlags.updateChangedFlags(changedFlags | 1);
        MenuComposables.renderMenu(backgroundColor, contentColor, borderColor, onCreateClick,
                onCardClickListener2, modifier, composer2, changed);
        return Unit.INSTANCE;
    }
}
