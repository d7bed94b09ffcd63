/*
 * Three static composable lambda holders for tabs, created when the class loads, each with its own
 * fixed key and the last flag false.
 */
package app.norvitra.ui;

import lambdas.ComposableLambdaHolder;

public abstract class PassportTabComposables {
    public static final ComposableLambdaHolder tabOneItem;

    public static final ComposableLambdaHolder tabThreeItem;

    public static final ComposableLambdaHolder tabTwoItem;

    static {
        // Tab one draws the ID photos title, tab two the highlighted toolbar icon and tab three
        // BrushMode.tabThreeContent.
        PassportComposeLambda passportComposeLambda = PassportComposeLambda.idPhotosTitleContent;
        tabOneItem = new ComposableLambdaHolder(572958306, passportComposeLambda, false);
        PassportComposeLambda passportComposeLambda2 = PassportComposeLambda.searchFieldContent;
        tabTwoItem = new ComposableLambdaHolder(-43909504, passportComposeLambda2, false);
        BrushMode brushMode = BrushMode.tabThreeContent;
        tabThreeItem = new ComposableLambdaHolder(1069704728, brushMode, false);
    }
}
