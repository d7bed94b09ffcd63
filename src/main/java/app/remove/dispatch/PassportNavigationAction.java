/*
 * Provides no-argument navigation callbacks over one NavController, with the variant picking the
 * action. Variant 0 navigates to the "email_login" route and 4 to "id_photo_picker". Variant 3
 * logs a back-click event and then pops the back stack, while 1, 2 and every other value only pop
 * the back stack.
 */
package app.remove.dispatch;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PassportNavigationAction implements Function0 {
    public final int variant;
    public final androidx.navigation.NavController navController;

    public PassportNavigationAction(androidx.navigation.NavController navController, int i) {
        this.variant = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        androidx.navigation.NavController navController = this.navController;
        switch (this.variant) {
            case 0:
                navController.navigate("email_login");
                return unit;
            case 1:
                navController.popBackStack();
                return unit;
            case 2:
                navController.popBackStack();
                return unit;
            case 3:
                Bundle bundle = new Bundle();
                // The event is logged with an empty Bundle, and before popBackStack runs.
                wf.a_2.a().logEvent("PASSPORT_MAKER_TEMPLATE_SELECT_CLICK_BACK", bundle);
                navController.popBackStack();
                return unit;
            case 4:
                navController.navigate("id_photo_picker");
                return unit;
            default:
                navController.popBackStack();
                return unit;
        }
    }
}
