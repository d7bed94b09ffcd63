/*
 * Coroutine body that adds one editor layer and records where it sits. The shared layers list
 * holds pairs of a slot index and a layer id. The new layer goes into the activity's layer list
 * just after the layer recorded for the nearest lower index, or at position 0 when no such layer
 * is found. The pair for the new layer is then appended and the list re-sorted by index, so later
 * insertions can search it the same way.
 */
package app.editor.action;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import editor.menu.EditorMenuItem;

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;

public final class InsertLayerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LayerEditorActivity activity;
    /**
     * Slot index of the layer being inserted, compared against the first element of each pair.
     */
    public final int index;
    /**
     * Pairs of (slot index, layer id), re-sorted by index after each insertion; create hands this
     * same list to the new instance.
     */
    public final ArrayList layers;
    public final EditorMenuItem layer;

    public InsertLayerCoroutine(int i, Continuation continuation, ArrayList arrayList, LayerEditorActivity layerEditorActivity, EditorMenuItem layer) {
        super( 2, continuation);
        this.layer = layer;
        this.index = i;
        this.layers = arrayList;
        this.activity = layerEditorActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertLayerCoroutine(this.index, continuation, this.layers, this.activity, this.layer);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation, runs it once and returns Unit
        // whatever invokeSuspend returns.
        InsertLayerCoroutine insertLayerCoroutine = (InsertLayerCoroutine) create((CoroutineScope) obj, (Continuation<?>) obj2);
        Unit unit = Unit.INSTANCE;
        insertLayerCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        EditorMenuItem layer = this.layer;
        // A null layer changes nothing and the coroutine just finishes with Unit.
        if (layer != null) {
            ArrayList arrayList = this.layers;
            int i = this.index;
            LayerEditorActivity layerEditorActivity = this.activity;
            int i2;
            if (i != 0) {
                // Place the new layer right above the layer of the nearest entry with a lower index.
                ListIterator it = arrayList.listIterator(arrayList.size());
                // Walking backward over the sorted list, the first pair below i is the one with
                // the largest such index; for example, pairs (0,7),(2,9),(5,4) with i = 3 stop at
                // (2,9).
                while (true) {
                    if (!it.hasPrevious()) {
                        obj2 = null;
                        break;
                    } else {
                        obj2 = it.previous();
                        if (((Number) ((kotlin.Pair) obj2).getFirst()).intValue() < i) {
                            break;
                        }
                    }
                }
                kotlin.Pair previousEntry = (kotlin.Pair) obj2;
                // Position 0 is the fallback when no lower pair exists or its layer id is not
                // among the activity's layer items.
                i2 = 0;
                if (previousEntry != null) {
                    int layerId = ((Number) previousEntry.getSecond()).intValue();
                    int i3 = LayerEditorActivity.NO_FLAGS;
                    Iterator it2 = layerEditorActivity.layerItems().iterator();
                    int i4 = 0;
                    // Linear search for the first layer item with a matching id, leaving its
                    // position or -1.
                    while (true) {
                        if (!it2.hasNext()) {
                            i4 = -1;
                            break;
                        } else if (((EditorMenuItem) it2.next()).getLayerId() == layerId) {
                            break;
                        } else {
                            i4++;
                        }
                    }
                    Integer indexOfFirstOrNull = Integer.valueOf(i4);
                    if (indexOfFirstOrNull.intValue() < 0) {
                        indexOfFirstOrNull = null;
                    }
                    if (indexOfFirstOrNull != null) {
                        // Insert just after the matched item: with layer 9 at position 4, the new
                        // layer goes to position 5.
                        i2 = indexOfFirstOrNull.intValue() + 1;
                    }
                }
            } else {
                i2 = i;
            }
            Integer num = new Integer(i);
            Integer num2 = new Integer(layer.getLayerId());
            // The pair is recorded and the list re-sorted so the backward search above stays
            // correct; List.sort is stable, so pairs with equal indexes keep their insertion
            // order.
            arrayList.add(new kotlin.Pair(num, num2));
            if (arrayList.size() > 1) {
                arrayList.sort(java.util.Comparator.comparingInt(entry -> ((Number) ((kotlin.Pair) entry).getFirst()).intValue()));
            }
            int i5 = LayerEditorActivity.NO_FLAGS;
            layerEditorActivity.addLayer(layer, false, false, new Integer(i2), false);
        }
        return Unit.INSTANCE;
    }
}
