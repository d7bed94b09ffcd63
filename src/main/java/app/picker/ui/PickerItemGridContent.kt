/*
 * Composable item content for a lazy grid. For each index it emits a box node holding a padded
 * background cell in ThemeColors.cellBackground. When items has a SnapAsset at that index, it also
 * draws the asset's image and a corner click control. Photos load straight from the asset's uri,
 * while any other type goes through a request built with the current Context and c9.g0_2. The box
 * node is created or reused by hand, so each startReusableNode must be matched by endNode and each
 * replace group by its end call.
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
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.media.AssetType
import app.media.SnapAsset
import app.ui.theme.ThemeColors

class PickerItemGridContent(
    @JvmField val items: List<Any>,
    @JvmField val onItemClick: (SnapAsset) -> Unit
) : (androidx.compose.foundation.lazy.a_2, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: androidx.compose.foundation.lazy.a_2,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Index changes are tracked in bits 0x30: when the caller left them unset, 32 is set if
        // index differs from last time and 16 if it does not.
        if ((changed and 0x30) == 0) {
            dirty = changed or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when, under mask 0x91, bits 0x80 and 0x10 are set, 0x01 is clear, and the
        // composer allows skipping; a changed index (32) always recomposes.
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val boxModifier = androidx.compose.foundation.layout.d_2.i(modifier, 56f)
            val measurePolicy = c0.r_2.e(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(boxModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the node already at
            // this position is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is stored and applied only on first insert or when it differs from the
            // remembered value, which avoids a redundant node update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val padding = 4f
            val paddedModifier = androidx.compose.foundation.layout.c_2.g(modifier, padding)
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            c0.r_2.a(
                androidx.compose.foundation.a_2.b(paddedModifier.j(fillMaxSize), ThemeColors.cellBackground, p1.p0.a),
                composer,
                0
            )
            // getOrNull turns an out-of-range index into null, which leaves only the background
            // cell. Entries must be SnapAsset or null, since any other type fails the cast.
            val asset = items.getOrNull(index) as SnapAsset?
            composer.startReplaceGroup(973424203)
            if (asset != null) {
                val photo = AssetType.PHOTO
                val contentScale = f2.j.a
                val type = asset.type
                val uri = asset.uri
                if (type == photo) {
                    composer.startReplaceGroup(111413633)
                    b9.r_2.c(
                        uri,
                        null,
                        androidx.compose.foundation.layout.c_2.g(modifier, padding).j(fillMaxSize),
                        contentScale,
                        null,
                        composer,
                        1573296,
                        4024
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(111852283)
                    val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                    val requestBuilder = l9.i_2(context)
                    requestBuilder.c = uri
                    requestBuilder.g = c9.g0_2()
                    b9.r_2.c(
                        requestBuilder.a(),
                        null,
                        androidx.compose.foundation.layout.c_2.g(modifier, padding).j(fillMaxSize),
                        contentScale,
                        null,
                        composer,
                        1573296,
                        4024
                    )
                    composer.endReplaceGroup()
                }

                // Touch area - Click
                composer.startReplaceGroup(973463281)
                val onClick = onItemClick
                val invalid = composer.changed(onClick) or composer.changedInstance(asset)
                var remembered = composer.rememberedValue()
                // The click lambda is rebuilt only when onItemClick or the asset instance changed,
                // or when nothing is remembered yet; otherwise the same instance is reused across
                // recompositions.
                if (invalid || remembered == Composer.Empty) {
                    remembered = UnitLambda(onClick, asset, 3)
                    composer.updateRememberedValue(remembered)
                }
                val clickAction = remembered as () -> Unit
                composer.endReplaceGroup()
                t0.d1_2.d(
                    clickAction,
                    androidx.compose.foundation.layout.d_2.i(boxScope.a(modifier, Alignment.TopEnd), 12f),
                    false,
                    null,
                    null,
                    PickerSingletons.itemButtonContent,
                    composer,
                    196608,
                    28
                )
            }
            // The asset group must close before endNode closes the box node; swapping the two
            // calls would unbalance the composer.
            composer.endReplaceGroup()
            composer.endNode()
        }
    }
}
