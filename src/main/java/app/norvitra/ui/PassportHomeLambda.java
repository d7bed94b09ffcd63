package app.norvitra.ui;

import j7.j0_2;
import kotlin.jvm.functions.Function2;
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity;
import w0.o_2;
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
        o_2 composer = (o_2) obj;
        int offset = NorviTraHomeComposeActivity.stableMarker;
        switch (this.variant) {
            case 0:
                activity.RenderScreen(navController, composer, uo.v_2.t(i | 1));
				return unit;
            default:
                activity.RenderContent(navController, composer, uo.v_2.t(i | 1));
                return unit;
        }
	}
}
