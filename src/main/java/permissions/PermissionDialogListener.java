package permissions;

import ixvelio.app.remove.screen.picker.ImagePickerHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action of the permission dialog shown after a permanent denial: opens the app's settings page
 * through the image picker's permission helper.
 */
public final class PermissionDialogListener implements Function0<Unit> {
    public final ImagePickerHelper helper;
    public final int kind;

    public PermissionDialogListener(ImagePickerHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.helper.openSettings();
        return Unit.INSTANCE;
    }
}
