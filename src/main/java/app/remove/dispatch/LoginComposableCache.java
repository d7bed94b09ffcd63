package app.remove.dispatch;

public abstract class LoginComposableCache {
    public static final e1.d_2 LoginTopBarLambda;
    public static final e1.d_2 LoginFailedTitleLambda;
    public static final e1.d_2 LoginFailedDescriptionLambda;
    public static final e1.d_2 SignInButtonLambda;
    public static final e1.d_2 CloseIconLambda;

    static {
        PoolingContainerView topBarContent = PoolingContainerView.TopBar;
        LoginTopBarLambda = new e1.d_2(1059629181, topBarContent, false);
        LoginDialogContent loginDialogContent = LoginDialogContent.LoginFailedTitle;
        LoginFailedTitleLambda = new e1.d_2(-394820586, loginDialogContent, false);
        LoginDialogContent loginDialogContent2 = LoginDialogContent.LoginFailedDescription;
        LoginFailedDescriptionLambda = new e1.d_2(552346357, loginDialogContent2, false);
        LoginDialogContent loginDialogContent3 = LoginDialogContent.SignInButton;
        SignInButtonLambda = new e1.d_2(663594205, loginDialogContent3, false);
        LoginDialogContent loginDialogContent4 = LoginDialogContent.CloseIcon;
        CloseIconLambda = new e1.d_2(425001724, loginDialogContent4, false);
    }
}
