// Stand-in for the AdColony SDK (com.adcolony:sdk), which Maven Central does not serve.
// App options, named as the app's code names them: b holds the option values, d(key, value) sets a privacy
// framework's "required" flag.
package com.adcolony.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class AdColonyAppOptions {
    public final JSONObject b = new JSONObject();

    public AdColonyAppOptions d(String privacyFramework, boolean required) {
        try {
            b.put(privacyFramework.toLowerCase(java.util.Locale.ENGLISH) + "_required", required);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
