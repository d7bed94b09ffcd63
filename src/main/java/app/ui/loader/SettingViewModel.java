/*
 * Starts uiState as a default UiState. From its constructor it passes i0_2.x a lambda that calls
 * loadEditorData with this view model.
 */
package app.ui.loader;

import androidx.lifecycle.g1_2;
import androidx.lifecycle.ViewModel;

import gq.i0_2;

import jq.k1_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingViewModel extends ViewModel {
    public final MutableStateFlow uiState = k1_2.c(new UiState());

    public SettingViewModel() {
        i0_2.x(g1_2.i(this), null, null,
                (kotlin.jvm.functions.Function2) (scope, continuation) -> LoadEditorDataSuspendKt.loadEditorData(this, (kotlin.coroutines.Continuation) continuation), 3);
    }
}
