package ixvelio.app.remove.util

import android.app.Service
import android.content.Intent
import android.os.IBinder
import util.logMessageOnly

/**
 * Started by the splash screen on a first launch; it stays alive with the app's task and notes
 * when the user removes the task before the first run has finished.
 */
class AliveMonitorService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onTaskRemoved(rootIntent: Intent?) {
        logMessageOnly("app task removed during the first launch")
        stopSelf()
    }
}
