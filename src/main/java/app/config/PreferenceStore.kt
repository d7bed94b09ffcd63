package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

/**
 * The feature configs: each is JSON text stored under its key in the remote config, parsed into
 * the class asked for. A key with no value gives null, and the caller uses its own default.
 */
object PreferenceStore {

    private val gson = Gson()

    @JvmStatic
    fun <T> getConfig(cls: Class<T>, key: String): T? =
        gson.fromJson(FirebaseRemoteConfig.getInstance().getString(key), cls)
}
