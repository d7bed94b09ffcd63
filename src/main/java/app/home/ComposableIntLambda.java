/*
 * Recomposition callback for one country boundary entry: it keeps the index, boundary state,
 * modifier and changed flags from an ItemComposables.countryBoundary call and repeats that call
 * with the Composer handed to invoke.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import state.CountryBoundaryState;

import ui.ComposerChangedFlags;
import ui.ItemComposables;

public final class ComposableIntLambda implements Function2 {

    public final int index;
    public final CountryBoundaryState boundary;
    public final Modifier modifier;
    public final int changedFlags;




    public ComposableIntLambda(int i, CountryBoundaryState c, Modifier m, int f) {
        index = i;
        boundary = c;
        modifier = m;
        changedFlags = f;
    }

    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer2 = (Composer)p1;
        // The low bit is forced on before conversion, so flags of 2 become 3.
        int changed = ComposerChangedFlags.updateChangedFlags(changedFlags | 1);
        ItemComposables.countryBoundary(index, boundary, modifier, composer2, changed);
        return Unit.INSTANCE;
    }

}
