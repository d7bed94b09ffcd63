/*
 * Fetches IP-based country info through a guarded API call and stores the country as the
 * COUNTRY_CODE string preference on success. It then starts the referrer client connection
 * whatever the outcome.
 */
package app.startup

import app.network.StringResources
import prefs.AdContext
import listeners.ReferrerListener
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.IpInfoModel
import app.async.putStringPref

suspend fun IxveLioApplication.fetchCountryCoroutine() {
    val application = this
    val customResult = StringResources.safeApiCall {
        application.apiService.fetchIpInfo()
    }
    // A failed call leaves any previously stored code untouched. The cast assumes the success
    // payload is an IpInfoModel.
    if (customResult is CustomResult.Success<*>) {
        putStringPref(
            AdContext.instance(),
            "COUNTRY_CODE",
            (customResult.data as IpInfoModel).country
        )
    }
    application.referrerClient.startConnection(
        ReferrerListener(application, 3)
    )
}
