/*
 * Composes one of two media composables again with the arguments captured at construction.
 * switchId 0 draws Utils.MediaPreview and any other value draws Utils.VideoContent.
 */
package app.picker.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.media.SnapAsset;
import app.util3.Utils;

public final class ButtonBarSlot implements kotlin.jvm.functions.Function2 {
    public final int switchId;
    public final SnapAsset state;
    public final boolean enabled;
    public final Modifier modifier;
    public final int flags;

    public ButtonBarSlot(SnapAsset state, boolean enabled, Modifier modifier, int flags, int n) {
        this.switchId = n;
        this.state = state;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        switch (this.switchId) {
            case 0: {
                Composer composer1 = (Composer) composer;
                ((Integer) obj).getClass();
                // The saved changed mask gets bit 0 set before it goes through updateChangedFlags.
                // Both branches make this same adjustment.
                Utils.MediaPreview(this.state, this.enabled, this.modifier, composer1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                ((Integer) obj).getClass();
                Utils.VideoContent(this.state, this.enabled, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
