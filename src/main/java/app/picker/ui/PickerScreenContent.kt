/*
 * Four composable bodies share one Function2 class, picked by kind, each taking its inputs from
 * the untyped fields first, second and third by casting them. Kind 0 draws a page counter, kind 1
 * a row of album tabs, kind 2 a column holding a slot built from BannerComposables.topBarTitle and
 * a card fed by a HomeState, and any other kind a limited-deal panel with a countdown, an action
 * button and a close control. Every branch skips its group when the changed flags report no change
 * and the composer allows skipping. The node-emitting branches pair each startReusableNode with an
 * endNode in nesting order, as Compose's group structure requires.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package app.picker.ui

import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.FillElement
import app.actions.TrackedAction
import app.deal.DealClickAction
import app.deal.DealComposables
import app.deal.DealLocals
import app.deal.DealTracker
import app.deal.LimitedDealUiState
import app.home.BannerComposables
import app.home.HomeState
import app.offer.OfferCountdownKt
import app.transition.Album
import app.ui.callbacks.ActionCallback
import app.ui.callbacks.ActionCallback2
import app.ui.callbacks.ScreenSlots
import app.ui.theme.ColorTokens
import app.ui.theme.ThemeColors
import ixvelio.app.remove.data.LimitedDealConfig

/**
 * The type expected in first, second and third depends on kind; a wrong pairing fails only at the
 * casts inside invoke.
 */
class PickerScreenContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (this.kind) {
            0 -> {
                val composer = composerArg as Composer
                // When the low two bits of the changed flags equal 2, no parameter changed, so a
                // skipping composer reuses the previous output.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One is added to the value returned by first's j(), so a returned 2 is shown
                    // as 3; with a selected album of 40 assets the text reads "3/40".
                    val page = (this.first as f0.e_2).j() + 1
                    // third has to be a MutableState holding a PickerUiState; reading its value
                    // during composition makes a later change recompose this counter.
                    val selectedAlbum = ((this.third as MutableState).value as PickerUiState).selectedAlbum
                    // Without a selected album the total is the number of loaded items.
                    val text = page.toString() + "/" + (if (selectedAlbum != null) selectedAlbum.assetCount else ((this.second as o7.b_2).c.value as n7.j0_2).b())
                    val color = ColorTokens.primary
                    val style = (composer.consume(t0.u4_2.a) as t0.t4_2).h
                    t0.m4_2.b(
                        text, null, color, 0L, null, v2.y_2.d, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 196992, 0, 65498
                    )
                }
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One tab is emitted per album in list order; an empty list emits nothing.
                    for (album in this.first as List<Album>) {
                        val selected = this.second as Album?
                        val isSelected = selected == album
                        val selectedColor = ColorTokens.primary
                        val unselectedColor = ThemeColors.textSecondary
                        val tabModifier = androidx.compose.foundation.layout.d_2.b(Modifier, 1.0f)
                        // The replace group gives each tab its own remembered slot, so every album
                        // keeps a separate cached click callback.
                        composer.startReplaceGroup(-1798477230)
                        val onAlbumSelected = this.third as Function1<Any?, Unit>
                        // The callback is rebuilt when either the selection function or the album
                        // instance changes; otherwise the remembered one is reused and the tab's
                        // onClick stays stable across recompositions.
                        val changed = composer.changed(onAlbumSelected) or composer.changedInstance(album)
                        var remembered = composer.rememberedValue()
                        if (changed || remembered === Composer.Empty) {
                            remembered = ActionCallback(9, onAlbumSelected, album)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Function0<Unit>
                        composer.endReplaceGroup()
                        // The tab's content lambda captures the same selected and album pair that
                        // decides isSelected.
                        t0.o3_2.a(
                            isSelected, onClick, tabModifier, false, selectedColor, unselectedColor, null,
                            composableLambda(composer, 593220297, true, ActionCallback2(3, selected, album)), composer, 12607872
                        )
                    }
                }
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The column node takes fillElement as its modifier; the plain modifier above
                    // is used only when building the card.
                    val fillElement: FillElement = androidx.compose.foundation.layout.d_2.c
                    val measurePolicy = c0.y_2.a(c0.k_2.c, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(fillElement)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Emit the column node: create it while inserting, otherwise reuse it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written to the node only when inserting or when it
                    // differs from the remembered copy, which avoids a redundant apply on every
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The slot lambda wraps first through ScreenSlots, so in this kind first has
                    // to be a no-argument callback.
                    t0.p_2.c(
                        BannerComposables.topBarTitle, null,
                        composableLambda(composer, 1164999164, true, ScreenSlots(this.first as Function0<Unit>, 8)), null, 0.0f,
                        null, null, composer, 390, 250
                    )
                    val shape = i0.e_2.a(12)
                    val cardColors = on.a_2.d(p1.x_2.d, composer, 6)
                    // The card content is built from second cast to HomeState and third cast to a
                    // one-argument callback; both casts fail if this kind is created with other
                    // types.
                    qf.b_2.a(
                        androidx.compose.foundation.layout.c_2.g(modifier, 16), shape, cardColors, null, null,
                        e1.e_2.c(
                            -1714721660,
                            ActionCallback2(6, this.second as HomeState, this.third as Function1<Any?, Unit>),
                            composer
                        ),
                        composer, 196614, 24
                    )
                    // Closes the column node opened by startReusableNode above.
                    composer.endNode()
                }
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Three nested nodes follow: an outer node, an inner node inside it, and a
                    // column inside the inner node.
                    val outerPadding = androidx.compose.foundation.layout.c_2.i(modifier, 30, 0.0f, 2)
                    val fillElement: FillElement = androidx.compose.foundation.layout.d_2.a
                    val outerModifier = androidx.compose.foundation.layout.d_2.c(outerPadding.j(fillElement), 474)
                    val topStart = Alignment.TopStart
                    val outerPolicy = c0.r_2.e(topStart, false)
                    val outerHash = composer.compoundKeyHash
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerMaterialized = composer.materializeModifier(outerModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(outerLocals, setLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        composer.updateRememberedValue(outerHash); composer.apply(outerHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(outerMaterialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val innerModifier = androidx.compose.foundation.layout.c_2.i(modifier, 24, 0.0f, 2)
                        .j(androidx.compose.foundation.layout.d_2.c)
                    val innerPolicy = c0.r_2.e(topStart, false)
                    val innerHash = composer.compoundKeyHash
                    val innerLocals = composer.currentCompositionLocalMap
                    val innerMaterialized = composer.materializeModifier(innerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(innerLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != innerHash) {
                        composer.updateRememberedValue(innerHash); composer.apply(innerHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(innerMaterialized, setModifier)
                    val dealState = this.second as LimitedDealUiState
                    // The background image is loaded from the deal config's iamBgUrl as the first
                    // child of the inner node, before the column.
                    b9.r_2.c(dealState.config.iamBgUrl, null, fillElement, f2.j.a, null, composer, 1573296, 4024)
                    val trackerLocal = DealLocals.LocalDealTracker
                    // The tracker is read from the LocalDealTracker composition local, so
                    // whichever value is provided above this content is the one the button uses.
                    val tracker = composer.consume(trackerLocal) as DealTracker
                    // The column is aligned to the bottom centre of the enclosing box scope and
                    // takes the fill element.
                    val columnModifier = boxScope.a(modifier, Alignment.BottomCenter).j(fillElement)
                    val centerHorizontally = Alignment.CenterHorizontally
                    val columnPolicy = c0.y_2.a(c0.k_2.c, centerHorizontally, composer, 48)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash); composer.apply(columnHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    val config: LimitedDealConfig = dealState.config
                    val title = dealState.title
                    val startTime = dealState.startTime
                    val endTime = dealState.endTime
                    val onDismiss = this.first as Function0<Unit>
                    // The countdown receives the deal's title, start and end times and config,
                    // with first as its dismiss callback.
                    OfferCountdownKt.OfferCountdown(title, startTime, endTime, config, onDismiss, null, composer, 0, 32)
                    com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(modifier, 10), composer)
                    composer.startReplaceGroup(1935938933)
                    val dismissChanged = composer.changed(onDismiss)
                    val onClaim = this.third as Function0<Unit>
                    // The button callback is rebuilt when any of onDismiss, onClaim or the tracker
                    // changes, so a new value never stays hidden behind a stale remembered lambda.
                    val changed = dismissChanged or composer.changed(onClaim) or composer.changed(tracker)
                    var remembered = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (changed || remembered === empty) {
                        remembered = TrackedAction(onDismiss, onClaim, tracker, 7)
                        composer.updateRememberedValue(remembered)
                    }
                    val onButtonClick = remembered as Function0<Unit>
                    composer.endReplaceGroup()
                    dq.p_2.a(
                        onButtonClick, androidx.compose.foundation.layout.d_2.c(fillElement, 56), false, null, null,
                        null, null, androidx.compose.foundation.layout.c_2.a(3, 0.0f, 0.0f), null,
                        DealComposables.buttonLabel, composer, 817889328, 380
                    )
                    // These two endNode calls close the column and then the inner node, so the
                    // close control below becomes a child of the outer node.
                    composer.endNode()
                    composer.endNode()
                    val closeTracker = composer.consume(trackerLocal) as DealTracker
                    val circleShape = i0.e_2.a
                    val closeTint = p1.x_2.b(p1.x_2.b, 0.4f, 14)
                    // The close control is aligned to the top end of the outer node's box scope.
                    val closeModifier = boxScope.a(modifier, Alignment.TopEnd)
                    composer.startReplaceGroup(-701383443)
                    // The close callback depends only on the tracker and onDismiss, so a change to
                    // onClaim alone does not rebuild it.
                    val closeChanged = composer.changed(closeTracker) or composer.changed(onDismiss)
                    var rememberedClose = composer.rememberedValue()
                    if (closeChanged || rememberedClose === empty) {
                        rememberedClose = DealClickAction(closeTracker, onDismiss, 2)
                        composer.updateRememberedValue(rememberedClose)
                    }
                    val onClose = rememberedClose as Function0<Unit>
                    composer.endReplaceGroup()
                    t0.h3_2.b(
                        0.0f, 24576, 996, closeTint, 0L, null, DealComposables.closeIcon, closeModifier, onClose,
                        circleShape, composer, null, false
                    )
                    // Closes the outer node, balancing the first startReusableNode of this branch.
                    composer.endNode()
                }
            }
        }
    }
}
