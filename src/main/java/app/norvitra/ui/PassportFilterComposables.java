/*
 * Holds four composable lambdas as static ComposableLambdaHolder instances, created once when the
 * class loads. Each wraps a shared body from PassportComposeLambda or BrushMode under a fixed
 * integer key, with the last flag false.
 */
package app.norvitra.ui;

import lambdas.ComposableLambdaHolder;

public abstract class PassportFilterComposables {
    public static final ComposableLambdaHolder filterRegionItem;

    public static final ComposableLambdaHolder filterSizeItem;

    public static final ComposableLambdaHolder filterSortItem;

    public static final ComposableLambdaHolder filterTypeItem;

    static {
        // filterTypeItem draws the close icon, filterRegionItem draws BrushMode's region content,
        // filterSizeItem draws the search-country text and filterSortItem draws the search icon.
        PassportComposeLambda passportComposeLambda = PassportComposeLambda.closeIconContent;
        filterTypeItem = new ComposableLambdaHolder(-916559852, passportComposeLambda, false);
        BrushMode brushMode = BrushMode.filterRegionContent;
        filterRegionItem = new ComposableLambdaHolder(-1368404054, brushMode, false);
        PassportComposeLambda passportComposeLambda2 = PassportComposeLambda.searchCountryContent;
        filterSizeItem = new ComposableLambdaHolder(-1768848710, passportComposeLambda2, false);
        PassportComposeLambda passportComposeLambda3 = PassportComposeLambda.searchIconContent;
        filterSortItem = new ComposableLambdaHolder(-1901172455, passportComposeLambda3, false);
    }
}
