/*
 * Navigation action toward the result screen that carries one int argument, index, in a map. b
 * packs it into a Bundle under "index", c returns the to_result id, and equals, hashCode and
 * toString read it back through getIndex.
 */
package app.remove.eraseresult;

import android.os.Bundle;

import java.util.HashMap;

import j7.e0_2;

import ixvelio.app.remove.R;

public final class ToResultAction implements e0_2 {
    /**
     * Public and mutable; the constructor always puts "index", but any later removal makes
     * getIndex throw NullPointerException.
     */
    public final HashMap values = new HashMap();

    public ToResultAction(int index) {
        this.values.put("index", Integer.valueOf(index));
    }

    public Bundle b() {
        Bundle bundle = new Bundle();
        // Without the key the Bundle is returned empty rather than failing.
        if (this.values.containsKey("index")) {
            bundle.putInt("index", ((Integer) this.values.get("index")).intValue());
        }
        return bundle;
    }

    public int c() {
        return R.id.to_result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToResultAction toResultAction = (ToResultAction) object;
        return this.values.containsKey("index") == toResultAction.values.containsKey("index") && getIndex() == toResultAction.getIndex();
    }

    public int getIndex() {
        return ((Integer) this.values.get("index")).intValue();
    }

    public int hashCode() {
        // Example: index 5 gives (5 + 31) * 31 = 1116, plus the fixed constant.
        return ((getIndex() + 31) * 31) + 2131363239;
    }

    public String toString() {
        return "ToResult(actionId=2131363239){index=" + getIndex() + "}";
    }
}
