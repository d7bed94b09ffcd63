/*
 * Function2 that supplies the composable content of PremiumPlanActivity. A selector of 0 builds
 * the plan screen. It gets a vc.a_2 from vc.c_2.a and ties a DisposableEffect to it. It reads the
 * current UiState from the view model's state. It remembers six callbacks and hands them all to
 * PremiumBottomSheetKt.PremiumPlanScreen. Any other selector wraps a new selector-0 instance in a
 * composableLambda and passes it to ThemeTextStyles.styledLabel, so the screen is drawn inside
 * that call.
 */
package app.premium;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.editor.callbacks.ReceiverFunction;
import app.sheet.PremiumBottomSheetKt;
import app.template.category.DispatchLambda;
import app.ui.theme.ThemeTextStyles;

import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class PremiumPlanContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0 draws the screen body, and any other value draws the outer wrapper.
     */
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
                Composer composer = (Composer) obj;
                // This is the usual skip check. When the mask's low two bits equal 2 (for example,
                // mask 2) and the composer is skipping, nothing is rebuilt.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    vc.a_2 uiController = vc.c_2.a(composer);
                    // Each start/endReplaceGroup pair holds one remembered value. It is rebuilt
                    // only when its key changed or the slot is still
                    // Composer.Companion.getEmpty(); otherwise the same instance is reused, so
                    // PremiumPlanScreen gets callbacks with a stable identity across
                    // recompositions.
                    composer.startReplaceGroup(-725093887);
                    // changed compares the controller with equals. The later groups use
                    // changedInstance, which compares the activity or view model by identity.
                    boolean controllerChanged = composer.changed(uiController);
                    Object cachedCallback = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (controllerChanged || cachedCallback == empty) {
                        cachedCallback = new ItemCallback(uiController, 0);
                        composer.updateRememberedValue(cachedCallback);
                    }
                    kotlin.jvm.functions.Function1 controllerCallback = (kotlin.jvm.functions.Function1) cachedCallback;
                    composer.endReplaceGroup();
                    // The effect is keyed on the controller, so a different controller disposes
                    // the old effect and runs ItemCallback (tag 0) again.
                    EffectsKt.DisposableEffect(uiController, controllerCallback, composer, 0);
                    PremiumPlanActivity premiumPlanActivity = this.activity;
                    // The UiState is read again on each composition of this branch, before any
                    // callback is built.
                    UiState uiState = (UiState) com.facebook.appevents.n_2.g(premiumPlanActivity.getViewModel().state, composer).getValue();
                    composer.startReplaceGroup(-725083272);
                    boolean dispatchChanged = composer.changedInstance(premiumPlanActivity);
                    Object cachedDispatch = composer.rememberedValue();
                    if (dispatchChanged || cachedDispatch == empty) {
                        // DispatchLambda with tag 3 on the activity becomes the two-argument
                        // onSelect callback.
                        cachedDispatch = new DispatchLambda(premiumPlanActivity, 3);
                        composer.updateRememberedValue(cachedDispatch);
                    }
                    kotlin.jvm.functions.Function2 onSelect = (kotlin.jvm.functions.Function2) cachedDispatch;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-725077691);
                    boolean closeChanged = composer.changedInstance(premiumPlanActivity);
                    Object cachedClose = composer.rememberedValue();
                    if (closeChanged || cachedClose == empty) {
                        // PremiumPlanActions selectors 1, 2 and 3 map to close, terms and restore.
                        // These are the third, fourth and fifth arguments of PremiumPlanScreen.
                        cachedClose = new PremiumPlanActions(premiumPlanActivity, 1);
                        composer.updateRememberedValue(cachedClose);
                    }
                    kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) cachedClose;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-725072770);
                    boolean termsChanged = composer.changedInstance(premiumPlanActivity);
                    Object cachedTerms = composer.rememberedValue();
                    if (termsChanged || cachedTerms == empty) {
                        cachedTerms = new PremiumPlanActions(premiumPlanActivity, 2);
                        composer.updateRememberedValue(cachedTerms);
                    }
                    kotlin.jvm.functions.Function0 onTerms = (kotlin.jvm.functions.Function0) cachedTerms;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-725070749);
                    boolean restoreChanged = composer.changedInstance(premiumPlanActivity);
                    Object cachedRestore = composer.rememberedValue();
                    if (restoreChanged || cachedRestore == empty) {
                        cachedRestore = new PremiumPlanActions(premiumPlanActivity, 3);
                        composer.updateRememberedValue(cachedRestore);
                    }
                    kotlin.jvm.functions.Function0 onRestore = (kotlin.jvm.functions.Function0) cachedRestore;
                    composer.endReplaceGroup();
                    PremiumViewModel viewModel = premiumPlanActivity.getViewModel();
                    composer.startReplaceGroup(-725068561);
                    boolean selectedChanged = composer.changedInstance(viewModel);
                    Object cachedSelected = composer.rememberedValue();
                    if (selectedChanged || cachedSelected == empty) {
                        // ReceiverFunction binds setSelectedBillingPlan on this view model as a
                        // one-argument function. The name and signature strings and the trailing
                        // ints are passed as given.
                        cachedSelected = new ReceiverFunction(1, viewModel, PremiumViewModel.class, "setSelectedBillingPlan", "setSelectedBillingPlan(Lsnapedit/app/remove/data/BillingPlan;)V", 0, 9);
                        composer.updateRememberedValue(cachedSelected);
                    }
                    tn.g_2 selectedReference = (tn.g_2) cachedSelected;
                    composer.endReplaceGroup();
                    // The remembered slot holds an Object, so it is cast to tn.g_2 and then to
                    // Function1 for the screen.
                    kotlin.jvm.functions.Function1 onPlanSelected = (kotlin.jvm.functions.Function1) selectedReference;
                    // The view model is fetched again. If it is the same instance, changedInstance
                    // is false and the cached reference survives recomposition.
                    PremiumViewModel promotedViewModel = premiumPlanActivity.getViewModel();
                    composer.startReplaceGroup(-725065809);
                    boolean promotedChanged = composer.changedInstance(promotedViewModel);
                    Object cachedPromoted = composer.rememberedValue();
                    if (promotedChanged || cachedPromoted == empty) {
                        // This matches the selected-plan reference but targets
                        // setPromotedBillingPlan, with a different trailing int.
                        cachedPromoted = new ReceiverFunction(1, promotedViewModel, PremiumViewModel.class, "setPromotedBillingPlan", "setPromotedBillingPlan(Lsnapedit/app/remove/data/BillingPlan;)V", 0, 10);
                        composer.updateRememberedValue(cachedPromoted);
                    }
                    tn.g_2 promotedReference = (tn.g_2) cachedPromoted;
                    composer.endReplaceGroup();
                    // The modifier is null and the mask is 0, and the arguments follow the same
                    // order that PlanSectionContent uses.
                    PremiumBottomSheetKt.PremiumPlanScreen(uiState, onSelect, onClose, onTerms, onRestore, onPlanSelected, (kotlin.jvm.functions.Function1) promotedReference, null, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The nested instance uses the same activity with selector 0. composableLambda
                    // remembers its wrapper in this composer under a fixed key, with tracking on.
                    // The masks 54 and 0 are passed as given.
                    ThemeTextStyles.styledLabel(false, ComposableLambdaKt.composableLambda(composer, -1101822103, true, new PremiumPlanContent(this.activity, 0)), composer, 54, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
