/*
 * Draws one of four pieces of premium-status content, chosen by variant, each built around the
 * source string. Variant 0 is a row with a diamond icon, the purchased-plan title, source in the
 * secondary text colour and a trailing arrow. Variant 1 is a row with the diamond icon and a
 * subtitle formatted from a string resource, painted with a three-stop gradient brush. Variant 2
 * is a centred box that shows source as text, or a placeholder avatar when source is empty, and
 * any other value gives a row holding only source. Each branch checks for skipping, then emits its
 * single layout node by hand: start it, create or reuse it, set its policy, locals, key hash and
 * modifier, compose the children, and end it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package app.account

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.palette.ColorTokens
import app.ui.theme.ThemeColors
import b3.i_2
import app.ui.layout.k_2
import app.ui.layout.o1_2
import app.ui.layout.r1_2
import app.ui.layout.r_2
import fj.m_2
import androidx.compose.ui.Alignment
import jg.f1_2
import p1.h0_2
import p1.p0
import p1.x_2
import q2.j0_2
import app.util2.e_2
import ixvelio.app.remove.R
import t0.m4_2
import t0.u4_2
import t0.z0_2
import app.remove.ui.b0_2
import v2.y_2
import androidx.compose.runtime.Updater

class PremiumUiContent(
    private val source: String,
    private val variant: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only 0, 1 and 2 have their own layouts; every other variant, negative values included,
        // falls to the last branch.
        when (variant) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer permits skipping, the
                // previous output can stand and nothing is emitted. Each branch repeats this test
                // because each has its own body.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // companion is the base Modifier for the children, while the row's own
                    // modifier starts from fillElement and adds 16 units through c_2.g.
                    val companion = Modifier
                    val fillElement = d_2.a
                    val paddedModifier =
                        c_2.g(fillElement, 16f)
                    val verticalAlignment = Alignment.CenterVertically
                    // Row measure policy from o1_2.b over k_2.a, with the children centred
                    // vertically.
                    val measurePolicy =
                        o1_2.b(k_2.a, verticalAlignment, composer, 48)
                    // The compound key hash and the current composition locals are read before the
                    // node starts, and both are written into the node below.
                    val compoundKeyHash = composer.compoundKeyHash
                    val compositionContext = composer.currentCompositionLocalMap
                    // The modifier is resolved against the composer here and applied to the node
                    // after the other properties.
                    val materialized =
                        m_2.t(
                            paddedModifier,
                            composer
                        )
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // On the first composition at this position the node is created from
                    // ComposeUiNode.Constructor; on recomposition the existing node is reused and
                    // updated.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies a value only on insertion or when it differs from the
                    // value last set, so stable values cost nothing on recomposition.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(compositionContext, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash =
                        ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered hash no
                    // longer matches.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        e_2.p(
                            compoundKeyHash,
                            composer,
                            compoundKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The diamond icon gets a 24-unit modifier from d_2.i.
                    val iconModifier2 =
                        d_2.i(companion, 24f)
                    b0_2.b(
                        m_2.w(
                            R.drawable.im_pro_diamond_small,
                            composer,
                            6
                        ), null, iconModifier2, null, null, 0.0f, null, composer, 432, 120
                    )
                    // The title text comes from a string resource resolved through the composer.
                    val title = f1_2.I(
                        R.string.premium_plan_purchased_title,
                        composer
                    )
                    // Both texts in this row take their styles from the same composition local,
                    // field k for the title and field o for the source label, so a theme change
                    // reaches both.
                    val typographyLocal = u4_2.a
                    val bodyStyle =
                        composer.consume(typographyLocal).k
                    val weight = y_2.j
                    // The title's modifier adds 12 units through c_2.i, appends fillElement and is
                    // wrapped by r1_2.a. The source label's modifier differs: it only passes 8 to
                    // c_2.k.
                    val rowModifier =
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
                        rowModifier,
                        ColorTokens.textPrimary,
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
                        196992,
                        0,
                        65496
                    )
                    val labelStyle =
                        composer.consume(typographyLocal).o
                    // source is drawn in the secondary text colour after the title.
                    val color = ThemeColors.secondaryText
                    val sourceModifier =
                        c_2.k(
                            companion,
                            0.0f,
                            0.0f,
                            8f,
                            0.0f,
                            11
                        )
                    m4_2.b(
                        source,
                        sourceModifier,
                        color,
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
                        labelStyle,
                        composer,
                        48,
                        0,
                        65528
                    )
                    // The arrow is the last child, so it ends the row; it is tinted with iconTint.
                    z0_2.a(
                        m_2.w(
                            R.drawable.ic_baseline_keyboard_arrow_right_24,
                            composer,
                            6
                        ), null, null, ThemeColors.iconTint, composer, 48, 4
                    )
                    // No replaceable group is needed in this branch because it always emits the
                    // same children.
                    composer.endNode()
                }
            }

            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    // Same row layout as variant 0, but the padded modifier is built inline from
                    // d_2.a.
                    val paddedModifier =
                        c_2.g(d_2.a, 16f)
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
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(compositionContext, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash =
                        ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        e_2.p(
                            compoundKeyHash,
                            composer,
                            compoundKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val iconModifier2 =
                        d_2.i(companion, 24f)
                    b0_2.b(
                        m_2.w(
                            R.drawable.im_pro_diamond_small,
                            composer,
                            6
                        ), null, iconModifier2, null, null, 0.0f, null, composer, 432, 120
                    )
                    // The subtitle string resource is formatted with two arguments: a fixed first
                    // value, and source followed by a run of spaces. For an empty source the
                    // second argument is just the spaces.
                    val subtitle = f1_2.J(
                        R.string.profile_premium_tier_by_source,
                        arrayOf<Any?>("Appsumo", "$source       "),
                        composer
                    )
                    val bodyStyle =
                        composer.consume(u4_2.a).k
                    // Gradient colour stops: position to colour
                    val colorStops = arrayOf(
                        Pair(0.0f, x_2(p0.d(4279107583L))),
                        Pair(0.41f, x_2(p0.d(4278211055L))),
                        Pair(1.0f, x_2(p0.d(4288938175L)))
                    )
                    // The brush's start and end points come from d_2.c: the start is (0, -100),
                    // and the end has both coordinates infinite.
                    val start = com.bumptech.glide.d_2.c(0.0f, -100.0f)
                    val end = com.bumptech.glide.d_2.c(
                        Float.POSITIVE_INFINITY,
                        Float.POSITIVE_INFINITY
                    )
                    // The stop pairs are split into two parallel lists in index order, so
                    // colors[i] keeps the colour that stops[i] was paired with, and each x_2 is
                    // rebuilt from its a field. With the pairs above, stops becomes 0.0, 0.41,
                    // 1.0.
                    val colors = ArrayList<x_2>(3)
                    for (i in 0 until 3) {
                        colors.add(x_2(colorStops[i].second.a))
                    }
                    val stops = ArrayList<Float>(3)
                    for (i in 0 until 3) {
                        stops.add(colorStops[i].first)
                    }
                    // gradientStyle comes from j0_2.a applied to the body style and an h0_2 brush
                    // made from the colours, the stops and the two points.
                    val gradientStyle = j0_2.a(
                        bodyStyle,
                        h0_2(colors, stops, start, end, 0),
                        0L,
                        0L,
                        0L,
                        null,
                        33554430
                    )
                    // The subtitle's modifier is the same c_2.i call the title uses in variant 0,
                    // but without fillElement or r1_2.a.
                    val topPadding = c_2.i(companion, 12f, 0.0f, 2)
                    val weight = y_2.j
                    // The subtitle uses gradientStyle as its text style and follows the diamond
                    // icon.
                    m4_2.b(
                        subtitle,
                        topPadding,
                        ColorTokens.textPrimary,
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
                        gradientStyle,
                        composer,
                        197040,
                        0,
                        65496
                    )
                    composer.endNode()
                }
            }

            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    // This branch uses a box instead of a row. Its modifier is d_2.c, and r_2.e
                    // gives a measure policy that centres the children, with false as its second
                    // argument.
                    val iconModifier =
                        d_2.c
                    val policy = r_2.e(
                        Alignment.Center, false
                    )
                    val compoundKeyHash = composer.compoundKeyHash
                    val compositionContext = composer.currentCompositionLocalMap
                    val materialized = m_2.t(iconModifier, composer)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(compositionContext, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash =
                        ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        e_2.p(
                            compoundKeyHash,
                            composer,
                            compoundKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // A non-empty source is shown as text; an empty source, length 0, shows the
                    // placeholder avatar instead.
                    if (source.length > 0) {
                        // Each branch sits in its own replaceable group with a distinct fixed key.
                        // When source switches between empty and non-empty, the composer therefore
                        // replaces the old group's slots rather than matching text slots against
                        // image slots.
                        composer.startReplaceableGroup(-1848854966)
                        val labelStyle =
                            composer.consume(u4_2.a).g
                        val weight = y_2.j
                        // Text alignment is i_2(3), passed in the alignment position of the text
                        // call.
                        val textAlign = i_2(3)
                        m4_2.b(
                            source,
                            null,
                            ColorTokens.textPrimary,
                            0L,
                            null,
                            weight,
                            null,
                            0L,
                            null,
                            textAlign,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            labelStyle,
                            composer,
                            196992,
                            0,
                            64986
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-1848554173)
                        // The placeholder gets a 16-unit modifier from c_2.g on the base Modifier.
                        b0_2.b(
                            m_2.w(
                                R.drawable.avatar_placeholder,
                                composer,
                                6
                            ), null, c_2.g(
                                companion,
                                16f
                            ), null, null, 0.0f, null, composer, 432, 120
                        )
                        composer.endReplaceableGroup()
                    }
                    composer.endNode()
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This row's modifier starts from the bare Modifier and adds 8 units, not from
                    // d_2.a as the other row variants do.
                    val paddedModifier =
                        c_2.g(Modifier, 8f)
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
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(compositionContext, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash =
                        ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        e_2.p(
                            compoundKeyHash,
                            composer,
                            compoundKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The text takes field l of the typography local as its style and x_2.d as its
                    // colour.
                    val labelStyle =
                        composer.consume(u4_2.a).l
                    val weight = y_2.j
                    val color = x_2.d
                    m4_2.b(
                        source,
                        null,
                        color,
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
                        labelStyle,
                        composer,
                        196992,
                        0,
                        65498
                    )
                    composer.endNode()
                }
            }
        }
    }
}
