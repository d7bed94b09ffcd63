package app.norvitra.ui;

import ads.SwitchLambda;
import app.ui.theme.ThemeTextStyles;
import j7.j0_2;
import j7.w0_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity;
import w0.o_2;
import kotlin.Unit;

public final class PassportHomeContent implements Function2 {
    public final int variant;
    public final NorviTraHomeComposeActivity $this_RenderScreen;

    public PassportHomeContent(NorviTraHomeComposeActivity norviTraHomeComposeActivity, int variant) {
        this.variant = variant;
        this.$this_RenderScreen = norviTraHomeComposeActivity;
    }

    @Override
	public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
		NorviTraHomeComposeActivity activity = this.$this_RenderScreen;
        // The low two bits of the changed flags equal 2 when nothing changed and the composer may skip.
        switch (i) {
            case 0: {
                o_2 composer = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
				j0_2 navController = bc.n_2.M(new w0_2[0], composer);
                composer.R(-1547432997);
				boolean changed = composer.h(activity) | composer.h(navController);
				Object obj3 = composer.G();
				if (changed || obj3 == w0.l_2.a) {
					obj3 = new SwitchLambda(11, activity, navController);
					composer.b0(obj3);
				}
				Function1 lambda = (Function1) obj3;
                composer.p(false);
                com.bumptech.glide.c_2.e(navController, "home", null, null, null, null, null, null, null, lambda, composer, 0, 508);
                composer.R(-1547421458);
				boolean activityChanged = composer.h(activity);
				Object obj4 = composer.G();
				if (activityChanged || obj4 == w0.l_2.a) {
					HomeActionLambda homeAction = new HomeActionLambda(activity, 2);
					composer.b0(homeAction);
					obj4 = homeAction;
				}
				Function1 function1 = (Function1) obj4;
                composer.p(false);
				w0.p_2.d(unit, function1, composer);
                }
                return unit;
            }
            case 1: {
                o_2 composer = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
					ThemeTextStyles.styledLabel(false, e1.e_2.c(1063454388, new PassportHomeContent(activity, 0), composer), composer, 48, 1);
                } else {
                    composer.L();
                }
                return unit;
            }
            default: {
                o_2 composer = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    int offset = NorviTraHomeComposeActivity.stableMarker;
                    PassportHomeContent themedContent = new PassportHomeContent(activity, 1);
					e1.d_2 composableLambda = new e1.d_2(-2113117763, themedContent, true);
                    composableLambda.invoke(composer, Integer.valueOf(0));
                }
                return unit;
            }
        }
	}
}
