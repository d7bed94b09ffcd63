/*
 * Function2 callback that draws one of four service composables from arguments captured at
 * construction. The List constructor fixes $r8$classId at 3, and the Service constructor takes it
 * from the caller. invoke switches on it to choose ServiceItem, ServiceItemCompact,
 * ServiceItemExpanded or android.support.v4.media.session.b_2.c. Every branch passes the same
 * captured $skipping, callbacks and modifier, plus flags derived from $$changed, and returns Unit.
 */
package app.home;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.service.Service;
import app.ui.ComposerChangedFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeListLambda implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final Function0 $onDismiss;
    public final Function1 $onRegister;
    public final Modifier $modifier;
    public final Object $screen;
    public final int $skipping;

    /**
     * Builds the list form. A classId of 3 matches no case label, so invoke always takes the
     * default branch, which casts $screen back to List.
     */
    public ComposeListLambda(List screen, Modifier modifier, int skipping, Function1 onRegister, Function0 onDismiss, int changed) {
        this.$r8$classId = 3;
        this.$screen = screen;
        this.$modifier = modifier;
        this.$skipping = skipping;
        this.$onRegister = onRegister;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    /**
     * Builds the single-service form. $screen is cast to Service only in cases 0 to 2, so classId
     * must be 0, 1 or 2. Any other value falls to the default branch, where the cast to List
     * throws ClassCastException.
     */
    public ComposeListLambda(Service screen, int skipping, Function1 onRegister, Function0 onDismiss, Modifier modifier, int changed, int classId) {
        this.$r8$classId = classId;
        this.$screen = screen;
        this.$skipping = skipping;
        this.$onRegister = onRegister;
        this.$onDismiss = onDismiss;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Determine target composable based on class id
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Every branch builds its flags the same way: the captured $$changed with bit 0
                // set, passed through updateChangedFlags. The Integer argument is unboxed and then
                // discarded.
                int changedFlags = ComposerChangedFlags.updateChangedFlags(this.$$changed | 1);
                Function0 onDismiss = this.$onDismiss;
                Modifier modifier = this.$modifier;
                ComposerChangedFlags.ServiceItem((Service) this.$screen, this.$skipping, this.$onRegister, onDismiss, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = ComposerChangedFlags.updateChangedFlags(this.$$changed | 1);
                Function0 onDismiss = this.$onDismiss;
                Modifier modifier = this.$modifier;
                ComposerChangedFlags.ServiceItemCompact((Service) this.$screen, this.$skipping, this.$onRegister, onDismiss, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = ComposerChangedFlags.updateChangedFlags(this.$$changed | 1);
                Function0 onDismiss = this.$onDismiss;
                Modifier modifier = this.$modifier;
                ComposerChangedFlags.ServiceItemExpanded((Service) this.$screen, this.$skipping, this.$onRegister, onDismiss, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Reached by instances from the List constructor. This branch passes the captured
            // values to b_2.c in a different order: list, modifier, skipping, onRegister,
            // onDismiss.
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = ComposerChangedFlags.updateChangedFlags(this.$$changed | 1);
                List screen = (List) this.$screen;
                Function1 onRegister = this.$onRegister;
                Function0 onDismiss = this.$onDismiss;
                android.support.v4.media.session.b_2.c(screen, this.$modifier, this.$skipping, onRegister, onDismiss, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
