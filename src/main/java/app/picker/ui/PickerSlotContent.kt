/*
 * One class serves five shared composable slots, exposed as singleton instances in the companion.
 * invoke takes untyped arguments, so the composer and changed flags are cast from Any?, and the
 * result is always Unit. Kinds 0 and 4 draw a single localized string, kind 1 wraps the
 * demo-photos text in a bottom-start box node, kind 2 calls a helper with a modifier built from
 * 140f, and kind 3 draws nothing. Every kind except 3 skips recomposition when changed masked by
 * 0x11 equals 16 and the composer is skipping.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package app.picker.ui

import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import app.ui.tokens.ColorTokens
import ixvelio.app.remove.R
import t0.m4_2
import t0.t4_2
import t0.u4_2

/**
 * Shared slot contents; [kind] selects which one is drawn.
 */
class PickerSlotContent(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * changedArg must be a Number; null or any other type throws before any kind is handled.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Any kind outside 0 to 3 falls to the else branch, which is how the openSettingsButton
        // instance (kind 4) draws the settings text.
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = jg.f1_2.I(R.string.common_select, composer)
                    val style = (composer.consume(u4_2.a) as t4_2).h
                    m4_2.b(text, null, 0L, 0L, null, v2.y_2.d, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 196608, 0, 65502)
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val boxModifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.d_2.a, 46f
                    )
                    val measurePolicy = c0.r_2.e(Alignment.BottomStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(boxModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A node is created only while inserting; later passes reuse the existing one.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val text = jg.f1_2.I(R.string.try_demo_photos, composer)
                    val color = ColorTokens.accent
                    val weight = v2.y_2.d
                    val style = (composer.consume(u4_2.a) as t4_2).m
                    m4_2.b(text, androidx.compose.foundation.layout.c_2.h(modifier, 16f, 10f), color, 0L, null, weight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 197040, 0, 65496)
                    // endNode must follow the text so that the node started above is closed on
                    // every pass through this branch.
                    composer.endNode()
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(Modifier, 140f), composer)
                }
            }
            // Kind 3 makes no composer calls at all, not even the skip check.
            3 -> {
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    m4_2.b(jg.f1_2.I(R.string.popup_open_setting_btn_go_setting, composer), null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
        }
        return Unit
    }

    companion object {
        /**
         * Each instance is created once in the companion and shared, so callers reuse them instead
         * of allocating one per composition.
         */
        @JvmField
        val selectButton = PickerSlotContent(0)

        @JvmField
        val demoPhotosItem = PickerSlotContent(1)

        @JvmField
        val spacer = PickerSlotContent(2)

        @JvmField
        val emptyListListener = PickerSlotContent(3)

        @JvmField
        val openSettingsButton = PickerSlotContent(4)
    }
}
