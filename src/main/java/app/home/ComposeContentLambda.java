/*
 * Function2 callback that draws the onboarding content again from arguments captured at
 * construction. invoke takes a Composer and an Integer and forwards the stored screen state, both
 * callbacks, the modifier and adjusted change flags to ComposerChangedFlags.OnboardingContent,
 * then returns Unit. The constructor fixes every captured value, so repeated invocations reuse the
 * same inputs.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.ComposerChangedFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final Modifier $modifier;
    public final Function0 $onFinish;
    public final Function1 $onRegister;
    public final OnboardingUiState $screen;

    public ComposeContentLambda(OnboardingUiState screen, Function1 onRegister, Function0 onFinish, Modifier modifier, int changed, int classId) {
        this.$r8$classId = classId;
        this.$screen = screen;
        this.$onRegister = onRegister;
        this.$onFinish = onFinish;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Both branches make the identical OnboardingContent call, so the result does not depend
        // on the value of $r8$classId.
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // The flags come from the captured $$changed with bit 0 forced on, not from
                // changedObject. That argument is unboxed only so that a value that is not an
                // Integer fails the cast.
                int changedFlags = ComposerChangedFlags.updateChangedFlags(this.$$changed | 1);
                Function0 onFinish = this.$onFinish;
                Modifier modifier = this.$modifier;
                ComposerChangedFlags.OnboardingContent(this.$screen, this.$onRegister, onFinish, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = ComposerChangedFlags.updateChangedFlags(this.$$changed | 1);
                Function0 onFinish = this.$onFinish;
                Modifier modifier = this.$modifier;
                ComposerChangedFlags.OnboardingContent(this.$screen, this.$onRegister, onFinish, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
