/*
 * Contract for a picker source: notice of launch, the chosen file's Uri and name, and a StateFlow
 * of ProcessingState.
 */
package ixvelio.app.remove.screen.picker;

import android.net.Uri;

import app.removebg.state.ProcessingState;
import kotlinx.coroutines.flow.StateFlow;

public interface PickerSourceCallbacks {
    void onPickerLaunch();

    void onFileSelected(Uri uri, String name);

    StateFlow<ProcessingState> createLauncher();
}
