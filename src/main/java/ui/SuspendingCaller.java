package ui;

/** The owner of a ContinuationWithCall: its suspending call is re-entered with the continuation when the call resumes. Written from its caller. */
public interface SuspendingCaller {
    Object call(Object first, Object second, kotlin.coroutines.Continuation continuation);
}
