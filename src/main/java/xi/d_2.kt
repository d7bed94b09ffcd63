package xi

import com.google.gson.Gson

/** The app's JSON mapper under its shrunk name: [b] reads, [f] writes (Gson underneath). */
class d_2 {
    private val gson = Gson()

    fun <T> b(type: Class<T>, json: String?): T? = gson.fromJson(json, type)

    fun f(value: Any?): String = gson.toJson(value)
}
