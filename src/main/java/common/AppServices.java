package common;

import android.os.SystemClock;

/**
 * Written from its only caller (EnhanceImageViewModel, which starts it as the enhance screen's view
 * model is created): nothing in the app says more, so it only notes when the screen's work started.
 */
public final class AppServices {
    private static final AppServices INSTANCE = new AppServices();

    private long startedAt;

    private AppServices() {
    }

    public static AppServices getInstance() {
        return INSTANCE;
    }

    /** Notes the start (elapsed real time, ms). */
    public synchronized void start() {
        startedAt = SystemClock.elapsedRealtime();
    }
}
