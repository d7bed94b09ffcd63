package jg;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Library helpers the shrinker merged under this name, written from their callers: a child view
 * looked up by id, Compose string resources read with the caller's composer, a value held to a
 * range, and the order of two booleans.
 */
public final class f1_2 {
    private f1_2() {
    }

    /**
     * The view with {@code id} under {@code root}, or null: its children are searched first (as view
     * bindings look a child up, so that a custom view whose own id is the one its content also uses
     * finds its child), then root itself.
     */
    public static View q(int id, View root) {
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = group.getChildAt(i).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return root.getId() == id ? root : null;
    }

    /** The string resource {@code id}. */
    public static String I(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** The string resource {@code id} formatted with {@code formatArgs}. */
    public static String J(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** {@code value} held to [min, max]. */
    public static float i(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : (value > max ? max : value);
    }

    /** false before true; 0 when equal. */
    public static int n(boolean a, boolean b) {
        return Boolean.compare(a, b);
    }

    /** The order of two ints. */
    public static int n(int a, int b) {
        return Integer.compare(a, b);
    }
}
