package app.remove.dispatch;

public abstract class SignInComposableCache {
    public static final e1.d_2 EmailSignInLambda;
    public static final e1.d_2 EmailFieldLambda;
    public static final e1.d_2 PasswordFieldLambda;
    public static final e1.d_2 SubmitButtonLambda;
    public static final e1.d_2 BackArrowLambda;
    public static final e1.d_2 EnterEmailLambda;

    static {
        PoolingContainerView emailSignInContent = PoolingContainerView.EmailSignIn;
        EmailSignInLambda = new e1.d_2(-1057239799, emailSignInContent, false);
        LoginDialogContent loginDialogContent = LoginDialogContent.LoginFailedTitleDialog;
        EmailFieldLambda = new e1.d_2(1680211874, loginDialogContent, false);
        LoginDialogContent loginDialogContent2 = LoginDialogContent.LoginFailedDescriptionDialog;
        PasswordFieldLambda = new e1.d_2(1287212929, loginDialogContent2, false);
        LoginDialogContent loginDialogContent3 = LoginDialogContent.EmailSignInMethod;
        SubmitButtonLambda = new e1.d_2(822822085, loginDialogContent3, false);
        LoginDialogContent loginDialogContent4 = LoginDialogContent.BackArrowIcon;
        BackArrowLambda = new e1.d_2(756390884, loginDialogContent4, false);
        LoginDialogContent loginDialogContent5 = LoginDialogContent.EnterEmailText;
        EnterEmailLambda = new e1.d_2(28088587, loginDialogContent5, false);
    }
}
