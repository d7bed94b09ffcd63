package media

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.async.AppUtils

/** Writes the subscription flags of the preferences store that the settings flows read. */
class SubscriptionStatusDataStoreHelper(private val context: Context) {
    /** Whether the active subscription came through AppSumo. */
    suspend fun savePurchaseTokenStatus(isAppsumo: Boolean) {
        DataStoreProvider.dataStore(context).edit { it[AppUtils.appsumoActiveSubscriptionKey] = isAppsumo }
    }
}

val Context.subscriptionStatusDataStoreHelper: SubscriptionStatusDataStoreHelper
    get() = SubscriptionStatusDataStoreHelper(this)
