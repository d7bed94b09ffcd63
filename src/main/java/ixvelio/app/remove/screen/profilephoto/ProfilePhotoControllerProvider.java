/*
 * Builds the Epoxy controller for ProfilePhotoActivity selected by kind: kind 0 gives a color
 * controller from the configured colors, any other kind a ratio controller from the configured
 * ratios, each wired to a ProfilePhotoClickHandler for the activity. A missing list in AppConfig
 * becomes an empty one.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Color;

import app.image.AppConfig;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.data.ProfilePhotoConfig;

public final class ProfilePhotoControllerProvider implements Function0 {
    public final int kind;
    public final ProfilePhotoActivity activity;

    public ProfilePhotoControllerProvider(ProfilePhotoActivity profilePhotoActivity, int i) {
        this.kind = i;
        this.activity = profilePhotoActivity;
    }

    @Override
    public final Object invoke() {
        // Shared fallback: the color branch uses it when colors are null, and the ratio branch
        // replaces it with ratios when those are present.
        List emptyList = EmptyList.INSTANCE;
        ProfilePhotoActivity profilePhotoActivity = this.activity;
        switch (this.kind) {
            case 0:
                ProfilePhotoColorEpoxyController profilePhotoColorEpoxyController = new ProfilePhotoColorEpoxyController();
                List<String> colors = AppConfig.INSTANCE.getProfilePhotoConfig().getColors();
                if (colors == null) {
                    colors = emptyList;
                }
                profilePhotoColorEpoxyController.setColors(colors);
                profilePhotoColorEpoxyController.setCallbacks(new ProfilePhotoClickHandler(profilePhotoActivity, 6));
                // When this returns a color string, that color is preselected and painted onto
                // colorCard; Color.parseColor throws IllegalArgumentException for text it cannot
                // read, so "#FF0000" works but "red-ish" fails.
                String str = (String) an.r_2.b1(profilePhotoColorEpoxyController.getColors());
                if (str != null) {
                    profilePhotoColorEpoxyController.setSelectedItem(str);
                    profilePhotoActivity.getBinding().colorCard.setCardBackgroundColor(Color.parseColor(str));
                }
                return profilePhotoColorEpoxyController;
            default:
                ProfilePhotoRatioEpoxyController profilePhotoRatioEpoxyController = new ProfilePhotoRatioEpoxyController();
                List<ProfilePhotoConfig.ProfilePhotoRatio> ratios = AppConfig.INSTANCE.getProfilePhotoConfig().getRatios();
                if (ratios != null) {
                    emptyList = ratios;
                }
                profilePhotoRatioEpoxyController.setItems(emptyList);
                // Handler kind 5 serves ratios, while kind 6 above serves colors.
                profilePhotoRatioEpoxyController.setCallbacks(new ProfilePhotoClickHandler(profilePhotoActivity, 5));
                return profilePhotoRatioEpoxyController;
        }
    }
}
