/*
 * Memoizes each KClass's Java class name in a shared concurrent map keyed by the class, so later
 * lookups reuse it.
 */
package app.cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

@JvmField
val classNames = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getJavaName(): String {
    return classNames.getOrPut(this) {
        java.name
    }
}
