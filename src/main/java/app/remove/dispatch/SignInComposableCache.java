/*
 * Builds six ComposableLambda singletons once, at class initialization, for the email sign-in
 * flow. One wraps PoolingContainerView.EmailSignIn and five wrap the LoginDialogContent constants
 * for variants 4 to 8. Each is created with tracking off and its own fixed key, so every use
 * shares the same instance.
 */
package app.remove.dispatch;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SignInComposableCache {
    public static final ComposableLambda EmailSignInLambda;
    public static final ComposableLambda EmailFieldLambda;
    public static final ComposableLambda PasswordFieldLambda;
    public static final ComposableLambda SubmitButtonLambda;
    public static final ComposableLambda BackArrowLambda;
    public static final ComposableLambda EnterEmailLambda;

    static {
        PoolingContainerView emailSignInContent = PoolingContainerView.EmailSignIn;
        EmailSignInLambda = ComposableLambdaKt.composableLambdaInstance(-1057239799, false, emailSignInContent);
        LoginDialogContent loginDialogContent = LoginDialogContent.LoginFailedTitleDialog;
        // EmailFieldLambda wraps variant 4 (login_failed_title), PasswordFieldLambda variant 5
        // (login_failed_des), SubmitButtonLambda variant 6 (social_signin_method_email),
        // BackArrowLambda variant 7 (the back-arrow drawable) and EnterEmailLambda variant 8
        // (text_input_enter_email with ThemeColors.color).
        EmailFieldLambda = ComposableLambdaKt.composableLambdaInstance(1680211874, false, loginDialogContent);
        LoginDialogContent loginDialogContent2 = LoginDialogContent.LoginFailedDescriptionDialog;
        PasswordFieldLambda = ComposableLambdaKt.composableLambdaInstance(1287212929, false, loginDialogContent2);
        LoginDialogContent loginDialogContent3 = LoginDialogContent.EmailSignInMethod;
        SubmitButtonLambda = ComposableLambdaKt.composableLambdaInstance(822822085, false, loginDialogContent3);
        LoginDialogContent loginDialogContent4 = LoginDialogContent.BackArrowIcon;
        BackArrowLambda = ComposableLambdaKt.composableLambdaInstance(756390884, false, loginDialogContent4);
        LoginDialogContent loginDialogContent5 = LoginDialogContent.EnterEmailText;
        EnterEmailLambda = ComposableLambdaKt.composableLambdaInstance(28088587, false, loginDialogContent5);
    }
}
