/*
 * Supplies the login screen's composable content for a LoginActivity. Variant 1, and any value
 * other than 0, calls ThemeTextStyles.styledLabel and gives it a composable lambda whose content
 * is a new variant-0 instance for the same activity. Variant 0 then calls LoginContent with a
 * remembered click callback and the activity's AuthViewModel.
 */
package app.remove.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import auth.LoginHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ixvelio.app.remove.screen.login.LoginActivity;
import app.ui.theme.ThemeTextStyles;

public final class LoginScreenContent implements Function2 {
    public final int variant;
    public final LoginActivity activity;

    public LoginScreenContent(LoginActivity loginActivity, int i) {
        this.variant = i;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        LoginActivity loginActivity = this.activity;
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The replace group keeps the remember steps in a group of their own;
                    // startReplaceGroup and endReplaceGroup must stay paired on this path.
                    composer2.startReplaceGroup(-766658841);
                    boolean changed = composer2.changedInstance(loginActivity);
                    Object remembered = composer2.rememberedValue();
                    // The remembered callback is rebuilt only when the activity changed or nothing is stored yet.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SwitchInvoker(loginActivity, 0);
                        composer2.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer2.endReplaceGroup();
                    LoginHelpers.LoginContent(onClick, loginActivity.getAuthViewModel(), composer2, 0);
                }
                break;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The inner lambda uses key -1120112791 with tracking on, and its content is
                    // this class again with variant 0. The two variants therefore nest, with the
                    // styled wrapper outside and the login content inside.
                    ThemeTextStyles.styledLabel(false, ComposableLambdaKt.composableLambda(composer3, -1120112791, true, new LoginScreenContent(loginActivity, 0)), composer3, 48, 1);
                }
                break;
        }
        return unit;
    }
}
