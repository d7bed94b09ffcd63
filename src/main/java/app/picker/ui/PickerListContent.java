/*
 * Composes PickerScreensKt.PickerListScreen again with every argument captured at construction.
 * These are the processing state, UI state, items, the o7.b_2 value, seven callbacks and a
 * modifier. invoke checks its second argument, then forwards the composer along with two adjusted
 * masks.
 */
package app.picker.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.removebg.state.ProcessingState;
import java.util.List;

public final class PickerListContent implements kotlin.jvm.functions.Function2 {
    public final ProcessingState fileList;
    public final UiState uiState;
    public final List items;
    public final o7.b_2 navState;
    public final kotlin.jvm.functions.Function1 onFileClick;
    public final kotlin.jvm.functions.Function1 onRemove;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final kotlin.jvm.functions.Function0 onDone;
    public final Modifier modifier;
    public final int flags1;
    public final int flags2;

    public PickerListContent(ProcessingState processingState, UiState uiState, List list, o7.b_2 navState, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12,
            kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function13, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function1 function14, kotlin.jvm.functions.Function0 function03, Modifier modifier, int flags1,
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
        // flags1 gets bit 0 set before updateChangedFlags, while flags2 goes through
        // updateChangedFlags as it is. The two results reach PickerListScreen in that order.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1);
        int defaults = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        kotlin.jvm.functions.Function0 function03 = this.onDone;
        Modifier modifier = this.modifier;
        // Arguments go in capture order. Four are Function1 and three are Function0, so a swap
        // would still compile but bind the wrong handler.
        PickerScreensKt.PickerListScreen(this.fileList, this.uiState, this.items, this.navState, this.onFileClick, this.onRemove, this.onCancel, this.onSelect, this.onRetry, this.onDismiss, function03, modifier, composer1, changed, defaults);

        return kotlin.Unit.INSTANCE;
    }
}
