package ixvelio.app.remove.screen.picker;

import android.net.Uri;

import jq.v1_2;

public interface PickerSourceCallbacks {
    void onPickerLaunch();

    void onFileSelected(Uri uri, String name);

    v1_2 createLauncher();
}
