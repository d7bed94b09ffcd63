/*
 * Writes a bitmap as a PNG through BitmapUtils.saveTempBitmap as a coroutine body and returns what
 * that call returns. BitmapProcessor.encodePng runs it with an empty name.
 */
package app.image;

import android.graphics.Bitmap;

public final class SavePngTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BitmapProcessor processor;
    public final Bitmap bitmap;
    public final String name;

    public SavePngTask(BitmapProcessor processor, Bitmap bitmap, String name, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.processor = processor;
        this.bitmap = bitmap;
        this.name = name;
    }

    /** The form the crop screen's save helpers call: no completion yet. */
    public SavePngTask(BitmapProcessor processor, Bitmap bitmap, String name) {
        // invoke still works from this form, because it first calls create, which builds a copy
        // bound to the supplied continuation.
        this(processor, bitmap, name, null);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SavePngTask(this.processor, this.bitmap, this.name, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SavePngTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Nothing is caught here, so any exception from saveTempBitmap reaches the awaiting
        // coroutine, unlike the sibling tasks that return null.
        return BitmapUtils.Companion.saveTempBitmap(this.bitmap, this.name, Bitmap.CompressFormat.PNG);
    }
}
