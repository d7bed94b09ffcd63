/*
 * Handles the two option buttons of the update-permission bottom sheet. Each button posts a
 * fragment result under the key "update_permission" with an int "selected_option", then dismisses
 * the sheet. The listener's kind decides whether the option sent is 0 or 1.
 */
package ixvelio.app.remove.screen.video.picker;

import android.os.Bundle;
import android.view.View;

import app.util3.Utils;

import kotlin.Pair;

public final class UpdatePermissionClickListener implements View.OnClickListener
{
    /**
     * Button selector. 0 sends option 0, and any other value sends option 1.
     */
    public final int kind;
    public final UpdatePermissionBottomSheet bottomSheet;

    public UpdatePermissionClickListener(UpdatePermissionBottomSheet updatePermissionBottomSheet, int kind)
    {
        this.kind = kind;
        this.bottomSheet = updatePermissionBottomSheet;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.kind)
        {
            case 0:
                // The result is set before dismissal, so the listener for "update_permission"
                // receives the choice even though the sheet closes right after.
                Bundle bundle = com.bumptech.glide.c_2.bundleOf(new Pair[]{new Pair("selected_option", 0)});
                UpdatePermissionBottomSheet updatePermissionBottomSheet = this.bottomSheet;
                Utils.setFragmentResultBundle(bundle, "update_permission", updatePermissionBottomSheet);
                // State-loss-tolerant dismissal, so a click that lands after the host has saved
                // its state still closes the sheet.
                updatePermissionBottomSheet.dismissAllowingStateLoss();
                break;
            default:
                // Every kind other than 0 reports option 1.
                Bundle bundle2 = com.bumptech.glide.c_2.bundleOf(new Pair[]{new Pair("selected_option", 1)});
                UpdatePermissionBottomSheet updatePermissionBottomSheet2 = this.bottomSheet;
                Utils.setFragmentResultBundle(bundle2, "update_permission", updatePermissionBottomSheet2);
                updatePermissionBottomSheet2.dismissAllowingStateLoss();
                break;
        }
    }
}
