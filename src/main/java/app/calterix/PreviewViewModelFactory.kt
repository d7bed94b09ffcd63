package app.calterix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.dsl.module

/**
 * The view models that screens get with ViewModelProvider(this) and that take the app's services (the
 * passport preview's NorviTraRemovedViewModel, the passport editor's NorviTraViewModel): made from these Koin definitions by [KoinViewModelFactory],
 * the screens' default factory (app.remove.viewmodel.BaseActivity).
 */
val providedViewModelModule = module {
    factory { NorviTraRemovedViewModel(get(), get(), androidContext(), get()) }
    factory { app.norvitra.NorviTraViewModel(get(), get(), androidContext(), get()) }
    single { ads.ModelSelectionState(androidContext()) }
}

/** A view model from the app's Koin definitions where one is given, else from [fallback]. */
class KoinViewModelFactory(private val fallback: ViewModelProvider.Factory) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        GlobalContext.getOrNull()?.getOrNull<T>(modelClass.kotlin) ?: fallback.create(modelClass, extras)
}
