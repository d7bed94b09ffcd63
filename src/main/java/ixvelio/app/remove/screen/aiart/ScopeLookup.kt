package ixvelio.app.remove.screen.aiart

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Koin's Scope.get in the argument order AiArtViewModelProvider calls it (qualifier, parameters, class). */
internal fun <T : Any> Scope.get(qualifier: Qualifier?, parameters: ParametersDefinition?, clazz: KClass<T>): T =
    get(clazz, qualifier, parameters)
