package listeners

import android.os.RemoteException
import app.startup.registerDeviceToken
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.launch
import ixvelio.app.remove.IxveLioApplication

/**
 * Once the install-referrer service answers, reads the referrer (empty when the store has none),
 * registers the device token with it and closes the connection. [kind] is the branch number the
 * shrunk callers give (3 after the country lookup, 10 at a later start); both register alike.
 */
class ReferrerListener(
    private val application: IxveLioApplication,
    private val kind: Int,
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val client = application.referrerClient
        val referrer = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                client.installReferrer.installReferrer
            } catch (e: RemoteException) {
                null
            }
        } else {
            null
        }
        application.applicationScope.launch { application.registerDeviceToken(referrer.orEmpty()) }
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}
