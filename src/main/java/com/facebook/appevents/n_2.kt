package com.facebook.appevents

import org.koin.core.definition.indexKey
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** Shrunk helper of the Koin module definitions. */
object n_2 {
    /** The key a definition of [type] is indexed under. */
    @JvmStatic
    fun r(type: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String =
        indexKey(type, qualifier, scopeQualifier)
}
