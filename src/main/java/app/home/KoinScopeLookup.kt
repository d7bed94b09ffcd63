package app.home

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** The instance of [clazz] in this Koin scope, under the shrunk name the home screen's lookups call. */
internal fun <T : Any> Scope.a(qualifier: Qualifier?, parameters: ParametersDefinition?, clazz: KClass<T>): T =
    get(clazz, qualifier, parameters)
