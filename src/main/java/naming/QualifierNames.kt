/*
 * Hands out Koin string qualifiers through Koin's named function.
 */
package naming

import org.koin.core.qualifier.StringQualifier

/** Named Koin qualifiers. */
object QualifierNames {
    fun named(name: String): StringQualifier = org.koin.core.qualifier.named(name)
}
