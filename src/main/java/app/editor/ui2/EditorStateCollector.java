/*
 * Coroutine that hands the view model's resultState2 flow, together with an AdjustItemModel built
 * for the activity, to k1_2.h and waits for that call to finish. label records the resume point: 0
 * for a first run, 1 after the call returned COROUTINE_SUSPENDED.
 */
package app.editor.ui2;

import com.unity3d.ads.core.data.manager.Jq.AebyNdPds;

import jq.k1_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity;

public final class EditorStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MelvoVanRemoveBackgroundMainEditorActivity activity;
    public int label;

    public EditorStateCollector(MelvoVanRemoveBackgroundMainEditorActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EditorStateCollector(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance is made for every invocation, so label starts at 0 each time.
        return ((EditorStateCollector) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = label;
        if (currentLabel != 0) {
            if (currentLabel == 1) {
                ResultKt.throwOnFailure(result);
            } else {
                // Any label other than 0 or 1 means the coroutine was resumed in a state it never
                // set.
                throw new IllegalStateException(AebyNdPds.RPiBayscIji);
            }
        } else {
            ResultKt.throwOnFailure(result);
            MelvoVanRemoveBackgroundMainEditorActivity activity = this.activity;
            MutableStateFlow flow = activity.getViewModel().resultState2;
            AdjustItemModel collector = new AdjustItemModel(activity, null);
            // label must be set before the call so that a resumption after suspension takes the
            // label 1 branch.
            label = 1;
            if (k1_2.h(flow, collector, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
