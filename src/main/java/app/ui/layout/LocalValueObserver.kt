package app.ui.layout

import modifiers.LocalConsumer
import modifiers.LocalScope

/**
 * Watches a local value keyed by InsetsLocals.KEY and calls onChange whenever an observation
 * returns a value different from the last one seen.
 */
class LocalValueObserver(val onChange: (InsetsSource) -> Unit) : LocalConsumer {
    var value: InsetsSource? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalValueObserver) return false
        // Two observers are equal when they hold the very same onChange instance, whatever value
        // each has cached.
        return other.onChange === onChange
    }

    override fun hashCode(): Int {
        return onChange.hashCode()
    }

    override fun onObserve(scope: LocalScope) {
        val localValue = scope.read(InsetsLocals.KEY) as InsetsSource
        // value starts as null, so the first observation always fires onChange; equal later values
        // are ignored.
        if (localValue != value) {
            value = localValue
            onChange(localValue)
        }
    }
}
