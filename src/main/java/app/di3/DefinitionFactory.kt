package app.di3

import app.remove.dispatch.LoginViewModel
import app.onboarding.OnboardingViewModel
import app.onboarding.WalkthroughViewModel
import app.collage.PickerViewModel
import app.remove.viewmodel.BaseViewModel
import app.media.MediaStoreSource
import app.picker.ui.AssetPickerViewModel
import app.account.AccountViewModel
import app.premium.PremiumViewModel
import app.ai.skin.AiSkinViewModel
import app.removal.RemoveBackgroundViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.dialog.DialogViewModel
import app.editor.flow.RemoveObjectViewModel
import app.editor.background.BackgroundEditState
import app.editor.background.EditorViewModel
import ixvelio.app.remove.screen.aiart.AiArtViewModel
import ixvelio.app.remove.screen.aihair.AiHairViewModel
import ixvelio.app.remove.screen.crop.CropViewModel
import ixvelio.app.remove.screen.editor.addtext.AddTextViewModel
import ixvelio.app.remove.screen.picker.ImagePickerViewModel as PickerScreenViewModel
import ixvelio.app.remove.screen.video.picker.VideoPickerViewModel
import app.ai.edit.AssistantResponseParser
import restyle.RestyleViewModel
import enhance.EnhanceImageViewModel
import app.setting.ui.SettingViewModel
import app.video.EnhanceVideoViewModel
import app.video.VideoEditorViewModel

class DefinitionFactory(val id: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (id) {
            0 -> RemoveObjectViewModel(
                bitmapUtils = scope.get(), planRepository = scope.get(),
                context = scope.androidContext(), apiService = scope.get(),
                maskProcessor = scope.get(), previewConfig = scope.get(),
                historyStacks = scope.get()
            )

            1 -> OnboardingViewModel(
                bitmapUtils = scope.get(), planRepository = scope.get(),
                context = scope.androidContext(), apiService = scope.get()
            )

            2 -> WalkthroughViewModel(
                bitmapUtils = scope.get(), planRepository = scope.get(),
                context = scope.androidContext(), apiService = scope.get(),
                savedStateHandle = scope.get()
            )

            3 -> BackgroundEditState()

            4 -> AssistantResponseParser(
                apiService = scope.get(), toolFactory = scope.get(),
                bitmapUtils = scope.get()
            )

            5 -> EnhanceVideoViewModel(
                context = scope.androidContext(), bitmapUtils = scope.get(),
                planRepository = scope.get(), apiService = scope.get(),
                videoRepository = scope.get()
            )

            6 -> EditorViewModel(
                savedStateHandle = scope.get(), bitmapUtils = scope.get(),
                planRepository = scope.get(), context = scope.androidContext(),
                apiService = scope.get(), backgroundState = scope.get(),
                templateRepository = scope.get(), maskProcessor = scope.get(),
                mediaRepository = scope.get(), pickerCallbacks = scope.get(),
                backgroundParser = scope.get()
            )

            7 -> RemoveBackgroundViewModel(
                bitmapUtils = scope.get(), planRepository = scope.get(),
                context = scope.androidContext(), apiService = scope.get()
            )

            8 -> LoginViewModel(repo = scope.get())

            9 -> AccountViewModel(repo = scope.get())

            10 -> CropViewModel(
                bitmapUtils = scope.get(), planRepository = scope.get(),
                context = scope.androidContext(), apiService = scope.get()
            )

            11 -> AddTextViewModel(savedStateHandle = scope.get())

            12 -> PremiumViewModel(
                bitmapUtils = scope.get(), planRepository = scope.get(),
                application = scope.androidApplication(), apiService = scope.get()
            )

            13 -> AiSkinViewModel(
                bitmapUtils = scope.get(), planRepository = scope.get(),
                context = scope.androidContext(), apiService = scope.get()
            )

            14 -> PickerViewModel(
                savedStateHandle = scope.get(), bitmapUtils = scope.get(),
                planRepository = scope.get(), context = scope.androidContext(),
                apiService = scope.get(), mediaRepository = scope.get(),
                pickerCallbacks = scope.get()
            )

            15 -> PickerScreenViewModel(
                /* mediaQueryColumns */ scope.get(), /* planRepository */ scope.get(),
                /* bitmapUtils */ scope.get(), /* context */ scope.get(),
                /* apiService */ scope.get(), /* pickerCallbacks */ scope.get()
            )

            16 -> RestyleViewModel(
                bitmapUtils = scope.get(), planRepository = scope.get(),
                context = scope.get(), apiService = scope.get()
            )

            17 -> VideoPickerViewModel(
                mediaStoreQuery = scope.get(), planRepository = scope.get(),
                bitmapUtils = scope.get(), context = scope.get(),
                apiService = scope.get()
            )

            18 -> EnhanceImageViewModel(
                bitmapUtils = scope.get(), planRepository = scope.get(),
                context = scope.get(), apiService = scope.get(),
                imageLoader = scope.get()
            )

            19 -> VideoEditorViewModel(
                bitmapUtils = scope.get(), planRepository = scope.get(),
                context = scope.get(), apiService = scope.get()
            )

            20 -> SettingViewModel(
                bitmapUtils = scope.get(), planRepository = scope.get(),
                context = scope.androidContext(), apiService = scope.get()
            )

            21 -> {
                val viewModel: BaseViewModel = DialogViewModel(
                    bitmapUtils = scope.get(), planRepository = scope.get(),
                    context = scope.androidContext(), apiService = scope.get()
                )
                // This view model is initialized right after it is created
                viewModel.initialize()
                viewModel
            }

            22 -> AiHairViewModel(
                bitmapUtils = scope.get(), planRepository = scope.get(),
                context = scope.androidContext(), apiService = scope.get()
            )

            23 -> AiArtViewModel(
                bitmapUtils = scope.get(), planRepository = scope.get(),
                context = scope.androidContext(), apiService = scope.get(),
                appServices = scope.get()
            )

            24 -> MediaStoreSource(context = scope.androidContext())

            else -> AssetPickerViewModel(
                savedStateHandle = scope.get(), mediaSource = scope.get(),
                pickerCallbacks = scope.get(), bitmapUtils = scope.get(),
                planRepository = scope.get(), context = scope.androidContext(),
                apiService = scope.get()
            )
        }
    }
}
