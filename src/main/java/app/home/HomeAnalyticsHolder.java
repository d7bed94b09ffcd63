/*
 * Keeps one TimeSource, stored in a field named analytics, for later use.
 */
package app.home;

import timesource.TimeSource;

public final class HomeAnalyticsHolder {
    public final TimeSource analytics;
    public HomeAnalyticsHolder(TimeSource analytics) {
        this.analytics = analytics;
    }
}
