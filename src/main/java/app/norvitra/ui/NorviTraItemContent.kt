/*
 * Supplies five fixed composable bodies, chosen by methodType, with a shared instance of each in
 * the companion. Types 0, 1 and 3 and the else branch each pass one modifier, built from a single
 * value (48f, 8f, 16f or 4f), to the same call. Type 2 builds a layout node containing an icon,
 * that same call and a text. Every branch reads the composer and the changed flags from its
 * arguments and ignores scope.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package app.norvitra.ui

import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import app.ui.helpers.ComposeHelpers
import ixvelio.app.remove.R

class NorviTraItemContent(
    val methodType: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ) {
        // Each branch casts composerArg to Composer and changedArg to Number, so any other
        // argument types throw ClassCastException.
        when (methodType) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The body is skipped only when bit 0x10 is set, bit 0x1 is clear and the composer
                // is skipping; for example, changed 16 skips while 17 re-runs.
                if ((changed and 17) != 16 || !composer.skipping) {
                    com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(Modifier, 48f), composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 17) != 16 || !composer.skipping) {
                    // Same shape as type 0, with a modifier built from 8f and zeros; type 3 and
                    // the else branch differ only in using 16f and 4f.
                    com.bumptech.glide.c_2.g(
                        androidx.compose.foundation.layout.c_2.k(Modifier, 8f, 0.0f, 0.0f, 0.0f, 14),
                        composer
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 17) != 16 || !composer.skipping) {
                    // Row node holding the add icon, a gap and the label
                    val verticalAlignment: i1.f_2 = Alignment.CenterVertically
                    val modifier = Modifier
                    // The measure policy pairs the arrangement value with vertical centering, and
                    // 48 is passed as its changed flags.
                    val measurePolicy = c0.o1_2.b(c0.k_2.a, verticalAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // startReusableNode must be matched by the endNode below; when inserting, a
                    // node is created, and otherwise the current one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied only on insert or when it differs from the
                    // remembered value, which skips redundant writes.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Draws the icon with an empty content description and a modifier built from
                    // 24f; 438 and 4088 are passed as the trailing flag arguments.
                    ComposeHelpers.DrawableIcon(
                        R.drawable.ic_add_circle_white_20dp,
                        "",
                        androidx.compose.foundation.layout.d_2.i(modifier, 24f),
                        null,
                        null,
                        composer,
                        438,
                        4088
                    )
                    // Same call as in the single-modifier branches, here with a modifier built
                    // from 8f, placed between the icon and the label.
                    com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.m(modifier, 8f), composer)
                    // The label comes from the create_new_one string resource, with a text style
                    // read through composer.consume.
                    o0.m1_2.b(
                        jg.f1_2.I(R.string.create_new_one, composer),
                        null,
                        p1.x_2.d,
                        0L,
                        null,
                        null,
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
                        (composer.consume(o0.o1_2.b) as o0.n1_2).k,
                        composer,
                        384,
                        0,
                        65530
                    )
                    // Closes the node opened by startReusableNode; every path that starts the node
                    // must reach this call.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 17) != 16 || !composer.skipping) {
                    com.bumptech.glide.c_2.g(
                        androidx.compose.foundation.layout.c_2.k(Modifier, 16f, 0.0f, 0.0f, 0.0f, 14),
                        composer
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Handles type 4 and any other methodType.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 17) != 16 || !composer.skipping) {
                    com.bumptech.glide.c_2.g(
                        androidx.compose.foundation.layout.c_2.k(Modifier, 4f, 0.0f, 0.0f, 0.0f, 14),
                        composer
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Holds one shared instance per body; spacer4 uses type 4, which falls to the else branch.
     */
    companion object {
        @JvmField
        val spacer48 = NorviTraItemContent(0)

        @JvmField
        val spacer8 = NorviTraItemContent(1)

        @JvmField
        val createNewButton = NorviTraItemContent(2)

        @JvmField
        val spacer16 = NorviTraItemContent(3)

        @JvmField
        val spacer4 = NorviTraItemContent(4)
    }
}
