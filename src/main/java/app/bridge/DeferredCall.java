/*
 * Wraps one of three deferred operations in a Callable chosen by kind. Kinds 0 and 1 read a start
 * or end value from a DisplayUtils target after an optional acquire on that target's matching
 * lock. Any other kind sends a fatal-report bundle to a FatalReporter's sink. The meaning of
 * timestamp depends on kind: a lock delay for kinds 0 and 1, a report timestamp otherwise.
 */
package app.bridge;

import android.os.Bundle;

import crash.FatalReporter;
import media.buffer.SignalLock;

import java.util.concurrent.Callable;

public final class DeferredCall implements Callable {
    public final int kind;
    /**
     * Its runtime type must match kind: DisplayUtils for kinds 0 and 1, FatalReporter for any
     * other, or the cast in call throws ClassCastException.
     */
    public final Object target;
    public final long timestamp;

    public DeferredCall(Object target, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                DisplayUtils displayUtils = (DisplayUtils) this.target;
                SignalLock startLock = displayUtils.startLock;
                // acquire is skipped when the lock is already marked locked or the delay is zero
                // or negative, and readStart then runs at once.
                if (!startLock.locked) {
                    long delay = this.timestamp;
                    if (delay > 0) {
                        startLock.acquire(delay);
                    }
                }
                return displayUtils.readStart();
            }
            case 1: {
                DisplayUtils displayUtils = (DisplayUtils) this.target;
                SignalLock endLock = displayUtils.endLock;
                if (!endLock.locked) {
                    long delay = this.timestamp;
                    if (delay > 0) {
                        endLock.acquire(delay);
                    }
                }
                return displayUtils.readEnd();
            }
            default: {
                // This kind always returns null; the bundle carries fatal set to 1 and the stored
                // timestamp.
                Bundle bundle = new Bundle();
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", this.timestamp);
                ((FatalReporter) this.target).sink.report(bundle);
                return null;
            }
        }
    }
}
