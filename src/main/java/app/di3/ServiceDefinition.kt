/*
 * Builds the app's dependencies for a Koin scope: each ServiceDefinition carries a kind index, and
 * invoke switches on it to construct one object, pulling that object's own dependencies from the
 * scope by class. Kinds 0 through 28 each produce one type, from the database and repositories up
 * to the screen view models, and every other value falls to the else branch and builds a
 * SkyWizardViewModel. Each lookup goes back through the scope, so building one object can trigger
 * building the others it needs.
 */
package app.di3

import android.content.Context
import ads2.AdsManager
import app.converter.JsonConverterFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import app.editor.ui2.EditorViewModel
import app.image.AppConfig
import app.image.AppServices
import app.image.BitmapProcessor
import app.image.BitmapUtils
import app.image.HomeBannerLoader
import app.image.MaskProcessor
import app.image.MediaQueryColumns
import app.image.MediaRepository
import app.image.MediaStoreQuery
import app.image.PlanRepository
import app.image.PreviewConfig
import app.image.SubscriptionRepository
import app.image.VideoRepository
import app.imageloader.RetrofitBuilder
import filestore.FileStorage as KronosConfig
import app.kronos.config.SdkHelper
import app.launch.SplashViewModel
import app.removebg.ui.RemoveBackgroundEditorViewModel as RemoveBackgroundViewModel
import appcontext.application
import appcontext.context
import cache.BitmapCache
import kotlin.Function2
import helpers.MathUtil
import http.HttpClient
import integrity.ApiService
import integrity.IntegrityService
import retrofit2.Retrofit
import org.koin.core.scope.Scope as ScopeContext
import melvovan.ImageUploadHelper
import melvovan.StockRepository
import melvovan.TemplateRepository
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.room.IxveLioDatabase
import ixvelio.app.remove.screen.picker.PickerViewModel
import ixvelio.app.remove.screen.removebg.crop.CropViewModel
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel as BackgroundSelectionController2
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel
import timesource.TimeSource

