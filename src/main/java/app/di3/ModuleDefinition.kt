/*
 * Acts as a single Koin definition function that picks, by a fixed integer, which of thirty
 * objects to construct: kinds 0 to 28 each have a branch, and every other value falls through to a
 * final default. Each branch pulls its collaborators from the given Scope through scope.get,
 * androidContext or androidApplication, so every requested type must be resolvable there or Koin
 * throws during construction. Most branches share the same four collaborators: BitmapUtils,
 * PlanRepository, the Android context and ApiService. Nothing is read from the ParametersHolder,
 * so all inputs come from the scope.
 */
package app.di3

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import ads2.AdsManager
import qualedor.RestorationViewModel
import app.ui.collection.CollectionCategoryView as CollectionViewModel
import editing.EditingViewModel
import app.editor.action.RemoveBackgroundViewModel as BackgroundEditorViewModel
import app.editor.action.BackgroundImageGenerator
import app.video.EnhanceVideoViewModel
import app.remove.eraseresult.EditorContext
import app.remove.eraseresult.VelvaVelEditorViewModel
import app.remove.eraseresult.VelvaVelViewModelHolder
import feature.FeatureViewModel
import app.home.HomeViewModel
import app.image.AppServices
import app.image.BitmapUtils
import app.image.HistoryStacks
import app.image.HomeBannerLoader
import app.image.MediaQueryColumns
import app.image.PlanRepository
import app.image.VideoRepository
import insertlayer.GraphicSelectionViewModel
import integrity.ApiService
import app.ui.loader.SettingViewModel as LoaderViewModel
import passport.PassportMakerViewModel
import app.passport.ui.SaveOptionsViewModel
import app.norvitra.ui.NorviTraHomeViewModel
import app.di4.PassportTemplateRepository as PassportPhotoRepository
import app.ui.state.PhotoEditorViewModel
import process.ProcessRepository
import app.remove.viewmodel.EditorViewModel
import app.removebg.process.RemoveBackgroundViewModel
import app.dialog.ServiceRepository
import melvovan.ImageUploadHelper
import melvovan.StockRepository
import melvovan.TemplateRepository
import snapbghome.MelvoVanHomeViewModel
import ixvelio.app.remove.screen.profilephoto.NorviTraViewModel as ProfilePhotoViewModel
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryImagePickerModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCategoryController
import ixvelio.app.remove.melvovan.screen.home.list.TemplateController2 as HomeListViewModel
import app.template.category.TemplateCategoryViewModel
import app.remove.callbacks.EnhanceVideoViewModel as VideoViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

