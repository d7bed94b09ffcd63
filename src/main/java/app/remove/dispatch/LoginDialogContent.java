/*
 * Serves as the content for nine composable lambdas of the login and email sign-in flow, one
 * shared singleton per variant. Seven variants pass a string resource id with the composer to
 * f1_2.I and hand the result to m4_2.b. Two variants (3 and 7) pass a drawable id to fj.m_2.w and
 * hand the result to z0_2.a. Instances hold only the variant, so LoginComposableCache and
 * SignInComposableCache wrap these constants directly.
 */
package app.remove.dispatch;

import androidx.compose.runtime.Composer;
import jg.f1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ixvelio.app.remove.R;
import t0.m4_2;
import t0.z0_2;
import app.ui.theme.ThemeColors;

public final class LoginDialogContent implements Function2 {
    /**
     * Chooses the branch in invoke: 0 to 7 each have a case, and 8 or any other value falls to the
     * default branch.
     */
    public final int variant;
    public static final LoginDialogContent LoginFailedTitle = new LoginDialogContent(0);
    public static final LoginDialogContent LoginFailedDescription = new LoginDialogContent(1);
    public static final LoginDialogContent SignInButton = new LoginDialogContent(2);
    public static final LoginDialogContent CloseIcon = new LoginDialogContent(3);
    /**
     * Variants 4 and 5 run exactly the same code as 0 and 1, using login_failed_title and
     * login_failed_des again.
     */
    public static final LoginDialogContent LoginFailedTitleDialog = new LoginDialogContent(4);
    public static final LoginDialogContent LoginFailedDescriptionDialog = new LoginDialogContent(5);
    public static final LoginDialogContent EmailSignInMethod = new LoginDialogContent(6);
    public static final LoginDialogContent BackArrowIcon = new LoginDialogContent(7);
    public static final LoginDialogContent EnterEmailText = new LoginDialogContent(8);

    /**
     * Any variant above 7, or below 0, behaves like EnterEmailText, since it reaches the default
     * branch.
     */
    public LoginDialogContent(int i) {
        this.variant = i;
    }

    // Every variant skips its content when the composer reports nothing changed.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.variant) {
            case 0:
                composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The low two bits equal 2 only when the caller reports no change and no forced
                // recomposition. For example a mask of 6 gives 6 & 3 = 2 and may skip through
                // skipToGroupEnd, while 7 gives 3 and always runs the content.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = f1_2.I(R.string.login_failed_title, composer);
                    // In the trailing 131070 every bit from 1 to 16 is set, and in Compose's
                    // default-mask convention that makes each argument after the text use its
                    // default value.
                    m4_2.b(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                break;
            case 1:
                composer = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string2 = f1_2.I(R.string.login_failed_des, composer);
                    m4_2.b(string2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                break;
            case 2:
                composer = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string3 = f1_2.I(R.string.setting_button_signin, composer);
                    m4_2.b(string3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                break;
            case 3:
                composer = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Variants 3 and 7 share this shape and differ only in the drawable id:
                    // ic_close here and the back arrow there.
                    z0_2.a(fj.m_2.w(R.drawable.ic_close, composer, 6), null, null, 0L, composer, 48, 12);
                }
                break;
            case 4:
                composer = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string4 = f1_2.I(R.string.login_failed_title, composer);
                    m4_2.b(string4, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                break;
            case 5:
                composer = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string5 = f1_2.I(R.string.login_failed_des, composer);
                    m4_2.b(string5, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                break;
            case 6:
                composer = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string6 = f1_2.I(R.string.social_signin_method_email, composer);
                    m4_2.b(string6, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                break;
            case 7:
                composer = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                if ((intValue8 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    z0_2.a(fj.m_2.w(R.drawable.ic_baseline_arrow_back_24, composer, 6), null, null, 0L, composer, 48, 12);
                }
                break;
            default:
                composer = (Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                if ((intValue9 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reached for 8 and any unlisted variant; it is the only branch that supplies
                    // a colour, ThemeColors.color, as the third argument.
                    String string7 = f1_2.I(R.string.text_input_enter_email, composer);
                    long textColor = ThemeColors.color;
                    // 131066 is 131070 minus 4, which clears bit 2, the default bit for the third
                    // argument, so the colour given above is used instead of the default.
                    m4_2.b(string7, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                break;
        }
        // Every branch breaks out to this single return, so the result is Unit whether the content
        // ran or was skipped.
        return Unit.INSTANCE;
    }
}
