package android.support.v4.media.session;

import android.graphics.Color;

import java.io.File;

/**
 * App code the shrinker filed under this name, written from its callers: the base of the profile
 * photo screen's error actions, and small helpers for colour strings and file paths.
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
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Whether a file exists at the path. */
    public static boolean E(String path) {
        return path != null && new File(path).exists();
    }
}
