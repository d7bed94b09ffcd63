/*
 * Coroutine body that starts a TimeLeftUpdater for one task and its progress state in the scope it
 * is given. create copies the task and progress into a new instance and records the received
 * scope, and invoke runs that instance at once with Unit. invokeSuspend then calls gq.i0_2.x with
 * that scope and gq.r0.c to start the updater, and returns Unit.
 */
package app.remove.callbacks;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.network.model.EnhanceVideoTask;

public final class VideoTaskLaunchJob extends SuspendLambda implements
        Function2<Object, Object, Object> {
    public Object scope;
    public final ParcelableSnapshotMutableIntState progress;
    public final EnhanceVideoTask task;

    public VideoTaskLaunchJob(EnhanceVideoTask task, ParcelableSnapshotMutableIntState progress,
                              Continuation completion) {
        super(2, completion);
        this.task = task;
        this.progress = progress;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        VideoTaskLaunchJob job = new VideoTaskLaunchJob(task, progress, completion);
        // The scope is only known at create time, so it is stored here and cast back to
        // CoroutineScope in invokeSuspend.
        job.scope = scope;
        return job;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((VideoTaskLaunchJob) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = gq.r0.c;
        ParcelableSnapshotMutableIntState progress = this.progress;
        EnhanceVideoTask task = this.task;
        // The updater is built with a null completion, and this body returns Unit right after this
        // call.
        gq.i0_2.x(scope, dispatcher, null, new TimeLeftUpdater(task, progress, null), 2);
        return Unit.INSTANCE;
    }
}
