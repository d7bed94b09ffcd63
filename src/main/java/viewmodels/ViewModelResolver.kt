package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.scope.Scope

/** Koin's view-model lookup in a store, under the name AiArtViewModelProvider calls (fj.m_2.A does it). */
object ViewModelResolver {
    fun <T : ViewModel> resolve(type: KClass<T>, store: ViewModelStore, extras: CreationExtras, scope: Scope): T =
        fj.m_2.A(type, store, extras, scope)
}
