package results;

/** The coroutine result check the hand-kept continuation frames call (kotlin.ResultKt.throwOnFailure). */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Throws the failure a resumed frame was handed; a plain value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
