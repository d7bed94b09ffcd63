package ads

import android.app.Activity

/**
 * The end of an ad before a save (the passport editor's watch-an-ad option, kind 1): a watched ad,
 * or none to watch, runs [onDone]; an ad closed before its reward saves nothing. Written from its
 * caller (EditorResultHandler).
 */
class EditorPurchaseHandler(private val kind: Int, private val onDone: () -> Any, private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(rewarded: Boolean) {
        when (kind) {
            1 -> if (rewarded && !activity.isFinishing) onDone()
            else -> throw IllegalArgumentException("EditorPurchaseHandler kind $kind: no caller in the build")
        }
    }
}