// Creates the dependency that belongs to the given definition index.
class ServiceDefinition(val kind: Int) : Function2<ScopeContext, DefinitionParameters, Any> {
    /**
     * Each scope.get asks for a class with no qualifier, so whichever definition the scope has
     * registered for that class supplies it; the as cast throws ClassCastException if that
     * definition yields another type. The HttpClient lookup in kind 21 is the only one here that
     * uses a qualifier.
     */
    override fun invoke(scope: ScopeContext, parameters: DefinitionParameters): Any {
        return when (kind) {
            0 -> {
                // The file name "ixvelio-database" must stay stable; a different name opens a
                // different database file.
                val builder = MathUtil.databaseBuilder(
                    scope.application(),
                    IxveLioDatabase::class.java,
                    "ixvelio-database"
                )
                // Both migration flags are set on the builder ahead of build() so they are in
                // place when the database is created.
                builder.requireMigration = false
                builder.allowDestructiveMigrationOnDowngrade = true
                builder.build()
            }

            // AppConfig is referenced as a value rather than constructed, so this kind returns
            // that same object on every call.
            1 -> AppConfig

            2 -> {
                val apiService = scope.get(null, null, ApiService::class) as ApiService
                val timeSource = scope.get(null, null, TimeSource::class) as TimeSource
                SubscriptionRepository(apiService, timeSource)
            }

            3 -> {
                val context = scope.get(null, null, Context::class) as Context
                val appConfig = scope.get(null, null, AppConfig::class) as AppConfig
                val apiService = scope.get(null, null, ApiService::class) as ApiService
                PlanRepository(context, appConfig, apiService)
            }

            // Several kinds take the Application from scope.application(), while kinds 3, 16 and
            // 21 fetch a Context through scope.get and kind 15 and the view models call
            // scope.context(); these are separate lookups, so changing how one resolves does not
            // change the others.
            4 -> MediaQueryColumns(scope.application())

            5 -> MediaStoreQuery(scope.application())

            6 -> {
                val application = scope.application()
                SdkHelper(application)
            }

            7 -> {
                val application = scope.application()
                KronosConfig(application)
            }

            8 -> {
                val application = scope.application()
                val apiService = scope.get(null, null, ApiService::class) as ApiService
                val kronosConfig = scope.get(null, null, KronosConfig::class) as KronosConfig
                AppServices(application, apiService, kronosConfig)
            }

            // BitmapUtils takes no dependencies; kinds 12, 13, 14, 18 and 19 and every view model
            // resolve it from the scope.
            9 -> BitmapUtils()

            // Needs the same ApiService and KronosConfig as AppServices plus IxveLioDatabase, so
            // this kind can only be built when the scope can also supply the database.
            10 -> {
                val application = scope.application()
                val apiService = scope.get(null, null, ApiService::class) as ApiService
                val kronosConfig = scope.get(null, null, KronosConfig::class) as KronosConfig
                val database = scope.get(null, null, IxveLioDatabase::class) as IxveLioDatabase
                VideoRepository(application, apiService, kronosConfig, database)
            }

            11 -> {
                val apiService = scope.get(null, null, ApiService::class) as ApiService
                val database = scope.get(null, null, IxveLioDatabase::class) as IxveLioDatabase
                MediaRepository(apiService, database)
            }

            12 -> {
                val application = scope.application()
                val bitmapUtils = scope.get(null, null, BitmapUtils::class) as BitmapUtils
                BitmapProcessor(application, bitmapUtils)
            }

            13 -> {
                val application = scope.application()
                val apiService = scope.get(null, null, ApiService::class) as ApiService
                val bitmapUtils = scope.get(null, null, BitmapUtils::class) as BitmapUtils
                MaskProcessor(application, bitmapUtils, apiService)
            }

            14 -> {
                val application = scope.application()
                val apiService = scope.get(null, null, ApiService::class) as ApiService
                val bitmapUtils = scope.get(null, null, BitmapUtils::class) as BitmapUtils
                PreviewConfig(application, bitmapUtils, apiService)
            }

            15 -> {
                val context = scope.context()
                HomeBannerLoader(context)
            }

            16 -> {
                val context = scope.get(null, null, Context::class) as Context
                val apiService = scope.get(null, null, ApiService::class) as ApiService
                StockRepository(context, apiService)
            }

            17 -> {
                val apiService = scope.get(null, null, ApiService::class) as ApiService
                TemplateRepository(apiService)
            }

            18 -> {
                val application = scope.application()
                val bitmapUtils = scope.get(null, null, BitmapUtils::class) as BitmapUtils
                val apiService = scope.get(null, null, ApiService::class) as ApiService
                ImageUploadHelper(application, bitmapUtils, apiService)
            }

            19 -> {
                val bitmapUtils = scope.get(null, null, BitmapUtils::class) as BitmapUtils
                BitmapCache(bitmapUtils)
            }

            // Creates ApiService from the Retrofit instance the scope provides, unlike kind 21,
            // which assembles a separate builder for IntegrityService.
            20 -> (scope.get(null, null, Retrofit::class) as Retrofit).create(ApiService::class.java)

            21 -> {
                val context = scope.get(null, null, Context::class) as Context
                // The HttpClient is looked up under the "noAuth" qualifier, so IntegrityService
                // gets that named client instead of the unqualified one.
                val client = scope.get(null, MathUtil.named("noAuth"), HttpClient::class) as HttpClient
                val converterFactory = scope.get(null, null, JsonConverterFactory::class) as JsonConverterFactory
                val builder = RetrofitBuilder()
                builder.client = client
                // The base URL is read from the base_endpoint string resource of the resolved
                // Context, so it follows the app's resources rather than a value written in code.
                builder.baseUrl(context.getString(R.string.base_endpoint))
                (builder.converterFactories as ArrayList<Any?>).add(converterFactory)
                // The JSON converter factory was appended by casting converterFactories to
                // ArrayList, so that list must really be an ArrayList; build() then combines the
                // client, base URL and converters, and the IntegrityService interface is created
                // from the result.
                builder.build().create(IntegrityService::class.java)
            }

            // Constructor arguments are positional, so their order here must match
            // SplashViewModel's parameters; this view model takes seven dependencies, including
            // AdsManager and SubscriptionRepository, which the editor view models do not take.
            22 -> SplashViewModel(
                scope.get(null, null, BitmapUtils::class) as BitmapUtils,
                scope.get(null, null, PlanRepository::class) as PlanRepository,
                scope.context(),
                scope.get(null, null, ApiService::class) as ApiService,
                scope.get(null, null, HomeBannerLoader::class) as HomeBannerLoader,
                scope.get(null, null, AdsManager::class) as AdsManager,
                scope.get(null, null, SubscriptionRepository::class) as SubscriptionRepository
            )

            // Kinds 23 and 25 to 28 pass the same five dependencies in the same order:
            // BitmapUtils, PlanRepository, context, ApiService, BitmapProcessor.
            23 -> RemoveBackgroundViewModel(
                scope.get(null, null, BitmapUtils::class) as BitmapUtils,
                scope.get(null, null, PlanRepository::class) as PlanRepository,
                scope.context(),
                scope.get(null, null, ApiService::class) as ApiService,
                scope.get(null, null, BitmapProcessor::class) as BitmapProcessor
            )

            24 -> {
                val bitmapUtils = scope.get(null, null, BitmapUtils::class) as BitmapUtils
                PickerViewModel(bitmapUtils)
            }

            25 -> EditorViewModel(
                scope.get(null, null, BitmapUtils::class) as BitmapUtils,
                scope.get(null, null, PlanRepository::class) as PlanRepository,
                scope.context(),
                scope.get(null, null, ApiService::class) as ApiService,
                scope.get(null, null, BitmapProcessor::class) as BitmapProcessor
            )

            // Written with its full package because app.editor.ui2.EditorViewModel is imported
            // under the same simple name and is built by kind 25.
            26 -> app.removal.EditorViewModel(
                scope.get(null, null, BitmapUtils::class) as BitmapUtils,
                scope.get(null, null, PlanRepository::class) as PlanRepository,
                scope.context(),
                scope.get(null, null, ApiService::class) as ApiService,
                scope.get(null, null, BitmapProcessor::class) as BitmapProcessor
            )

            27 -> BackgroundSelectionController2(
                scope.get(null, null, BitmapUtils::class) as BitmapUtils,
                scope.get(null, null, PlanRepository::class) as PlanRepository,
                scope.context(),
                scope.get(null, null, ApiService::class) as ApiService,
                scope.get(null, null, BitmapProcessor::class) as BitmapProcessor
            )

            // CropViewModel is the last numbered kind; any kind above 28 or below 0 reaches the
            // else branch after it and builds a SkyWizardViewModel, which takes no
            // BitmapProcessor.
            28 -> CropViewModel(
                scope.get(null, null, BitmapUtils::class) as BitmapUtils,
                scope.get(null, null, PlanRepository::class) as PlanRepository,
                scope.context(),
                scope.get(null, null, ApiService::class) as ApiService,
                scope.get(null, null, BitmapProcessor::class) as BitmapProcessor
            )

            else -> SkyWizardViewModel(
                scope.get(null, null, BitmapUtils::class) as BitmapUtils,
                scope.get(null, null, PlanRepository::class) as PlanRepository,
                scope.context(),
                scope.get(null, null, ApiService::class) as ApiService
            )
        }
    }
}
