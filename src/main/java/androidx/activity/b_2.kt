package androidx.activity

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** Shrunk helper of the Koin module definitions. */
object b_2 {
    /** Declares [definition] in [module] as a single instance and returns its factory. */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun s(definition: BeanDefinition<*>, module: Module): SingleInstanceFactory<*> {
        val factory = SingleInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }
}
