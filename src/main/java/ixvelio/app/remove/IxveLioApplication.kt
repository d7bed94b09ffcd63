package ixvelio.app.remove

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import ads2.AppOpenAdManager
import app.async.AppUtils
import app.home.HomeAnalyticsHolder
import app.startup.AppForegroundObserver
import app.startup.LazyServiceProvider
import app.startup.StartupCallback
import app.startup.fetchCountryCoroutine
import app.startup.startReferrerCoroutine
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream
import http.OkHttpGlideLoader
import http.StubHosts
import okhttp3.OkHttpClient
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import integrity.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import androidx.lifecycle.ProcessLifecycleOwner
import notifications.NotificationChannelHelper
import org.koin.core.context.startKoin
import prefs.AdContext

/**
 * The application: starts Firebase (the default app and the "sign_in_firebase" app the sign-in
 * code looks up, both from local options), Koin with the modules [StartupCallback] names, the
 * notification channel the messaging service posts to, the app-open ad manager, and the
 * install-referrer / country registration.
 */
class IxveLioApplication : Application(), ImageLoaderFactory {

    /** The image loaders' client: requests to the outside asset hosts go to the stub backend (StubHosts), as the API client's do. */
    private val imageHttpClient by lazy { OkHttpClient.Builder().addInterceptor(StubHosts).build() }

    /** Coil's image loader, on [imageHttpClient]. */
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(this).okHttpClient { imageHttpClient }.build()

    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val notificationChannelHelperLazy: Lazy<Any> = lazy(LazyServiceProvider(this, 0))
    private val apiServiceLazy: Lazy<Any> = lazy(LazyServiceProvider(this, 2))
    private val homeAnalyticsHolderLazy: Lazy<Any> = lazy(LazyServiceProvider(this, 3))
    private val appOpenAdManagerLazy: Lazy<Any> = lazy(LazyServiceProvider(this, 4))

    val notificationChannelHelper: NotificationChannelHelper
        get() = notificationChannelHelperLazy.value as NotificationChannelHelper
    val apiService: ApiService
        get() = apiServiceLazy.value as ApiService
    val homeAnalyticsHolder: HomeAnalyticsHolder
        get() = homeAnalyticsHolderLazy.value as HomeAnalyticsHolder
    val appOpenAdManager: AppOpenAdManager
        get() = appOpenAdManagerLazy.value as AppOpenAdManager

    val referrerClient: InstallReferrerClient by lazy {
        InstallReferrerClient.newBuilder(this).build()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AdContext.application = this

        val options = localFirebaseOptions()
        if (FirebaseApp.getApps(this).none { it.name == FirebaseApp.DEFAULT_APP_NAME }) {
            FirebaseApp.initializeApp(this, options)
        }
        if (FirebaseApp.getApps(this).none { it.name == SIGN_IN_FIREBASE_APP }) {
            FirebaseApp.initializeApp(this, options, SIGN_IN_FIREBASE_APP)
        }

        // Glide's URL loads (the editor's stickers) go through the same client as coil's.
        Glide.get(this).registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpGlideLoader.Factory(imageHttpClient))

        val application = this
        startKoin { StartupCallback(application, 0).invoke(this) }

        notificationChannelHelper.createChannel(
            NOTIFICATION_CHANNEL_ID,
            getString(R.string.app_name),
            null,
            NotificationManager.IMPORTANCE_DEFAULT,
        )

        registerActivityLifecycleCallbacks(appOpenAdManager)
        val processLifecycle = ProcessLifecycleOwner.get().lifecycle
        processLifecycle.addObserver(appOpenAdManager)
        processLifecycle.addObserver(AppForegroundObserver(this))

        applicationScope.launch {
            // The country is asked once; the referrer then registers the device token once.
            if (AppUtils.getStringPref(application, "COUNTRY_CODE").isNullOrEmpty()) {
                fetchCountryCoroutine()
            } else if (!AppUtils.getBooleanPref(application, "REGISTERED_DEVICE_TOKEN", false)) {
                startReferrerCoroutine()
            }
        }
    }

    /** Firebase options of this build: no project of its own, so Remote Config serves its defaults. */
    private fun localFirebaseOptions(): FirebaseOptions = FirebaseOptions.Builder()
        .setApplicationId(getString(R.string.firebase_application_id))
        .setProjectId(getString(R.string.firebase_project_id))
        .setApiKey(getString(R.string.firebase_api_key))
        .build()

    companion object {
        const val SIGN_IN_FIREBASE_APP = "sign_in_firebase"
        const val NOTIFICATION_CHANNEL_ID = "IxveLio.notification"

        lateinit var instance: IxveLioApplication

        /** The companion itself, as the shrunk callers name it. */
        val h: Companion
            get() = this

        fun appContext(): Context = instance.applicationContext

        fun getAppContext(): Context = appContext()
    }
}
