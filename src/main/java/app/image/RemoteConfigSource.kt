package app.image

/** The app's Firebase Remote Config as a source: [fetch] fetches and activates it through [AppConfig]. */
class RemoteConfigSource {
    suspend fun fetch() = AppConfig.fetchRemoteConfig()
}
