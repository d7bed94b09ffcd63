/*
 * Supplies one of three objects for an ImagePickerActivity, chosen by kind: the activity's feature
 * name, a new ImagePickerHelper, or a new ImagePickupRouter bound to the activity's view model.
 */
package ixvelio.app.remove.screen.picker;

import kotlin.jvm.functions.Function0;

public final class ImagePickerInitializer implements Function0 {
    public final int kind;
    public final ImagePickerActivity activity;

    public ImagePickerInitializer(ImagePickerActivity imagePickerActivity, int i) {
        this.kind = i;
        this.activity = imagePickerActivity;
    }

    @Override
    public final Object invoke() {
        ImagePickerActivity imagePickerActivity = this.activity;
        // Kinds 0 and 1 are matched exactly; every other value, such as 2 or -1, falls to the
        // router branch.
        switch (this.kind) {
            case 0:
                int i = ImagePickerActivity.defaultIndex;
                return imagePickerActivity.getFeatureName();
            case 1:
                int i2 = ImagePickerActivity.defaultIndex;
                return new ImagePickerHelper(imagePickerActivity);
            default:
                int i3 = ImagePickerActivity.defaultIndex;
                ImagePickerViewModel viewModel = imagePickerActivity.getViewModel();
                return new ImagePickupRouter(imagePickerActivity, viewModel, false, null);
        }
    }
}
