/*
 * Fills the COUNTRY_CODE preference from an IP lookup. If a value is already stored it returns at
 * once. Otherwise it runs PlanSuspendLoader through StringResources.safeApiCall and saves the
 * country from a successful IpInfoModel result.
 */
package app.premium

import integrity.ApiService
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.IpInfoModel
import app.network.StringResources

class CountryCodeFetcher(private val source: ApiService) {
    suspend fun run() {
        val companion = IxveLioApplication.Companion
        val cached = app.async.AppUtils.getStringPref(prefs.AdContext.appContext(), "COUNTRY_CODE")
        // An empty stored string counts as missing, so the lookup runs again until a non-empty
        // code is saved.
        if (!cached.isNullOrEmpty()) return

        // A non-Success result, or a null or empty country, leaves the preference unset.
        when (val result = StringResources.safeApiCall(job = { PlanSuspendLoader(source).run() })) {
            is CustomResult.Success<*> -> {
                val ipResponse = result.data as IpInfoModel?
                val country = ipResponse?.country?.takeIf { it.isNotEmpty() }
                country?.let {
                    val companion = IxveLioApplication.Companion
                    app.async.AppUtils.putStringPref(prefs.AdContext.appContext(), "COUNTRY_CODE", it)
                }
            }
            else -> {}
        }
    }
}
