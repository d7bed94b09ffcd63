/*
 * Opens the referrer client connection, passing a listener created with this application and 10.
 */
package app.startup

import listeners.ReferrerListener as ReferrerCallback
import ixvelio.app.remove.IxveLioApplication

suspend fun IxveLioApplication.startReferrerCoroutine() {
    referrerClient.startConnection(ReferrerCallback(this, 10))
}
