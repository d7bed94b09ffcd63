package ui;

/** The owner of a ContinuationWithProcessor: its suspending process is re-entered with the continuation when it resumes. Written from its caller. */
public interface SuspendingProcessor {
    Object process(kotlin.coroutines.Continuation continuation);
}
