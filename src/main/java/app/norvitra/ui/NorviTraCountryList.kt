/*
 * Emits one row of a lazy country list. For the string at index it builds a layout node holding a
 * CountryItem followed by one more composable call. Compose dirty flags decide whether the row is
 * rebuilt or skipped. The click action is remembered against the country string and the callback.
 * The row shows as selected by comparing selected with the item.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package app.norvitra.ui

import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import actions.CountryClickAction
import countrypicker.CountryPicker
import kotlin.jvm.internal.Lambda

class NorviTraCountryList(
    val countries: ArrayList<String>,
    val onCountryClick: Function1<String, Unit>,
    val selected: String,
    val isVisible: MutableState<*>,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(
        scopeArg: Any?,
        indexArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ) {
        val lazyItemScope = scopeArg as androidx.compose.foundation.lazy.a_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        var dirty = changed
        // Bits 0x6 describe the scope argument and bits 0x30 the index. When the caller left them
        // unknown, composer.changed fills in 0x4 or 0x20 for changed, and 0x2 or 0x10 for
        // unchanged.
        if ((changed and 0x6) == 0) {
            dirty = (if (composer.changed(lazyItemScope)) 0x4 else 0x2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // The body is skipped only when the masked flags equal 146 and the composer is skipping;
        // any other pattern re-emits the row.
        if ((dirty and 0x93) != 146 || !composer.skipping) {
            // index must lie within countries, or this throws IndexOutOfBoundsException.
            val item = countries[index]
            composer.startReplaceGroup(-1411299737)
            // Column node holding the country row and a divider below it
            val modifier = Modifier
            val measurePolicy = c0.y_2.a(c0.k_2.c, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // On first composition a new node is created; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only when inserting or when it differs from the
            // remembered one.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val itemModifier = androidx.compose.foundation.layout.c_2.i(
                androidx.compose.foundation.layout.d_2.a,
                0.0f,
                4f,
                1
            )
            composer.startReplaceGroup(-1485781084)
            val itemChanged = composer.changed(item)
            val callback = onCountryClick
            val invalid = itemChanged or composer.changed(callback)
            var rememberedValue = composer.rememberedValue()
            // The click action is rebuilt only when the item or the callback changed, or on first
            // use when the slot holds Composer.Empty.
            if (invalid || rememberedValue === Composer.Empty) {
                rememberedValue = CountryClickAction(item, callback, isVisible)
                composer.updateRememberedValue(rememberedValue)
            }
            val onClick = rememberedValue as () -> Unit
            composer.endReplaceGroup()
            // The selected flag is true only for the row whose string equals selected.
            CountryPicker.CountryItem(
                androidx.compose.foundation.a_2.e(itemModifier, false, null, onClick, 7),
                item,
                selected == item,
                composer,
                0
            )
            t0.d1_2.b(null, 0.0f, p1.x_2.b(p1.x_2.b, 0.08f, 14), composer, 384, 3)
            // These calls close the node and the group opened above, in reverse order; a mismatch
            // breaks the composer's group structure.
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
