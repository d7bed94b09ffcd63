/*
 * Builds two shared composable lambdas once at class load. One wraps the back-button icon content
 * and the other wraps the slider label content, both taken from OnboardingIconContent.
 */
package app.onboarding;

public abstract class OnboardingComposableCache {
    public static final lambdas.ComposableLambda backButtonCache;
    public static final lambdas.ComposableLambda sliderLabelCache;

    static {
        // Both wrap the existing singletons, so no new content objects are made here.
        OnboardingIconContent iconContent = OnboardingIconContent.iconContent;
        backButtonCache = new lambdas.ComposableLambda(1822303825, iconContent, false);
        OnboardingIconContent labelContent = OnboardingIconContent.labelContent;
        sliderLabelCache = new lambdas.ComposableLambda(1632083039, labelContent, false);
    }
}
