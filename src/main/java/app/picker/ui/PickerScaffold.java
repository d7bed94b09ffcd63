package app.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PickerScaffold implements mn.p_2 {
    public final AssetPickerViewModel state;
    public final o7.b_2 viewModel;
    public final mn.a_2 onOpen;
    public final mn.a_2 onClose;
    public final mn.l_2 onItemClick;
    public final mn.l_2 onItemLongClick;
    public final mn.a_2 onRetry;
    public final mn.a_2 onRefresh;
    public final i1.o_2 modifier;
    public final int flags;

    public PickerScaffold(AssetPickerViewModel assetPickerViewModel, o7.b_2 navState, mn.a_2 function0, mn.a_2 function02, mn.l_2 function1,
            mn.l_2 function12, mn.a_2 function03, mn.a_2 function04, i1.o_2 modifier, int flags) {
        this.state = assetPickerViewModel;
        this.viewModel = navState;
        this.onOpen = function0;
        this.onClose = function02;
        this.onItemClick = function1;
        this.onItemLongClick = function12;
        this.onRetry = function03;
        this.onRefresh = function04;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer1 = (Composer) composer;
        ((Integer) i).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        mn.a_2 refresh = this.onRefresh;
        i1.o_2 modifier = this.modifier;
        PickerScreensKt.PickerScreen(this.state, this.viewModel, this.onOpen, this.onClose, this.onItemClick, this.onItemLongClick, this.onRetry, refresh, modifier, composer1, changed);
        return zm.c0_2.a;
    }
}
