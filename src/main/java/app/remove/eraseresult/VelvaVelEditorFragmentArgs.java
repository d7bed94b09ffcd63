/*
 * Fragment arguments for VelvaVelEditorFragment, read from a Bundle through fromBundle, which
 * requires an int named "index". The value is kept in a map that getIndex, equals, hashCode and
 * toString all read. Instances should come from fromBundle: one made with the default constructor
 * has no index, so getIndex throws NullPointerException.
 */
package app.remove.eraseresult;

import android.os.Bundle;

import java.util.HashMap;

import j7.g_2;

public final class VelvaVelEditorFragmentArgs implements g_2 {
    public final HashMap values = new HashMap();

    public static VelvaVelEditorFragmentArgs fromBundle(Bundle bundle) {
        VelvaVelEditorFragmentArgs velvaVelEditorFragmentArgs = new VelvaVelEditorFragmentArgs();
        // Sets the class loader on the Bundle before reading from it, so the Bundle can unpack the
        // values it holds.
        bundle.setClassLoader(VelvaVelEditorFragmentArgs.class.getClassLoader());
        // Missing "index" throws IllegalArgumentException; without this check getInt would quietly
        // return 0.
        if (!bundle.containsKey("index")) {
            throw new IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue");
        }
        velvaVelEditorFragmentArgs.values.put("index", Integer.valueOf(bundle.getInt("index")));
        return velvaVelEditorFragmentArgs;
    }

    public int getIndex() {
        return ((Integer) this.values.get("index")).intValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VelvaVelEditorFragmentArgs velvaVelEditorFragmentArgs = (VelvaVelEditorFragmentArgs) object;
        return this.values.containsKey("index") == velvaVelEditorFragmentArgs.values.containsKey("index") && getIndex() == velvaVelEditorFragmentArgs.getIndex();
    }

    public int hashCode() {
        // Example: index 4 gives 31 + 4 = 35.
        return 31 + getIndex();
    }

    public String toString() {
        return "VelvaVelEditorFragmentArgs{index=" + getIndex() + "}";
    }
}
