/*
 * Four composable lambda holders for plan items, built once in the static initializer with fixed
 * keys and the last flag false.
 */
package app.norvitra.ui;

import lambdas.ComposableLambdaHolder;

public abstract class PassportPlanComposables {
    public static final ComposableLambdaHolder planFreeItem;

    public static final ComposableLambdaHolder planMonthlyItem;

    public static final ComposableLambdaHolder planProItem;

    public static final ComposableLambdaHolder planYearlyItem;

    static {
        // planFreeItem reuses the toolbar-icon default body, while the pro, monthly and yearly
        // items wrap the matching BrushMode constants.
        PassportComposeLambda passportComposeLambda = PassportComposeLambda.fallbackContent;
        planFreeItem = new ComposableLambdaHolder(-1015210572, passportComposeLambda, false);
        BrushMode brushMode = BrushMode.planProContent;
        planProItem = new ComposableLambdaHolder(-1107154691, brushMode, false);
        BrushMode brushMode2 = BrushMode.planMonthlyContent;
        planMonthlyItem = new ComposableLambdaHolder(-1995606128, brushMode2, false);
        BrushMode brushMode3 = BrushMode.planYearlyContent;
        planYearlyItem = new ComposableLambdaHolder(-1522078023, brushMode3, false);
    }
}
