/*
 * Decodes a bitmap from a file path as a coroutine body for BitmapProcessor.loadBitmap, returning
 * the decoded bitmap or null.
 */
package app.image;

import android.graphics.Bitmap;

public final class LoadBitmapTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BitmapProcessor processor;
    public final String path;

    public LoadBitmapTask(BitmapProcessor processor, String path, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.processor = processor;
        this.path = path;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // create copies processor and path into a new task bound to the given continuation; its
        // first argument is ignored.
        return new LoadBitmapTask(this.processor, this.path, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadBitmapTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Bitmap bitmapResult = null;
        try {
            // Exceptions from decodeBitmapFromPath are caught and dropped without logging, so
            // callers see only a null result and must treat null as failure.
            bitmapResult = BitmapUtils.Companion.decodeBitmapFromPath(this.path);
        } catch (Exception e) {

        }
        return bitmapResult;
    }
}
