package app.collage;

import android.graphics.Bitmap;

import kotlin.Unit;
import coroutines.Continuation2;
import kotlin.jvm.functions.Function2;
import app.image.BitmapUtils;
import results.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend lambda that saves the captured bitmap to the gallery, using the view model's inner
 * viewModel field. It returns whatever BitmapUtils.saveImageToGallery returns.
 */
public final class SaveImageCoroutine extends SuspendLambda implements Function2
{
    /**
     * Captured at construction and carried into every copy that create makes, so each run saves
     * the same bitmap.
     */
    public final Bitmap bitmap;
    public final MineBexViewModel viewModel;

    public SaveImageCoroutine(
            MineBexViewModel mineBexViewModel,
            Bitmap bitmap,
            Continuation2 t
    )
    {
        super(2, t);
        this.viewModel = mineBexViewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 t)
    {
        return new SaveImageCoroutine(this.viewModel, this.bitmap, t);
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        // Each invocation runs a new copy with the given continuation; the scope argument is only
        // cast and not used.
        return ((SaveImageCoroutine) create(
                (CoroutineScope) obj,
                (Continuation2) obj2
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        ResultUtils.throwOnFailure(obj);
        // The trailing null, null, false and 30 arguments are passed through unchanged on every
        // call.
        return BitmapUtils.saveImageToGallery(this.viewModel.viewModel, this.bitmap, null, null, false, 30);
    }
}
