package app.ui.loader;

/**
 * Wraps both SettingScreenContent singletons once, when the class loads. Each gets its own fixed
 * integer key, so the two keys must stay distinct.
 */
public abstract class SettingLambdas {
    public static final e1.d_2 removerLambda;
    public static final e1.d_2 arrowBackLambda;

    static {
        SettingScreenContent settingScreenContent = SettingScreenContent.removerScreen;
        removerLambda = new e1.d_2(-1456378246, settingScreenContent, false);
        SettingScreenContent settingScreenContent2 = SettingScreenContent.arrowBackIcon;
        arrowBackLambda = new e1.d_2(-129274151, settingScreenContent2, false);
    }
}
