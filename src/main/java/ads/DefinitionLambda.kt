/*
 * Supplies the object factories for a Koin module: each definition is a DefinitionLambda whose
 * integer kind picks one branch of invoke, and that branch builds one object. Branches get their
 * inputs by resolving other types from the Koin scope passed as the first argument, so they form a
 * dependency graph rather than running in a fixed order. ConsentManager feeds the ad classes, and
 * a cache directory feeds the HTTP cache and both HTTP clients. An auth-qualified client and a
 * JSON converter feed the API builder, and the clock-backed TimeSource feeds token handling and
 * home analytics.
 */
package ads

import androidx.work.WorkerParameters

import ads2.AdContextHolder
import ads2.AdsManager
import ads2.AppOpenAdManager
import ads2.SplashAdLoader

import androidscope.resolveApplication
import androidscope.resolveContext
import app.converter.JsonConverterFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import app.di3.LoggingEventListener
import app.di3.PurchaseNotifier
import app.di4.PassportTemplateRepository
import app.home.HomeAnalyticsHolder
import app.image.AppConfig
import app.image.BitmapProcessor
import app.image.BitmapUtils
import app.image.MaskProcessor
import app.imageloader.HttpClientBuilder
import coil.ImageLoader
import app.imageloader.RetrofitBuilder
import app.kronos.config.SdkHelper
import clock.KronosClock
import clock.TimeCache
import process.ProcessRepository as o0_2
import okhttp3.Cache as HttpCache
import http.HttpClient
import http.HttpClientConfig
import app.di3.PurchaseNotifier as RequestInterceptor
import httputil.GmtTimeZone
import integrity.ApiService
import integrity.IntegrityService
import integrity.IntegrityTokenFetcher
import integrity.ProductCatalog
import integrity.TokenAuthenticator
import integrity.TokenInterceptor
import integrity.TokenManager
import json.GsonContainer
import com.google.gson.LongSerializationPolicy as FieldNamingPolicy
import listeners.ListenerAdapter
import logger.Logger
import coil.request.CachePolicy as LogLevel
import logging.LoggingConfig
import network.NetworkConfig
import notifications.NotificationChannelHelper
import ntp.NtpConfig
import org.koin.core.scope.Scope as ScopeContext
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker
import ixvelio.app.remove.service.IxveLioFirebaseMessagingService
import storage.PreferencesStore
import storage.TimeStorage
import timesource.TimeSource
import timestore.TimeStoreAdapter
import tracking.EventTracker
import util.MathUtil

import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit

