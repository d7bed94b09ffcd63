package definition

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * A Koin definition of [primaryType]: [kind] 1 is a single instance, 2 a factory, 3 a scoped one.
 */
fun ProviderDefinition(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    qualifier: Qualifier?,
    definition: (Scope, ParametersHolder) -> Any?,
    kind: Int,
): BeanDefinition<Any?> = BeanDefinition(scopeQualifier, primaryType, qualifier, definition, Kind.entries[kind - 1])
