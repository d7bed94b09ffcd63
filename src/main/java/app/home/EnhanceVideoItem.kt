/*
 * Emits, as a composable lambda, one column for the lazy scope passed in. In order, the column
 * holds the service bottom sheet content, a unit card wired to onClick and onDismiss, then either
 * the enhance-video banner or a plain element, chosen by the enhance_video flag, and last a
 * service card. The card gets a HomeCollapseLambda that is remembered together with a remembered
 * coroutine scope and is rebuilt only when the scope, isExpanded, collapseState or the consumed
 * HomeState changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.home

import app.ui.layout.Arrangements
import app.ui.layout.ColumnLayout
import app.ui.layout.ColumnModifiers
import app.compose.render.MotionState
import fj.ModifierUtils
import h2.ComposeNodeCompanion
import h2.ComposeNodeKeys
import i1.Alignments
import i1.ModifierCompanion
import app.util2.CommonUtils
import qr.EnhanceVideoBanner
import u.UnitCard
import app.remove.ui.ServiceCard
import uo.ServiceBottomSheet
import w0.ComposeUpdater
import androidx.compose.runtime.Composer
import w0.ComposerCache
import w0.ComposerCompanion

/**
 * Where each field goes: state feeds the bottom sheet, the services list, the feature check and
 * the service card. content goes only to ServiceBottomSheet, onClick and onDismiss only to
 * UnitCard. collapseState reaches only the remembered handler.
 */
class EnhanceVideoItem(
    val state: HomeUiState,
    val content: (Any?) -> Unit,
    val onClick: () -> Unit,
    val onDismiss: () -> Unit,
    val isExpanded: Boolean,
    val collapseState: MotionState
) : (Any?, Any?, Any?) -> Any? {
    /**
     * p1 is the lazy scope, p2 the composer and p3 the changed bitmask; the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as androidx.compose.foundation.lazy.a_2
        val composer2 = p2 as Composer
        var changed = (p3 as Number).toInt()
        // Zero in bits 2 and 4 means the caller left the scope's state unknown, so the composer
        // compares it: 4 marks it changed, 2 unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if (composer2.changed(scope)) 4 else 2
        }
        // The mask keeps bits 1, 2 and 16, and work is skipped only when they read exactly 18. For
        // example, changed=18 while skipping jumps to the group end, but changed=20 after a scope
        // change gives 16 and recomposes.
        if ((changed and 0x13) == 18 && composer2.isSkipping()) {
            composer2.skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion.INSTANCE
            // The column's modifier is derived from the scope by a_2.a; it is materialized below
            // and applied to the node after the policy and locals.
            val fillParent = androidx.compose.foundation.lazy.a_2.a(scope)
            val columnMeasurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer2, 0)
            val currentCompositeKeyHash = composer2.compoundKeyHash
            val compositionContext = composer2.currentCompositionLocalMap()
            val width = ModifierUtils.materialize(fillParent, composer2)
            ComposeNodeCompanion.INSTANCE.javaClass
            val constructor = ComposeNodeKeys.nodeFactory
            // Opens the column node; everything emitted until the final end(true) becomes its
            // child. On first composition a node is created from nodeFactory, later ones reuse it.
            composer2.startReusableNode()
            if (composer2.inserting) {
                composer2.createNode(constructor)
            } else {
                composer2.useNode()
            }
            ComposeUpdater.set(columnMeasurePolicy, ComposeNodeKeys.setMeasurePolicy, composer2)
            ComposeUpdater.set(compositionContext, ComposeNodeKeys.setCompositionLocalMap, composer2)
            val setCompositeKeyHash = ComposeNodeKeys.setCompositeKeyHash
            // The key hash is written only when inserting or when the remembered hash differs, so
            // an unchanged hash on recomposition skips the call.
            if (composer2.inserting || composer2.rememberedValue() != currentCompositeKeyHash) {
                CommonUtils.updateCompositeKeyHash(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setCompositeKeyHash)
            }
            ComposeUpdater.set(width, ComposeNodeKeys.setModifier, composer2)
            val column = ColumnModifiers.columnItem(modifier)
            ServiceBottomSheet.Content(
                state,
                content,
                column,
                composer2,
                0
            )
            // Reused three times: before the unit card, in the unit card's modifier and in the
            // disabled branch.
            val spacerHeight = 16.0f
            com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(modifier, spacerHeight), composer2)
            val modalBottomSheet = androidx.compose.foundation.layout.c_2.i(modifier, spacerHeight, 0.0f, 2)
            val service = state.services
            UnitCard.Content(service, onClick, onDismiss, modalBottomSheet, composer2, 3072)
            // Distinct replace-group keys keep the slots of the banner branch and the plain branch
            // apart when the flag flips.
            if (state.isEnabled("enhance_video")) {
                composer2.startReplaceGroup(302078852)
                EnhanceVideoBanner.Content(null, composer2, 0)
                com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(modifier, 8f), composer2)
                composer2.end(false)
            } else {
                composer2.startReplaceGroup(302202635)
                com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(modifier, spacerHeight), composer2)
                composer2.end(false)
            }
            // The EMPTY sentinel marks first composition; only then is a coroutine scope created
            // and cached in ComposerCache, so later recompositions reuse the same scope.
            var selection = composer2.rememberedValue()
            val empty = ComposerCompanion.EMPTY
            if (selection === empty) {
                val animatable = ComposeUpdater.createCoroutineScope(composer2)
                val composercache = ComposerCache(animatable)
                composer2.updateRememberedValue(composercache)
                selection = composercache
            }
            val rememberedValue = (selection as ComposerCache).scope
            // Reads the HomeState provided through HomeDependencies.localHomeState; a value of
            // another type throws on the cast.
            val obtainComposeNodeKeys = composer2.consume(HomeDependencies.localHomeState) as HomeState
            composer2.startReplaceGroup(-1098619496)
            // Recreate the collapse handler whenever one of its inputs changes
            val tryMakeDependency = composer2.changedInstance(rememberedValue)
            // Eager or rather than || makes every changed call run each time, keeping the
            // composer's slot positions stable across recompositions.
            val resultComposeNodeKeys = tryMakeDependency or composer2.changed(isExpanded)
            val resultHomeState = resultComposeNodeKeys or composer2.changed(collapseState) or composer2.changed(obtainComposeNodeKeys)
            // This read comes after the changed calls, so it returns the next slot, the cached
            // handler, not the scope cache.
            var activeKeys = composer2.rememberedValue()
            if (resultHomeState || activeKeys === empty) {
                val aHomeCollapseLambda = HomeCollapseLambda(rememberedValue, isExpanded, collapseState, obtainComposeNodeKeys)
                composer2.updateRememberedValue(aHomeCollapseLambda)
                activeKeys = aHomeCollapseLambda
            }
            @Suppress("UNCHECKED_CAST")
            val serviceCard = activeKeys as () -> Unit
            composer2.end(false)
            ServiceCard.Content(
                isExpanded,
                serviceCard,
                state,
                null,
                composer2,
                0
            )
            // Closes the column node opened above; it must pair with startReusableNode or later
            // siblings would nest inside it.
            composer2.end(true)
        }

        return Unit
    }
}
