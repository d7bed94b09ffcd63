package app.picker.ui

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
    @JvmField val payload: Any?
    @JvmField val onSupport: Any?
    @JvmField val onLogout: Any?
    @JvmField val onManage: Function0<Unit>

    constructor(payload: Any?, onSupport: Any?, onLogout: Any?, onManage: Function0<Unit>, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.onSupport = onSupport
        this.onLogout = onLogout
        this.onManage = onManage
    }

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
                val g = composerArg as w0.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && g.x()) {
                    g.L()
                } else {
                    val modifier = i1.l_2.a
                    val measurePolicy = c0.y_2.a(c0.k_2.c, i1.b_2.m, g, 0)
                    val compositeKeyHash = g.P
                    val localMap = g.m()
                    val materialized = fj.m_2.t(modifier, g)
                    val nodeFactory = h2.k_2.b
                    // Emit the column node: create it while inserting, otherwise reuse it.
                    g.V()
                    if (g.O) {
                        g.l(nodeFactory)
                    } else {
                        g.e0()
                    }
                    w0.p_2.U(measurePolicy, h2.k_2.f, g)
                    w0.p_2.U(localMap, h2.k_2.e, g)
                    val setCompositeKeyHash = h2.k_2.g
                    if (g.O || g.G() != compositeKeyHash) {
                        q5.e_2.p(compositeKeyHash, g, compositeKeyHash, setCompositeKeyHash)
                    }
                    w0.p_2.U(materialized, h2.k_2.d, g)
                    val selectedState = onLogout as w0.w0_2
                    val pagerState = payload as f0.e_2
                    val pagingItems = onSupport as o7.b_2
                    val title = e1.e_2.c(848509594, PickerScreenContent(pagerState, pagingItems, selectedState, 0), g)
                    val onBack = onManage
                    t0.p_2.a(
                        title, null, e1.e_2.c(-1044175016, ScreenSlots(onBack, 3), g), null, 0.0f, null, null, g,
                        390, 250
                    )
                    t0.d1_2.c(null, 0.0f, ThemeColors.divider, g, 0, 3)
                    g.p(true)
                }
            }
            1 -> {
                val g2 = composerArg as w0.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && g2.x()) {
                    g2.L()
                } else {
                    val modifier = i1.l_2.a
                    val measurePolicy = c0.y_2.a(c0.k_2.c, i1.b_2.m, g2, 0)
                    val compositeKeyHash = g2.P
                    val localMap = g2.m()
                    val materialized = fj.m_2.t(modifier, g2)
                    val nodeFactory = h2.k_2.b
                    g2.V()
                    if (g2.O) {
                        g2.l(nodeFactory)
                    } else {
                        g2.e0()
                    }
                    w0.p_2.U(measurePolicy, h2.k_2.f, g2)
                    w0.p_2.U(localMap, h2.k_2.e, g2)
                    val setCompositeKeyHash = h2.k_2.g
                    if (g2.O || g2.G() != compositeKeyHash) {
                        q5.e_2.p(compositeKeyHash, g2, compositeKeyHash, setCompositeKeyHash)
                    }
                    w0.p_2.U(materialized, h2.k_2.d, g2)
                    g2.R(1812407957)
                    val c = payload as UiState
                    if (c.hasSubscription && c.isPricingPlanV2) {
                        val credits = c.usedCredit.toString() + "/" + c.availableCredit
                        val string = jg.f1_2.J(
                            R.string.payment_button_credit_info,
                            arrayOf<Any?>(credits),
                            g2
                        )
                        g2.R(1812421309)
                        var p3 = g2.G()
                        if (p3 === w0.l_2.a) {
                            p3 = AccountCallback(3)
                            g2.b0(p3)
                        }
                        val onCreditClick = p3 as Function0<Unit>
                        g2.p(false)
                        ButtonHelpersKt.settingRow(
                            string,
                            R.drawable.ic_credit,
                            false,
                            onCreditClick,
                            null,
                            g2,
                            3504
                        )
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
                    g2.p(false)
                    g2.R(1812429674)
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
                    g2.p(false)
                    val string3 = jg.f1_2.I(
                        R.string.setting_text_get_support,
                        g2
                    )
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
                    g2.p(true)
                }
            }
            else -> {
                val g3 = composerArg as w0.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && g3.x()) {
                    g3.L()
                } else {
                    val modifierJ = androidx.compose.foundation.layout.c_2.g(i1.l_2.a, 16)
                        .j(androidx.compose.foundation.layout.d_2.a)
                    val cardColors = on.a_2.d(p1.x_2.d, g3, 6)
                    val shape = i0.e_2.a(20)
                    val c2 = payload as SettingsItem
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