/** Creates the dependency selected by [kind]. */
class DefinitionLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
  /**
   * Koin passes the scope and the definition parameters. Both are cast at the top of every branch,
   * so a null or mistyped argument throws before any object is built. Whether the result is reused
   * or rebuilt per request depends on how the module registers this lambda, not on this code.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? =
          when (this.kind) {
            // The splash ad loader is built from the context alone, unlike the other ad classes,
            // which also take the ConsentManager built by kind 6.
            0 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val context = `$this$module`.resolveContext()
              SplashAdLoader(context)
            }
            // AdsManager in kind 2 resolves this holder, so kind 2 depends on this definition
            // being present in the module.
            1 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val context = `$this$module`.resolveContext()
              val consentManager = `$this$module`.resolve(null, null, ConsentManager::class)
              AdContextHolder(context, consentManager)
            }
            // AdsManager pulls four types from the scope: the ones built by kinds 6, 0, 3 and 1.
            // This branch depends on each of those definitions being registered. The arguments are
            // passed in constructor order: context, consent, splash loader, app-open manager,
            // holder.
            2 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val context = `$this$module`.resolveContext()
              val consentManager = `$this$module`.resolve(null, null, ConsentManager::class)
              val splashAdLoader = `$this$module`.resolve(null, null, SplashAdLoader::class)
              val appOpenAdManager = `$this$module`.resolve(null, null, AppOpenAdManager::class)
              val adContextHolder = `$this$module`.resolve(null, null, AdContextHolder::class)
              AdsManager(context, consentManager, splashAdLoader, appOpenAdManager,
                      adContextHolder)
            }
            // The app-open ad manager is gated by the same ConsentManager type as the other ad
            // classes.
            3 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val context = `$this$module`.resolveContext()
              val consentManager = `$this$module`.resolve(null, null, ConsentManager::class)
              AppOpenAdManager(context, consentManager)
            }
            4 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val context = `$this$module`.resolveContext()
              NotificationChannelHelper(context)
            }
            // HomeAnalyticsHolder takes the TimeSource that kind 28 builds from the NTP clock.
            5 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val timeSource = `$this$module`.resolve(null, null, TimeSource::class)
              HomeAnalyticsHolder(timeSource)
            }
            // ConsentManager needs only the context, yet kinds 1, 2, 3 and 7 all resolve it, so it
            // sits at the root of the ad part of the graph.
            6 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val context = `$this$module`.resolveContext()
              ConsentManager(context)
            }
            // SwipeIndicatorView has no import, so it resolves from this same ads package. Like
            // the ad classes, it takes the ConsentManager.
            7 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val context = `$this$module`.resolveContext()
              val consentManager = `$this$module`.resolve(null, null, ConsentManager::class)
              SwipeIndicatorView(context, consentManager)
            }
            // The messaging service is constructed with no arguments, and nothing is resolved from
            // the scope.
            8 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              IxveLioFirebaseMessagingService()
            }
            // Both video workers, kinds 9 and 10, need WorkerParameters resolvable from the scope
            // alongside the context.
            9 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val context = `$this$module`.resolveContext()
              val workerParams = `$this$module`.resolve(null, null, WorkerParameters::class)
              EnhanceVideoUploadWorker(context, workerParams)
            }
            10 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val context = `$this$module`.resolveContext()
              val workerParams = `$this$module`.resolve(null, null, WorkerParameters::class)
              EnhanceVideoClearWorker(context, workerParams)
            }
            // Five collaborators are resolved, the ApiService under the local name variable, and
            // passed with the context to o0_2 in this argument order.
            11 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val context = `$this$module`.resolveContext()
              val imageLoader = `$this$module`.resolve(null, null, ImageLoader::class)
              val variable = `$this$module`.resolve(null, null, ApiService::class)
              val maskProcessor = `$this$module`.resolve(null, null, MaskProcessor::class)
              val bitmapUtils = `$this$module`.resolve(null, null, BitmapUtils::class)
              val bitmapProcessor = `$this$module`.resolve(null, null, BitmapProcessor::class)
              o0_2(context, imageLoader, variable, maskProcessor, bitmapUtils,
                      bitmapProcessor)
            }
            // TokenAuthenticator and TokenInterceptor, from kind 24, both resolve the TokenManager
            // type built by kind 23.
            12 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val tokenManager = `$this$module`.resolve(null, null, TokenManager::class)
              TokenAuthenticator(tokenManager)
            }
            13 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              ProductCatalog()
            }
            14 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val application = `$this$module`.resolveApplication()
              Logger()
            }
            // RequestInterceptor is an import alias of PurchaseNotifier. Kinds 17 and 18 therefore
            // resolve this same type as their request interceptor.
            15 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val application = `$this$module`.resolveApplication()
              PurchaseNotifier(application)
            }
            16 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val context = `$this$module`.resolveContext()
              IntegrityTokenFetcher(context)
            }
            // The authenticated client resolves seven collaborators. It then fills a fresh
            // HttpClientConfig before HttpClient is constructed from it.
            17 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val cache = `$this$module`.resolve(null, null, HttpCache::class)
              val tracker = `$this$module`.resolve(null, null, EventTracker::class)
              val interceptor = `$this$module`.resolve(null, null, TokenInterceptor::class)
              val authenticator = `$this$module`.resolve(null, null, TokenAuthenticator::class)
              val requestInterceptor = `$this$module`.resolve(null, null, RequestInterceptor::class)
              val productCatalog = `$this$module`.resolve(null, null, ProductCatalog::class)
              val logger = `$this$module`.resolve(null, null, Logger::class)
              val httpClientConfig = HttpClientConfig()
              httpClientConfig.cache = cache
              httpClientConfig.eventTrackers.add(tracker)
              // Interceptors are added in this fixed order: request interceptor, token
              // interceptor, product catalog, logger. Kind 18 keeps the request interceptor and
              // logger in the same relative order.
              httpClientConfig.addInterceptor(requestInterceptor)
              httpClientConfig.addInterceptor(interceptor)
              httpClientConfig.addInterceptor(productCatalog)
              httpClientConfig.addInterceptor(logger)
              // Only this client gets an authenticator. Kind 18 leaves it unset.
              httpClientConfig.authenticator = authenticator
              // Each timeout re-reads the fetch config and falls back to 15 when it has no value.
              // For example, a null setting gives 15 seconds and a setting of 30 gives 30 seconds.
              // This applies to connect, read and the value passed through
              // GmtTimeZone.checkDuration.
              val requestTimeoutInSecond = AppConfig.getFetchConfig().getRequestTimeoutInSecond()
              val connectTimeout: Long = if (requestTimeoutInSecond != null) requestTimeoutInSecond else 15L
              val unit: TimeUnit = TimeUnit.SECONDS
              httpClientConfig.setConnectTimeout(connectTimeout, unit)
              val requestTimeoutInSecond1 = AppConfig.getFetchConfig().getRequestTimeoutInSecond()
              val readTimeout: Long = if (requestTimeoutInSecond1 != null) requestTimeoutInSecond1 else 15L
              httpClientConfig.setReadTimeout(readTimeout, unit)
              val requestTimeoutInSecond2 = AppConfig.getFetchConfig().getRequestTimeoutInSecond()
              httpClientConfig.timeout = GmtTimeZone.checkDuration("timeout",
                      if (requestTimeoutInSecond2 != null) requestTimeoutInSecond2 else 15L, unit)
              val loggingEventListener = LoggingEventListener()
              // The event listener wraps a fresh LoggingEventListener. Kind 18 sets no event
              // listener.
              httpClientConfig.eventListener = ListenerAdapter(loggingEventListener, 16)
              HttpClient(httpClientConfig)
            }
            // The second client uses the same cache, tracker and timeout logic as kind 17. It has
            // only the request interceptor and logger: no token interceptor, product catalog,
            // authenticator or event listener.
            18 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val cache = `$this$module`.resolve(null, null, HttpCache::class)
              val tracker = `$this$module`.resolve(null, null, EventTracker::class)
              val requestInterceptor = `$this$module`.resolve(null, null, RequestInterceptor::class)
              val logger = `$this$module`.resolve(null, null, Logger::class)
              val httpClientConfig = HttpClientConfig()
              httpClientConfig.cache = cache
              httpClientConfig.eventTrackers.add(tracker)
              httpClientConfig.addInterceptor(requestInterceptor)
              httpClientConfig.addInterceptor(logger)
              val requestTimeoutInSecond = AppConfig.getFetchConfig().getRequestTimeoutInSecond()
              val connectTimeout: Long = if (requestTimeoutInSecond != null) requestTimeoutInSecond else 15L
              val unit: TimeUnit = TimeUnit.SECONDS
              httpClientConfig.setConnectTimeout(connectTimeout, unit)
              val requestTimeoutInSecond1 = AppConfig.getFetchConfig().getRequestTimeoutInSecond()
              val readTimeout: Long = if (requestTimeoutInSecond1 != null) requestTimeoutInSecond1 else 15L
              httpClientConfig.setReadTimeout(readTimeout, unit)
              val requestTimeoutInSecond2 = AppConfig.getFetchConfig().getRequestTimeoutInSecond()
              httpClientConfig.timeout = GmtTimeZone.checkDuration("timeout",
                      if (requestTimeoutInSecond2 != null) requestTimeoutInSecond2 else 15L, unit)
              HttpClient(httpClientConfig)
            }
            // Starts from HttpClientBuilder's defaults for the application and replaces two of its
            // configs before build.
            19 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val application = `$this$module`.resolveApplication()
              val builder = HttpClientBuilder(application)
              // LogLevel is an import alias for Coil's CachePolicy, so ENABLED is a CachePolicy
              // value. copyOf receives it with two null slots and a fixed int.
              val logLevel = LogLevel.ENABLED
              builder.loggingConfig = LoggingConfig.copyOf(builder.loggingConfig as LoggingConfig, null, null,
                      logLevel, 24575)
              // NetworkConfig is rebuilt rather than changed. Four fields are copied from the
              // builder's current config, and the third constructor argument is forced to false.
              val networkConfig = builder.networkConfig as NetworkConfig
              val lastModifiedInCacheKey = networkConfig.lastModifiedInCacheKey
              val networkObserverEnabled = networkConfig.networkObserverEnabled
              val parallelism = networkConfig.parallelism
              val exifPolicy = networkConfig.exifPolicy
              builder.networkConfig = NetworkConfig(lastModifiedInCacheKey, networkObserverEnabled, false,
                      parallelism, exifPolicy)
              builder.build()
            }
            // The HttpCache directory sits under the app cache directory. mkdir's result is
            // ignored, so an existing directory is reused and the File is returned either way.
            20 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val cacheDir = File(`$this$module`.resolveContext().cacheDir, "HttpCache")
              cacheDir.mkdir()
              cacheDir
            }
            // The directory comes from the scope as a plain File, so this relies on kind 20
            // supplying the File definition. The OkHttp cache is capped at 10,000,000 bytes.
            21 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val cacheDir = `$this$module`.resolve(null, null, File::class)
              HttpCache(cacheDir, 10000000L)
            }
            22 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              EventTracker()
            }
            // TokenManager combines four inputs: the TimeSource from kind 28, the application, the
            // IntegrityTokenFetcher from kind 16 and an IntegrityService resolved from the scope.
            23 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val timeSource = `$this$module`.resolve(null, null, TimeSource::class)
              val application = `$this$module`.resolveApplication()
              val tokenFetcher = `$this$module`.resolve(null, null, IntegrityTokenFetcher::class)
              val integrityService = `$this$module`.resolve(null, null, IntegrityService::class)
              TokenManager(timeSource, application, tokenFetcher, integrityService)
            }
            // The token interceptor built here is resolved by kind 17 and added second in that
            // client's interceptor list.
            24 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val tokenManager = `$this$module`.resolve(null, null, TokenManager::class)
              val application = `$this$module`.resolveApplication()
              TokenInterceptor(tokenManager, application)
            }
            // Assembles a GsonContainer by hand from a default policy and empty collections.
            // FieldNamingPolicy is an import alias for Gson's LongSerializationPolicy, so DEFAULT
            // is that enum's value.
            25 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val namingPolicy = FieldNamingPolicy.DEFAULT
              val typeAdapters = HashMap<Any?, Any?>()
              val factories = ArrayList<Any?>()
              val hierarchyFactories = ArrayList<Any?>()
              val defaultTypeToken = com.google.gson.reflect.TypeToken.get(Any::class.java)
              val size = factories.size
              // Both lists start empty, so size is 0 and capacity is 0 + 0 + 3 = 3. If factories
              // held A, B and hierarchy factories held H1, H2, allFactories would become B, A, H2,
              // H1.
              val capacity = hierarchyFactories.size + size + 3
              // Factories in reverse order, followed by the reversed hierarchy factories
              val allFactories = ArrayList<Any?>(capacity)
              allFactories.addAll(factories)
              Collections.reverse(allFactories)
              val reversedHierarchyFactories = ArrayList<Any?>(hierarchyFactories)
              Collections.reverse(reversedHierarchyFactories)
              allFactories.addAll(reversedHierarchyFactories)
              // The container receives the original lists as well as the combined list. With the
              // empty inputs here, all three are empty.
              GsonContainer(namingPolicy, typeAdapters, factories, hierarchyFactories, allFactories)
            }
            // The JSON converter factory wraps the GsonContainer from kind 25, and kind 27
            // resolves it.
            26 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val gsonContainer = `$this$module`.resolve(null, null, GsonContainer::class)
              JsonConverterFactory(gsonContainer)
            }
            // Builds the API client from the resolved HTTP client, a base URL and the JSON
            // converter factory.
            27 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val application = `$this$module`.resolveApplication()
              val authQualifier = MathUtil.named("auth")
              // The client is resolved with the qualifier MathUtil.named returns for "auth". The
              // module therefore needs an HttpClient registered under that qualifier, separate
              // from unqualified lookups.
              val httpClient = `$this$module`.resolve(null, authQualifier, HttpClient::class)
              val converterFactory = `$this$module`.resolve(null, null, JsonConverterFactory::class)
              val retrofitBuilder = RetrofitBuilder()
              retrofitBuilder.client = httpClient
              // The base URL comes from the base_endpoint string resource. Next, the converter
              // list is cast to ArrayList so the resolved JsonConverterFactory can be appended
              // before build.
              retrofitBuilder.baseUrl(application.getString(R.string.base_endpoint))
              (retrofitBuilder.converterFactories as ArrayList<Any?>).add(converterFactory)
              retrofitBuilder.build()
            }
            // Builds the TimeSource from a KronosClock configured with NtpConfig's hosts and its
            // four timing values, passed in this order.
            28 -> {
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val application = `$this$module`.resolveApplication()
              val ntpHosts = NtpConfig.ntpHosts
              val requestTimeoutMs = NtpConfig.requestTimeoutMs
              val minWaitTimeMs = NtpConfig.minWaitTimeMs
              val cacheExpirationMs = NtpConfig.cacheExpirationMs
              val maxResponseTimeMs = NtpConfig.maxResponseTimeMs
              val sdkHelper = SdkHelper(13)
              // Mode 0 is Context.MODE_PRIVATE. PreferencesStore wraps this fixed preference file.
              val sharedPreferences = application.getSharedPreferences("com.lyft.kronos.shared_preferences", 0)
              val preferencesStore = PreferencesStore(sharedPreferences, 8)
              val firstCache = TimeCache()
              val secondCache = TimeCache()
              // A single SdkHelper instance is shared by TimeStorage, TimeStoreAdapter,
              // KronosClock and TimeSource. The two TimeCache objects are separate instances.
              val timeStorage = TimeStorage(sdkHelper, firstCache, secondCache)
              val timeStoreAdapter = TimeStoreAdapter(5, preferencesStore, sdkHelper)
              val kronosClock = KronosClock(timeStorage, sdkHelper, timeStoreAdapter, ntpHosts, requestTimeoutMs,
                      minWaitTimeMs, cacheExpirationMs, maxResponseTimeMs)
              TimeSource(kronosClock, sdkHelper)
            }
            else -> {
              // Any kind not matched above, including negative numbers and anything over 28, lands
              // here and yields a PassportTemplateRepository built on the resolved ApiService.
              val `$this$module` = p1 as ScopeContext
              val `it` = p2 as DefinitionParameters
              val apiService = `$this$module`.resolve(null, null, ApiService::class)
              PassportTemplateRepository(apiService)
            }
          }
}
