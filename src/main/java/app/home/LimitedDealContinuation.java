/*
 * Continuation object for HomeViewModel.checkLimitedDeal: it keeps the resume result and label
 * between suspensions and re-enters that function when resumed.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ixvelio.app.remove.data.LimitedDealConfig;

public final class LimitedDealContinuation extends ContinuationImpl {
    public int label;
    public final HomeViewModel viewModel;
    public boolean checked;
    public LimitedDealConfig config;
    public HomeViewModel homeViewModel;
    public Object result;

    public LimitedDealContinuation(HomeViewModel homeViewModel2, ContinuationImpl continuation) {
        super(continuation);
        viewModel = homeViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        label |= Integer.MIN_VALUE;
        return HomeViewModel.checkLimitedDeal(viewModel, this);
    }
}
