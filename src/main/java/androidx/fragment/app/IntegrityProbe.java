package androidx.fragment.app;

/**
 * The code protector's constant guard value, filed under this package: the guarded branches of its
 * callers run when it is positive. It checks nothing (the app's integrity check is
 * {@code integrity.IntegrityChecker}).
 */
public final class IntegrityProbe {
    private IntegrityProbe() {
    }

    public static int level() {
        return 1;
    }
}
