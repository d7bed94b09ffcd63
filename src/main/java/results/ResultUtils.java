package results;

/** The coroutine result check the hand-kept continuation frames call (kotlin.ResultKt.throwOnFailure). */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Throws the failure a resumed frame was handed; a plain value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** {@link #throwOnFailure} under the name the remove-background editor's frames call. */
    public static void verifySuccess(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /**
     * The bitmap stored under {@code key} (a file path of the repository's, or an image url such as an
     * erase's result, which the app's image loader fetches), or null when there is none or it does not
     * decode (KeyedSuspendLambda's fetch, run off the main thread).
     */
    public static android.graphics.Bitmap fetchByKey(app.image.BitmapUtils repository, String key) {
        if (key != null && key.contains("://")) {
            android.content.Context context = prefs.AdContext.INSTANCE.appContext();
            coil.request.ImageResult result = coil.ImageLoaders.executeBlocking(coil.Coil.imageLoader(context),
                    new coil.request.ImageRequest.Builder(context).data(key).allowHardware(false).build());
            android.graphics.drawable.Drawable drawable = result instanceof coil.request.SuccessResult ? result.getDrawable() : null;
            return drawable instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap() : null;
        }
        if (key == null || !new java.io.File(key).isFile()) {
            return null;
        }
        try {
            return repository.decodeBitmapFromPath(key);
        } catch (Exception e) {
            return null;
        }
    }
}
