/*
 * Coroutine body that runs in a CoroutineScope, passes a collection coroutine for the given album
 * to gq.i0_2.x, and keeps the returned value in the activity's loadJob field. create clones the
 * lambda for a new run and records the scope, invoke chains create and invokeSuspend, and
 * invokeSuspend finishes in one step without suspending.
 */
package ixvelio.app.remove.screen.picker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.model.Album;

import results.ResultUtils;

public final class ImagePickerLoadCoroutine extends SuspendLambda implements Function2 {
    /**
     * The album whose options are collected; despite its name it is not a resumption value.
     */
    public final Album result;
    public Object scope;
    public final ImagePickerActivity activity;

    public ImagePickerLoadCoroutine(ImagePickerActivity imagePickerActivity, Album album, Continuation continuation) {
        super(2, continuation);
        this.activity = imagePickerActivity;
        this.result = album;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImagePickerLoadCoroutine imagePickerLoadCoroutine = new ImagePickerLoadCoroutine(this.activity, this.result, continuation);
        // invokeSuspend reads the scope stored here.
        imagePickerLoadCoroutine.scope = obj;
        return imagePickerLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImagePickerLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        this.activity.loadJob = gq.i0_2.x((CoroutineScope) this.scope, null, null, new ImagePickerOptionCollectCoroutine(this.activity, this.result), 3);
        return Unit.INSTANCE;
    }
}
