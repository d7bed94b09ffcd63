/*
 * Click handler for the two options of UpdatePermissionSheet: it posts the chosen option index as
 * a fragment result and closes the sheet.
 */
package ixvelio.app.remove.screen.picker;

import android.os.Bundle;
import android.view.View;

import app.util3.Utils;

import kotlin.Pair;

public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final UpdatePermissionSheet owner;

    public OptionClickListener(UpdatePermissionSheet updatePermissionSheet, int i) {
        this.kind = i;
        this.owner = updatePermissionSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UpdatePermissionSheet updatePermissionSheet = this.owner;
        // Kind 0 reports option 0; any other kind reports option 1, under key selected_option in
        // result update_permission.
        switch (this.kind) {
            case 0:
                Bundle bundleOf = com.bumptech.glide.c_2.h(new Pair[]{new Pair("selected_option", 0)});
                Utils.setFragmentResultBundle(bundleOf, "update_permission", updatePermissionSheet);
                // The result is set before dismissing, and dismissAllowingStateLoss still closes
                // the sheet if its state was already saved.
                updatePermissionSheet.dismissAllowingStateLoss();
                break;
            default:
                Bundle bundleOf2 = com.bumptech.glide.c_2.h(new Pair[]{new Pair("selected_option", 1)});
                Utils.setFragmentResultBundle(bundleOf2, "update_permission", updatePermissionSheet);
                updatePermissionSheet.dismissAllowingStateLoss();
                break;
        }
    }
}
