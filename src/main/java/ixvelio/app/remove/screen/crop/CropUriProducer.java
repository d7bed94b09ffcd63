/*
 * The body of CropViewModel's uri flow, written from its caller (new SettingsFlow(new
 * CropUriProducer(viewModel, null))): run on the flow's collector, it emits the crop screen's
 * temp image uri through CropImageUriEmitter.
 */
package ixvelio.app.remove.screen.crop;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class CropUriProducer extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CropViewModel viewModel;

    /**
     * The flow collector this run emits to; create stores it in the fresh instance.
     */
    public Object collector;

    /**
     * Resume point: 0 before the emit starts, 1 once it has started.
     */
    public int label;

    public CropUriProducer(CropViewModel cropViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = cropViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each collection gets its own instance, so collector and label are not shared between
        // runs.
        CropUriProducer producer = new CropUriProducer(this.viewModel, continuation);
        producer.collector = value;
        return producer;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((CropUriProducer) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before emitting, so a resume from a suspended emit lands in branch 1 instead of
            // emitting again.
            this.label = 1;
            Object emitted = new CropImageUriEmitter(this.viewModel).emit((FlowCollector) this.collector, this);
            // The emit suspended; the marker goes back to the caller, which resumes this method
            // later.
            if (emitted == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            // On resume, a failure from the emit is rethrown here; otherwise the run ends with
            // Unit.
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
