/*
 * Composes PickerScreensKt.PickerScreen again with the arguments captured at construction. The
 * field state holds the AssetPickerViewModel and viewModel holds the o7.b_2 value. Six callbacks
 * and a modifier follow, all passed in constructor order.
 */
package app.picker.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PickerScaffold implements kotlin.jvm.functions.Function2 {
    public final AssetPickerViewModel state;
    public final o7.b_2 viewModel;
    public final kotlin.jvm.functions.Function0 onOpen;
    public final kotlin.jvm.functions.Function0 onClose;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function1 onItemLongClick;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final Modifier modifier;
    public final int flags;

    public PickerScaffold(AssetPickerViewModel assetPickerViewModel, o7.b_2 navState, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function1 function1,
            kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function0 function03, kotlin.jvm.functions.Function0 function04, Modifier modifier, int flags) {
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
        // The saved mask gets bit 0 set and then passes through updateChangedFlags. Unlike
        // PickerListContent, there is no second mask here.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        kotlin.jvm.functions.Function0 refresh = this.onRefresh;
        Modifier modifier = this.modifier;
        // onOpen, onClose, onRetry and onRefresh are all Function0, and the two item callbacks are
        // both Function1. Their positions must therefore follow PickerScreen's signature exactly.
        PickerScreensKt.PickerScreen(this.state, this.viewModel, this.onOpen, this.onClose, this.onItemClick, this.onItemLongClick, this.onRetry, refresh, modifier, composer1, changed);
        return kotlin.Unit.INSTANCE;
    }
}
