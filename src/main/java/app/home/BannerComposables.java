/*
 * Holds three composable lambda wrappers around the subscribe-button lambda and two close-icon
 * lambdas, each with its own fixed integer key and a false flag. They are built once in the static
 * initializer, so every caller shares the same instances.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class BannerComposables {

    public final static ComposableLambdaImpl SUBSCRIBE_BUTTON_LAMBDA;
    public final static ComposableLambdaImpl CLOSE_ICON_LAMBDA;
    public final static ComposableLambdaImpl CLOSE_ICON_ALT_LAMBDA;

    static {
        SUBSCRIBE_BUTTON_LAMBDA = new ComposableLambdaImpl(1157263221, ButtonComposables.subscribeButton, false);
        CLOSE_ICON_LAMBDA = new ComposableLambdaImpl(-1752922570, PremiumComposables.closeIcon, false);
        CLOSE_ICON_ALT_LAMBDA = new ComposableLambdaImpl(2035078461, PremiumComposables.closeIconAlt, false);
    }
}
