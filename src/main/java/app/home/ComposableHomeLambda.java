/*
 * Recomposition callback that stores the arguments of one QualeDorComposables.VideoText call and
 * replays it with the Composer given as invoke's first argument. The second argument is unused,
 * and the return value is always Unit.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import qualedor.QualeDorComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.ComposerChangedFlags;

public final class ComposableHomeLambda implements Function2 {


    public final long backgroundColor;
    public final long contentColor;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final long iconColor;
    public final Function0<Unit> onClick;
    public final int changedFlags;
    public final int maxLines;

    /**
     * Parameters map onto the fields one to one: f is the changed-flags value and l the line
     * limit, which VideoText takes after the composer and flags rather than with the other values.
     */
    public ComposableHomeLambda( long bg,  long c,  Modifier m,  TextStyle t,  long i,  Function0 o,  int f,  int l) {
        backgroundColor = bg;
        contentColor = c;
        modifier = m;
        textStyle = t;
        iconColor = i;
        onClick = o;
        changedFlags = f;
        maxLines = l;
    }

    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer2 = (Composer)p1;
        int changed = ComposerChangedFlags.updateChangedFlags(this.changedFlags | 1);
        QualeDorComposables.VideoText( backgroundColor,
                 contentColor,
                 modifier,
                 textStyle,
                 iconColor,
                onClick,
                 composer2,
                changed,
                 maxLines);
        return Unit.INSTANCE;
    }

}
