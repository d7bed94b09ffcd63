/*
 * Supplies dependency-injection module bodies and a few navigation animation lambdas through one
 * invoke entry point, with the body chosen by the integer fixed at construction. Each module body
 * casts its argument to the Koin Module and builds a ProviderDefinition for every type it
 * provides. That definition carries the root scope qualifier, an optional name, a construction
 * object from one of four id-selected definition classes and a kind number. Kind-2 definitions are
 * declared straight away. For kind-1 definitions, the value returned by androidx.activity.b_2.s is
 * added to the module's eager instances, but only when the module's createdAtStart flag is set. Id
 * 12 is delegated to registerAppModule, ids 3 to 6 return slide transitions, and ids 0 and 1 only
 * cast their argument.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di2

import app.premium.PremiumViewModel as AccountViewModel
import app.account.AccountViewModel as AccountSettingsViewModel
import ads2.AdContextHolder as AdsInitializer
import ads2.AdsManager
import ads2.AppOpenAdManager
import ads2.SplashAdLoader
import ads.DefinitionLambda as AdsDefinition
import ads.ConsentManager as AdsHelper
import ads.SwipeIndicatorView as AdsTracker
import app.ai.skin.AiSkinViewModel
import logger.Logger as AnalyticsTracker
import androidx.work.ListenableWorker
import app.picker.ui.ReminderViewModel as AssetPickerViewModel
import app.ai.edit.AssistantResponseParser
import process.ProcessRepository as AssistantSession
import app.di4.PassportTemplateRepository as AuthRepository
import app.editor.background.BackgroundEditState as BackgroundController
import app.editor.background.EditorViewModel as LayerEditorViewModel
import app.editor.action.RemoveBackgroundViewModel as BackgroundEditorViewModel
import app.editor.action.BackgroundImageGenerator
import tracking.EventTracker as CacheStore
import app.ui.collection.CollectionCategoryView as CollectionController
import app.dialog.DialogViewModel as DialogManager
import app.dialog.ServiceRepository
import retrofit2.Retrofit as ConfigStore
import app.removebg.process.RemoveBackgroundViewModel as CutoutViewModel
import app.image.AppConfig
import app.image.AppServices
import app.image.BitmapProcessor
import app.image.HomeBannerLoader
import app.image.MaskProcessor
import app.image.MediaQueryColumns
import app.image.MediaRepository
import app.image.BitmapUtils as MediaStoreQuery
import app.image.MediaStoreQuery as MediaStoreReader
import app.image.PlanRepository
import app.image.PreviewConfig
import app.image.HistoryStacks as SessionManager
import app.image.SubscriptionRepository
import app.image.VideoRepository
import definition.ProviderDefinition
import app.di3.ServiceDefinition as DefinitionFactory
import app.di3.DefinitionFactory as DefinitionWrapper
import app.di3.ModuleDefinition
import app.remove.viewmodel.EditorViewModel
import app.editor.ui2.EditorViewModel as EditorPanelViewModel
import app.removal.RemoveBackgroundViewModel as EditorHistoryViewModel
import app.removal.EditorViewModel as EditorToolsViewModel
import insertlayer.GraphicSelectionViewModel
import app.home.HomeAnalyticsHolder
import app.home.HomeViewModel
import com.google.gson.Gson as HttpClientProvider
import cache.BitmapCache as ImageRepository
import org.koin.core.instance.FactoryInstanceFactory as FactoryProvider
import instance.InstanceProvider
import integrity.ApiService
import integrity.TokenInterceptor as IntegrityClient
import integrity.ProductCatalog as IntegrityInterceptor
import integrity.TokenAuthenticator as IntegrityRepository
import integrity.IntegrityService
import integrity.IntegrityTokenFetcher
import integrity.TokenManager
import java.io.File
import app.converter.JsonConverterFactory
import app.ui.loader.SettingViewModel as LoaderViewModel
import timesource.TimeSource as PlatformLogger
import app.remove.dispatch.LoginViewModel
import app.editor.flow.RemoveObjectViewModel as MediaRepositoryHolder
import app.media.MediaStoreSource
import org.koin.core.module.Module as ModuleScope
import naming.QualifierNames
import okhttp3.OkHttpClient as EditState
import app.di3.PurchaseNotifier as ProcessingRepository
import okhttp3.Cache as ProgressTracker
import notifications.NotificationChannelHelper
import app.onboarding.OnboardingViewModel
import app.onboarding.WalkthroughViewModel
import app.norvitra.ui.NorviTraHomeViewModel
import app.ui.state.PhotoEditorViewModel
import editing.EditingViewModel as PhotoResultViewModel
import app.collage.PickerViewModel
import feature.FeatureViewModel as ProfileViewModel
import registry.Qualifiers
import coil.ImageLoader as RemoteClient
import app.removebg.ui.RemoveBackgroundEditorViewModel as RemoveBackgroundViewModel
import qualedor.RestorationViewModel
import restyle.RestyleViewModel
import app.passport.ui.SaveOptionsViewModel
import passport.PassportMakerViewModel as SaveProgressViewModel
import androidx.navigation.NavOptionsBuilder as ReceiverScope
import androidx.navigation.NavBackStackEntry as PassThroughValue
import enhance.EnhanceImageViewModel as ServiceHolder
import app.setting.ui.SettingViewModel
import snapbghome.MelvoVanHomeViewModel as HomeController
import ixvelio.app.remove.repository.room.IxveLioDatabase
import ixvelio.app.remove.screen.aiart.AiArtViewModel
import ixvelio.app.remove.screen.aihair.AiHairViewModel
import ixvelio.app.remove.screen.crop.CropViewModel as ImageCropViewModel
import ixvelio.app.remove.screen.editor.addtext.AddTextViewModel
import ixvelio.app.remove.screen.picker.ImagePickerViewModel as PickerScreenViewModel
import ixvelio.app.remove.screen.picker.PickerSourceCallbacks
import ixvelio.app.remove.screen.profilephoto.NorviTraViewModel
import ixvelio.app.remove.screen.removebg.crop.CropViewModel
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel as BackgroundSelectionController2
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker
import ixvelio.app.remove.screen.video.picker.VideoPickerViewModel
import ixvelio.app.remove.service.IxveLioFirebaseMessagingService
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryImagePickerModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCategoryController
import ixvelio.app.remove.melvovan.screen.home.list.TemplateController2
import app.launch.SplashViewModel
import app.kronos.config.SdkHelper as LocalStore
import filestore.FileStorage as RemoteStore
import app.remove.eraseresult.EditorContext as SnapEditorContext
import app.remove.eraseresult.VelvaVelEditorViewModel
import app.remove.eraseresult.VelvaVelViewModelHolder
import app.template.category.TemplateCategoryViewModel as TemplateCategoryController
import melvovan.ImageUploadHelper
import melvovan.StockRepository
import melvovan.TemplateRepository
import androidx.compose.animation.AnimatedContentTransitionScope as SlideTransitionScope
import app.video.EnhanceVideoViewModel
import app.video.EnhanceVideoViewModel2
import app.video.VideoEditorViewModel
import app.remove.callbacks.EnhanceVideoViewModel as VideoEnhanceResultViewModel

/**
 * Dependency module bodies and navigation transitions, selected by [`$id`].
 * Definitions built with kind 1 go through the single-instance helper, kind 2 through [FactoryProvider].
 */
