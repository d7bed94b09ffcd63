/*
 * Coroutine body that takes an Integer edit count and pushes it into the activity's main menu view
 * through its binding. create stores the incoming value on a fresh instance and invokeSuspend
 * reads it back, so each value gets its own instance.
 */
package app.editor.action;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;

public final class LayerEditCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LayerEditorActivity activity;
    /**
     * Set only by create; holds the value the lambda was invoked with.
     */
    public Object editCount;

    public LayerEditCountUpdater(LayerEditorActivity layerEditorActivity, Continuation continuation) {
        super( 2, continuation);
        this.activity = layerEditorActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LayerEditCountUpdater VisibleLayersManager2 = new LayerEditCountUpdater(this.activity, continuation);
        VisibleLayersManager2.editCount = obj;
        return VisibleLayersManager2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an Integer fails this cast with ClassCastException.
        LayerEditCountUpdater VisibleLayersManager2 = (LayerEditCountUpdater) create((Integer) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        VisibleLayersManager2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Integer count = (Integer) this.editCount;
        int i = LayerEditorActivity.NO_FLAGS;
        // A null count passed in is forwarded unchanged to the menu.
        this.activity.getBinding().mainMenu.setEditCount(count);
        return Unit.INSTANCE;
    }
}
