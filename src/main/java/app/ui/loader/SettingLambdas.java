/*
 * Wraps the two SettingScreenContent singletons, the label (kind 0) and the arrow icon (kind 1),
 * in composable lambda instances. This happens once, when the class initializes, each with its own
 * fixed key.
 */
package app.ui.loader;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingLambdas {
    public static final ComposableLambda removerLambda;
    public static final ComposableLambda arrowBackLambda;

    static {
        SettingScreenContent settingScreenContent = SettingScreenContent.removerScreen;
        removerLambda = ComposableLambdaKt.composableLambdaInstance(-1456378246, false, settingScreenContent);
        SettingScreenContent settingScreenContent2 = SettingScreenContent.arrowBackIcon;
        arrowBackLambda = ComposableLambdaKt.composableLambdaInstance(-129274151, false, settingScreenContent2);
    }
}
