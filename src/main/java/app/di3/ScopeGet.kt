package app.di3

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** The instance of [clazz] (under [qualifier]) the Koin scope provides. */
fun Scope.get(parameters: ParametersDefinition?, qualifier: Qualifier?, clazz: KClass<*>): Any =
    get(clazz, qualifier, parameters)
