/*
 * HomeAnalytics implementation that logs fixed Firebase Analytics events, one for the homepage
 * launch and one for the service selector popup launch, each with an empty parameter bundle.
 */
package app.home;

import android.os.Bundle;

import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.Firebase;

public final class ModelSelectionState implements HomeAnalytics {

    public final void logHomepageLaunch() {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("HOMEPAGE_LAUNCH", new Bundle());
    }

    @Override
    public final void popupService() {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SERVICE_SELECTOR_LAUNCH", new Bundle());
    }
}
