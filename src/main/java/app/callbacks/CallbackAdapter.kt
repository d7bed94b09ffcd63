/*
 * Handles results by numeric kind: kinds 4 and 5 only cast the value to ActivityResult, while any
 * other kind expects a Boolean and passes it on paired under "is_granted".
 */
package app.callbacks

import androidx.activity.result.ActivityResult

import activityresult.ResultCallback

class CallbackAdapter(
    @JvmField val kind: Int,
) : ResultCallback<Boolean> {

    override fun onResult(o: Any?) {
        when (kind) {
            4 -> {
                o as ActivityResult
                return
            }
            5 -> {
                o as ActivityResult
                return
            }
            else -> {
                val granted = o as Boolean
                com.bumptech.glide.c_2.h(Pair("is_granted", granted))
                return
            }
        }
    }

}
