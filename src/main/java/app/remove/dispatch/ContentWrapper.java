/*
 * Adapts ten composable targets to Compose's two-argument (Composer, Int) function shape, so each
 * can be called again later with the values it captured. A constructor stores up to two arguments,
 * the caller's changed-flag mask and a variant number. invoke switches on that number, casts the
 * stored objects back to the types the chosen composable expects, and calls it with the supplied
 * Composer. Every field is final, so one instance can be invoked any number of times with the same
 * captured values.
 */
package app.remove.dispatch;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import auth.LoginHelpers;
import app.premium.SubscriptionInfo;
import app.home.HomeUiState;
import app.home.HomeViewModel;
import app.home.PopupUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.media.SnapAsset;
import model.BillingPlan;
import model.Service;
import popup.PopupSections;
import restyle.RestyleAction;
import sections.PlanSections;
import subscription.SubscriptionScreens;
import app.util3.Utils;

import java.util.ArrayList;
import java.util.List;

public final class ContentWrapper implements Function2 {
    /**
     * Selects the target in invoke: 0 to 8 each pick a case, and any other value, including 9,
     * falls to the default branch.
     */
    public final int variant;
    /**
     * Second captured argument. For variants 3, 4, 5, 8 and default it is the Modifier; variant 0
     * stores the SetBooleanPrefCoroutine here, variants 1 and 2 a Function1 callback, variant 6
     * the PopupUiState and variant 7 the HomeViewModel.
     */
    public final Object content;
    /**
     * Changed-flag mask captured from the original call. invoke ORs in 1 before passing it through
     * updateChangedFlags, and in Compose that lowest bit marks a forced recomposition, so a
     * replayed call does not skip.
     */
    public final int changedFlags;
    /**
     * First captured argument, usually the data the composable shows; variant 6 stores its
     * Function0 here instead.
     */
    public final Object subject;

    /**
     * Generic constructor where the caller chooses the variant. The object types must match what
     * that case casts them to, because a mismatch only surfaces as a ClassCastException when
     * invoke runs.
     */
    public ContentWrapper(Object obj, Object obj2, int i, int i2) {
        this.variant = i2;
        this.subject = obj;
        this.content = obj2;
        this.changedFlags = i;
    }

    /**
     * Fixes the variant at 6 and stores the state in content and the callback in subject, the
     * reverse of the generic constructor's order; case 6 reads them back in this same swapped
     * layout.
     */
    public ContentWrapper(PopupUiState popupUiState, Function0 function0, int i) {
        this.variant = 6;
        this.content = popupUiState;
        this.subject = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.variant) {
            case 0:
                num.intValue();
                // Every case repeats this mask step; for example a captured mask of 6 becomes 6 |
                // 1 = 7 before updateChangedFlags adjusts it for the repeated call.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LoginHelpers.LoginContent((Function0) this.subject, (SetBooleanPrefCoroutine) this.content, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                z1.c_2.h((List) this.subject, (Function1) this.content, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                a.a_2.f((ArrayList) this.subject, (Function1) this.content, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                num.getClass();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Utils.ImageContent((SnapAsset) this.subject, (Modifier) this.content, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                num.getClass();
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PlanSections.PlanCard((BillingPlan) this.subject, (Modifier) this.content, composer, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                num.getClass();
                int iUpdateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SubscriptionScreens.SubscriptionContent((SubscriptionInfo) this.subject, (Modifier) this.content, composer, iUpdateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                int iUpdateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PopupSections.Popup((PopupUiState) this.content, (Function0) this.subject, composer, iUpdateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                num.getClass();
                int iUpdateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RestyleAction.RestyleContent((Modifier) this.subject, (HomeViewModel) this.content, composer, iUpdateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                num.getClass();
                int iUpdateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                u0.b0_2.i((Service) this.subject, (Modifier) this.content, composer, iUpdateChangedFlags9);
                return Unit.INSTANCE;
            // Reached for variant 9 and for any value outside 0 to 8, so an unexpected variant
            // calls u0.b0_2.g instead of falling out of the switch; it can still fail on the
            // casts.
            default:
                num.getClass();
                int iUpdateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                u0.b0_2.g((HomeUiState) this.subject, (Modifier) this.content, composer, iUpdateChangedFlags10);
                return Unit.INSTANCE;
        }
    }
}
