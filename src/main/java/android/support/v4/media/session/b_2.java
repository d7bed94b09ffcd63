package android.support.v4.media.session;

import android.graphics.Color;

import java.io.File;

/**
 * App code the shrinker filed under this name, written from its callers: the base of the profile
 * photo screen's error actions, small helpers for colour strings and file paths, and the collage
 * screen's analytics (PickerViewModel).
 */
public abstract class b_2 implements app.ui.popup.DialogState {

    /** The colour a string such as "#RRGGBB" names (Color.parseColor; throws on other strings). */
    public static int V(String color) {
        return Color.parseColor(color);
    }

    /** Whether {@link #V} can read the string as a colour. */
    public static boolean D(String color) {
        if (color == null) {
            return false;
        }
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return false;
        }
    }

    /** Whether a file exists at the path. */
    public static boolean E(String path) {
        return path != null && new File(path).exists();
    }

    /** Logs the collage layout picked (PickerViewModel.selectTemplate): its title. */
    public static void I(String title) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString("item_name", title);
        new com.bumptech.glide.e_2.AnalyticsEvent("COLLAGE_LAYOUT_CLICK_ITEM", params).s();
    }

    /** The analytics event of a collage background colour picked (PickerViewModel.setColor); {@code s()} sends it. */
    public static com.bumptech.glide.e_2.AnalyticsEvent i(String color) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString("item_name", color);
        return new com.bumptech.glide.e_2.AnalyticsEvent("COLLAGE_BACKGROUND_CLICK_COLOR", params);
    }
}
