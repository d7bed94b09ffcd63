/*
 * Builds two ComposableLambdaImpl wrappers once, at class load, around
 * PremiumComposables.onboardingEnter and onboardingExit, so every use shares the same two
 * instances.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class OnboardingComposables {
    public static final ComposableLambdaImpl ON_ENTER_LAMBDA;
    public static final ComposableLambdaImpl ON_EXIT_LAMBDA;

    static {
        ON_ENTER_LAMBDA = new ComposableLambdaImpl(1701960769, PremiumComposables.onboardingEnter, false);
        ON_EXIT_LAMBDA = new ComposableLambdaImpl(-1751620214, PremiumComposables.onboardingExit, false);
    }
}
