package app.ui.loader;

import androidx.lifecycle.g1_2;
import androidx.lifecycle.n1_2;

import gq.i0_2;

import app.flow.ops.k1_2;
import app.flow.ops.x1_2;

public final class SettingViewModel extends n1_2 {
    /**
     * Starts with super erase disabled. The constructor then launches LoadEditorDataSuspend.
     */
    public final x1_2 uiState = k1_2.c(new UiState());

    public SettingViewModel() {
        i0_2.x(g1_2.i(this), null, null, new LoadEditorDataSuspend(this, null), 3);
    }
}
