/*
 * Click callback that launches a pager-scroll coroutine on the stored scope, passing it the stored
 * pager state. Kind 0 launches PagerScrollToSecondPage and any other kind launches
 * PagerScrollToThirdPage. Nothing waits for the coroutine, so the callback returns as soon as the
 * launch is made.
 */
package app.onboarding;

import androidx.compose.foundation.pager.PagerState;
import kotlinx.coroutines.CoroutineScope;

public final class WalkthroughLaunchAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final CoroutineScope scope;
    /**
     * Holds the pager state that is passed to both scroll coroutines.
     */
    public final PagerState viewModel;

    /**
     * The arguments come in the order kind, pager state, scope, which differs from the field
     * order.
     */
    public WalkthroughLaunchAction(int kind, PagerState viewModel, CoroutineScope scope) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                PagerScrollToSecondPage pagerScrollToSecondPage = new PagerScrollToSecondPage(viewModel, null);
                coroutines.CoroutineBuilders.launch(scope, null, null, pagerScrollToSecondPage, 3);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                PagerScrollToThirdPage pagerScrollToThirdPage = new PagerScrollToThirdPage(viewModel, null);
                coroutines.CoroutineBuilders.launch(scope, null, null, pagerScrollToThirdPage, 3);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
