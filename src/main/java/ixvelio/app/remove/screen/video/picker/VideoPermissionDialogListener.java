package ixvelio.app.remove.screen.video.picker;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action of the permission dialog of the video picker after a permanent denial: opens the app's
 * settings page.
 */
public final class VideoPermissionDialogListener implements Function0<Unit> {
    public final VideoPickerAdapter adapter;
    public final int kind;

    public VideoPermissionDialogListener(VideoPickerAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        FragmentActivity activity = this.adapter.getActivity();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
