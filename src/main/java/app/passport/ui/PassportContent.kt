/*
 * Draws one of three pieces of UI through a single callable object that takes a Composer and a
 * changed-flags number: a passport template card, a premium plan card, or a labelled toggle row.
 * Each constructor fixes the kind and fills the same three payload fields, whose meaning depends
 * on that kind, and invoke casts them back to the types its branch expects. Every branch emits
 * layout nodes by hand in one order: read the key hash and locals, materialize the modifier, start
 * a reusable node, create or reuse it, push measure policy, locals, key hash and modifier, emit
 * the children, then end the node. Conditional children sit inside replace groups so the slot
 * layout stays stable between recompositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package app.passport.ui

import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.node.ComposeUiNode
import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import billing.BillingPlan

import app.ui.layout.o1_2
import app.ui.layout.r1_2
import app.ui.layout.y_2

import p1.p0
import p1.x_2

import paywall.PlanTexts

import app.premium.PlanFlowRowContent
import app.premium.PremiumComposables

import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate

import t0.d1_2
import t0.g0_2
import t0.h3_2
import t0.i0_2
import t0.m4_2
import t0.t4_2
import t0.u4_2
import t0.z0_2

import app.ui.theme.ThemeColors

import app.remove.ui.b0_2

import util.DimensionUtils

/**
 * Composable content for the passport template card (kind 0), the premium plan card (kind 1)
 * and the feature toggle row (kind 2).
 */
