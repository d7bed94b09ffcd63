/*
 * Reads one parameter description from a JsonParams object into immutable fields: name, type and
 * default value.
 */
package app.bridge;

import org.json.JSONException;

final public class ParamSpec {
	public final String name;
	public final String type;
	public final Object defaultValue;

	public ParamSpec(JsonParams action) throws JSONException {
		name = action.readString("name");
		type = action.readString("type");
		defaultValue = action.readValue("default");
	}

}
