package app.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.removebg.state.ProcessingState;
import java.util.List;

public final class PickerListContent implements mn.p_2 {
    public final ProcessingState fileList;
    public final UiState uiState;
    public final List items;
    public final o7.b_2 navState;
    public final mn.l_2 onFileClick;
    public final mn.l_2 onRemove;
    public final mn.a_2 onCancel;
    public final mn.l_2 onSelect;
    public final mn.a_2 onRetry;
    public final mn.l_2 onDismiss;
    public final mn.a_2 onDone;
    public final i1.o_2 modifier;
    public final int flags1;
    public final int flags2;

    public PickerListContent(ProcessingState processingState, UiState uiState, List list, o7.b_2 navState, mn.l_2 function1, mn.l_2 function12,
            mn.a_2 function0, mn.l_2 function13, mn.a_2 function02, mn.l_2 function14, mn.a_2 function03, i1.o_2 modifier, int flags1,
            int flags2) {
        this.fileList = processingState;
        this.uiState = uiState;
        this.items = list;
        this.navState = navState;
        this.onFileClick = function1;
        this.onRemove = function12;
        this.onCancel = function0;
        this.onSelect = function13;
        this.onRetry = function02;
        this.onDismiss = function14;
        this.onDone = function03;
        this.modifier = modifier;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer1 = (Composer) composer;
        ((Integer) i).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1);
        int defaults = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        mn.a_2 function03 = this.onDone;
        i1.o_2 modifier = this.modifier;
        PickerScreensKt.PickerListScreen(this.fileList, this.uiState, this.items, this.navState, this.onFileClick, this.onRemove, this.onCancel, this.onSelect, this.onRetry, this.onDismiss, function03, modifier, composer1, changed, defaults);

        return zm.c0_2.a;
    }
}
