package kx;

import timber.log.Timber;

/**
 * The app's logger under its shrunk name, written from its callers: {@link #i} names the tag of
 * the next entry, then {@link #b} logs a message, {@link #d} an error with a message, {@link #f}
 * an error. Timber does the logging.
 */
public final class c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    /** Tags the next entry logged on this thread. */
    public void i(String tag) {
        Timber.Forest.tag(tag);
    }

    /** Logs a debug message. */
    public void b(String message) {
        Timber.Forest.d(message);
    }

    /** Logs an error with a message. */
    public void d(Throwable t, String message) {
        Timber.Forest.e(t, message);
    }

    /** Logs an error. */
    public void f(Throwable t) {
        Timber.Forest.e(t);
    }
}
