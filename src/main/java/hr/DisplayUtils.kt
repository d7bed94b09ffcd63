@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package hr

import android.app.Activity
import android.view.View

abstract class DisplayUtils(@JvmField val kind: Int) {

    companion object {

        @JvmField
        var landscapeHeight = 0

        @JvmField
        var landscapeWidth = 0

        @JvmField
        var portraitHeight = 0

        @JvmField
        var portraitWidth = 0


        @JvmStatic
        fun stripDashes(argument: String?): String? {
            if (argument == null) {
                return null
            }

            // Only one prefix is removed: "--name" gives "name", "-n" gives "n", and "---x" gives
            // "-x". Null input stays null.
            return when {
                argument.startsWith("--") -> {
                    argument.substring(2, argument.length)
                }
                argument.startsWith("-") -> {
                    argument.substring(1, argument.length)
                }
                else -> {
                    argument
                }
            }
        }

        @JvmStatic
        fun setStatusBarColor(activity: Activity, colorResId: Int, lightStatusBar: Boolean) {
            // Nothing happens when the activity has no window.
            activity.window?.run {
                // Other system UI flags are kept. Only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is set or
                // cleared.
                val defaultSystemUiVisibility: Int = decorView.systemUiVisibility
                statusBarColor = androidx.core.content.ContextCompat.getColor(activity, colorResId)
                decorView.systemUiVisibility = if (lightStatusBar) {
                    defaultSystemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    defaultSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }

    }

}
