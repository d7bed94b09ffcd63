/*
 * Runs a repository lookup by key as a suspend lambda. invokeSuspend takes the view model's
 * repository and returns whatever ResultUtils.fetchByKey gives for the stored key. An instance
 * made with a null completion is driven through run, while create makes one bound to a completion
 * and invoke starts it. key and viewModel are copied into each new instance.
 */
package app.editor.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import results.ResultUtils;

public final class KeyedSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    public final RemoveObjectViewModel viewModel;

    /** The form LoadBitmapCoroutine makes and runs at once ({@link #run}). */
    public KeyedSuspendLambda(String key, RemoveObjectViewModel viewModel) {
        // A null completion means nothing is resumed afterwards; run just hands the fetched value
        // back to the caller.
        this(null, key, viewModel);
    }

    /** The fetch itself, run on the caller's thread (it never suspends). */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }

    public KeyedSuspendLambda(Continuation completion, String key, RemoveObjectViewModel viewModel) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, completion);
        this.key = key;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument, the scope, is ignored; only the completion is bound.
        return new KeyedSuspendLambda(completion, key, viewModel);
    }

    @Override
    public final Object invoke(Object value, Object second) {
        return ((KeyedSuspendLambda) create((CoroutineScope) value, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the repository is touched.
        ResultUtils.throwOnFailure(result);
        return ResultUtils.fetchByKey(viewModel.getRepository(), key);
    }
}
