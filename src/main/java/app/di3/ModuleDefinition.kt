package app.di3

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import ads2.AdsManager
import qualedor.RestorationViewModel
import collection.CollectionViewModel
import editing.EditingViewModel
import editor.BackgroundEditorViewModel
import app.editor.action.BackgroundImageGenerator
import enhancevideo.EnhanceVideoViewModel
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
import passportphoto.PassportPhotoRepository
import app.ui.state.PhotoEditorViewModel
import process.ProcessRepository
import app.remove.viewmodel.EditorViewModel
import removebackground.RemoveBackgroundViewModel
import app.dialog.ServiceRepository
import melvovan.ImageUploadHelper
import melvovan.StockRepository
import melvovan.TemplateRepository
import snapbghome.MelvoVanHomeViewModel
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryImagePickerModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCategoryController
import ixvelio.app.remove.melvovan.screen.home.list.HomeListViewModel
import templatecategory.TemplateCategoryViewModel
import video.VideoViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

// Builds the dependency selected by [kind] from the Koin scope.
class ModuleDefinition(private val kind: Int) :
    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any = when (kind) {

        0 -> RestorationViewModel(
            bitmapUtils   = scope.get<BitmapUtils>(),
            plansRepo     = scope.get<PlanRepository>(),
            context       = scope.androidContext(),
            apiService    = scope.get<ApiService>(),
            appServices   = scope.get<AppServices>(),
        )

        1 -> ProfilePhotoViewModel(
            bitmapUtils   = scope.get<BitmapUtils>(),
            plansRepo     = scope.get<PlanRepository>(),
            context       = scope.androidContext(),
            apiService    = scope.get<ApiService>(),
        )

        2 -> HistoryStacks()

        3 -> ServiceRepository(
            bitmapUtils   = scope.get<BitmapUtils>(),
            plansRepo     = scope.get<PlanRepository>(),
            context       = scope.androidContext(),
            apiService    = scope.get<ApiService>(),
        )

        4 -> LoaderViewModel()

        5 -> EditorContext(
            context    = scope.androidContext(),
            bitmapUtils= scope.get<BitmapUtils>(),
        )

        6 -> EditorViewModel(
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context        = scope.androidContext(),
            apiService     = scope.get<ApiService>(),
        )

        7 -> VelvaVelEditorViewModel(
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context        = scope.androidContext(),
            apiService     = scope.get<ApiService>(),
            editorContext  = scope.get<EditorContext>(),
        )

        8 -> VelvaVelViewModelHolder(
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context        = scope.androidContext(),
            apiService     = scope.get<ApiService>(),
            editorContext  = scope.get<EditorContext>(),
        )

        9 -> MelvoVanHomeViewModel(
            templateRepository = scope.get<TemplateRepository>(),
            processRepository  = scope.get<ProcessRepository>(),
            bitmapUtils        = scope.get<BitmapUtils>(),
            planRepository     = scope.get<PlanRepository>(),
            context            = scope.androidContext(),
            apiService         = scope.get<ApiService>(),
        )

        10 -> HomeListViewModel(
            templateRepository = scope.get<TemplateRepository>(),
            bitmapUtils        = scope.get<BitmapUtils>(),
            planRepository     = scope.get<PlanRepository>(),
            context            = scope.androidContext(),
            apiService         = scope.get<ApiService>(),
        )

        11 -> TemplateCategoryViewModel(
            templateRepository = scope.get<TemplateRepository>(),
            bitmapUtils        = scope.get<BitmapUtils>(),
            planRepository     = scope.get<PlanRepository>(),
            context            = scope.androidContext(),
            apiService         = scope.get<ApiService>(),
        )

        12 -> RemoveBackgroundViewModel(
            processRepository = scope.get<ProcessRepository>(),
            bitmapUtils       = scope.get<BitmapUtils>(),
            planRepository    = scope.get<PlanRepository>(),
            context           = scope.androidContext(),
            apiService        = scope.get<ApiService>(),
        )

        13 -> EnhanceVideoViewModel(
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            application    = scope.androidApplication(),
            apiService     = scope.get<ApiService>(),
            videoRepository= scope.get<VideoRepository>(),
        )

        14 -> BackgroundEditorViewModel(
            savedStateHandle = scope.get<SavedStateHandle>(),
            imageUploadHelper= scope.get<ImageUploadHelper>(),
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context        = scope.androidContext(),
            apiService     = scope.get<ApiService>(),
        )

        15 -> GraphicSelectionViewModel(
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context        = scope.androidContext(),
            apiService     = scope.get<ApiService>(),
        )

        16 -> GraphicCategoryController(
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context        = scope.androidContext(),
            apiService     = scope.get<ApiService>(),
        )

        17 -> CollectionViewModel(
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context        = scope.androidContext(),
            apiService     = scope.get<ApiService>(),
        )

        18 -> HomeViewModel(
            savedStateHandle = scope.get<SavedStateHandle>(),
            bitmapUtils   = scope.get<BitmapUtils>(),
            planRepository= scope.get<PlanRepository>(),
            context       = scope.androidContext(),
            apiService    = scope.get<ApiService>(),
            bannerLoader  = scope.get<HomeBannerLoader>(),
            adsManager    = scope.get<AdsManager>(),
        )

        19 -> StockCategoryController(
            stockRepository = scope.get<StockRepository>(),
            bitmapUtils     = scope.get<BitmapUtils>(),
            planRepository  = scope.get<PlanRepository>(),
            context         = scope.androidContext(),
            apiService      = scope.get<ApiService>(),
        )

        20 -> BackgroundGenerationViewModel(
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context        = scope.androidContext(),
            apiService     = scope.get<ApiService>(),
        )

        21 -> BackgroundImageGenerator(
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context        = scope.androidContext(),
            apiService     = scope.get<ApiService>(),
        )

        22 -> GalleryImagePickerModel(
            mediaQueryColumns   = scope.get<MediaQueryColumns>(),
            bitmapUtils   = scope.get<BitmapUtils>(),
            planRepository= scope.get<PlanRepository>(),
            context       = scope.androidContext(),
            apiService    = scope.get<ApiService>(),
        )

        23 -> NorviTraHomeViewModel(
            passportPhotoRepository = scope.get<PassportPhotoRepository>(),
            bitmapUtils  = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context      = scope.androidContext(),
            apiService   = scope.get<ApiService>(),
        )

        24 -> VideoViewModel(
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context        = scope.get<Context>(),
            apiService     = scope.get<ApiService>(),
            videoRepository= scope.get<VideoRepository>(),
        )

        25 -> FeatureViewModel(
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context        = scope.androidContext(),
            apiService     = scope.get<ApiService>(),
        )

        26 -> EditingViewModel(
            bitmapUtils    = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context        = scope.androidContext(),
            apiService     = scope.get<ApiService>(),
        )

        27 -> PhotoEditorViewModel(
            bitmapUtils  = scope.get<BitmapUtils>(),
            planRepository = scope.get<PlanRepository>(),
            context      = scope.androidContext(),
            apiService   = scope.get<ApiService>(),
        )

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
