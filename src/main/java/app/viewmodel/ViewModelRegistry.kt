package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * Parameters holder that starts with the values of [provider] and builds a
 * [SavedStateHandle] from [savedState] when one is requested.
 */
class ViewModelRegistry(
  provider: (() -> ParametersHolder?)?,
  val savedState: CreationExtras
) : ParametersHolder(provider?.invoke()?.values?.toMutableList() ?: mutableListOf()) {

  @Suppress("UNCHECKED_CAST")
  override fun <T> getOrNull(clazz: KClass<*>): T? =
    if (clazz == SavedStateHandle::class) savedState.createSavedStateHandle() as T
    else super.getOrNull<T>(clazz)
}
