package app.premium;

import app.editor.callbacks.ReceiverFunction;
import app.sheet.PremiumBottomSheetKt;
import app.template.category.DispatchLambda;
import app.ui.theme.ThemeTextStyles;

import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class PremiumPlanContent implements kotlin.jvm.functions.Function2 {
    public final int selector;
    public final PremiumPlanActivity activity;

    public PremiumPlanContent(PremiumPlanActivity premiumPlanActivity, int i) {
        this.selector = i;
        this.activity = premiumPlanActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0: {
                w0.o_2 composer = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    vc.a_2 uiController = vc.c_2.a(composer);
                    composer.R(-725093887);
                    boolean controllerChanged = composer.f(uiController);
                    Object cachedCallback = composer.G();
                    w0.r0 empty = w0.l_2.a;
                    if (controllerChanged || cachedCallback == empty) {
                        cachedCallback = new ItemCallback(uiController, 0);
                        composer.b0(cachedCallback);
                    }
                    kotlin.jvm.functions.Function1 controllerCallback = (kotlin.jvm.functions.Function1) cachedCallback;
                    composer.p(false);
                    w0.p_2.d(uiController, controllerCallback, composer);
                    PremiumPlanActivity premiumPlanActivity = this.activity;
                    UiState uiState = (UiState) com.facebook.appevents.n_2.g(premiumPlanActivity.getViewModel().state, composer).getValue();
                    composer.R(-725083272);
                    boolean dispatchChanged = composer.h(premiumPlanActivity);
                    Object cachedDispatch = composer.G();
                    if (dispatchChanged || cachedDispatch == empty) {
                        cachedDispatch = new DispatchLambda(premiumPlanActivity, 3);
                        composer.b0(cachedDispatch);
                    }
                    kotlin.jvm.functions.Function2 onSelect = (kotlin.jvm.functions.Function2) cachedDispatch;
                    composer.p(false);
                    composer.R(-725077691);
                    boolean closeChanged = composer.h(premiumPlanActivity);
                    Object cachedClose = composer.G();
                    if (closeChanged || cachedClose == empty) {
                        cachedClose = new PremiumPlanActions(premiumPlanActivity, 1);
                        composer.b0(cachedClose);
                    }
                    kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) cachedClose;
                    composer.p(false);
                    composer.R(-725072770);
                    boolean termsChanged = composer.h(premiumPlanActivity);
                    Object cachedTerms = composer.G();
                    if (termsChanged || cachedTerms == empty) {
                        cachedTerms = new PremiumPlanActions(premiumPlanActivity, 2);
                        composer.b0(cachedTerms);
                    }
                    kotlin.jvm.functions.Function0 onTerms = (kotlin.jvm.functions.Function0) cachedTerms;
                    composer.p(false);
                    composer.R(-725070749);
                    boolean restoreChanged = composer.h(premiumPlanActivity);
                    Object cachedRestore = composer.G();
                    if (restoreChanged || cachedRestore == empty) {
                        cachedRestore = new PremiumPlanActions(premiumPlanActivity, 3);
                        composer.b0(cachedRestore);
                    }
                    kotlin.jvm.functions.Function0 onRestore = (kotlin.jvm.functions.Function0) cachedRestore;
                    composer.p(false);
                    PremiumViewModel viewModel = premiumPlanActivity.getViewModel();
                    composer.R(-725068561);
                    boolean selectedChanged = composer.h(viewModel);
                    Object cachedSelected = composer.G();
                    if (selectedChanged || cachedSelected == empty) {
                        cachedSelected = new ReceiverFunction(1, viewModel, PremiumViewModel.class, "setSelectedBillingPlan", "setSelectedBillingPlan(Lsnapedit/app/remove/data/BillingPlan;)V", 0, 9);
                        composer.b0(cachedSelected);
                    }
                    tn.g_2 selectedReference = (tn.g_2) cachedSelected;
                    composer.p(false);
                    kotlin.jvm.functions.Function1 onPlanSelected = (kotlin.jvm.functions.Function1) selectedReference;
                    PremiumViewModel promotedViewModel = premiumPlanActivity.getViewModel();
                    composer.R(-725065809);
                    boolean promotedChanged = composer.h(promotedViewModel);
                    Object cachedPromoted = composer.G();
                    if (promotedChanged || cachedPromoted == empty) {
                        cachedPromoted = new ReceiverFunction(1, promotedViewModel, PremiumViewModel.class, "setPromotedBillingPlan", "setPromotedBillingPlan(Lsnapedit/app/remove/data/BillingPlan;)V", 0, 10);
                        composer.b0(cachedPromoted);
                    }
                    tn.g_2 promotedReference = (tn.g_2) cachedPromoted;
                    composer.p(false);
                    PremiumBottomSheetKt.PremiumPlanScreen(uiState, onSelect, onClose, onTerms, onRestore, onPlanSelected, (kotlin.jvm.functions.Function1) promotedReference, null, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                w0.o_2 composer = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    ThemeTextStyles.styledLabel(false, e1.e_2.c(-1101822103, new PremiumPlanContent(this.activity, 0), composer), composer, 54, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
