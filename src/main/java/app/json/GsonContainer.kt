package app.json

import com.google.gson.Gson
import java.lang.reflect.Type

/** Gson parsing of JSON text and of the JSON stored under a Remote Config key. */
class GsonContainer {
    private val gson = Gson()

    fun <T> fromJsonType(json: String, type: Type): T = gson.fromJson(json, type)

    /** The value stored under [key] parsed as [cls]; null when the key holds nothing. */
    fun <T> fromJson(cls: Class<T>, key: String): T? {
        val json = com.bumptech.glide.c_2.p().getString(key)
        if (json.isEmpty()) return null
        return gson.fromJson(json, cls)
    }
}
