/*
 * Three more composable bodies share one Function2 class, selected by kind and fed through loosely
 * typed fields that each branch casts. Kind 0 draws a column with a title slot built from
 * PickerScreenContent kind 0, followed by an element coloured with ThemeColors.divider. Kind 1
 * draws the account settings rows from a UiState, and any other kind draws a card whose content is
 * PassportContentLambda built from a SettingsItem. The secondary constructor fixes kind to 1 and
 * types the callbacks, while the primary one accepts any payload and leaves the casts to invoke.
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
import app.account.UiState
import app.norvitra.ui.PassportContentLambda
import app.settings.SettingsItem
import app.ui.callbacks.ScreenSlots
import app.ui.handlers.AccountCallback
import app.ui.helpers.ButtonHelpersKt
import app.ui.theme.ThemeColors
import ixvelio.app.remove.R

class SettingsContent : Function2<Any?, Any?, Unit> {
    @JvmField val kind: Int
    /**
     * The types held by payload, onSupport and onLogout depend on kind: in kind 0 they are the
     * values forwarded as first, second and third, and in the last branch a SettingsItem, a
     * one-argument select callback and a launcher.
     */
    @JvmField val payload: Any?
    @JvmField val onSupport: Any?
    @JvmField val onLogout: Any?
    @JvmField val onManage: Function0<Unit>

    /**
     * Used for kind 0 and the last branch; onSupport and onLogout come second and third here,
     * unlike the secondary constructor's order.
     */
    constructor(payload: Any?, onSupport: Any?, onLogout: Any?, onManage: Function0<Unit>, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.onSupport = onSupport
        this.onLogout = onLogout
        this.onManage = onManage
    }

    /**
     * Builds the settings-rows case: the state and the manage, support and logout callbacks are
     * typed here, and kind is always 1.
     */
    constructor(state: UiState, onManage: Function0<Unit>, onSupport: Function0<Unit>, onLogout: Function0<Unit>) {
        this.kind = 1
        this.payload = state
        this.onManage = onManage
        this.onSupport = onSupport
        this.onLogout = onLogout
    }

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (this.kind) {
            0 -> {
                val g = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && g.skipping) {
                    g.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val measurePolicy = c0.y_2.a(c0.k_2.c, Alignment.Start, g, 0)
                    val compositeKeyHash = g.compoundKeyHash
                    val localMap = g.currentCompositionLocalMap
                    val materialized = g.materializeModifier(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Emit the column node: create it while inserting, otherwise reuse it.
                    g.startReusableNode()
                    if (g.inserting) {
                        g.createNode(nodeFactory)
                    } else {
                        g.useNode()
                    }
                    Updater<ComposeUiNode>(g).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(g).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (g.inserting || g.rememberedValue() != compositeKeyHash) {
                        g.updateRememberedValue(compositeKeyHash); g.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(g).set(materialized, ComposeUiNode.SetModifier)
                    val selectedState = onLogout as MutableState
                    val pagerState = payload as f0.e_2
                    val pagingItems = onSupport as o7.b_2
                    // The fields are forwarded as first = payload, second = onSupport and third =
                    // onLogout, matching the casts in PickerScreenContent's kind 0 counter, so
                    // onLogout holds the MutableState of PickerUiState here.
                    val title = composableLambda(g, 848509594, true, PickerScreenContent(pagerState, pagingItems, selectedState, 0))
                    // onManage is wrapped by ScreenSlots with kind 3 to form the second slot
                    // lambda.
                    val onBack = onManage
                    t0.p_2.a(
                        title, null, composableLambda(g, -1044175016, true, ScreenSlots(onBack, 3)), null, 0.0f, null, null, g,
                        390, 250
                    )
                    t0.d1_2.c(null, 0.0f, ThemeColors.divider, g, 0, 3)
                    // Closes the column opened above; the title slot and the following
                    // divider-coloured element are its children.
                    g.endNode()
                }
            }
            1 -> {
                val g2 = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && g2.skipping) {
                    g2.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val measurePolicy = c0.y_2.a(c0.k_2.c, Alignment.Start, g2, 0)
                    val compositeKeyHash = g2.compoundKeyHash
                    val localMap = g2.currentCompositionLocalMap
                    val materialized = g2.materializeModifier(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    g2.startReusableNode()
                    if (g2.inserting) {
                        g2.createNode(nodeFactory)
                    } else {
                        g2.useNode()
                    }
                    Updater<ComposeUiNode>(g2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(g2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (g2.inserting || g2.rememberedValue() != compositeKeyHash) {
                        g2.updateRememberedValue(compositeKeyHash); g2.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(g2).set(materialized, ComposeUiNode.SetModifier)
                    // Each optional block sits in its own replace group, so showing or hiding it
                    // changes only that group's contents.
                    g2.startReplaceGroup(1812407957)
                    val c = payload as UiState
                    // The credit row appears only when both flags are true; usedCredit 3 and
                    // availableCredit 10 format as "3/10" into payment_button_credit_info.
                    if (c.hasSubscription && c.isPricingPlanV2) {
                        val credits = c.usedCredit.toString() + "/" + c.availableCredit
                        val string = jg.f1_2.J(
                            R.string.payment_button_credit_info,
                            arrayOf<Any?>(credits),
                            g2
                        )
                        g2.startReplaceGroup(1812421309)
                        // The credit click callback is remembered with no keys, so it is created
                        // on first composition and never rebuilt.
                        var p3 = g2.rememberedValue()
                        if (p3 === Composer.Empty) {
                            p3 = AccountCallback(3)
                            g2.updateRememberedValue(p3)
                        }
                        val onCreditClick = p3 as Function0<Unit>
                        g2.endReplaceGroup()
                        ButtonHelpersKt.settingRow(
                            string,
                            R.drawable.ic_credit,
                            false,
                            onCreditClick,
                            null,
                            g2,
                            3504
                        )
                        // The same colour value is built before each separator under the credit,
                        // billing and support rows; the logout row is last and has none.
                        val b = p1.p0.d(4293980401L)
                        t0.d1_2.c(
                            androidx.compose.foundation.layout.c_2.i(modifier, 16, 0.0f, 2),
                            0.0f,
                            b,
                            g2,
                            390,
                            2
                        )
                    }
                    g2.endReplaceGroup()
                    g2.startReplaceGroup(1812429674)
                    // The billing row needs only hasSubscription, so it shows without the credit
                    // row when isPricingPlanV2 is false.
                    if (c.hasSubscription) {
                        val string2 = jg.f1_2.I(
                            R.string.payment_button_manage_bill,
                            g2
                        )
                        ButtonHelpersKt.settingRow(
                            string2,
                            R.drawable.ic_billing,
                            true,
                            onManage,
                            null,
                            g2,
                            432
                        )
                        val b2 = p1.p0.d(4293980401L)
                        t0.d1_2.c(
                            androidx.compose.foundation.layout.c_2.i(modifier, 16, 0.0f, 2),
                            0.0f,
                            b2,
                            g2,
                            390,
                            2
                        )
                    }
                    g2.endReplaceGroup()
                    val string3 = jg.f1_2.I(
                        R.string.setting_text_get_support,
                        g2
                    )
                    // The support and logout rows are always shown and cast onSupport and onLogout
                    // to no-argument callbacks, the types the secondary constructor gives them.
                    ButtonHelpersKt.settingRow(
                        string3,
                        R.drawable.ic_acc_support,
                        true,
                        onSupport as Function0<Unit>,
                        null,
                        g2,
                        432
                    )
                    val b3 = p1.p0.d(4293980401L)
                    t0.d1_2.c(
                        androidx.compose.foundation.layout.c_2.i(modifier, 16, 0.0f, 2),
                        0.0f,
                        b3,
                        g2,
                        390,
                        2
                    )
                    val string4 = jg.f1_2.I(
                        R.string.common_text_logout,
                        g2
                    )
                    ButtonHelpersKt.settingRow(
                        string4,
                        R.drawable.ic_logout,
                        false,
                        onLogout as Function0<Unit>,
                        null,
                        g2,
                        432
                    )
                    // Closes the column node opened at the start of this branch.
                    g2.endNode()
                }
            }
            else -> {
                val g3 = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && g3.skipping) {
                    g3.skipToGroupEnd()
                } else {
                    // This branch opens no node of its own and so needs no endNode; its whole
                    // output is the card call below.
                    val modifierJ = androidx.compose.foundation.layout.c_2.g(Modifier, 16)
                        .j(androidx.compose.foundation.layout.d_2.a)
                    val cardColors = on.a_2.d(p1.x_2.d, g3, 6)
                    val shape = i0.e_2.a(20)
                    val c2 = payload as SettingsItem
                    // Here onLogout carries the launcher and onSupport the select callback despite
                    // their names; PassportContentLambda receives the item, select callback,
                    // launcher and onManage in that order.
                    val launcher = onLogout as q5.p_2
                    val onClick = onManage
                    val onSelect = onSupport as Function1<Any?, Unit>
                    qf.b_2.a(
                        modifierJ,
                        shape,
                        cardColors,
                        null,
                        null,
                        e1.e_2.c(
                            1055930160,
                            PassportContentLambda(
                                c2,
                                onSelect,
                                launcher,
                                onClick
                            ),
                            g3
                        ),
                        g3,
                        196614,
                        24
                    )
                }
            }
        }
    }
}
