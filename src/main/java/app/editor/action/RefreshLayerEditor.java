/*
 * Coroutine body whose only work is asking the layer editor activity to reorder its layers; it
 * carries no data besides the activity.
 */
package app.editor.action;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;

public final class RefreshLayerEditor extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LayerEditorActivity activity;

    public RefreshLayerEditor(LayerEditorActivity layerEditorActivity, Continuation continuation) {
        super( 2, continuation);
        this.activity = layerEditorActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the activity and continuation go to the new
        // instance.
        return new RefreshLayerEditor(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance once and returns Unit without passing on invokeSuspend's
        // result.
        RefreshLayerEditor refreshLayerEditor = (RefreshLayerEditor) create((CoroutineScope) obj, (Continuation<?>) obj2);
        Unit unit = Unit.INSTANCE;
        refreshLayerEditor.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here before the reorder happens.
        kotlin.ResultKt.throwOnFailure(obj);
        int i = LayerEditorActivity.NO_FLAGS;
        this.activity.reorderLayers();
        return Unit.INSTANCE;
    }
}
