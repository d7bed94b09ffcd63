/*
 * Reacts to the result of a multi-permission request and reports through callback whether the
 * picker may go on. kind chooses the target: 0 means an ImagePickerHelper, any other value a
 * VideoPickerAdapter. A fully granted report, or access the target already holds, yields TRUE;
 * otherwise, after a permanent denial and while the screen is started, it logs an analytics event
 * and shows a choice dialog, then yields FALSE.
 */
package ixvelio.app.remove.screen.picker;

import analytics.AnalyticsProvider;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.async.AppUtils;

import app.dialog.ChoiceDialogFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

import permissions.PermissionDialogListener;

import ixvelio.app.remove.screen.video.picker.VideoPickerAdapter;
import ixvelio.app.remove.screen.video.picker.VideoPermissionDialogListener;

public final class PermissionsCheckListener implements MultiplePermissionsListener {
    /**
     * Selects both the cast applied to target and the dialog listener type; a target of the wrong
     * class throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    /**
     * Invoked exactly once per onPermissionsChecked call, with TRUE or FALSE.
     */
    public final Function1 callback;

    public PermissionsCheckListener(int kind, Object target, Function1 callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Both kinds behave alike: the request continues without showing a rationale, and a null
        // token is ignored.
        switch (this.kind) {
            case 0:
                if (permissionToken != null) {
                    permissionToken.continuePermissionRequest();
                    break;
                }
                break;
            default:
                if (permissionToken != null) {
                    permissionToken.continuePermissionRequest();
                    break;
                }
                break;
        }
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        switch (this.kind) {
            case 0:
                // When the report says every permission is granted, control falls through to the
                // TRUE callback below.
                if (!AppUtils.booleanOrFalse(multiplePermissionsReport != null ? Boolean.valueOf(multiplePermissionsReport.areAllPermissionsGranted()) : null)) {
                    ImagePickerHelper imagePickerHelper = (ImagePickerHelper) this.target;
                    // Even without every permission, any access the helper already has is enough
                    // to continue with TRUE.
                    if (!imagePickerHelper.hasAnyAccess()) {
                        // The dialog path needs a permanently denied permission; a plain denial
                        // just reports FALSE.
                        if (AppUtils.booleanOrFalse(multiplePermissionsReport != null ? Boolean.valueOf(multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) : null)) {
                            FragmentActivity activity = imagePickerHelper.getActivity();
                            // Only show the dialog while the screen is at least started
                            if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                                Bundle bundle = new Bundle();
                                // Sends the event name with an empty Bundle to the analytics
                                // object before the dialog is shown.
                                AnalyticsProvider.getAnalytics().a.zzy("POPUP_PERMISSION_LAUNCH", bundle);
                                ChoiceDialogFragment dialog = new ChoiceDialogFragment();
                                dialog.show(activity.getSupportFragmentManager(), "");
                                dialog.setListener(new PermissionDialogListener(imagePickerHelper, 1));
                            }
                        }
                        // FALSE is reported right away, whether or not the dialog was shown; the
                        // dialog's outcome is not fed back into this callback.
                        this.callback.invoke(Boolean.FALSE);
                        break;
                    }
                }
                this.callback.invoke(Boolean.TRUE);
                break;
            default:
                // Same flow for video, but the fallback requires the adapter to hold all
                // permissions, not just any.
                if (!AppUtils.booleanOrFalse(multiplePermissionsReport != null ? Boolean.valueOf(multiplePermissionsReport.areAllPermissionsGranted()) : null)) {
                    VideoPickerAdapter imagePickerAdapter = (VideoPickerAdapter) this.target;
                    if (!imagePickerAdapter.hasAllPermissions()) {
                        if (AppUtils.booleanOrFalse(multiplePermissionsReport != null ? Boolean.valueOf(multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) : null)) {
                            FragmentActivity activity = imagePickerAdapter.getActivity();
                            // Only show the dialog while the screen is at least started
                            if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                                Bundle bundle = new Bundle();
                                AnalyticsProvider.getAnalytics().a.zzy("POPUP_PERMISSION_LAUNCH", bundle);
                                ChoiceDialogFragment dialog = new ChoiceDialogFragment();
                                dialog.show(activity.getSupportFragmentManager(), "");
                                // The video branch attaches a VideoPermissionDialogListener of
                                // kind 0 over the adapter.
                                dialog.setListener(new VideoPermissionDialogListener(imagePickerAdapter, 0));
                            }
                        }
                        this.callback.invoke(Boolean.FALSE);
                        break;
                    }
                }
                this.callback.invoke(Boolean.TRUE);
                break;
        }
    }
}
