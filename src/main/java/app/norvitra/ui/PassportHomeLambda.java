/*
 * Holds the activity, a j0_2 value and the caller's changed flags, then on invocation calls
 * RenderScreen for variant 0 or RenderContent for any other variant with those same values.
 */
package app.norvitra.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import j7.j0_2;
import kotlin.jvm.functions.Function2;
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

// Restart lambda: calls the activity's composable again with the caller's changed flags.
public final class PassportHomeLambda implements Function2 {
    public final NorviTraHomeComposeActivity $this_RenderScreen;
    public final j0_2 $navController;
    public final int $$changed;
    public final int variant;

    public PassportHomeLambda(NorviTraHomeComposeActivity norviTraHomeComposeActivity, j0_2 navController, int changed, int variant) {
        this.variant = variant;
        this.$this_RenderScreen = norviTraHomeComposeActivity;
        this.$navController = navController;
        this.$$changed = changed;
    }

    @Override
	public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
		j0_2 navController = this.$navController;
		NorviTraHomeComposeActivity activity = this.$this_RenderScreen;
		int i = this.$$changed;
        // The second invoke argument is ignored; only the stored flags reach the target.
        Composer composer = (Composer) obj;
        int offset = NorviTraHomeComposeActivity.stableMarker;
        switch (this.variant) {
            case 0:
                // ORing 1 sets the lowest bit before updateChangedFlags sees the value; for
                // example stored flags 6 become 7, while flags with that bit already set stay as
                // they are.
                activity.RenderScreen(navController, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
				return unit;
            default:
                activity.RenderContent(navController, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
        }
	}
}
