/*
 * Composable bodies for the asset picker activity, nested by kind. The default kind provides the
 * shared transformer and the activity-local value as composition locals, then composes kind 1
 * inside them. Kind 1 wraps kind 0 in ThemeTextStyles.styledLabel. Kind 0 builds the
 * AssetPickerScreen from the activity's view model and callbacks bound to the activity. Each kind
 * first checks whether it may skip, and each callback is remembered so recompositions reuse one
 * object while the activity instance stays the same.
 */
package app.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.picker.screen.AssetPickerScreenKt;
import app.remove.viewmodel.DispatchAction;
import app.ui.locals.ActivityLocals;
import app.ui.theme.ThemeTextStyles;
import ixvelio.app.remove.screen.picker.PickerDefaults;
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class PickerContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final AssetPickerActivity activity;

    public PickerContent(AssetPickerActivity assetPickerActivity, int kind) {
        this.kind = kind;
        this.activity = assetPickerActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AssetPickerActivity assetPickerActivity = this.activity;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Skips only when the low two bits of the changed mask equal 2 and the composer
                // reports skipping. For example, a mask of 2 with skipping on jumps to the group
                // end, while 0, 1 or 3 compose the screen.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AssetPickerViewModel assetPickerViewModel = assetPickerActivity.getViewModel();
                    // Each callback sits in its own replace group with a distinct key. The groups
                    // run in the same order on every pass, so each rememberedValue reads back what
                    // the matching updateRememberedValue stored on the previous pass.
                    composer.startReplaceGroup(1976066911);
                    AssetPickerActivity assetPickerActivity2 = this.activity;
                    boolean changedCamera = composer.changedInstance(assetPickerActivity2);
                    Object startCameraValue = composer.rememberedValue();
                    Object emptyValue = Composer.Companion.getEmpty();
                    // A new reference is built only when the activity instance changed or nothing
                    // is stored yet (the composer's Empty marker). Otherwise the stored one is
                    // reused, which keeps the callback's identity stable.
                    if (changedCamera || startCameraValue == emptyValue) {
                        // Bound reference to the activity's startCamera method, named by its
                        // method name and JVM signature. The updateMediaPermission and
                        // onCreateClick references below follow the same pattern.
                        startCameraValue = new DispatchAction(0, assetPickerActivity2, AssetPickerActivity.class, "startCamera", "startCamera()V", 0, 10);
                        composer.updateRememberedValue(startCameraValue);
                    }
                    tn.g_2 startCamera = (tn.g_2) startCameraValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1976069001);
                    AssetPickerActivity assetPickerActivity3 = this.activity;
                    boolean changedPermission = composer.changedInstance(assetPickerActivity3);
                    Object permissionValue = composer.rememberedValue();
                    if (changedPermission || permissionValue == emptyValue) {
                        permissionValue = new DispatchAction(0, assetPickerActivity3, AssetPickerActivity.class, "updateMediaPermission",
                                "updateMediaPermission()V", 0, 11);
                        composer.updateRememberedValue(permissionValue);
                    }
                    tn.g_2 updateMediaPermission = (tn.g_2) permissionValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1976077089);
                    AssetPickerActivity assetPickerActivity4 = this.activity;
                    boolean changedCreate = composer.changedInstance(assetPickerActivity4);
                    Object createValue = composer.rememberedValue();
                    if (changedCreate || createValue == emptyValue) {
                        createValue = new DispatchAction(0, assetPickerActivity4, AssetPickerActivity.class, "onCreateClick", "onCreateClick()V", 0,
                                12);
                        composer.updateRememberedValue(createValue);
                    }
                    tn.g_2 onCreateClick = (tn.g_2) createValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1976065182);
                    boolean changedFactory = composer.changedInstance(assetPickerActivity);
                    Object factoryValue = composer.rememberedValue();
                    if (changedFactory || factoryValue == emptyValue) {
                        factoryValue = new AssetPickerFactory(assetPickerActivity, 3);
                        composer.updateRememberedValue(factoryValue);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) factoryValue;
                    composer.endReplaceGroup();
                    kotlin.jvm.functions.Function0 startCameraAction = (kotlin.jvm.functions.Function0) startCamera;
                    composer.startReplaceGroup(1976071173);
                    boolean changedCallback = composer.changedInstance(assetPickerActivity);
                    Object callbackValue = composer.rememberedValue();
                    if (changedCallback || callbackValue == emptyValue) {
                        callbackValue = new AssetPickerCallback(assetPickerActivity, 5);
                        composer.updateRememberedValue(callbackValue);
                    }
                    kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) callbackValue;
                    composer.endReplaceGroup();
                    // The factory goes second, ahead of startCamera, even though its group is
                    // composed after the others. The screen receives the view model, factory,
                    // camera action, callback, create action, then permission action.
                    AssetPickerScreenKt.AssetPickerScreen(assetPickerViewModel, function0, startCameraAction, function1, (kotlin.jvm.functions.Function0) onCreateClick,
                            (kotlin.jvm.functions.Function0) updateMediaPermission, composer, 0);
                }
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                // Same skip test as kind 0. When not skipping, it styles kind 0's content through
                // a tracked lambda keyed -1761959926. That lambda is created through the composer,
                // so it is kept across recompositions.
                if ((3 & ((Number) obj2).intValue()) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ThemeTextStyles.styledLabel(false, ComposableLambdaKt.composableLambda(composer2, -1761959926, true, new PickerContent(assetPickerActivity, 0)), composer2, 48, 1);
                }
                return unit;
            }
            default: {
                Composer composer3 = (Composer) obj;
                if ((3 & ((Number) obj2).intValue()) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Both locals are provided together before kind 1 is composed, so kinds 1 and
                    // 0 can both read the shared transformer and the activity-local value.
                    ProvidedValue[] providedValues = new ProvidedValue[2];
                    ProvidableCompositionLocal sharedTransformer = PickerDefaults.sharedTransformer;
                    int clinit = AssetPickerActivity.$r8$clinit;
                    // Both values are read from the activity again on every pass that does not
                    // skip.
                    providedValues[0] = sharedTransformer.provides(assetPickerActivity.getSharedTransformer());
                    providedValues[1] = ActivityLocals.local.provides(assetPickerActivity.getActivityLocalValue());
                    CompositionLocalKt.CompositionLocalProvider(providedValues, ComposableLambdaKt.composableLambda(composer3, 286489697, true, new PickerContent(assetPickerActivity, 1)), composer3, 56);
                }
                return unit;
            }
        }
    }
}
