package ads

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** The instance of [clazz] (under [qualifier]) the Koin scope provides. */
fun <T : Any> Scope.resolve(parameters: ParametersDefinition?, qualifier: Qualifier?, clazz: KClass<T>): T =
    get(clazz, qualifier, parameters)
