package ixvelio.app.remove.screen.skywizard;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.ResultUtils;

public final class SkyWizardStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean loading;
    public final SkyWizardViewModel viewModel;

    public SkyWizardStateCollector(SkyWizardViewModel skyWizardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = skyWizardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SkyWizardStateCollector skyWizardStateCollector = new SkyWizardStateCollector(this.viewModel, continuation);
        skyWizardStateCollector.loading = ((Boolean) obj).booleanValue();
        return skyWizardStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SkyWizardStateCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        boolean z = this.loading;
        MutableStateFlow mutableStateFlow = this.viewModel.getUiState();
        // Retry until the loading flag is stored in the state.
        while (true) {
            Object value = mutableStateFlow.getValue();
            MutableStateFlow mutableStateFlow2 = mutableStateFlow;
            SkyWizardUiModel s = (SkyWizardUiModel) value;
            if (mutableStateFlow2.compareAndSet(value, s.copy(s.getEditBitmap(), s.getMaskBitmap(), s.getBackgrounds(), s.getSelectedTabIndex(), s.getSelectedItem(), s.getSkyAlpha(), s.getAverageColorAlpha(), s.getAverageColor(), s.getProgressLoading(), s.getHasError(), s.getExportUri(), z))) {
                return Unit.INSTANCE;
            }
            mutableStateFlow = mutableStateFlow2;
        }
    }
}
