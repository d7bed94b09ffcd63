package wf;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's analytics under its shrunk name, written from its callers. */
public final class a_2 {
    private a_2() {
    }

    /** The Firebase Analytics instance of the default app. */
    public static FirebaseAnalytics a() {
        return FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext());
    }
}
