package app.onboarding;

import pager.CountryBoundaryState;
import scopes.PageData;

public final class WalkthroughLaunchAction implements functions.Function0 {
    public final int kind;
    public final PageData scope;
    public final CountryBoundaryState viewModel;

    public WalkthroughLaunchAction(int kind, CountryBoundaryState viewModel, PageData scope) {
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
                return core.Unit.INSTANCE;
            }
            default: {
                PagerScrollToThirdPage pagerScrollToThirdPage = new PagerScrollToThirdPage(viewModel, null);
                coroutines.CoroutineBuilders.launch(scope, null, null, pagerScrollToThirdPage, 3);
                return core.Unit.INSTANCE;
            }
        }
    }
}
