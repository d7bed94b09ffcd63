/*
 * Holds one shared composable lambda, built once at class load around the skip button content.
 */
package app.onboarding;

public abstract class BackButtonComposableCache {
    public static final lambdas.ComposableLambda cache;
    static {
        SkipButton skipButton = SkipButton.INSTANCE;
        cache = new lambdas.ComposableLambda(294775031, skipButton, false);
    }
}
