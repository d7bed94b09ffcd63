package gq;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatchers under their shrunk name, written from the callers: c is the IO pool. */
public final class r0 {
    /** The pool for blocking file and network work. */
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private r0() {
    }
}
