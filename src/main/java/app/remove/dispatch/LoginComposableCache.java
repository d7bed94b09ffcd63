/*
 * Builds five ComposableLambda singletons once, when the class is first initialized, so
 * composables reuse the same instances instead of creating new lambdas. Each pairs a fixed integer
 * key with a stateless content object: one from PoolingContainerView and four LoginDialogContent
 * constants for variants 0 to 3. The false argument creates each lambda with tracking off.
 */
package app.remove.dispatch;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LoginComposableCache {
    public static final ComposableLambda LoginTopBarLambda;
    public static final ComposableLambda LoginFailedTitleLambda;
    public static final ComposableLambda LoginFailedDescriptionLambda;
    public static final ComposableLambda SignInButtonLambda;
    public static final ComposableLambda CloseIconLambda;

    static {
        PoolingContainerView topBarContent = PoolingContainerView.TopBar;
        LoginTopBarLambda = ComposableLambdaKt.composableLambdaInstance(1059629181, false, topBarContent);
        // This lambda wraps variant 0, the branch that uses the login_failed_title resource.
        LoginDialogContent loginDialogContent = LoginDialogContent.LoginFailedTitle;
        LoginFailedTitleLambda = ComposableLambdaKt.composableLambdaInstance(-394820586, false, loginDialogContent);
        LoginDialogContent loginDialogContent2 = LoginDialogContent.LoginFailedDescription;
        LoginFailedDescriptionLambda = ComposableLambdaKt.composableLambdaInstance(552346357, false, loginDialogContent2);
        LoginDialogContent loginDialogContent3 = LoginDialogContent.SignInButton;
        SignInButtonLambda = ComposableLambdaKt.composableLambdaInstance(663594205, false, loginDialogContent3);
        LoginDialogContent loginDialogContent4 = LoginDialogContent.CloseIcon;
        CloseIconLambda = ComposableLambdaKt.composableLambdaInstance(425001724, false, loginDialogContent4);
    }
}
