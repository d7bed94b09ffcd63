package app.di2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/*
 * The Koin module members ModuleDefinitionLambda calls under the names the shrunk code gives them.
 */

/** Registers [factory] under its primary type. */
@OptIn(KoinInternalApi::class)
fun Module.declare(factory: InstanceFactory<*>) = indexPrimaryType(factory)

/** Whether the module creates its single definitions when Koin starts. */
val Module.createdAtStart: Boolean
    get() = ModuleFlags.createdAtStart(this)

/** The definition an instance factory builds from. */
val InstanceFactory<*>.definition: BeanDefinition<*>
    get() = beanDefinition
