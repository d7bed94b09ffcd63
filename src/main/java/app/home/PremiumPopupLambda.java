/*
 * Coroutine body that opens the premium plan screen as a popup deal. It builds the intent, starts
 * the activity with the captured context, stores the current time under
 * LAST_TIME_SHOW_POPUP_PREMIUM and finally calls onShown. It does not suspend, so all steps run in
 * one pass.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import com.unity3d.services.core.preferences.Zi.trgWVBuZ;

import app.async.AppUtils;
import app.premium.DealType;
import app.premium.PremiumPlanIntents;

import appcontext.AdContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PremiumPopupLambda extends SuspendLambda implements Function2 {
    public final Context context;
    public final Function0 onShown;

    public PremiumPopupLambda(final Context $context, final Function0 $onShown, final Continuation continuation) {
        super(2, continuation);
        this.context = $context;
        this.onShown = $onShown;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation completion) {
        return new PremiumPopupLambda(this.context, this.onShown, completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((PremiumPopupLambda) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        final Intent intent = PremiumPlanIntents.createIntent(this.context, trgWVBuZ.DAczCirvTfEd, DealType.POPUP, 8);
        this.context.startActivity(intent);
        // The timestamp is taken and saved only after startActivity returns, so an exception from
        // startActivity leaves the previous time in place and skips onShown.
        final long currentTimeMillis = System.currentTimeMillis();
        // The preference is written through AdContext's context rather than the captured one.
        final Context context = AdContext.getContext();
        AppUtils.putLongPref(context, "LAST_TIME_SHOW_POPUP_PREMIUM", currentTimeMillis);
        this.onShown.invoke();
        return Unit.INSTANCE;
    }
}
