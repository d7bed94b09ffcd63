/*
 * Draws a pro-plan badge as a composable lambda. It emits a row node holding a gift icon and a
 * nested column, and the column holds the pro label. When both prices are positive it also holds
 * an EnhanceBadgeText with the two prices and the onClick callback. Each node is opened by
 * startReusableNode, configured through the same key setters and closed by end(true), so the
 * column must close before the row.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.home

import app.ui.layout.Arrangements
import app.ui.layout.ColumnLayout
import app.ui.layout.RowLayout
import fj.ModifierUtils
import h2.ComposeNodeCompanion
import h2.ComposeNodeKeys
import i1.Alignments
import i1.ModifierCompanion
import jg.StringResources
import p1.ColorCompanion
import q2.TextStyle
import q2.TextStyleExtra
import app.util2.CommonUtils
import ixvelio.app.remove.R
import t0.AppTypography
import t0.TextComposable
import t0.TypographyLocals
import qualedor.EnhanceBadgeText
import app.remove.ui.ServiceCard
import androidx.compose.ui.text.font.FontWeight
import w0.ComposeUpdater
import androidx.compose.runtime.Composer

/**
 * onClick reaches only EnhanceBadgeText, so it is never used when either price is zero or
 * negative.
 */
class ProPlanBadge(
    val originalPrice: Long,
    val discountPrice: Long,
    val onClick: () -> Unit
) : (Any?, Any?) -> Any? {

    /**
     * p1 is the composer and p2 the changed bitmask; the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer2 = p1 as Composer
        // Skip only when bits 1 and 2 read exactly 2 and the composer allows it: p2=2 skips, while
        // p2=3 (forced) or 0 recompose.
        if (((p2 as Number).toInt() and 3) == 2 && composer2.isSkipping()) {
            composer2.skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion.INSTANCE
            // The row's modifier wraps modifier with d_2.m at 79f and then d_2.c at 32f before it
            // is materialized.
            val rowModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.m(modifier, 79f), 32f)
            val verticalAlignment = Alignments.centerVertically
            val rowMeasurePolicy = RowLayout.measurePolicy(Arrangements.center, verticalAlignment, composer2, 54)
            val currentCompositeKeyHash = composer2.compoundKeyHash
            val compositionContext = composer2.currentCompositionLocalMap()
            val width = ModifierUtils.materialize(rowModifier, composer2)
            ComposeNodeCompanion.INSTANCE.javaClass
            // The factory and, further down, the setter keys are held in locals so the nested
            // column node reuses them.
            val constructor = ComposeNodeKeys.nodeFactory
            // Inserting creates a fresh row node; on recomposition the existing node is reused.
            composer2.startReusableNode()
            if (composer2.inserting) {
                composer2.createNode(constructor)
            } else {
                composer2.useNode()
            }
            val setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy
            ComposeUpdater.set(rowMeasurePolicy, setMeasurePolicy, composer2)
            val setCompositionLocalMap = ComposeNodeKeys.setCompositionLocalMap
            ComposeUpdater.set(compositionContext, setCompositionLocalMap, composer2)
            val setCompositeKeyHash = ComposeNodeKeys.setCompositeKeyHash
            // The key hash is rewritten only when inserting or when it differs from the remembered
            // one.
            if (composer2.inserting || composer2.rememberedValue() != currentCompositeKeyHash) {
                CommonUtils.updateCompositeKeyHash(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeNodeKeys.setModifier
            ComposeUpdater.set(width, setModifier, composer2)
            // The gift drawable is loaded as a painter and shown through ServiceCard.Icon with a
            // modifier built from 20f.
            val painter = ModifierUtils.painterResource(R.drawable.ic_limited_deal_gift, composer2, 6)
            ServiceCard.Icon(
                painter,
                null,
                androidx.compose.foundation.layout.d_2.i(modifier, 20f),
                null,
                null,
                0.0f,
                null,
                composer2,
                432,
                120
            )
            // The column's modifier comes from c_2.k with 4f as its first value.
            val plusModifier = androidx.compose.foundation.layout.c_2.k(modifier, 4f, 0f, 0f, 0f, 14)
            val alignment2 = Alignments.centerHorizontally
            val columnMeasurePolicy2 = ColumnLayout.measurePolicy(
                Arrangements.top,
                alignment2,
                composer2,
                48
            )
            // The row node is still open here, so this second node becomes the row's child.
            val currentCompositeKeyHash2 = composer2.compoundKeyHash
            val compositionContext2 = composer2.currentCompositionLocalMap()
            val width2 = ModifierUtils.materialize(plusModifier, composer2)
            composer2.startReusableNode()
            // The column node follows the same create-or-reuse rule as the row.
            if (composer2.inserting) {
                composer2.createNode(constructor)
            } else {
                composer2.useNode()
            }
            ComposeUpdater.set(columnMeasurePolicy2, setMeasurePolicy, composer2)
            ComposeUpdater.set(compositionContext2, setCompositionLocalMap, composer2)
            if (composer2.inserting || composer2.rememberedValue() != currentCompositeKeyHash2) {
                CommonUtils.updateCompositeKeyHash(currentCompositeKeyHash2, composer2, currentCompositeKeyHash2, setCompositeKeyHash)
            }
            ComposeUpdater.set(width2, setModifier, composer2)
            // The label uses the premium_plan_label_pro string, a copy of the typography's
            // labelLarge style, semi-bold weight and labelColor.
            val string = StringResources.stringResource(R.string.premium_plan_label_pro, composer2)
            val localTypography = TypographyLocals.LocalTypography
            val textStyle2 = TextStyle.copy((composer2.consume(localTypography) as AppTypography).labelLarge, 0L, 0L, null, null, 0L, null, 0, 0L, TextStyleExtra(), null, 16252927)
            val semiBold = FontWeight.semiBold
            val labelColor = ColorCompanion.labelColor
            TextComposable.Text(
                string,
                null,
                labelColor,
                0L,
                null,
                semiBold,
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
                textStyle2,
                composer2,
                196992,
                0,
                65498
            )
            // This replace group wraps only the optional price text, so showing or hiding it does
            // not shift the slots that follow.
            composer2.startReplaceGroup(-1549257386)
            // Only shown when both values are positive
            if (originalPrice > 0L && discountPrice > 0L) {
                // Example: originalPrice 0 with discountPrice 500 omits the price text and the
                // click handler. The text style here is a copy of labelSmall with the value from
                // g_2.s(8).
                EnhanceBadgeText.Content(
                    originalPrice,
                    discountPrice,
                    null,
                    TextStyle.copy((composer2.consume(localTypography) as AppTypography).labelSmall, 0L, com.facebook.appevents.g_2.s(8), null, null, 0L, null, 0, 0L, TextStyleExtra(), null, 16252925),
                    labelColor,
                    onClick,
                    composer2,
                    24576,
                    4
                )
            }
            // Closing order matters: first the replace group, then the column node, then the row
            // node.
            composer2.end(false)
            composer2.end(true)
            composer2.end(true)
        }
        return Unit
    }

}
