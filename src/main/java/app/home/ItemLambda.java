/*
 * Recomposition callback for one list item, with the kind chosen by the constructor. Kind 0
 * replays an ItemComposables.linkItem call and kind 1 a titleItem call, each with the stored
 * callbacks, modifier and changed flags and with the Composer passed into invoke.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import items.LinkItem;
import items.ListItem;
import items.TitleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.ComposerChangedFlags;
import ui.ItemComposables;

public final class ItemLambda implements Function2 {

    public final int kind;

    public final ListItem item;
    public final Function0<Unit> onClick;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Link items take the click callback before the enabled flag, and linkItem is called in that
     * same order.
     */
    public ItemLambda( LinkItem i,  Function0 c, boolean e, Function1 s, Modifier m, int f) {
        kind=0;
        item = i;
        onClick = c;
        enabled = e;
        onSelect = s;
        modifier = m;
        changedFlags = f;
    }

    /**
     * Title items take the enabled flag before the click callback, which matches titleItem's
     * parameter order.
     */
    public ItemLambda( TitleItem i,  boolean e, Function0 c, Function1 l, Modifier m, int f) {
        kind=1;
        item = i;
        enabled = e;
        onClick = c;
        onSelect = l;
        modifier = m;
        changedFlags = f;
    }

    @Override
    public final Object invoke(Object p1, Object p2){
        switch (kind){
            case 0:{
                Composer composer2 = (Composer) p1;
                int changed = ComposerChangedFlags.updateChangedFlags(changedFlags | 1);
                ItemComposables.linkItem((LinkItem) item, onClick, enabled, onSelect, modifier, composer2, changed);
                return Unit.INSTANCE;
            }
            // The casts rely on each constructor pairing its kind with its item type; kind is
            // final, so that pairing cannot change after construction.
            default:{
                Composer composer2 = (Composer) p1;
                int changed = ComposerChangedFlags.updateChangedFlags(changedFlags | 1);
                ItemComposables.titleItem((TitleItem) item, enabled, onClick, onSelect, modifier, composer2, changed);
                return Unit.INSTANCE;
            }
        }

    }

}
