package app.remove.dispatch;

import account.AccountComposables;
import display.DisplayUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import loader.LoaderComposables;
import app.picker.ui.PickerComposableSingletons;
import app.picker.ui.PickerComposables;
import app.premium.PremiumComposables;
import t0.d1_2;
import t0.h3_2;

public final class ContentSlots implements Function2 {
    public final int variant;
    public final Function0 onClick;

    public ContentSlots(Function0 function0, int i) {
        this.onClick = function0;
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                w0.o_2 composer = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    DisplayUtils.showPanel(0, null, this.onClick, composer);
                }
                return Unit.INSTANCE;
            case 1:
                w0.o_2 composer2 = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    e1.d_2 icon = AdjustItemModel.modifier;
                    d1_2.d(this.onClick, null, false, null, null, icon, composer2, 196608, 30);
                }
                return Unit.INSTANCE;
            case 2:
                w0.o_2 composer3 = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.x()) {
                    composer3.L();
                } else {
                    e1.d_2 icon2 = SwipeIndicatorView.modifier;
                    d1_2.d(this.onClick, null, false, null, null, icon2, composer3, 196608, 30);
                }
                return Unit.INSTANCE;
            case 3:
                w0.o_2 composer4 = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.x()) {
                    composer4.L();
                } else {
                    e1.d_2 icon3 = PickerComposables.iconContent;
                    d1_2.d(this.onClick, null, false, null, null, icon3, composer4, 196608, 30);
                }
                return Unit.INSTANCE;
            case 4:
                w0.o_2 composer5 = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.x()) {
                    composer5.L();
                } else {
                    e1.d_2 icon4 = PickerComposableSingletons.modifier;
                    d1_2.d(this.onClick, null, false, null, null, icon4, composer5, 196608, 30);
                }
                return Unit.INSTANCE;
            case 5:
                w0.o_2 composer6 = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.x()) {
                    composer6.L();
                } else {
                    e1.d_2 icon5 = AccountComposables.modifier;
                    d1_2.d(this.onClick, null, false, null, null, icon5, composer6, 196608, 30);
                }
                return Unit.INSTANCE;
            case 6:
                w0.o_2 composer7 = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.x()) {
                    composer7.L();
                } else {
                    t0.p_2.a(AccountComposables.backgroundColor, null, e1.e_2.c(829305089, new ContentSlots(this.onClick, 5), composer7), null, 0.0f, null, null, composer7, 390, 250);
                }
                return Unit.INSTANCE;
            case 7:
                w0.o_2 composer8 = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.x()) {
                    composer8.L();
                } else {
                    long withAlpha = p1.x_2.b(p1.x_2.b, 0.4f, 14);
                    i0.d_2 dimensionFactory = i0.e_2.a;
                    h3_2.b(0.0f, 24576, 998, withAlpha, 0L, null, PremiumComposables.closeIconContent, null, this.onClick, dimensionFactory, composer8, null, false);
                }
                return Unit.INSTANCE;
            default:
                w0.o_2 composer9 = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.x()) {
                    composer9.L();
                } else {
                    e1.d_2 icon6 = LoaderComposables.modifier;
                    d1_2.d(this.onClick, null, false, null, null, icon6, composer9, 196608, 30);
                }
                return Unit.INSTANCE;
        }
    }
}
