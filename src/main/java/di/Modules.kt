package di

import app.di3.AuthConfig
import app.di3.CacheConfig
import app.di3.LoggingConfig
import app.di3.NetworkConfig
import app.di3.RetryConfig
import app.di3.TimeoutConfig
import org.koin.core.module.Module

/*
 * The app's Koin modules that StartupCallback hands to startKoin. Each is one of the module
 * graphs of app/di3, which a ModuleDefinitionLambda branch fills when its holder class loads:
 *   appModule        branch 7:  notification channels, analytics holder, consent/ads helpers,
 *                               messaging service, the video workers, assistant session
 *   networkModule    branch 8:  integrity token fetcher, HTTP cache, token manager, token
 *                               interceptor/authenticator, the "auth"/"noAuth" HTTP clients
 *   useCaseModule    branch 9:  JSON (Gson) container, converter factory, Retrofit, time source
 *   repositoryModule branch 10: repositories, database, media queries, app config
 *   dataSourceModule branch 11: the Retrofit services ApiService and IntegrityService
 *   viewModelModule  branch 12: the screens' view models and controllers
 */
val appModule: Module = NetworkConfig.config

val networkModule: Module = CacheConfig.config

val useCaseModule: Module = TimeoutConfig.config

val repositoryModule: Module = RetryConfig.config

val dataSourceModule: Module = LoggingConfig.config

val viewModelModule: Module = AuthConfig.config
