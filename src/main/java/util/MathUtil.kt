package util

import org.koin.core.qualifier.StringQualifier

/** Shrunk helper object. */
object MathUtil {
    /** A named Koin qualifier. */
    @JvmStatic
    fun named(name: String): StringQualifier = org.koin.core.qualifier.named(name)
}
