/*
 * Starts the homepage tracking coroutine when invoked. It builds a fresh HomepageCollapseTracker
 * suspend lambda from the onboarding flag, motion state and analytics object, launches it in the
 * captured scope and returns Unit without waiting. Each invocation launches a separate coroutine,
 * and all of them end when the scope is cancelled.
 */
package app.home;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.ContextScope;

import app.compose.render.MotionState;

public final class LaunchOnboardingLambda implements Function0 {
    public final ContextScope scope;
    public final boolean showOnboarding;
    public final MotionState navigator;
    public final ModelSelectionState analytics;

    public LaunchOnboardingLambda(ContextScope homepageLifecycleScope, boolean bShowOnboarding, MotionState nav, ModelSelectionState analytics) {
        this.scope = homepageLifecycleScope;
        this.showOnboarding = bShowOnboarding;
        this.navigator = nav;
        this.analytics = analytics;
    }

    @Override
    public final Object invoke() {
        Object suspendLambda = new HomepageCollapseTracker(this.showOnboarding, this.navigator, this.analytics, null);
        BuildersKt.launch$default(this.scope, (CoroutineContext)null,
                (CoroutineStart)null, (Function2)suspendLambda, 3, (Object)null);
        return Unit.INSTANCE;
    }
}
