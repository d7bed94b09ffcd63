package app.startup

import callbacks.ReferrerCallback
import ixvelio.app.remove.IxveLioApplication

suspend fun IxveLioApplication.startReferrerCoroutine() {
    referrerClient.startConnection(ReferrerCallback(this, 10))
}
