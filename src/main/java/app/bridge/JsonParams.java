package app.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/** A message's JSON parameters as ParamSpec and StreamManifest read them: a string or a value by name. Written from its callers. */
public class JsonParams extends JSONObject {
    public JsonParams(String json) throws JSONException {
        super(json);
    }

    public String readString(String name) throws JSONException {
        return getString(name);
    }

    public Object readValue(String name) throws JSONException {
        return get(name);
    }
}
