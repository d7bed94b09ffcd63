package app.config

import app.json.GsonContainer

/** Feature configs stored as JSON under Remote Config keys. */
object PreferenceStore {
    private val gson = GsonContainer()

    /** The config under [key]; null when the key is missing or its JSON can't be read. */
    fun <T> getConfig(cls: Class<T>, key: String): T? {
        return try {
            gson.fromJson(cls, key)
        } catch (e: Exception) {
            null
        }
    }

    /** [getConfig] under the name the splash and home code call. */
    fun <T> get(cls: Class<T>, key: String): T? = getConfig(cls, key)

    /** [getConfig] under the name the editor's initializers call. */
    fun <T> getObject(cls: Class<T>, key: String): T? = getConfig(cls, key)
}
