/*
 * For SimpleImagePickerActivity, runs in a CoroutineScope, passes an ObserveStateCoroutine for the
 * given media album to gq.i0_2.x, and stores the returned value in the activity's loadJob. create
 * makes a fresh copy carrying the scope, invoke runs create then invokeSuspend with Unit, and the
 * body completes in one step without suspending.
 */
package ixvelio.app.remove.screen.picker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import media.Album;

import results.ResultUtils;

public final class SimpleImagePickerLoadCoroutine extends SuspendLambda implements Function2 {
    /**
     * The media album to observe, not a resumption result.
     */
    public final Album result;
    public Object scope;
    public final SimpleImagePickerActivity activity;

    public SimpleImagePickerLoadCoroutine(SimpleImagePickerActivity simpleImagePickerActivity, Album album, Continuation continuation) {
        super(2, continuation);
        this.activity = simpleImagePickerActivity;
        this.result = album;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SimpleImagePickerLoadCoroutine simpleImagePickerLoadCoroutine = new SimpleImagePickerLoadCoroutine(this.activity, this.result, continuation);
        simpleImagePickerLoadCoroutine.scope = obj;
        return simpleImagePickerLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SimpleImagePickerLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Each run replaces the loadJob reference held by the activity.
        this.activity.loadJob = gq.i0_2.x((CoroutineScope) this.scope, null, null, new ObserveStateCoroutine(this.activity, this.result, null), 3);
        return Unit.INSTANCE;
    }
}
