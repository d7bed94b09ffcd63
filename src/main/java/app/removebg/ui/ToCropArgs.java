/*
 * Navigation directions for the to_crop action, carrying two required paths: a bitmap path and a
 * mask path. The constructor rejects nulls and stores both paths in a map. The getters read from
 * that map, toBundle copies it into an Android Bundle, and equals, hashCode and toString work from
 * the same values together with the action id.
 */
package app.removebg.ui;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import ixvelio.app.remove.R;

public final class ToCropArgs implements NavDirections {
    public final HashMap arguments;

    /**
     * Throws IllegalArgumentException on a null path. The bitmap path is checked and stored first,
     * so a null bitmap path throws before the mask path is looked at.
     */
    public ToCropArgs(String str, String str2) {
        this.arguments = new HashMap();
        if (str == null) {
            throw new IllegalArgumentException("Argument \"bitmapPath\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("bitmapPath", str);
        if (str2 == null) {
            throw new IllegalArgumentException("Argument \"maskPath\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("maskPath", str2);
    }

    public final String getBitmapPath() {
        return (String) this.arguments.get("bitmapPath");
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Each key is copied only if it is present, but the constructor always stores both, so the
        // bundle always holds both strings.
        if (this.arguments.containsKey("bitmapPath")) {
            bundle.putString("bitmapPath", (String) this.arguments.get("bitmapPath"));
        }
        if (this.arguments.containsKey("maskPath")) {
            bundle.putString("maskPath", (String) this.arguments.get("maskPath"));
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
        // The same action id also goes into hashCode and toString.
        return R.id.to_crop;
    }

    public final String getMaskPath() {
        return (String) this.arguments.get("maskPath");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, then compares key presence and string values field by
        // field, with null equal only to null.
        if (obj != null && ToCropArgs.class == obj.getClass()) {
            ToCropArgs toCropArgs = (ToCropArgs) obj;
            if (this.arguments.containsKey("bitmapPath") != toCropArgs.arguments.containsKey("bitmapPath")) {
                return false;
            }
            if (getBitmapPath() != null ? !getBitmapPath().equals(toCropArgs.getBitmapPath()) : toCropArgs.getBitmapPath() != null) {
                return false;
            }
            if (this.arguments.containsKey("maskPath") != toCropArgs.arguments.containsKey("maskPath")) {
                return false;
            }
            if (getMaskPath() != null ? !getMaskPath().equals(toCropArgs.getMaskPath()) : toCropArgs.getMaskPath() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 1 and multiplies by 31 before each term, so if both paths hash to 0 the
        // result is 29791 plus the action id.
        return (((((getBitmapPath() != null ? getBitmapPath().hashCode() : 0) + 31) * 31) + (getMaskPath() != null ? getMaskPath().hashCode() : 0)) * 31) + R.id.to_crop;
    }

    @Override
    public final String toString() {
        // Gives the form ToCrop(actionId=id){bitmapPath=..., maskPath=...}.
        return "ToCrop(actionId=" + R.id.to_crop + "){bitmapPath=" + getBitmapPath() + ", maskPath=" + getMaskPath() + "}";
    }
}
