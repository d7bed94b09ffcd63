/*
 * Starts five concurrent jobs for the enhance screen inside the coroutine scope it is invoked
 * with, each bound to the same activity. The jobs cover the before image, the faces, the enhanced
 * image, the original image and the selectable state. The body returns as soon as all five are
 * launched and waits for none of them, so their lifetimes follow that scope.
 */
package enhance;

import result.ResultUtils;

import coroutines.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

import kotlin.Unit;

public final class LaunchEnhanceCoroutines extends SuspendLambda implements Function2 {
    /**
     * Scope passed as the first invoke argument. create stores it here, and invokeSuspend reads it
     * back to launch into.
     */
    public Object scope;
    public final EnhanceImageActivity activity;

    public LaunchEnhanceCoroutines(EnhanceImageActivity enhanceImageActivity, Continuation2 completion) {
        super(2, completion);
        this.activity = enhanceImageActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        LaunchEnhanceCoroutines activityNoOpCollector2 = new LaunchEnhanceCoroutines(this.activity, completion);
        activityNoOpCollector2.scope = obj;
        return activityNoOpCollector2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance holding its own scope, so every invocation launches
        // its own five jobs.
        LaunchEnhanceCoroutines coroutine = (LaunchEnhanceCoroutines) create((CoroutineScope) obj, (Continuation2) obj2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed result. Nothing below suspends, so no resume state is
        // kept.
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineBuilders.launch(coroutineScope, null, null, new CollectBeforeImageJob(this.activity, null), 3);
        CoroutineBuilders.launch(coroutineScope, null, null, new CollectFacesJob(this.activity, null), 3);
        CoroutineBuilders.launch(coroutineScope, null, null, new CollectEnhancedImageJob(this.activity, null), 3);
        CoroutineBuilders.launch(coroutineScope, null, null, new CollectOriginalImageJob(this.activity, null), 3);
        CoroutineBuilders.launch(coroutineScope, null, null, new CollectSelectableJob(this.activity, null), 3);
        return Unit.INSTANCE;
    }
}
