/*
 * A one-argument function object. For kind 10 it maps the list element at the given index through
 * the stored ItemMapper, and any other kind throws IllegalArgumentException.
 */
package androidx.compose.foundation.lazy.layout

import items.ItemMapper
import kotlin.jvm.internal.Lambda

class f1_2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            10 -> {
                // The argument must be a Number, and its int value must be a valid index of the
                // list, or the lookup throws.
                val index = (p1 as Number).toInt()
                val element = (second as List<*>)[index]
                return (first as ItemMapper).invoke(element)
            }

            else -> throw IllegalArgumentException("f1_2 kind $kind: its branch stands in f1_2Merged (no caller in the build)")
        }
    }
}
