/*
 * Function2 callback that draws a single Service in one of three layouts. The constructor captures
 * the service, a purchase callback, a dismiss callback, a modifier, a change-flag value and
 * $r8$classId. invoke uses $r8$classId to choose ServiceCard for 0, ServiceRow for 1 and
 * ServiceTile for any other value. It passes all captured values plus the current Composer, then
 * returns Unit.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.service.Service;
import app.ui.ComposerChangedFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final Modifier $modifier;
    public final Function0 $onDismiss;
    public final Function1 $onPurchase;
    public final Service $state;

    public ComposeScreenLambda(Service state, Function1 onPurchase, Function0 onDismiss, Modifier modifier, int changed, int classId) {
        this.$r8$classId = classId;
        this.$state = state;
        this.$onPurchase = onPurchase;
        this.$onDismiss = onDismiss;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Flags are recomputed on each call from the captured $$changed with bit 0 set, so
                // 4 becomes 5 before updateChangedFlags. The incoming Integer is unboxed, but its
                // value is not used.
                int changedFlags = ComposerChangedFlags.updateChangedFlags(this.$$changed | 1);
                Function0 onDismiss = this.$onDismiss;
                Modifier modifier = this.$modifier;
                ComposerChangedFlags.ServiceCard(this.$state, this.$onPurchase, onDismiss, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = ComposerChangedFlags.updateChangedFlags(this.$$changed | 1);
                Function0 onDismiss = this.$onDismiss;
                Modifier modifier = this.$modifier;
                ComposerChangedFlags.ServiceRow(this.$state, this.$onPurchase, onDismiss, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Every classId other than 0 or 1, including negative values, lands here, so the
            // switch itself never rejects a value.
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = ComposerChangedFlags.updateChangedFlags(this.$$changed | 1);
                Function0 onDismiss = this.$onDismiss;
                Modifier modifier = this.$modifier;
                ComposerChangedFlags.ServiceTile(this.$state, this.$onPurchase, onDismiss, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
