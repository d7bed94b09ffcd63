/*
 * Wraps Koin lookups in a no-argument function object, so one of five services, picked by an
 * integer index, is resolved only when invoked.
 */
package app.startup

import ads2.AppOpenAdManager
import app.home.HomeAnalyticsHolder
import integrity.ApiService
import notifications.NotificationChannelHelper
import org.koin.android.ext.android.get
import ixvelio.app.remove.service.IxveLioFirebaseMessagingService as ApplicationService
import ixvelio.app.remove.IxveLioApplication

/**
 * Resolves one of the application's Koin-bound services, chosen by
 * [serviceIndex].
 */
internal class LazyServiceProvider(
    private val application: IxveLioApplication,
    private val serviceIndex: Int,
) : () -> Any {

    override fun invoke(): Any {
        // The list is rebuilt on every call, but each entry is a lambda, so only the selected one
        // performs a Koin lookup.
        val providers = businessLogicServiceProviders()

        // Indices 0 to 3 map to the matching entry, and any other value falls through to index 4.
        // For example, 7 or -1 resolves AppOpenAdManager.
        return when (serviceIndex) {
            1 -> providers[1]()
            2 -> providers[2]()
            3 -> providers[3]()
            0 -> providers[0]()
            else -> providers[4]()
        }
    }

    private fun businessLogicServiceProviders(): List<() -> Any> {
        return listOf(
            { application.get<NotificationChannelHelper>() },
            { application.get<ApplicationService>() },
            { application.get<ApiService>() },
            { application.get<HomeAnalyticsHolder>() },
            { application.get<AppOpenAdManager>() },
        )
    }
}
