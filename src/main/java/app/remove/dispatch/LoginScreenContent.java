package app.remove.dispatch;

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
                w0.o_2 composer2 = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    composer2.R(-766658841);
                    boolean changed = composer2.h(loginActivity);
                    Object remembered = composer2.G();
                    // The remembered callback is rebuilt only when the activity changed or nothing is stored yet.
                    if (changed || remembered == w0.l_2.a) {
                        remembered = new SwitchInvoker(loginActivity, 0);
                        composer2.b0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer2.p(false);
                    int stable = LoginActivity.$stable;
                    LoginHelpers.LoginContent(onClick, loginActivity.getAuthViewModel(), composer2, 0);
                }
                break;
            default:
                w0.o_2 composer3 = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.x()) {
                    composer3.L();
                } else {
                    ThemeTextStyles.styledLabel(false, e1.e_2.c(-1120112791, new LoginScreenContent(loginActivity, 0), composer3), composer3, 48, 1);
                }
                break;
        }
        return unit;
    }
}
