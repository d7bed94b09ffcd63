package ixvivel;

import ixvelio.app.remove.network.model.LUTItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The filter menu's listener (IxviVelMenuView hands each pick on as (item, index); its none
 * button reports a null item).
 */
public interface EditorActionListener extends Function2<LUTItem, Integer, Unit> {
    void onLutSelected(LUTItem item);

    void onReset();

    /** The none button: no filter. */
    void onFilterCleared();

    @Override
    default Unit invoke(LUTItem item, Integer index) {
        if (item == null) {
            onFilterCleared();
        } else {
            onLutSelected(item);
        }
        return Unit.INSTANCE;
    }
}
