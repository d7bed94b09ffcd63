/*
 * One-argument callback over a shared MutableState, with the behaviour picked by kind. Kinds 0 and
 * 4 store a String argument, kind 2 stores false, the default stores a Boolean argument, and kind
 * 3 emits one lazy-list item per element of the list held in the state.
 */
package app.remove.dispatch

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import content.ItemContentType
import lists.ItemKeySelector

class UiEventHandler(private val state: MutableState<Any?>, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { state.value = (p1 as String); Unit }
            // Kind 1 ignores the argument and returns the result of a0_2 instead of Unit.
            1 -> { androidx.compose.foundation.lazy.layout.a0_2(state, 3) }
            2 -> { state.value = false; Unit }
            3 -> {
                // The list is read at each call, so the item count and keys match the state's
                // value at that moment.
                @Suppress("UNCHECKED_CAST") val list = state.value as List<Any?>
                (p1 as LazyListScope).items(
                    list.size,
                    androidx.compose.foundation.lazy.layout.f1_2(4, ItemKeySelector(5), list),
                    ItemContentType(list, 0),
                    composableLambdaInstance(-632812321, true, d0.h_2(list, 2))
                )
                Unit
            }
            4 -> { state.value = (p1 as String); Unit }
            // Kinds 5 to 8 ignore the argument and pass the state with a fixed true or false.
            5 -> { com.bumptech.glide.e_2.f(state, true); Unit }
            6 -> { com.bumptech.glide.e_2.f(state, false); Unit }
            7 -> { com.bumptech.glide.e_2.f(state, false); Unit }
            8 -> { com.bumptech.glide.e_2.f(state, true); Unit }
            else -> { state.value = (p1 as Boolean); Unit }
        }
    }
}
