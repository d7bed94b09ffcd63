package app.home;

import analytics.AnalyticsTracker;

public final class HomeAnalyticsHolder {
    public final AnalyticsTracker analytics;
    public HomeAnalyticsHolder(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }
}
