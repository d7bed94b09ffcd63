package ec

import android.os.Bundle
import analytics.AnalyticsProvider

/**
 * An analytics event of the remove-object screen, logged through [AnalyticsProvider] when sent.
 * Written from its callers (RemoveObjectViewModel): the screen's opening and each erase.
 */
class Analytics private constructor(private val name: String, private val params: Bundle) {

    fun send() {
        AnalyticsProvider.getInstance().logEvent(name, params)
    }

    companion object {
        /** The remove-object screen was opened. */
        fun getInstance(): Analytics = Analytics("REMOVE_OBJECT_LAUNCH", Bundle())

        /** An erase of [objects] on the image at [imageUrl], picked by brush or by auto AI ([maskMode]). */
        fun buildEraseEvent(imageUrl: String, sessionId: String, objects: List<String>, maskMode: String): Analytics {
            val params = Bundle().apply {
                putString("image_url", imageUrl)
                putString("session_id", sessionId)
                putString("objects", objects.joinToString(","))
                putString("mask_mode", maskMode)
            }
            return Analytics("REMOVE_OBJECT_ERASE", params)
        }
    }
}
