package app.norvitra.ui

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** The scope's instance of [clazz] (Koin's Scope.get, under the name NorviTraHomeProvider calls). */
fun <T : Any> Scope.a(qualifier: Qualifier?, parameters: ParametersDefinition?, clazz: KClass<T>): T =
    get(clazz, qualifier, parameters)