// Builds the dependency selected by [kind] from the Koin scope.
class ModuleDefinition(private val kind: Int) :
    Function2<Scope, ParametersHolder, Any> {

    /**
     * Because kind is fixed when the object is built, one ModuleDefinition instance always
     * produces the same type. Each call runs a constructor and returns a new object typed as Any,
     * so the caller has to cast it. For example, kind 9 returns a MelvoVanHomeViewModel, while
     * kind 29 or -1 reaches the else branch and returns a PassportMakerViewModel.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any = when (kind) {

        // Kind 0 takes the four shared collaborators plus AppServices as a fifth positional
        // argument.
        0 -> RestorationViewModel(
            scope.get<BitmapUtils>(),
            scope.get<PlanRepository>(),
            scope.androidContext(),
            scope.get<ApiService>(),
            scope.get<AppServices>(),
        )

        // These arguments are positional, so their order (BitmapUtils, PlanRepository, context,
        // ApiService) must match the constructor's parameter order exactly.
        1 -> ProfilePhotoViewModel(
            scope.get<BitmapUtils>(),
            scope.get<PlanRepository>(),
            scope.androidContext(),
            scope.get<ApiService>(),
        )

        // This one needs nothing from the scope.
        2 -> HistoryStacks()

        // Named arguments here keep the wiring correct even if the constructor's parameter order
        // changes.
        3 -> ServiceRepository(
            bitmapUtils   = scope.get<BitmapUtils>(),
            plansRepo     = scope.get<PlanRepository>(),
            context       = scope.androidContext(),
            apiService    = scope.get<ApiService>(),
        )

        // This one is built with no dependencies.
        4 -> LoaderViewModel()

        // Kinds 7 and 8 ask the scope for an EditorContext by type, so an EditorContext definition
        // must be registered before either of them is resolved.
        5 -> EditorContext(
            scope.androidContext(),
            scope.get<BitmapUtils>(),
        )

        6 -> EditorViewModel(
            scope.get<BitmapUtils>(),
            scope.get<PlanRepository>(),
            scope.androidContext(),
            scope.get<ApiService>(),
        )

        // Building this object triggers a nested resolution of EditorContext, which itself needs
        // the context and BitmapUtils.
        7 -> VelvaVelEditorViewModel(
            scope.get<BitmapUtils>(),
            scope.get<PlanRepository>(),
            scope.androidContext(),
            scope.get<ApiService>(),
            scope.get<EditorContext>(),
        )

        // The argument list is identical to kind 7, including the EditorContext lookup.
        8 -> VelvaVelViewModelHolder(
            scope.get<BitmapUtils>(),
            scope.get<PlanRepository>(),
            scope.androidContext(),
            scope.get<ApiService>(),
            scope.get<EditorContext>(),
        )

        // On top of the shared four, this one needs both TemplateRepository and ProcessRepository
        // from the scope.
        9 -> MelvoVanHomeViewModel(
            templateRepository = scope.get<TemplateRepository>(),
            processRepository  = scope.get<ProcessRepository>(),
            bitmapUtils        = scope.get<BitmapUtils>(),
            planRepository     = scope.get<PlanRepository>(),
            context            = scope.androidContext(),
            apiService         = scope.get<ApiService>(),
        )

        // The alias HomeListViewModel refers to TemplateController2, and its first positional
        // argument is TemplateRepository.
        10 -> HomeListViewModel(
            scope.get<TemplateRepository>(),
            scope.get<BitmapUtils>(),
            scope.get<PlanRepository>(),
            scope.androidContext(),
            scope.get<ApiService>(),
        )

        11 -> TemplateCategoryViewModel(
            templateRepository = scope.get<TemplateRepository>(),
            bitmapUtils        = scope.get<BitmapUtils>(),
            planRepository     = scope.get<PlanRepository>(),
            context            = scope.androidContext(),
            apiService         = scope.get<ApiService>(),
        )

        // The untyped scope.get() takes its type from the constructor's first parameter, so
        // changing that parameter's type silently changes what gets resolved.
        12 -> RemoveBackgroundViewModel(
            scope.get(),
            scope.get<BitmapUtils>(),
            scope.get<PlanRepository>(),
            scope.androidContext(),
            scope.get<ApiService>(),
        )

        // This branch asks for androidApplication rather than androidContext, so it needs an
        // Application instance in the scope. VideoRepository is resolved alongside the shared
        // collaborators.
        13 -> EnhanceVideoViewModel(
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            application    = scope.androidApplication(),
            apiService     = scope.get<ApiService>(),
            videoRepository= scope.get<VideoRepository>(),
        )

        // SavedStateHandle is resolved like any other dependency, so the scope must be able to
        // supply one when this kind is built.
        14 -> BackgroundEditorViewModel(
            savedStateHandle = scope.get<SavedStateHandle>(),
            repository     = scope.get<ImageUploadHelper>(),
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context        = scope.androidContext(),
            apiService     = scope.get<ApiService>(),
        )

        // Only the four shared collaborators are used here, passed by name.
        15 -> GraphicSelectionViewModel(
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context        = scope.androidContext(),
            apiService     = scope.get<ApiService>(),
        )

        // Positional arguments in the shared order.
        16 -> GraphicCategoryController(
            scope.get<BitmapUtils>(),
            scope.get<PlanRepository>(),
            scope.androidContext(),
            scope.get<ApiService>(),
        )

        // CollectionViewModel is an alias for CollectionCategoryView, built with the four shared
        // collaborators in positional order.
        17 -> CollectionViewModel(
            scope.get<BitmapUtils>(),
            scope.get<PlanRepository>(),
            scope.androidContext(),
            scope.get<ApiService>(),
        )

        // HomeBannerLoader is passed as dealSource and AdsManager as featureFlags.
        // SavedStateHandle must be resolvable for this kind, just as for kind 14.
        18 -> HomeViewModel(
            savedStateHandle = scope.get<SavedStateHandle>(),
            bitmapUtils   = scope.get<BitmapUtils>(),
            planRepository= scope.get<PlanRepository>(),
            applicationContext = scope.androidContext(),
            apiService    = scope.get<ApiService>(),
            dealSource    = scope.get<HomeBannerLoader>(),
            featureFlags  = scope.get<AdsManager>(),
        )

        // StockRepository comes first, ahead of the shared collaborators.
        19 -> StockCategoryController(
            scope.get<StockRepository>(),
            scope.get<BitmapUtils>(),
            scope.get<PlanRepository>(),
            scope.androidContext(),
            scope.get<ApiService>(),
        )

        // Only the four shared collaborators are used here, passed by name.
        20 -> BackgroundGenerationViewModel(
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context        = scope.androidContext(),
            apiService     = scope.get<ApiService>(),
        )

        // The wiring matches kind 20, but this branch builds a BackgroundImageGenerator.
        21 -> BackgroundImageGenerator(
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context        = scope.androidContext(),
            apiService     = scope.get<ApiService>(),
        )

        // MediaQueryColumns is the extra, leading dependency.
        22 -> GalleryImagePickerModel(
            scope.get<MediaQueryColumns>(),
            scope.get<BitmapUtils>(),
            scope.get<PlanRepository>(),
            scope.androidContext(),
            scope.get<ApiService>(),
        )

        // PassportPhotoRepository is an alias for PassportTemplateRepository and is passed as
        // repository4.
        23 -> NorviTraHomeViewModel(
            repository4  = scope.get<PassportPhotoRepository>(),
            bitmapUtils  = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context      = scope.androidContext(),
            apiService   = scope.get<ApiService>(),
        )

        // VideoViewModel is an alias for app.remove.callbacks.EnhanceVideoViewModel, a different
        // class from kind 13's app.video.EnhanceVideoViewModel. It fetches the context with
        // scope.get of Context instead of androidContext, and its positional order puts
        // VideoRepository before PlanRepository.
        24 -> VideoViewModel(
            scope.get<Context>(),
            scope.get<BitmapUtils>(),
            scope.get<VideoRepository>(),
            scope.get<PlanRepository>(),
            scope.get<ApiService>(),
        )

        // Only the four shared collaborators are used here, passed by name.
        25 -> FeatureViewModel(
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context        = scope.androidContext(),
            apiService     = scope.get<ApiService>(),
        )

        // Only the four shared collaborators are used here, passed by name.
        26 -> EditingViewModel(
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context        = scope.androidContext(),
            apiService     = scope.get<ApiService>(),
        )

        // Only the four shared collaborators are used here, in positional order.
        27 -> PhotoEditorViewModel(
            scope.get<BitmapUtils>(),
            scope.get<PlanRepository>(),
            scope.androidContext(),
            scope.get<ApiService>(),
        )

        // Kind 28 is the last explicit branch, so any higher or negative kind builds the default
        // PassportMakerViewModel below.
        28 -> SaveOptionsViewModel(
            bitmapUtils  = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context      = scope.androidContext(),
            apiService   = scope.get<ApiService>(),
        )

        else -> PassportMakerViewModel(
            bitmapUtils   = scope.get<BitmapUtils>(),
            planRepository= scope.get<PlanRepository>(),
            context       = scope.androidContext(),
            apiService    = scope.get<ApiService>(),
        )
    }
}
