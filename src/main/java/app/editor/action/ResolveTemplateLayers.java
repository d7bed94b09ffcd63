/*
 * Coroutine body that turns a template's concepts into editor layers, in list order. Each concept
 * goes through the activity's addConcept. For every non-null result, a ProcessLayerItems job
 * carrying the concept's position, the shared layers list, the activity and the new item is handed
 * to gq.i0_2.x together with the scope that create saved.
 */
package app.editor.action;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import editor.menu.EditorMenuItem;

import ixvelio.app.remove.melvovan.data.template.Concept;
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;

public final class ResolveTemplateLayers extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ArrayList layers;
    public final LayerEditorActivity activity;
    public final List concepts;
    /**
     * Set by create from the first invoke argument and read back as the CoroutineScope in
     * invokeSuspend.
     */
    public Object scope;

    public ResolveTemplateLayers(List list, LayerEditorActivity layerEditorActivity, ArrayList arrayList, Continuation continuation) {
        super( 2, continuation);
        this.concepts = list;
        this.activity = layerEditorActivity;
        this.layers = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResolveTemplateLayers ResolveTemplateLayers = new ResolveTemplateLayers(this.concepts, this.activity, this.layers, continuation);
        ResolveTemplateLayers.scope = obj;
        return ResolveTemplateLayers;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResolveTemplateLayers ResolveTemplateLayers = (ResolveTemplateLayers) create((CoroutineScope) obj, (Continuation<?>) obj2);
        Unit unit = Unit.INSTANCE;
        ResolveTemplateLayers.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Position counter over all concepts, so a concept that yields no layer still uses up an
        // index: if the second of three returns null, the third still gets position 2.
        int i = 0;
        for (Object next : this.concepts) {
            int i2 = i + 1;
            // The counter turns negative only after Integer overflow, which throws rather than
            // passing on a wrong index.
            if (i >= 0) {
                Concept template = (Concept) next;
                int i3 = LayerEditorActivity.NO_FLAGS;
                LayerEditorActivity LayerEditorActivity = this.activity;
                EditorMenuItem createLayerFromConcept = LayerEditorActivity.addConcept(template);
                if (createLayerFromConcept != null) {
                    gq.i0_2.x(coroutineScope, gq.r0.c, null, new ProcessLayerItems(i, this.layers, LayerEditorActivity, createLayerFromConcept), 2);
                }
                i = i2;
            } else {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
