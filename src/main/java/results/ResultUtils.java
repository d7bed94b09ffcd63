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
     * The bitmap stored under {@code key} (a file path of the repository's), or null when there
     * is none or it does not decode (KeyedSuspendLambda's fetch).
     */
    public static android.graphics.Bitmap fetchByKey(app.image.BitmapUtils repository, String key) {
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
