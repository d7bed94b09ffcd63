/*
 * Builds the objects a Koin container hands out, choosing which one to construct from a fixed
 * integer id. Each DefinitionFactory is bound to one id and is invoked like a definition lambda
 * with the current Scope. invoke maps that id to a constructor and fills every argument from the
 * scope. Plain scope.get() calls resolve each dependency by the parameter type the compiler
 * infers, while context arguments come from androidContext or androidApplication. Nothing besides
 * the id is kept between calls, so every invocation constructs a fresh object.
 */
package app.di3

import app.remove.dispatch.LoginViewModel
import app.onboarding.OnboardingViewModel
import app.onboarding.WalkthroughViewModel
import app.collage.PickerViewModel
import app.remove.viewmodel.EditorViewModel as BaseViewModel
import app.media.MediaStoreSource
import app.picker.ui.ReminderViewModel as AssetPickerViewModel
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
import app.video.EnhanceVideoViewModel2 as EnhanceVideoViewModel
import app.video.VideoEditorViewModel

/**
 * Implementing the function type (Scope, ParametersHolder) -> Any lets an instance stand wherever
 * such a lambda is expected. The Any result means callers receive an untyped object and must know
 * which id yields which type.
 */
class DefinitionFactory(val id: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Ids 0 through 24 each pick one class. Any other value, negative ones included, reaches
        // the else branch and builds AssetPickerViewModel, so a mistyped id yields that view model
        // rather than an error.
        return when (id) {
            // Each scope.get() is resolved by the type of the constructor parameter it fills, so
            // the positional order must match the constructor. If the scope has no definition for
            // that type, Koin throws and no object is built.
            0 -> RemoveObjectViewModel(
                scope.get(), scope.get(),
                scope.androidContext(), scope.get(),
                scope.get(), scope.get(),
                scope.get()
            )

            1 -> OnboardingViewModel(
                scope.get(), scope.get(),
                scope.androidContext(), scope.get()
            )

            // Named arguments here, as in ids 5 and 22, bind by parameter name, so their written
            // order need not follow the constructor's.
            2 -> WalkthroughViewModel(
                bitmapUtils = scope.get(), planRepository = scope.get(),
                context = scope.androidContext(), apiService = scope.get(),
                savedStateHandle = scope.get()
            )

            // Takes no dependencies, so this id never consults the scope.
            3 -> BackgroundEditState()

            4 -> AssistantResponseParser(
                scope.get(), scope.get(),
                scope.get()
            )

            5 -> EnhanceVideoViewModel(
                context = scope.androidContext(), bitmapUtils = scope.get(),
                planRepository = scope.get(), apiService = scope.get(),
                videoRepository = scope.get()
            )

            6 -> EditorViewModel(
                scope.get(), scope.get(),
                scope.get(), scope.androidContext(),
                scope.get(), scope.get(),
                scope.get(), scope.get(),
                scope.get(), scope.get(),
                scope.get()
            )

            7 -> RemoveBackgroundViewModel(
                scope.get(), scope.get(),
                scope.androidContext(), scope.get()
            )

            // The single lookup is still resolved purely by the constructor's parameter type.
            8 -> LoginViewModel(scope.get())

            9 -> AccountViewModel(scope.get())

            10 -> CropViewModel(
                scope.get(), scope.get(),
                scope.androidContext(), scope.get()
            )

            11 -> AddTextViewModel(scope.get())

            // Unlike its neighbours, this receives the Application instance from
            // androidApplication rather than the context from androidContext.
            12 -> PremiumViewModel(
                scope.get(), scope.get(),
                scope.androidApplication(), scope.get()
            )

            13 -> AiSkinViewModel(
                scope.get(), scope.get(),
                scope.androidContext(), scope.get()
            )

            14 -> PickerViewModel(
                scope.get(), scope.get(),
                scope.get(), scope.androidContext(),
                scope.get(), scope.get(),
                scope.get()
            )

            // The inline names mark which constructor slot each lookup fills. The context here is
            // looked up by type through scope.get(), like the other arguments, rather than through
            // androidContext.
            15 -> PickerScreenViewModel(
                /* mediaQueryColumns */ scope.get(), /* planRepository */ scope.get(),
                /* bitmapUtils */ scope.get(), /* context */ scope.get(),
                /* apiService */ scope.get(), /* pickerCallbacks */ scope.get()
            )

            16 -> RestyleViewModel(
                scope.get(), scope.get(),
                scope.get(), scope.get()
            )

            17 -> VideoPickerViewModel(
                scope.get(), scope.get(),
                scope.get(), scope.get(),
                scope.get()
            )

            18 -> EnhanceImageViewModel(
                scope.get(), scope.get(),
                scope.get(), scope.get(),
                scope.get()
            )

            19 -> VideoEditorViewModel(
                scope.get(), scope.get(),
                scope.get(), scope.get()
            )

            20 -> SettingViewModel(
                scope.get(), scope.get(),
                scope.androidContext(), scope.get()
            )

            21 -> {
                // Holding the result as BaseViewModel, the aliased editor view model type, means
                // initialize is reached through that type. The object returned below has therefore
                // already been initialized, once per invocation.
                val viewModel: BaseViewModel = DialogViewModel(
                    scope.get(), scope.get(),
                    scope.androidContext(), scope.get()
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
                scope.get(), scope.get(),
                scope.androidContext(), scope.get(),
                scope.get()
            )

            // Needs only the Android context, passed by parameter name.
            24 -> MediaStoreSource(context = scope.androidContext())

            else -> AssetPickerViewModel(
                scope.get(), scope.get(),
                scope.get(), scope.get(),
                scope.get(), scope.androidContext(),
                scope.get()
            )
        }
    }
}
