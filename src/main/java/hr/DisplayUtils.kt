/*
 * Static display helpers strip leading dashes from an argument, set the status bar colour and its
 * light-icon flag, and build SpannableStrings that put a drawable over a placeholder or recolour
 * and resize a word. The companion also holds four mutable screen-size fields shared by every
 * caller. The helpers work on their own and need no call order; kind is only stored.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package hr

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import ixvelio.app.remove.R
import kotlin.math.roundToInt

abstract class DisplayUtils(@JvmField val kind: Int) {

    companion object {

        /**
         * The four size fields start at 0 and nothing here writes them, so readers see 0 until
         * someone assigns them.
         */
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

            // At most two leading dashes go: "--verbose" gives "verbose", "-v" gives "v", "---x"
            // gives "-x".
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
            // With no window the call does nothing.
            activity.window?.run {
                // Current flags are read first so only the light-status-bar bit changes and every
                // other visibility flag survives.
                val defaultSystemUiVisibility: Int = decorView.systemUiVisibility
                statusBarColor = androidx.core.content.ContextCompat.getColor(activity, colorResId)
                decorView.systemUiVisibility = if (lightStatusBar) {
                    defaultSystemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    defaultSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }


        /**
         * Replaces the placeholder inside the text with the AI icon.
         */
        @JvmStatic
        fun buildTextWithIcon(context: Context, text: String, placeholder: String, iconSize: Float): SpannableString {
            // Only the first occurrence is replaced; for "Ask @ai" with "@ai", start is 4 and end
            // is 7.
            val start = text.indexOf(placeholder)
            if (start == -1) {
                return SpannableString(text)
            }
            val end = placeholder.length + start
            val drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_ai)
            if (drawable != null) {
                // The icon is square, with iconSize rounded to whole pixels, so 23.6 gives 24 by
                // 24.
                drawable.setBounds(0, 0, iconSize.roundToInt(), iconSize.roundToInt())
                val alignment = if (Build.VERSION.SDK_INT >= 29) 2 else 1
                val span = ImageSpan(drawable, alignment)
                val string = SpannableString(text)
                string.setSpan(span, start, end, 17)
                return string
            }
            // Without the drawable the text comes back with the placeholder still in it.
            return SpannableString(text)
        }

        /**
         * [text] with its first [word] set off: in the app's accent colour and [sizeDp] large (the
         * premium sheet's title, "Pro"). Text without the word comes back plain.
         */
        @JvmStatic
        fun highlightText(context: Context, text: String, word: String, sizeDp: Float): SpannableString {
            val string = SpannableString(text)
            val start = text.indexOf(word)
            if (start == -1) return string
            val end = start + word.length
            val color = androidx.core.content.ContextCompat.getColor(context, R.color.premium_highlight)
            string.setSpan(android.text.style.ForegroundColorSpan(color), start, end, 33)
            // The true flag makes sizeDp density-independent; for "Go Pro" and "Pro" both spans
            // cover 3 to 6.
            string.setSpan(android.text.style.AbsoluteSizeSpan(sizeDp.roundToInt(), true), start, end, 33)
            return string
        }
    }

}
