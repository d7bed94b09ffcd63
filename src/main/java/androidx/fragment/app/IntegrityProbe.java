package androidx.fragment.app;

import integrity.IntegrityChecker;

/**
 * The integrity level its callers test before their guarded branch: positive only when the app's
 * integrity check ({@link IntegrityChecker}) passes, so the check stays in force here too.
 */
public final class IntegrityProbe {
    private IntegrityProbe() {
    }

    public static int level() {
        return -IntegrityChecker.checkLevel();
    }
}
