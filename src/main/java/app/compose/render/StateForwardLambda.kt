/*
 * Forwards its sixteen captured list parameters to ListComponents.layout, together with the
 * composer passed as the first argument. The second argument is ignored.
 */
package app.compose.render

import composer.ChangedFlags
import layout.HorizontalArrangement
import layout.PaddingValues
import layout.VerticalArrangement
import lists.ListComponents
import runtime.ComposerScope
import scroll.FlingPolicy
import ui.ElementModifier
import ui.HorizontalAlignment
import ui.VerticalAlignment

class StateForwardLambda (
    val modifier: ElementModifier,
    val state: ListState,
    val insets: PaddingValues,
    val reverseLayout: Boolean,
    val reverseOrder: Boolean,
    val axisAlignment: FlingPolicy,
    val isScrollable: Boolean,
    val bitset: Int,
    val itemProvider: HorizontalAlignment,
    val lazyState: VerticalArrangement,
    val measurePolicy: VerticalAlignment,
    val prefetchState: HorizontalArrangement,
    val onResult: (Any?) -> Any?,
    val data: Int,
    val data2: Int,
    val data3: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = (p1 as ComposerScope)
        val forceFlag = 1
        // Bit 0 is set on the first flag word before ChangedFlags.update. data2 is updated without
        // that bit, and data3 is passed unchanged.
        val flags = data or forceFlag
        val firstFlags = ChangedFlags.update(flags)
        val secondFlags = ChangedFlags.update(data2)
        val policy = measurePolicy

        val stateParams: Int = data3
        // The captured values keep their declared order, with the composer placed just before the
        // three flag values.
        ListComponents.layout(modifier, state, insets, reverseLayout, reverseOrder, axisAlignment, isScrollable, bitset, itemProvider, lazyState, policy, prefetchState, onResult, composer, firstFlags, secondFlags, stateParams)
    }
}
