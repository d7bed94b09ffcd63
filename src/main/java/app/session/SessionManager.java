package app.session;

import android.os.SystemClock;

/**
 * Written from its only caller (the enhance screen's RELOAD state, which resets it before the models
 * load again): nothing in the app says more, so it only marks where the current session began.
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private long sessionStart;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** Starts a new session now (elapsed real time, ms). */
    public synchronized void reset() {
        sessionStart = SystemClock.elapsedRealtime();
    }
}
