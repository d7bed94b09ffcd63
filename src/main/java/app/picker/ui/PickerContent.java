package app.picker.ui;

import app.picker.screen.AssetPickerScreenKt;
import app.remove.viewmodel.DispatchAction;
import app.ui.locals.ActivityLocals;
import app.ui.theme.ThemeTextStyles;
import ixvelio.app.remove.screen.picker.PickerDefaults;
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity;
import w0.h1_2;
import w0.n2_2;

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
                w0.o_2 composer = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    AssetPickerViewModel assetPickerViewModel = assetPickerActivity.getViewModel();
                    composer.R(1976066911);
                    AssetPickerActivity assetPickerActivity2 = this.activity;
                    boolean changedCamera = composer.h(assetPickerActivity2);
                    Object startCameraValue = composer.G();
                    w0.r0 emptyValue = w0.l_2.a;
                    if (changedCamera || startCameraValue == emptyValue) {
                        startCameraValue = new DispatchAction(0, assetPickerActivity2, AssetPickerActivity.class, "startCamera", "startCamera()V", 0, 10);
                        composer.b0(startCameraValue);
                    }
                    tn.g_2 startCamera = (tn.g_2) startCameraValue;
                    composer.p(false);
                    composer.R(1976069001);
                    AssetPickerActivity assetPickerActivity3 = this.activity;
                    boolean changedPermission = composer.h(assetPickerActivity3);
                    Object permissionValue = composer.G();
                    if (changedPermission || permissionValue == emptyValue) {
                        permissionValue = new DispatchAction(0, assetPickerActivity3, AssetPickerActivity.class, "updateMediaPermission",
                                "updateMediaPermission()V", 0, 11);
                        composer.b0(permissionValue);
                    }
                    tn.g_2 updateMediaPermission = (tn.g_2) permissionValue;
                    composer.p(false);
                    composer.R(1976077089);
                    AssetPickerActivity assetPickerActivity4 = this.activity;
                    boolean changedCreate = composer.h(assetPickerActivity4);
                    Object createValue = composer.G();
                    if (changedCreate || createValue == emptyValue) {
                        createValue = new DispatchAction(0, assetPickerActivity4, AssetPickerActivity.class, "onCreateClick", "onCreateClick()V", 0,
                                12);
                        composer.b0(createValue);
                    }
                    tn.g_2 onCreateClick = (tn.g_2) createValue;
                    composer.p(false);
                    composer.R(1976065182);
                    boolean changedFactory = composer.h(assetPickerActivity);
                    Object factoryValue = composer.G();
                    if (changedFactory || factoryValue == emptyValue) {
                        factoryValue = new AssetPickerFactory(assetPickerActivity, 3);
                        composer.b0(factoryValue);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) factoryValue;
                    composer.p(false);
                    kotlin.jvm.functions.Function0 startCameraAction = (kotlin.jvm.functions.Function0) startCamera;
                    composer.R(1976071173);
                    boolean changedCallback = composer.h(assetPickerActivity);
                    Object callbackValue = composer.G();
                    if (changedCallback || callbackValue == emptyValue) {
                        callbackValue = new AssetPickerCallback(assetPickerActivity, 5);
                        composer.b0(callbackValue);
                    }
                    kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) callbackValue;
                    composer.p(false);
                    AssetPickerScreenKt.AssetPickerScreen(assetPickerViewModel, function0, startCameraAction, function1, (kotlin.jvm.functions.Function0) onCreateClick,
                            (kotlin.jvm.functions.Function0) updateMediaPermission, composer, 0);
                }
                return unit;
            }
            case 1: {
                w0.o_2 composer2 = (w0.o_2) obj;
                if ((3 & ((Number) obj2).intValue()) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    ThemeTextStyles.styledLabel(false, e1.e_2.c(-1761959926, new PickerContent(assetPickerActivity, 0), composer2), composer2, 48, 1);
                }
                return unit;
            }
            default: {
                w0.o_2 composer3 = (w0.o_2) obj;
                if ((3 & ((Number) obj2).intValue()) == 2 && composer3.x()) {
                    composer3.L();
                } else {
                    h1_2[] providedValues = new h1_2[2];
                    n2_2 sharedTransformer = PickerDefaults.sharedTransformer;
                    int clinit = AssetPickerActivity.$r8$clinit;
                    providedValues[0] = sharedTransformer.a(assetPickerActivity.getSharedTransformer());
                    providedValues[1] = ActivityLocals.local.a(assetPickerActivity.getActivityLocalValue());
                    w0.p_2.b(providedValues, e1.e_2.c(286489697, new PickerContent(assetPickerActivity, 1), composer3), composer3, 56);
                }
                return unit;
            }
        }
    }
}