class ModuleDefinitionLambda(val `$id`: Int) : (Any?) -> Any? {

  /**
   * Module body for id 12, covering the screen-level view models and controllers. Every definition
   * here is kind 2 and wrapped in FactoryInstanceFactory, so each lookup builds a new object. The
   * one exception is AssistantResponseParser, which goes through the kind-1 path. Declarations are
   * independent of each other: a definition's own dependencies are only resolved when that type is
   * requested, not while this method runs.
   */
  private fun registerAppModule(p0: Any?): Any {
    // The cast throws ClassCastException if invoke is given anything other than a Koin Module. No
    // null check happens before it, so a null argument fails here too.
    val m = p0 as ModuleScope
    // The root scope qualifier is read once and used as the scope of every definition below. All
    // of them therefore live in the root scope rather than in any narrower scope.
    val rootQualifier = Qualifiers.rootQualifier
    // The third argument is null, so this type is registered without a name and is looked up by
    // class alone. The number given to ModuleDefinition is the only thing that separates this
    // construction object from those of other types using the same class. Changing it makes this
    // type use another type's construction code.
    val bean1 = ProviderDefinition(rootQualifier, SessionManager::class, null, ModuleDefinition(2), 2)
    // Wrapping in FactoryInstanceFactory means the definition is re-run on every get rather than
    // cached.
    m.declare(FactoryProvider(bean1))
    val bean2 = ProviderDefinition(rootQualifier, PickerSourceCallbacks::class, null, DefinitionFactory(24), 2)
    m.declare(FactoryProvider(bean2))
    val bean3 = ProviderDefinition(rootQualifier, EditorViewModel::class, null, ModuleDefinition(6), 2)
    m.declare(FactoryProvider(bean3))
    val bean4 = ProviderDefinition(rootQualifier, HomeViewModel::class, null, ModuleDefinition(18), 2)
    m.declare(FactoryProvider(bean4))
    val bean5 = ProviderDefinition(rootQualifier, MediaRepositoryHolder::class, null, DefinitionWrapper(0), 2)
    m.declare(FactoryProvider(bean5))
    val bean6 = ProviderDefinition(rootQualifier, AccountViewModel::class, null, DefinitionWrapper(12), 2)
    m.declare(FactoryProvider(bean6))
    val bean7 = ProviderDefinition(rootQualifier, PickerScreenViewModel::class, null, DefinitionWrapper(15), 2)
    m.declare(FactoryProvider(bean7))
    val bean8 = ProviderDefinition(rootQualifier, VideoPickerViewModel::class, null, DefinitionWrapper(17), 2)
    m.declare(FactoryProvider(bean8))
    val bean9 = ProviderDefinition(rootQualifier, ServiceHolder::class, null, DefinitionWrapper(18), 2)
    m.declare(FactoryProvider(bean9))
    val bean10 = ProviderDefinition(rootQualifier, VideoEditorViewModel::class, null, DefinitionWrapper(19), 2)
    m.declare(FactoryProvider(bean10))
    val bean11 = ProviderDefinition(rootQualifier, EnhanceVideoViewModel::class, null, ModuleDefinition(13), 2)
    m.declare(FactoryProvider(bean11))
    val bean12 = ProviderDefinition(rootQualifier, VideoEnhanceResultViewModel::class, null, ModuleDefinition(24), 2)
    m.declare(FactoryProvider(bean12))
    val bean13 = ProviderDefinition(rootQualifier, EnhanceVideoViewModel2::class, null, DefinitionWrapper(5), 2)
    m.declare(FactoryProvider(bean13))
    val bean14 = ProviderDefinition(rootQualifier, RestyleViewModel::class, null, DefinitionWrapper(16), 2)
    m.declare(FactoryProvider(bean14))
    val bean15 = ProviderDefinition(rootQualifier, SettingViewModel::class, null, DefinitionWrapper(20), 2)
    m.declare(FactoryProvider(bean15))
    val bean16 = ProviderDefinition(rootQualifier, DialogManager::class, null, DefinitionWrapper(21), 2)
    m.declare(FactoryProvider(bean16))
    val bean17 = ProviderDefinition(rootQualifier, AiHairViewModel::class, null, DefinitionWrapper(22), 2)
    m.declare(FactoryProvider(bean17))
    val bean18 = ProviderDefinition(rootQualifier, AiArtViewModel::class, null, DefinitionWrapper(23), 2)
    m.declare(FactoryProvider(bean18))
    val bean19 = ProviderDefinition(rootQualifier, SplashViewModel::class, null, DefinitionFactory(22), 2)
    m.declare(FactoryProvider(bean19))
    val bean20 = ProviderDefinition(rootQualifier, RemoveBackgroundViewModel::class, null, DefinitionFactory(23), 2)
    m.declare(FactoryProvider(bean20))
    val bean21 = ProviderDefinition(rootQualifier, EditorPanelViewModel::class, null, DefinitionFactory(25), 2)
    m.declare(FactoryProvider(bean21))
    val bean22 = ProviderDefinition(rootQualifier, EditorToolsViewModel::class, null, DefinitionFactory(26), 2)
    m.declare(FactoryProvider(bean22))
    val bean23 = ProviderDefinition(rootQualifier, BackgroundSelectionController2::class, null, DefinitionFactory(27), 2)
    m.declare(FactoryProvider(bean23))
    val bean24 = ProviderDefinition(rootQualifier, CropViewModel::class, null, DefinitionFactory(28), 2)
    m.declare(FactoryProvider(bean24))
    val bean25 = ProviderDefinition(rootQualifier, SkyWizardViewModel::class, null, DefinitionFactory(29), 2)
    m.declare(FactoryProvider(bean25))
    val bean26 = ProviderDefinition(rootQualifier, RestorationViewModel::class, null, ModuleDefinition(0), 2)
    m.declare(FactoryProvider(bean26))
    val bean27 = ProviderDefinition(rootQualifier, NorviTraViewModel::class, null, ModuleDefinition(1), 2)
    m.declare(FactoryProvider(bean27))
    val bean28 = ProviderDefinition(rootQualifier, ServiceRepository::class, null, ModuleDefinition(3), 2)
    m.declare(FactoryProvider(bean28))
    val bean29 = ProviderDefinition(rootQualifier, LoaderViewModel::class, null, ModuleDefinition(4), 2)
    m.declare(FactoryProvider(bean29))
    val bean30 = ProviderDefinition(rootQualifier, SnapEditorContext::class, null, ModuleDefinition(5), 2)
    m.declare(FactoryProvider(bean30))
    val bean31 = ProviderDefinition(rootQualifier, VelvaVelEditorViewModel::class, null, ModuleDefinition(7), 2)
    m.declare(FactoryProvider(bean31))
    val bean32 = ProviderDefinition(rootQualifier, VelvaVelViewModelHolder::class, null, ModuleDefinition(8), 2)
    m.declare(FactoryProvider(bean32))
    val bean33 = ProviderDefinition(rootQualifier, HomeController::class, null, ModuleDefinition(9), 2)
    m.declare(FactoryProvider(bean33))
    val bean34 = ProviderDefinition(rootQualifier, TemplateController2::class, null, ModuleDefinition(10), 2)
    m.declare(FactoryProvider(bean34))
    val bean35 = ProviderDefinition(rootQualifier, TemplateCategoryController::class, null, ModuleDefinition(11), 2)
    m.declare(FactoryProvider(bean35))
    val bean36 = ProviderDefinition(rootQualifier, CutoutViewModel::class, null, ModuleDefinition(12), 2)
    m.declare(FactoryProvider(bean36))
    val bean37 = ProviderDefinition(rootQualifier, BackgroundEditorViewModel::class, null, ModuleDefinition(14), 2)
    m.declare(FactoryProvider(bean37))
    val bean38 = ProviderDefinition(rootQualifier, GraphicSelectionViewModel::class, null, ModuleDefinition(15), 2)
    m.declare(FactoryProvider(bean38))
    val bean39 = ProviderDefinition(rootQualifier, GraphicCategoryController::class, null, ModuleDefinition(16), 2)
    m.declare(FactoryProvider(bean39))
    val bean40 = ProviderDefinition(rootQualifier, CollectionController::class, null, ModuleDefinition(17), 2)
    m.declare(FactoryProvider(bean40))
    val bean41 = ProviderDefinition(rootQualifier, StockCategoryController::class, null, ModuleDefinition(19), 2)
    m.declare(FactoryProvider(bean41))
    val bean42 = ProviderDefinition(rootQualifier, BackgroundGenerationViewModel::class, null, ModuleDefinition(20), 2)
    m.declare(FactoryProvider(bean42))
    val bean43 = ProviderDefinition(rootQualifier, BackgroundImageGenerator::class, null, ModuleDefinition(21), 2)
    m.declare(FactoryProvider(bean43))
    val bean44 = ProviderDefinition(rootQualifier, GalleryImagePickerModel::class, null, ModuleDefinition(22), 2)
    m.declare(FactoryProvider(bean44))
    val bean45 = ProviderDefinition(rootQualifier, NorviTraHomeViewModel::class, null, ModuleDefinition(23), 2)
    m.declare(FactoryProvider(bean45))
    val bean46 = ProviderDefinition(rootQualifier, ProfileViewModel::class, null, ModuleDefinition(25), 2)
    m.declare(FactoryProvider(bean46))
    val bean47 = ProviderDefinition(rootQualifier, PhotoResultViewModel::class, null, ModuleDefinition(26), 2)
    m.declare(FactoryProvider(bean47))
    val bean48 = ProviderDefinition(rootQualifier, PhotoEditorViewModel::class, null, ModuleDefinition(27), 2)
    m.declare(FactoryProvider(bean48))
    val bean49 = ProviderDefinition(rootQualifier, SaveOptionsViewModel::class, null, ModuleDefinition(28), 2)
    m.declare(FactoryProvider(bean49))
    val bean50 = ProviderDefinition(rootQualifier, SaveProgressViewModel::class, null, ModuleDefinition(29), 2)
    m.declare(FactoryProvider(bean50))
    val bean51 = ProviderDefinition(rootQualifier, OnboardingViewModel::class, null, DefinitionWrapper(1), 2)
    m.declare(FactoryProvider(bean51))
    val bean52 = ProviderDefinition(rootQualifier, WalkthroughViewModel::class, null, DefinitionWrapper(2), 2)
    m.declare(FactoryProvider(bean52))
    val bean53 = ProviderDefinition(rootQualifier, BackgroundController::class, null, DefinitionWrapper(3), 2)
    m.declare(FactoryProvider(bean53))
    // The only kind-1 definition in this method. The value returned for it is what may be queued
    // for eager creation, instead of being passed to declare.
    val factory54 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, AssistantResponseParser::class, null, DefinitionWrapper(4), 1), m)
    // The flag is read directly from the module at this point, because this method does not cache
    // it in a local the way the invoke branches do. When it is false, the parser is left out of
    // the eager set.
    if (m.createdAtStart) {
      m.eagerInstances.add(factory54)
    }
    // The assistant's tool factory, which AssistantResponseParser (above) is built with and no other definition makes.
    m.declare(FactoryProvider(ProviderDefinition(rootQualifier, app.ai.edit.ToolFactory::class, null, { scope, _ ->
        val context: android.content.Context = scope.get()
        // The Context is resolved once and used for two constructor arguments. The image loader
        // comes from Coil's process-wide singleton for that context, not from the container's own
        // coil ImageLoader definition in the id-8 branch. The remaining four scope.get() calls
        // take their types from the ToolFactory constructor parameters. Each must have a
        // definition in the container, or resolution fails when a ToolFactory is first requested.
        app.ai.edit.ToolFactory(context, coil.Coil.imageLoader(context), scope.get(), scope.get(), scope.get(), scope.get())
    }, 2)))
    val bean55 = ProviderDefinition(rootQualifier, LayerEditorViewModel::class, null, DefinitionWrapper(6), 2)
    m.declare(FactoryProvider(bean55))
    val bean56 = ProviderDefinition(rootQualifier, EditorHistoryViewModel::class, null, DefinitionWrapper(7), 2)
    m.declare(FactoryProvider(bean56))
    val bean57 = ProviderDefinition(rootQualifier, LoginViewModel::class, null, DefinitionWrapper(8), 2)
    m.declare(FactoryProvider(bean57))
    val bean58 = ProviderDefinition(rootQualifier, AccountSettingsViewModel::class, null, DefinitionWrapper(9), 2)
    m.declare(FactoryProvider(bean58))
    val bean59 = ProviderDefinition(rootQualifier, ImageCropViewModel::class, null, DefinitionWrapper(10), 2)
    m.declare(FactoryProvider(bean59))
    val bean60 = ProviderDefinition(rootQualifier, AddTextViewModel::class, null, DefinitionWrapper(11), 2)
    m.declare(FactoryProvider(bean60))
    val bean61 = ProviderDefinition(rootQualifier, AiSkinViewModel::class, null, DefinitionWrapper(13), 2)
    m.declare(FactoryProvider(bean61))
    val bean62 = ProviderDefinition(rootQualifier, PickerViewModel::class, null, DefinitionWrapper(14), 2)
    m.declare(FactoryProvider(bean62))
    // Module bodies produce no value; Unit satisfies the (Any?) -> Any? contract.
    return Unit
  }

  /**
   * Dispatches on the id given at construction. Each call runs the whole branch, so calling a
   * module body twice on one module declares every definition a second time.
   */
  override operator fun invoke(p0: Any?): Any? {
    return when (`$id`) {
      // Navigation-options body that configures nothing. The cast only checks that the receiver is
      // a NavOptionsBuilder, and the branch then returns Unit.
      0 -> {
        p0 as ReceiverScope
        Unit
      }
      // Returns its argument unchanged after the cast. The cast still throws for anything that is
      // not a NavBackStackEntry, though a null passed here would throw as well because the target
      // type is non-null.
      1 -> p0 as PassThroughValue
      // Module body for id 2, covering the ads types. The two loader and holder types are
      // factories, and the manager and app-open manager are kind 1.
      2 -> {
        val m = p0 as ModuleScope
        val rootQualifier = Qualifiers.rootQualifier
        val bean1 = ProviderDefinition(rootQualifier, SplashAdLoader::class, null, AdsDefinition(0), 2)
        m.declare(FactoryProvider(bean1))
        val bean2 = ProviderDefinition(rootQualifier, AdsInitializer::class, null, AdsDefinition(1), 2)
        m.declare(FactoryProvider(bean2))
        // AdsManager is kind 1, so it is not given to declare here. It only reaches the eager set
        // through the flag check below.
        val factory3 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, AdsManager::class, null, AdsDefinition(2), 1), m)
        // The flag is read once and reused for every kind-1 definition in this branch. All of them
        // therefore follow the same eager or lazy choice.
        val createdAtStart = m.createdAtStart
        if (createdAtStart) {
          m.eagerInstances.add(factory3)
        }
        // AppOpenAdManager follows the same kind-1 path as AdsManager. It joins the eager set only
        // if the module was marked createdAtStart.
        val factory4 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, AppOpenAdManager::class, null, AdsDefinition(3), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory4)
        }
        // Ends the ads module body.
        Unit
      }
      // Ids 3 to 6 return Compose content transitions with the default animation spec. Ids 3 and 5
      // slide content in, and ids 4 and 6 slide it out. With Start the motion heads toward the
      // start edge, which is the left in left-to-right layouts; End reverses it.
      3 -> (p0 as SlideTransitionScope<*>).slideIntoContainer(SlideTransitionScope.SlideDirection.Start)
      // Slides the outgoing content out toward the start edge. This pairs with id 3 as the
      // outgoing half of a forward move.
      4 -> (p0 as SlideTransitionScope<*>).slideOutOfContainer(SlideTransitionScope.SlideDirection.Start)
      // Mirror of id 3: incoming content slides toward the end edge, so it appears to come from
      // the start side.
      5 -> (p0 as SlideTransitionScope<*>).slideIntoContainer(SlideTransitionScope.SlideDirection.End)
      // Mirror of id 4: outgoing content slides away toward the end edge.
      6 -> (p0 as SlideTransitionScope<*>).slideOutOfContainer(SlideTransitionScope.SlideDirection.End)
      // Module body for id 7: notifications, analytics, consent, messaging, the two video-enhance
      // workers and the process repository.
      7 -> {
        val m = p0 as ModuleScope
        val rootQualifier = Qualifiers.rootQualifier
        // The notification channel helper is a factory, so every request creates a fresh helper.
        val bean1 = ProviderDefinition(rootQualifier, NotificationChannelHelper::class, null, AdsDefinition(4), 2)
        m.declare(FactoryProvider(bean1))
        // Kind 1, queued for eager creation only when the module flag is set.
        val factory2 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, HomeAnalyticsHolder::class, null, AdsDefinition(5), 1), m)
        val createdAtStart = m.createdAtStart
        if (createdAtStart) {
          m.eagerInstances.add(factory2)
        }
        val factory3 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, AdsHelper::class, null, AdsDefinition(6), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory3)
        }
        val factory4 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, AdsTracker::class, null, AdsDefinition(7), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory4)
        }
        // The messaging service type is also registered as kind 1. The container then resolves it
        // through this definition rather than building it anew each time.
        val factory5 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, IxveLioFirebaseMessagingService::class, null, AdsDefinition(8), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory5)
        }
        // Workers are also indexed under the worker base type.
        val bean6 = ProviderDefinition(rootQualifier, EnhanceVideoUploadWorker::class, null, AdsDefinition(9), 2)
        // The provider is kept in a typed local because the same object must be declared, have its
        // definition edited and be stored in the mappings below.
        val instanceFactory6: InstanceProvider = FactoryProvider(bean6)
        m.declare(instanceFactory6)
        // The worker base type is added as a secondary type so that lookups by ListenableWorker
        // can reach this definition.
        val workerType6 = ListenableWorker::class
        val definition6 = instanceFactory6.definition
        // The existing secondary types are kept and the worker type is appended, producing a new
        // list that replaces the old one on the definition.
        definition6.secondaryTypes = definition6.secondaryTypes + workerType6
        // The value returned by com.facebook.appevents.n_2.r for the worker type, the definition's
        // qualifier and its scope qualifier is used as the key under which the provider is stored.
        val bindKey6 = com.facebook.appevents.n_2.r(workerType6, definition6.qualifier, definition6.scopeQualifier)
        val mappings = m.mappings
        // Registers the same provider a second time, under the worker-type key. A lookup by
        // ListenableWorker therefore gets the upload worker factory, not a separate definition.
        mappings.put(bindKey6, instanceFactory6)
        // The clear worker gets the same three steps: declare, append ListenableWorker to its
        // secondary types, then store under a key built from that type.
        val bean8 = ProviderDefinition(rootQualifier, EnhanceVideoClearWorker::class, null, AdsDefinition(10), 2)
        val instanceFactory8: InstanceProvider = FactoryProvider(bean8)
        m.declare(instanceFactory8)
        val workerType8 = ListenableWorker::class
        val definition8 = instanceFactory8.definition
        definition8.secondaryTypes = definition8.secondaryTypes + workerType8
        val bindKey8 = com.facebook.appevents.n_2.r(workerType8, definition8.qualifier, definition8.scopeQualifier)
        // Reuses the mappings map read for the upload worker, so both worker entries go into the
        // same module map.
        mappings.put(bindKey8, instanceFactory8)
        // The process repository is kind 1 and uses the flag value read at the start of this
        // branch.
        val factory10 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, AssistantSession::class, null, AdsDefinition(11), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory10)
        }
        Unit
      }
      // Module body for id 8, covering integrity tokens, cache and network clients, and logging.
      // Only the token fetcher and the token manager are kind 1; everything else in this branch is
      // a factory.
      8 -> {
        val m = p0 as ModuleScope
        val rootQualifier = Qualifiers.rootQualifier
        val factory1 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, IntegrityTokenFetcher::class, null, AdsDefinition(16), 1), m)
        val createdAtStart = m.createdAtStart
        if (createdAtStart) {
          m.eagerInstances.add(factory1)
        }
        // java.io.File is provided as a factory, with no qualifier. Any unnamed request for File
        // anywhere in the container resolves to this definition.
        val bean2 = ProviderDefinition(rootQualifier, File::class, null, AdsDefinition(20), 2)
        m.declare(FactoryProvider(bean2))
        // ProgressTracker is okhttp3.Cache; as a factory, each request builds a new Cache object.
        val bean3 = ProviderDefinition(rootQualifier, ProgressTracker::class, null, AdsDefinition(21), 2)
        m.declare(FactoryProvider(bean3))
        val bean4 = ProviderDefinition(rootQualifier, CacheStore::class, null, AdsDefinition(22), 2)
        m.declare(FactoryProvider(bean4))
        val factory5 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, TokenManager::class, null, AdsDefinition(23), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory5)
        }
        val bean6 = ProviderDefinition(rootQualifier, IntegrityClient::class, null, AdsDefinition(24), 2)
        m.declare(FactoryProvider(bean6))
        val bean7 = ProviderDefinition(rootQualifier, IntegrityRepository::class, null, AdsDefinition(12), 2)
        m.declare(FactoryProvider(bean7))
        val bean8 = ProviderDefinition(rootQualifier, IntegrityInterceptor::class, null, AdsDefinition(13), 2)
        m.declare(FactoryProvider(bean8))
        val bean9 = ProviderDefinition(rootQualifier, AnalyticsTracker::class, null, AdsDefinition(14), 2)
        m.declare(FactoryProvider(bean9))
        val bean10 = ProviderDefinition(rootQualifier, ProcessingRepository::class, null, AdsDefinition(15), 2)
        m.declare(FactoryProvider(bean10))
        // The name "auth" is what separates this OkHttpClient definition from the one below. Both
        // share the type EditState, which is okhttp3.OkHttpClient.
        val named11 = QualifierNames.named("auth")
        // The auth client is registered under the "auth" name, so a consumer must ask for
        // OkHttpClient with that name to get it.
        val bean12 = ProviderDefinition(rootQualifier, EditState::class, named11, AdsDefinition(17), 2)
        m.declare(FactoryProvider(bean12))
        val named13 = QualifierNames.named("noAuth")
        // The second OkHttpClient, under "noAuth". Neither client is registered without a name, so
        // a request for OkHttpClient with no qualifier matches neither definition.
        val bean14 = ProviderDefinition(rootQualifier, EditState::class, named13, AdsDefinition(18), 2)
        m.declare(FactoryProvider(bean14))
        // RemoteClient is coil's ImageLoader, and here it is a factory, so each request builds a
        // new loader. The ToolFactory definition in registerAppModule does not use it.
        val bean15 = ProviderDefinition(rootQualifier, RemoteClient::class, null, AdsDefinition(19), 2)
        m.declare(FactoryProvider(bean15))
        Unit
      }
      // Module body for id 9, covering JSON and Retrofit setup.
      9 -> {
        val m = p0 as ModuleScope
        val rootQualifier = Qualifiers.rootQualifier
        // HttpClientProvider is Gson, and the JSON converter factory alongside it are both
        // factories, so each is rebuilt whenever it is requested.
        val bean1 = ProviderDefinition(rootQualifier, HttpClientProvider::class, null, AdsDefinition(25), 2)
        m.declare(FactoryProvider(bean1))
        val bean2 = ProviderDefinition(rootQualifier, JsonConverterFactory::class, null, AdsDefinition(26), 2)
        m.declare(FactoryProvider(bean2))
        // Retrofit, under the ConfigStore alias, is kind 1. Each request for it resolves through
        // this one definition.
        val factory3 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, ConfigStore::class, null, AdsDefinition(27), 1), m)
        val createdAtStart = m.createdAtStart
        if (createdAtStart) {
          m.eagerInstances.add(factory3)
        }
        // The time source is kind 1 and shares the branch's cached createdAtStart value.
        val factory4 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, PlatformLogger::class, null, AdsDefinition(28), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory4)
        }
        Unit
      }
      // Module body for id 10, covering media, image processing, repositories and the database.
      // Every definition here is kind 1 except PreviewConfig.
      10 -> {
        val m = p0 as ModuleScope
        val rootQualifier = Qualifiers.rootQualifier
        val factory1 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, MediaStoreQuery::class, null, DefinitionFactory(9), 1), m)
        // Read once; every kind-1 definition in this branch checks the same value before being
        // added to the eager set.
        val createdAtStart = m.createdAtStart
        if (createdAtStart) {
          m.eagerInstances.add(factory1)
        }
        val factory2 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, AppConfig::class, null, DefinitionFactory(1), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory2)
        }
        val factory3 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, PlanRepository::class, null, DefinitionFactory(3), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory3)
        }
        val factory4 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, MediaQueryColumns::class, null, DefinitionFactory(4), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory4)
        }
        val factory5 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, MediaStoreReader::class, null, DefinitionFactory(5), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory5)
        }
        val factory6 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, LocalStore::class, null, DefinitionFactory(6), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory6)
        }
        val factory7 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, RemoteStore::class, null, DefinitionFactory(7), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory7)
        }
        val factory8 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, AppServices::class, null, DefinitionFactory(8), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory8)
        }
        val factory9 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, VideoRepository::class, null, DefinitionFactory(10), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory9)
        }
        val factory10 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, MediaRepository::class, null, DefinitionFactory(11), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory10)
        }
        val factory11 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, BitmapProcessor::class, null, DefinitionFactory(12), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory11)
        }
        val factory12 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, MaskProcessor::class, null, DefinitionFactory(13), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory12)
        }
        // PreviewConfig is the only factory in this branch, so it is rebuilt on every request
        // while its neighbours are not.
        val bean13 = ProviderDefinition(rootQualifier, PreviewConfig::class, null, DefinitionFactory(14), 2)
        m.declare(FactoryProvider(bean13))
        val factory14 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, HomeBannerLoader::class, null, DefinitionFactory(15), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory14)
        }
        val factory15 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, StockRepository::class, null, DefinitionFactory(16), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory15)
        }
        val factory16 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, TemplateRepository::class, null, DefinitionFactory(17), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory16)
        }
        val factory17 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, ImageUploadHelper::class, null, DefinitionFactory(18), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory17)
        }
        val factory18 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, ImageRepository::class, null, DefinitionFactory(19), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory18)
        }
        // AuthRepository is the only definition in this branch built by the ads definition class.
        // It takes that class's id 29 rather than a DefinitionFactory number.
        val factory19 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, AuthRepository::class, null, AdsDefinition(29), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory19)
        }
        // The database definition uses DefinitionFactory id 0 and follows the same kind-1 and
        // eager rule as the repositories around it.
        val factory20 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, IxveLioDatabase::class, null, DefinitionFactory(0), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory20)
        }
        val factory21 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, SubscriptionRepository::class, null, DefinitionFactory(2), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory21)
        }
        Unit
      }
      // Module body for id 11, with two kind-1 definitions: the API service and the integrity
      // service.
      11 -> {
        val m = p0 as ModuleScope
        val rootQualifier = Qualifiers.rootQualifier
        // Both definitions here are kind 1 and are queued together when the module flag is set.
        val factory1 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, ApiService::class, null, DefinitionFactory(20), 1), m)
        val createdAtStart = m.createdAtStart
        if (createdAtStart) {
          m.eagerInstances.add(factory1)
        }
        val factory2 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, IntegrityService::class, null, DefinitionFactory(21), 1), m)
        if (createdAtStart) {
          m.eagerInstances.add(factory2)
        }
        Unit
      }
      // Id 12 is handled in a separate method that returns Unit like the other module bodies.
      12 -> registerAppModule(p0)
      else -> {
        // Every id not matched above, including negative ones and anything above 12, runs this
        // small module body.
        val m = p0 as ModuleScope
        val rootQualifier = Qualifiers.rootQualifier
        // The media store source is kind 1, and the flag is read directly here because this branch
        // has only one such definition.
        val factory1 = androidx.activity.b_2.s(ProviderDefinition(rootQualifier, MediaStoreSource::class, null, DefinitionWrapper(24), 1), m)
        if (m.createdAtStart) {
          m.eagerInstances.add(factory1)
        }
        // The picker view model, AssetPickerViewModel, is a factory, so each request creates a new
        // one.
        val bean2 = ProviderDefinition(rootQualifier, AssetPickerViewModel::class, null, DefinitionWrapper(25), 2)
        m.declare(FactoryProvider(bean2))
        Unit
      }
    }
  }
}
