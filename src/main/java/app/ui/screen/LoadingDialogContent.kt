/*
 * Emits the loading dialog's content by driving the Composer directly. It opens one reusable
 * layout node whose measure policy is built with Alignment.CenterHorizontally, sets its measure
 * policy, composition locals, key hash and modifier, and adds a spinner icon driven by an animated
 * value labeled loading_dialog. When the flag check and the composer both allow skipping, the
 * previous output is kept instead.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.screen

import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.d_2
import app.ui.layout.b0_2
import app.ui.layout.k_2
import app.ui.layout.y_2
import ec.f_2
import p1.x_2
import ixvelio.app.remove.R
import w.l1_2

class LoadingDialogContent : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val columnScope2 = p1 as b0_2
        val composer2 = p2 as Composer
        // The third argument is an int flag value whose bits decide whether this call may skip.
        val value = (p3 as Number).toInt()
        // The infix and binds tighter than !=, so this tests (value and 17) != 16; for example,
        // value 16 gives 16 and may skip if the composer is skipping, while value 17 gives 17 and
        // always runs the body.
        if (value and 17 != 16 || !composer2.skipping) {
            val modifier = d_2.a(Modifier, 133, 102)
            val horizontalAlignment = Alignment.CenterHorizontally
            val measurePolicy = y_2.a(k_2.e, horizontalAlignment, composer2, 54)
            val compositeKeyHash = composer2.compoundKeyHash
            val compositionContext = composer2.currentCompositionLocalMap
            val composedModifier = composer2.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            // Opens the node, which must be closed by endNode below; a new node is created only
            // while inserting, and otherwise the existing one is reused.
            composer2.startReusableNode()
            if (composer2.inserting) {
                composer2.createNode(constructor)
            } else {
                composer2.useNode()
            }
            Updater<ComposeUiNode>(composer2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer2).set(compositionContext, ComposeUiNode.SetResolvedCompositionLocals)
            val setter = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on first insertion or when it differs from the
            // remembered one, so unchanged hashes cost no node update.
            if (composer2.inserting || !(composer2.rememberedValue() == compositeKeyHash)) {
                composer2.updateRememberedValue(compositeKeyHash); composer2.apply(compositeKeyHash, setter)
            }
            Updater<ComposeUiNode>(composer2).set(composedModifier, ComposeUiNode.SetModifier)
            // Spinner icon rotated by an endlessly repeating animation
            val dTransitionInfiniteRepeatable =
                uo.l_2.n("loading_dialog", composer2, 0)
            val TweenSpec = w.a0_2.c
            // Produces an animated state that goes to 360 over the repeatable spec built from the
            // value 1000 and TweenSpec; its current value is read when the icon's modifier is
            // built.
            val rotation = uo.l_2.c(
                dTransitionInfiniteRepeatable,
                (360.0f),
                w.d_2.e(
                    6,
                    0L,
                    l1_2(
                        (1000),
                        0,
                        TweenSpec
                    )
                ),
                "loading_dialog",
                composer2,
                29112,
                0
            )
            val painterW = fj.m_2.w(
                R.drawable.ic_spinner,
                composer2,
                0
            )
            // Draws the spinner painter with no content description, using a modifier built from
            // the current rotation value.
            t0.z0_2.a(
                painterW,
                null,
                f_2.E0(Modifier, (rotation.d.value as Number).toFloat()),
                x_2.h,
                composer2,
                3120,
                0
            )
            // An empty replace group is still started and ended, so this branch emits the same
            // group sequence on every pass.
            composer2.startReplaceGroup(71853629)
            composer2.endReplaceGroup()
            // Closes the node opened by startReusableNode; leaving it out would unbalance the
            // Composer's node stack.
            composer2.endNode()
        } else {
            // Keeps the previously composed content for this group without re-running the body.
            composer2.skipToGroupEnd()
        }
        // Returns Unit because the Function3 contract requires an Any? result.
        return Unit
    }
}
