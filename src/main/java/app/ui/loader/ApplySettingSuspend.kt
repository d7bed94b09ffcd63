/*
 * Suspending wrapper that forwards the flag to AppUtils.setSubscriptionFlagAsync.
 */
package app.ui.loader

import app.async.AppUtils

internal suspend fun applySetting(value: Boolean) {
    AppUtils.setSubscriptionFlagAsync(value)
}
