/*
 * One Function2 class holds three nested composable bodies for a NorviTraHomeComposeActivity,
 * picked by variant. The default body wraps a variant 1 instance and runs it, variant 1 hands a
 * variant 0 lambda to ThemeTextStyles.styledLabel, and variant 0 does the work. That work gets
 * navController from bc.n_2.M, remembers a SwitchLambda callback, passes both with "home" to
 * com.bumptech.glide.c_2.e, then registers a DisposableEffect. Each body first runs the
 * changed-flags skip test.
 */
package app.norvitra.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import ads.SwitchLambda;
import app.ui.theme.ThemeTextStyles;
import j7.j0_2;
import j7.w0_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.Unit;

public final class PassportHomeContent implements Function2 {
    /**
     * 0 and 1 pick their own branches of invoke; every other value takes the default branch.
     */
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
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
				j0_2 navController = bc.n_2.M(new w0_2[0], composer);
                composer.startReplaceGroup(-1547432997);
				// The callback is rebuilt only when activity or navController is a different
				// instance than last time, or the slot is still empty; otherwise the same
				// SwitchLambda is reused across recompositions.
				boolean changed = composer.changedInstance(activity) | composer.changedInstance(navController);
				Object obj3 = composer.rememberedValue();
				if (changed || obj3 == Composer.Companion.getEmpty()) {
					obj3 = new SwitchLambda(11, activity, navController);
					composer.updateRememberedValue(obj3);
				}
				Function1 lambda = (Function1) obj3;
                composer.endReplaceGroup();
                com.bumptech.glide.c_2.e(navController, "home", null, null, null, null, null, null, null, lambda, composer, 0, 508);
                composer.startReplaceGroup(-1547421458);
				// Same remember pattern, keyed only on activity, producing the HomeActionLambda
				// used as the effect body.
				boolean activityChanged = composer.changedInstance(activity);
				Object obj4 = composer.rememberedValue();
				if (activityChanged || obj4 == Composer.Companion.getEmpty()) {
					HomeActionLambda homeAction = new HomeActionLambda(activity, 2);
					composer.updateRememberedValue(homeAction);
					obj4 = homeAction;
				}
				Function1 function1 = (Function1) obj4;
                composer.endReplaceGroup();
				// With the constant key Unit the effect is never restarted by a key change; it
				// runs on entering the composition and disposes on leaving it.
				EffectsKt.DisposableEffect(unit, function1, composer, 0);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                // Inverted form of the skip test: it renders unless the low bits equal 2 and
                // skipping is allowed.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
					ThemeTextStyles.styledLabel(false, ComposableLambdaKt.composableLambda(composer, 1063454388, true, new PassportHomeContent(activity, 0)), composer, 48, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int offset = NorviTraHomeComposeActivity.stableMarker;
                    PassportHomeContent themedContent = new PassportHomeContent(activity, 1);
					ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-2113117763, true, themedContent);
                    // Invoking with changed 0 gives 0 & 3 = 0, which is not 2, so variant 1 never
                    // skips on this call.
                    composableLambda.invoke(composer, Integer.valueOf(0));
                }
                return unit;
            }
        }
	}
}
