package app.di.parameters

import app.util5.KTypeBase
import collections.ListUtils

open class DefinitionParameters(val values: List<Any?>) {
    // Returns the first non-null value that is an instance of the given type.
    open fun firstOfType(clazz: KTypeBase): Any? {
        val firstOfType = values.firstOrNull {
            // Null entries never match; an empty list or no match returns null.
            clazz.isInstance(it) && it != null
        }
        return firstOfType
    }

    final override fun toString(): String {
        return "DefinitionParameters${ListUtils.toList(values)}"
    }
}
