/*
 * Emits a selectable option card's content straight through the Composer's node API. It builds an
 * outer box that fills the card, then a padded row with the title text, a spacer and an arrow
 * icon. When showPopularTag is set it adds a fixed 76 by 26 dp tag box pinned to the top-end
 * corner. Each node is opened with startReusableNode, set up through Updater setters for measure
 * policy, composition locals, key hash and modifier, and closed with endNode, so opens and closes
 * must stay balanced. The selected flag picks the colors of the title, the arrow and the tag.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import layout.RowModifiers
import ixvelio.app.remove.R
import theme.ColorTokens

/** Card content: a title row with an arrow icon, plus an optional "popular" tag in the top-end corner. */
class RemoveOptionCard(
    val title: String,
    val showPopularTag: Boolean,
    val selected: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The arguments arrive untyped: p1 must be a ColumnScope, p2 the Composer and p3 the changed
     * bit flags, and a wrong type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val cardScope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The body is skipped only when the masked flags equal 16 and the composer allows
        // skipping. For changed = 16, 16 and 0x11 gives 16, so it skips; for changed = 17 the mask
        // gives 17, so it recomposes.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillModifier = Modifier.fillMaxSize()
            val topStart = Alignment.TopStart
            val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(fillModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            // On first composition inserting is true and a new ComposeUiNode is created; on
            // recomposition the existing node is reused. The matching endNode comes at the end of
            // the else branch.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Keep the node's composite key hash in sync.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                // The remembered slot holds the last hash that was applied, so apply runs only
                // when the node is new or the hash differs.
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
            val boxScope = BoxScopeInstance

            val rowModifier = Modifier.padding(horizontal = 16.dp, vertical = 28.dp)
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            val typographyLocal = LocalTypography
            val titleStyle = composer.consume(typographyLocal).titleMedium
            val fontWeight = FontWeight.SemiBold
            val titleModifier = RowModifiers.weight(fillModifier)
            val isSelected = selected
            // The title and the arrow share this choice: ColorTokens.Selected when selected is
            // true, and ColorTokens.Unselected otherwise.
            val titleColor = if (isSelected) ColorTokens.Selected else ColorTokens.Unselected
            Text(
                title, titleModifier, titleColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 196608, 0, 65496,
            )
            Spacer(Modifier.width(8.dp), composer)
            Icon(
                painterResource(R.drawable.ic_headline_button_arrow_right, composer, 6), null, null,
                if (isSelected) ColorTokens.Selected else ColorTokens.Unselected, composer, 48, 4,
            )
            // Closing the row here makes the tag box below a later sibling inside the outer box,
            // so it is drawn above the row.
            composer.endNode()
            // The replace group brackets the optional tag, so toggling showPopularTag inserts or
            // removes its slots as one unit without shifting the groups after it.
            composer.startReplaceGroup(-1899325887)
            if (showPopularTag) {
                // BoxScope.align pins the tag to the top-end corner of the outer box, which fills
                // the card, so the row's padding does not move it.
                val tagAlignModifier = with(boxScope) { Modifier.align(Alignment.TopEnd) }
                val tagWidth = 76.dp
                val widthModifier = tagAlignModifier.width(tagWidth)
                val tagHeight = 26.dp
                val tagModifier = widthModifier.height(tagHeight)
                val tagPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val tagKeyHash = composer.compoundKeyHash
                val tagLocals = composer.currentCompositionLocalMap
                val tagMaterialized = composer.materialize(tagModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(tagPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(tagLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != tagKeyHash) {
                    composer.updateRememberedValue(tagKeyHash)
                    composer.apply(tagKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(tagMaterialized, setModifier)
                val tagBackground = painterResource(R.drawable.bg_tag_popular, composer, 6)
                // A selected card tints the tag background with ColorTokens.Selected; otherwise
                // Color.Unspecified leaves the drawable's own colors.
                val tagTint = if (isSelected) ColorTokens.Selected else Color.Unspecified
                Icon(
                    tagBackground, null, Modifier.width(tagWidth).height(tagHeight),
                    tagTint, composer, 432, 0,
                )
                val popularLabel = stringResource(R.string.common_popular, composer)
                // The tag style starts from the theme's labelSmall and overrides only fontSize,
                // setting it to 9 sp; the weight comes from the SemiBold passed to Text.
                val tagStyle = composer.consume(typographyLocal).labelSmall.copy(fontSize = 9.sp)
                val tagTextColor = Color.White
                // The label is centered across the full tag and pushed 5 dp down from its top
                // edge, over the background icon drawn before it.
                Text(
                    popularLabel, Modifier.padding(top = 5.dp).then(fillModifier), tagTextColor, 0L, null, fontWeight,
                    null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, tagStyle, composer, 197040, 0, 64984,
                )
                // This closes the tag box, which is opened and closed only inside the
                // showPopularTag branch.
                composer.endNode()
            }
            composer.endReplaceGroup()
            // This closes the outer box opened at the start of the else branch.
            composer.endNode()
        }
        return Unit
    }
}
