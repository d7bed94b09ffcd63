/*
 * Composes one row holding an icon, a title and an optional trailing right arrow, and emits the
 * layout node by hand through the Composer. The row's measure policy comes from o1_2.b and centres
 * its children vertically. The node is started as reusable, created on first insertion or reused
 * afterwards, and then given its measure policy, composition locals, key hash and modifier. After
 * that the children are emitted and the node is closed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package app.account

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.theme.ThemeColors
import app.ui.layout.k_2
import app.ui.layout.o1_2
import app.ui.layout.r1_2
import fj.m_2
import androidx.compose.ui.Alignment
import p1.x_2
import app.util2.e_2
import ixvelio.app.remove.R
import t0.m4_2
import t0.u4_2
import t0.z0_2
import v2.y_2
import androidx.compose.runtime.Updater

class PlanRow(
    private val iconResId: Int,
    private val title: String,
    private val showArrow: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer permits skipping, the last
        // output of this call can be reused, so the whole body is skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val fillElement = d_2.a
            val paddedModifier =
                c_2.g(fillElement, 16f)
            val verticalAlignment = Alignment.CenterVertically
            val measurePolicy =
                o1_2.b(k_2.a, verticalAlignment, composer, 48)
            val compoundKeyHash = composer.compoundKeyHash
            val compositionContext = composer.currentCompositionLocalMap
            val materialized =
                m_2.t(
                    paddedModifier,
                    composer
                )
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // inserting is true on the first composition at this position, so the node is created;
            // on recomposition the existing node is reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(compositionContext, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash =
                ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is new or the remembered hash differs, so
            // recompositions that change nothing skip this write.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                e_2.p(
                    compoundKeyHash,
                    composer,
                    compoundKeyHash,
                    setCompositeKeyHash
                )
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            z0_2.a(
                m_2.w(
                    iconResId,
                    composer,
                    0
                ), null, null, x_2.h, composer, 3120, 4
            )
            val bodyStyle =
                composer.consume(u4_2.a).k
            val weight = y_2.j
            val iconModifier =
                r1_2.a(
                    c_2.i(
                        companion,
                        12f,
                        0.0f,
                        2
                    ).then(fillElement)
                )
            m4_2.b(
                title,
                iconModifier,
                0L,
                0L,
                null,
                weight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                bodyStyle,
                composer,
                196608,
                0,
                65500
            )
            // The fixed-key replaceable group wraps the optional arrow, so toggling showArrow
            // changes only this group's slots and leaves the slot positions of everything composed
            // after it unchanged.
            composer.startReplaceableGroup(-1948827028)
            if (showArrow) {
                z0_2.a(
                    m_2.w(
                        R.drawable.ic_baseline_keyboard_arrow_right_24,
                        composer,
                        6
                    ), null, null, ThemeColors.iconTint, composer, 48, 4
                )
            }
            composer.endReplaceableGroup()
            // Closes the node opened by startReusableNode; the two calls must pair on every path
            // that does not skip.
            composer.endNode()
        }
    }
}
