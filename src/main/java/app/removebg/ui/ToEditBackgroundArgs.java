/*
 * Navigation directions for the to_edit_background action, carrying one required edit file path.
 * The path is kept in a map that backs the getter, the Bundle, equality, the hash and the text
 * form.
 */
package app.removebg.ui;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import ixvelio.app.remove.R;

public final class ToEditBackgroundArgs implements NavDirections {
    public final HashMap arguments;

    /**
     * A null path throws IllegalArgumentException, so the key is always in the map once
     * construction succeeds.
     */
    public ToEditBackgroundArgs(String str) {
        this.arguments = new HashMap();
        if (str == null) {
            throw new IllegalArgumentException("Argument \"editFilePath\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("editFilePath", str);
    }

    public final String getEditFilePath() {
        return (String) this.arguments.get("editFilePath");
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key is always present after construction, so the bundle always carries the path.
        if (this.arguments.containsKey("editFilePath")) {
            bundle.putString("editFilePath", (String) this.arguments.get("editFilePath"));
        }
        return bundle;
    }

    /** The arguments under the name NavDirections gives them. */
    @Override
    public final Bundle getArguments() {
        return toBundle();
    }

    @Override
    public final int getActionId() {
        return R.id.to_edit_background;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ToEditBackgroundArgs.class == obj.getClass()) {
            ToEditBackgroundArgs toEditBackgroundArgs = (ToEditBackgroundArgs) obj;
            if (this.arguments.containsKey("editFilePath") != toEditBackgroundArgs.arguments.containsKey("editFilePath")) {
                return false;
            }
            // Paths are compared by string value, with null equal only to null.
            if (getEditFilePath() != null ? !getEditFilePath().equals(toEditBackgroundArgs.getEditFilePath()) : toEditBackgroundArgs.getEditFilePath() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For a path whose hash is h the result is (h+31)*31 plus the action id, so h=1 gives 992
        // plus the id.
        return (((getEditFilePath() != null ? getEditFilePath().hashCode() : 0) + 31) * 31) + R.id.to_edit_background;
    }

    @Override
    public final String toString() {
        // Gives the form ToEditBackground(actionId=id){editFilePath=...}.
        return "ToEditBackground(actionId=" + R.id.to_edit_background + "){editFilePath=" + getEditFilePath() + "}";
    }
}
