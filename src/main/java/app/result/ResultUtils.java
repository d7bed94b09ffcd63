package app.result;

/** The coroutine result check under the name the template frames call (see results.ResultUtils). */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Throws the failure a resumed frame was handed; a plain value passes. */
    public static void throwOnFailure(Object result) {
        results.ResultUtils.throwOnFailure(result);
    }
}
