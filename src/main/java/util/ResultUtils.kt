package util

import org.json.JSONException
import org.json.JSONObject

object ResultUtils {

    /** Puts [value] under [key]; a value JSON refuses is left out. */
    @JvmStatic
    fun putString(json: JSONObject, key: String, value: String?) {
        try {
            json.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun parseInt(text: String): Int = text.toInt()
}
