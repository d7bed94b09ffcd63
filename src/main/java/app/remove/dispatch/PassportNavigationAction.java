package app.remove.dispatch;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity;

public final class PassportNavigationAction implements Function0 {
    public final int variant;
    public final j7.j0_2 navController;

    public PassportNavigationAction(j7.j0_2 navController, int i) {
        this.variant = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        j7.j0_2 navController = this.navController;
        switch (this.variant) {
            case 0:
                j7.j0_2.m(navController, "email_login");
                return unit;
            case 1:
                navController.n();
                return unit;
            case 2:
                navController.n();
                return unit;
            case 3:
                Bundle bundle = new Bundle();
                wf.a_2.a().logEvent("PASSPORT_MAKER_TEMPLATE_SELECT_CLICK_BACK", bundle);
                navController.n();
                return unit;
            case 4:
                int stable = NorviTraHomeComposeActivity.$stable;
                j7.j0_2.m(navController, "id_photo_picker");
                return unit;
            default:
                navController.n();
                return unit;
        }
    }
}