class PassportContent : (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke: 0 for the template card, 1 for the plan card and 2 for the
     * toggle row. Only the constructors set it, and they set only these three values.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the label String for kind 2 and a BillingPlan for kinds 0 and 1. invoke casts it
     * without checking, and it relies on each constructor pairing its kind with the matching type.
     */
    @JvmField
    val subject: Any?

    @JvmField
    val flag: Boolean

    /**
     * Holds the (Boolean) -> Unit switch callback for kind 2, the () -> Unit click callback for
     * kind 1, and a nullable PassportTemplate for kind 0.
     */
    @JvmField
    val target: Any?

    constructor(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        // The toggle row keeps no state of its own. The switch shows checked exactly as given, so
        // after onCheckedChange fires, the caller must compose a new instance with the updated
        // value before the switch changes.
        kind = 2
        subject = label
        flag = checked
        target = onCheckedChange
    }

    /**
     * In kind 1, selected is only forwarded to PlanFlowRowContent. The title, the caption lines
     * and the selection button do not read it.
     */
    constructor(onClick: () -> Unit, plan: BillingPlan, selected: Boolean) {
        kind = 1
        target = onClick
        subject = plan
        flag = selected
    }

    /**
     * selected drives every colour choice in this card and which indicator drawable is loaded.
     * template may be null, and the specs row then shows empty size and dpi texts.
     */
    constructor(selected: Boolean, plan: BillingPlan, template: PassportTemplate?) {
        kind = 0
        flag = selected
        subject = plan
        target = template
    }

    /**
     * Dispatches on kind and emits that kind's content into composerArg. changedArg is read as a
     * Number, and its low two bits take part in the skip check. The result is always Unit, which
     * fits the (Any?, Any?) -> Any? shape the class implements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // Skip when the inputs are unchanged
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    // Skipping needs both conditions: the low two bits must equal 2 and the
                    // composer must report skipping. When either fails, the whole content is
                    // emitted again. skipToGroupEnd leaves the nodes emitted earlier in place.
                    composer.skipToGroupEnd()
                } else {
                    val selected = flag
                    // When selected, text uses x_2.d; otherwise it uses x_2.b. The same split
                    // recurs for the badge and spec colours below.
                    val textColor = if (selected) x_2.d else x_2.b
                    val modifier = Modifier
                    // Only the outer box receives this modifier built with 16f. The column and the
                    // header row get plain Modifier.
                    val cardModifier = androidx.compose.foundation.layout.c_2.g(
                        androidx.compose.foundation.layout.d_2.a,
                        16f
                    )

                    // Card box
                    val boxPolicy = c0.r_2.e(Alignment.TopStart, false)
                    // The key hash and composition locals are read before startReusableNode so
                    // they describe this position in the parent. The same order repeats for every
                    // node below.
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    // The modifier is materialized against the composer before the node starts, so
                    // any composition-local reads it needs resolve at this position.
                    val boxModifier = composer.materializeModifier(cardModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Each startReusableNode here is matched by an endNode. This box is closed
                    // last, after the selection indicator.
                    composer.startReusableNode()
                    // While inserting, a fresh node is built from the factory. On recomposition,
                    // useNode takes the node already held in that slot, so the create and use
                    // paths must stay in this order.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set writes the value only when inserting or when it differs from the
                    // remembered one, so unchanged policies cost no node update.
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // This makes the same check by hand for the key hash: it remembers the new
                    // hash and then applies it to the node. An unchanged hash does nothing.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                    // boxScope is kept for the end of the branch, where it positions the indicator
                    // inside this box.
                    val boxScope = androidx.compose.foundation.layout.b_2.a

                    // Text column
                    val columnPolicy = y_2.a(c0.k_2.c, Alignment.Start, composer, 0)
                    // This column is nested inside the box and stays open until the second endNode
                    // after the specs row, so the header, price and specs rows all become its
                    // children.
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    // Header row: title and badge
                    val centerVertically = Alignment.CenterVertically
                    val rowArrangement = c0.k_2.a
                    // The header, price and specs rows build their policy with the same o1_2.b
                    // call and arguments, so the three rows share one arrangement and vertical
                    // centring.
                    val headerPolicy = o1_2.b(rowArrangement, centerVertically, composer, 48)
                    val headerKeyHash = composer.compoundKeyHash
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerModifier = composer.materializeModifier(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        composer.updateRememberedValue(headerKeyHash); composer.apply(headerKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(headerModifier, setModifier)
                    val typography = u4_2.a
                    // The typography object is consumed from composition local u4_2.a. Its members
                    // h, k and n supply the styles for the title, the price and the spec texts.
                    val titleStyle = (composer.consume(typography) as t4_2).h
                    val bold = v2.y_2.j
                    // The title text is fixed and does not depend on the plan. Only its colour
                    // follows selected.
                    m4_2.b(
                        "PASSPORT PRO", null, textColor, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 196614, 0, 65498
                    )
                    // When selected, the badge colour reuses x_2.d; otherwise p0.d builds it from
                    // the fixed constant.
                    val badgeShape = i0.e_2.a(3)
                    val badgeColor = if (selected) x_2.d else p0.d(4278221567L)
                    // ProBadgeContent receives selected, so the badge content can follow the card
                    // state. composableLambda keeps the lambda under the given key across
                    // recompositions.
                    h3_2.a(
                        androidx.compose.foundation.layout.c_2.k(modifier, 6f, 0f, 0f, 0f, 14), badgeShape, badgeColor,
                        0L, 0f, 0f, null, composableLambda(composer, -1878344802, true, ProBadgeContent(selected, 0)), composer,
                        12582918, 120
                    )
                    // Closes the header row. The column is still open.
                    composer.endNode()

                    // Price row
                    val rowGap = 4f
                    // The price row and the specs row both pass rowGap (4f) as the second c_2.k
                    // value, so they keep the same spacing from the row above.
                    val priceRowModifier = androidx.compose.foundation.layout.c_2.k(modifier, 0f, rowGap, 0f, 0f, 13)
                    val priceRowPolicy = o1_2.b(rowArrangement, centerVertically, composer, 48)
                    val priceRowKeyHash = composer.compoundKeyHash
                    val priceRowLocals = composer.currentCompositionLocalMap
                    val priceRowMaterialized = composer.materializeModifier(priceRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(priceRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(priceRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != priceRowKeyHash) {
                        composer.updateRememberedValue(priceRowKeyHash); composer.apply(priceRowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(priceRowMaterialized, setModifier)
                    // This cast holds for kind 0 because that constructor takes its subject as a
                    // BillingPlan.
                    val plan = subject as BillingPlan
                    m4_2.b(
                        plan.title(), null, textColor, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typography) as t4_2).k, composer, 196608, 0, 65498
                    )
                    // The replace group around the optional subtitle means recompositions that add
                    // or drop it keep the slots of the following rows aligned.
                    composer.startReplaceGroup(-990471682)
                    // For example, a plan whose hasSubtitle() is false shows only its title in
                    // this row; when it is true, the subtitle follows with the style derived from
                    // member k.
                    if (plan.hasSubtitle()) {
                        val subtitle = plan.subtitle()
                        val struckStyle = q2.j0_2.b(
                            (composer.consume(typography) as t4_2).k, 0L, 0L, null, null, 0L, b3.j.d, 0, 0L, null,
                            null, 16773119
                        )
                        m4_2.b(
                            subtitle, androidx.compose.foundation.layout.c_2.k(modifier, 8f, 0f, 0f, 0f, 14), textColor,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, struckStyle, composer, 48,
                            0, 65528
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the price row.
                    composer.endNode()

                    // Specs row: size, dpi and format
                    val specsRowModifier = androidx.compose.foundation.layout.c_2.k(modifier, 0f, rowGap, 0f, 0f, 13)
                    val specsRowPolicy = o1_2.b(rowArrangement, centerVertically, composer, 48)
                    val specsRowKeyHash = composer.compoundKeyHash
                    val specsRowLocals = composer.currentCompositionLocalMap
                    val specsRowMaterialized = composer.materializeModifier(specsRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(specsRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(specsRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != specsRowKeyHash) {
                        composer.updateRememberedValue(specsRowKeyHash); composer.apply(specsRowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(specsRowMaterialized, setModifier)
                    val specColor = if (selected) x_2.d else x_2.b(x_2.b, 0.4f, 14)
                    // When selected, the spec colour reuses x_2.d; otherwise it is x_2.b passed
                    // through x_2.b with 0.4f.
                    val template = target as PassportTemplate?
                    val sizeText = template?.sizeText
                    // A null template or a null sizeText becomes an empty string. The text is
                    // still emitted, so the dividers keep their places.
                    val size = sizeText ?: ""
                    m4_2.b(
                        size, null, specColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typography) as t4_2).n, composer, 0, 0, 65530
                    )
                    // The divider takes 8f, 9f and 1f through three chained modifier helpers. The
                    // second divider repeats the same chain inline instead of reusing
                    // dividerSized.
                    val dividerPadding = 8f
                    val dividerModifier = androidx.compose.foundation.layout.c_2.i(modifier, dividerPadding, 0f, 2)
                    val dividerHeight = 9f
                    val dividerSized = androidx.compose.foundation.layout.d_2.c(dividerModifier, dividerHeight)
                    val dividerWidth = 1f
                    d1_2.b(androidx.compose.foundation.layout.d_2.m(dividerSized, dividerWidth), 0f, 0L, composer, 6, 6)
                    // dpi gets a text suffix; for example, a dpi of 300 gives "300dpi". A null
                    // template or a null dpi shows an empty string.
                    m4_2.b(
                        template?.dpi?.let { "${it}dpi" } ?: "", null, specColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, (composer.consume(typography) as t4_2).n, composer, 0, 0, 65530
                    )
                    d1_2.b(
                        androidx.compose.foundation.layout.d_2.m(
                            androidx.compose.foundation.layout.d_2.c(
                                androidx.compose.foundation.layout.c_2.i(modifier, dividerPadding, 0f, 2),
                                dividerHeight
                            ),
                            dividerWidth
                        ),
                        0f, 0L, composer, 6, 6
                    )
                    // The format label is fixed and is shown even when template is null, so a null
                    // template leaves two empty texts, two dividers and JPEG.
                    m4_2.b(
                        "JPEG", null, specColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typography) as t4_2).n, composer, 6, 0, 65530
                    )
                    // Closes the specs row; the next line closes the column, which leaves the box
                    // open for the indicator.
                    composer.endNode()
                    composer.endNode()

                    // Selection indicator in the top end corner
                    val indicator: u1.b_2
                    // Each branch sits in its own replace group with a distinct key, so a change
                    // in selected swaps the drawable cleanly instead of reusing the other branch's
                    // slots.
                    if (selected) {
                        composer.startReplaceGroup(536982731)
                        indicator = fj.m_2.w(R.drawable.cb_selected, composer, 6)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(537087914)
                        indicator = fj.m_2.w(R.drawable.radio_button, composer, 6)
                        composer.endReplaceGroup()
                    }
                    // The indicator is emitted inside the box after the column, with TopEnd passed
                    // through boxScope.a.
                    b0_2.b(indicator, null, boxScope.a(modifier, Alignment.TopEnd), null, null, 0f, null, composer, 48, 120)
                    // Closes the card box opened at the start of this branch.
                    composer.endNode()
                }
            }
            // The plan card has the same box-and-column structure as kind 0, but both nodes use
            // fillWidth and selected only reaches the flow row content.
            1 -> {
                val composer = composerArg as Composer
                // Skip when the inputs are unchanged
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val fillWidth = androidx.compose.foundation.layout.d_2.a

                    // Card box
                    val boxPolicy = c0.r_2.e(Alignment.TopStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    // Unlike kind 0, the box and the column both materialize fillWidth rather than
                    // plain Modifier.
                    val boxModifier = composer.materializeModifier(fillWidth)
                    val nodeFactory = ComposeUiNode.Constructor
                    // This box stays open until the last endNode of the branch, after the
                    // selection button.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a

                    // Plan column
                    val columnPolicy = y_2.a(c0.k_2.c, Alignment.Start, composer, 0)
                    // The column is closed after the final spacing call. The flow row, the title
                    // row and the caption lines are its children.
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(fillWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    // topPadding (12f) sets the space above the tags and is reused for the spacing
                    // at the bottom of the column. sidePadding (14f) insets every line by the same
                    // amount on both sides.
                    val topPadding = 12f
                    val sidePadding = 14f
                    val tagsModifier = androidx.compose.foundation.layout.c_2.k(
                        fillWidth, sidePadding, topPadding, sidePadding, 0f, 8
                    )
                    val tagsArrangement = c0.k_2.e
                    val plan = subject as BillingPlan
                    val selected = flag
                    // This flow row is not emitted by hand here. Its content comes from
                    // PlanFlowRowContent, which receives selected and plan.
                    c0.p0.a(
                        tagsModifier, null, tagsArrangement, 0, 0, null,
                        composableLambda(composer, -294531331, true, PlanFlowRowContent(selected, plan)), composer, 1573248, 58
                    )

                    // Title row: name, old price and period
                    val lineGap = 2f
                    // The title row is inset by sidePadding on both sides and by lineGap (2f)
                    // above, then chained with fillWidth through j.
                    val titleRowModifier = androidx.compose.foundation.layout.c_2.k(
                        modifier, sidePadding, lineGap, sidePadding, 0f, 8
                    ).j(fillWidth)
                    val centerVertically = Alignment.CenterVertically
                    val titleRowPolicy = o1_2.b(c0.k_2.a, centerVertically, composer, 48)
                    val titleRowKeyHash = composer.compoundKeyHash
                    val titleRowLocals = composer.currentCompositionLocalMap
                    val titleRowMaterialized = composer.materializeModifier(titleRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(titleRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(titleRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != titleRowKeyHash) {
                        composer.updateRememberedValue(titleRowKeyHash); composer.apply(titleRowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(titleRowMaterialized, setModifier)
                    val title = plan.title()
                    val typography = u4_2.a
                    // The title colour comes from composition local i0_2.a, while the secondary
                    // texts use ThemeColors.textMuted.
                    val titleStyle = (composer.consume(typography) as t4_2).g
                    m4_2.b(
                        title, null, (composer.consume(i0_2.a) as g0_2).o, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 0, 0, 65530
                    )
                    // Each optional text below has its own replace group with its own key, so
                    // toggling one does not shift the slots of the others.
                    composer.startReplaceGroup(1006913325)
                    if (plan.hasSubtitle()) {
                        val subtitle = plan.subtitle()
                        val struckStyle = q2.j0_2.b(
                            (composer.consume(typography) as t4_2).i, 0L, 0L, null, null, 0L, b3.j.d, 0, 0L, null,
                            null, 16773119
                        )
                        val mutedColor = ThemeColors.textMuted
                        m4_2.b(
                            subtitle, androidx.compose.foundation.layout.c_2.k(modifier, 8f, 0f, 0f, 0f, 14),
                            mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, struckStyle,
                            composer, 48, 0, 65528
                        )
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1006933416)
                    // Free plans show no period suffix.
                    if (!plan.isFree()) {
                        // Resources come from the Context held in composition local
                        // AndroidCompositionLocals_androidKt.b. The cast expects that local to
                        // hold a Context.
                        val resources = (composer.consume(AndroidCompositionLocals_androidKt.b) as Context).resources
                        // An empty string from resolveUnit counts as no result: takeIf turns it
                        // into null, so durationText() is used instead. For example, "" from
                        // resolveUnit and "month" from durationText() give " / month".
                        val resolvedUnit = DimensionUtils.resolveUnit(resources, plan.durationKey())
                            .takeIf { it.isNotEmpty() }
                        val periodText = " / ".plus(resolvedUnit ?: plan.durationText())
                        val captionStyle = (composer.consume(typography) as t4_2).n
                        m4_2.b(
                            periodText, null, ThemeColors.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, captionStyle, composer, 0, 0, 65530
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the title row.
                    composer.endNode()

                    // Monthly price line
                    val priceMicros = plan.priceMicros()
                    // formatPrice may return null, and then no monthly line is shown.
                    val displayPrice = DimensionUtils.formatPrice(
                        currencyCode = plan.currencyCode(),
                        priceMicros = priceMicros,
                        periodLabel = plan.periodLabel()
                    )
                    composer.startReplaceGroup(-970699615)
                    // This line appears only when there is no subtitle, so a plan shows either the
                    // subtitle beside its title or this line, never both. For example, a formatted
                    // price with hasSubtitle() false becomes the single argument of
                    // premium_plan_subtitle_monthly_price.
                    if (displayPrice != null && !plan.hasSubtitle()) {
                        val priceText = jg.f1_2.J(
                            R.string.premium_plan_subtitle_monthly_price, arrayOf<Any>(displayPrice), composer
                        )
                        val priceModifier = androidx.compose.foundation.layout.c_2.k(
                            modifier, sidePadding, lineGap, sidePadding, 0f, 8
                        )
                        val captionStyle = (composer.consume(typography) as t4_2).n
                        m4_2.b(
                            priceText, priceModifier, ThemeColors.textMuted, 0L, null, null, null, 0L, null,
                            b3.i_2(6), 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65016
                        )
                    }
                    composer.endReplaceGroup()

                    // Footnote line
                    val footnote = PlanTexts.footnote(plan, composer)
                    // The footnote is computed on every pass through this branch, even when it is
                    // empty and nothing is drawn.
                    composer.startReplaceGroup(-970668374)
                    if (footnote.isNotEmpty()) {
                        val footnoteModifier = androidx.compose.foundation.layout.c_2.k(
                            modifier, sidePadding, lineGap, sidePadding, 0f, 8
                        )
                        val captionStyle = (composer.consume(typography) as t4_2).n
                        m4_2.b(
                            footnote, footnoteModifier, ThemeColors.textMuted, 0L, null, null, null, 0L, null,
                            b3.i_2(6), 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65016
                        )
                    }
                    composer.endReplaceGroup()
                    // Ends the column with spacing built from the same 12f as topPadding through
                    // d_2.c, so the bottom spacing matches the top.
                    com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(modifier, topPadding), composer)
                    // Closes the column. The box remains open for the button.
                    composer.endNode()

                    // Selection button at the center end
                    val indicatorModifier = androidx.compose.foundation.layout.d_2.i(
                        androidx.compose.foundation.layout.c_2.k(
                            boxScope.a(modifier, Alignment.CenterEnd), 0f, 0f, 16f, 0f, 11
                        ),
                        24f
                    )
                    val indicatorShape = i0.e_2.a
                    // The button's modifier is aligned at the box's CenterEnd through boxScope.a,
                    // then takes 16f through c_2.k and 24f through d_2.i. The constructor's
                    // onClick is handed over here as target, and this is the only place kind 1
                    // uses it.
                    h3_2.b(
                        0f, 24576, 996, x_2.d, 0L, null, PremiumComposables.selectionIndicator, indicatorModifier,
                        target as () -> Unit, indicatorShape, composer, null, false
                    )
                    // Closes the card box.
                    composer.endNode()
                }
            }
            else -> {
                // The toggle row starts only one node by hand. The icon, the label and the switch
                // are emitted as its children.
                val composer = composerArg as Composer
                // Skip when the inputs are unchanged
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    val rowPadding = 12f
                    // rowPadding (12f) is also used for the label's spacing, so the vertical
                    // padding and the gap beside the label stay equal.
                    val rowModifier = androidx.compose.foundation.layout.c_2.h(fillWidth, 16f, rowPadding)
                    val centerVertically = Alignment.CenterVertically

                    // Toggle row: icon, label and switch
                    val rowPolicy = o1_2.b(c0.k_2.a, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The setter objects are used inline here instead of being stored in locals as
                    // in the other branches. The order of the sets is the same.
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                    // The icon is the same drawable for every instance. Only the label and the
                    // switch state vary.
                    z0_2.a(fj.m_2.w(R.drawable.ic_pro_value_super_eraser, composer, 6), null, null, 0L, composer, 48, 12)
                    val labelStyle = (composer.consume(u4_2.a) as t4_2).k
                    val labelColor = ThemeColors.textSecondary
                    // The label modifier passes fillWidth through r1_2.a before adding the 12f
                    // spacing.
                    val labelModifier = androidx.compose.foundation.layout.c_2.i(r1_2.a(fillWidth), rowPadding, 0f, 2)
                    // The cast to String holds because only the kind 2 constructor stores a label,
                    // and it stores a String.
                    m4_2.b(
                        subject as String, labelModifier, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, labelStyle, composer, 0, 0, 65528
                    )
                    // The switch's checked state is flag as captured at construction. The callback
                    // is passed on unchanged.
                    androidx.compose.material3.a_2.a(
                        flag, target as (Boolean) -> Unit, null, null, false, null, null, composer, 0, 124
                    )
                    // Closes the row node. No replace groups are needed because nothing in this
                    // branch is conditional.
                    composer.endNode()
                }
            }
        }
        // Every branch, including the skip path, ends here with Unit.
        return Unit
    }
}
