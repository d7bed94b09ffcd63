/*
 * Holds two shared composable lambda wrappers around the menu icon and plan badge lambdas, built
 * once in the static initializer with fixed keys and a false flag.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PremiumComposables2 {

    public final static ComposableLambdaImpl PREMIUM_ENTER_LAMBDA;
    public final static ComposableLambdaImpl PREMIUM_EXIT_LAMBDA;

    static {
        PREMIUM_ENTER_LAMBDA = new ComposableLambdaImpl(-1548567326, PremiumComposables.menuIcon, false);
        PREMIUM_EXIT_LAMBDA = new ComposableLambdaImpl(1627550965, PremiumComposables.planBadge, false);
    }

}
