/*
 * Disposal hook for one request: it calls b(request) on the view model's b() object, then removes
 * the request from the tracked collection that LifecycleRequestObserver fills.
 */
package app.request;

import androidx.compose.runtime.DisposableEffectResult;

public final class ObserverDisposable implements DisposableEffectResult {

    public final TextInputViewModel viewModel;

    public final j7.n_2 request;

    public final g1.t_2 tracked;

    public ObserverDisposable(TextInputViewModel viewModel, j7.n_2 request, g1.t_2 tracked) {
        this.viewModel = viewModel;
        this.request = request;
        this.tracked = tracked;
    }

    @Override
    public final void dispose() {
        this.viewModel.b().b(this.request);
        this.tracked.remove(this.request);
    }
}
