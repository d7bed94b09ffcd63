/*
 * Builds a manifest from JSON params by reading an integer version and a streams array, and wraps
 * each array object, in order, in a StreamEntry.
 */
package app.bridge;

import java.util.ArrayList;

import org.json.JSONException;

public final class StreamManifest {
    public final int version;
    public final ArrayList streams;

    public StreamManifest(JsonParams message) throws JSONException {
        this.streams = new ArrayList();
        this.version = message.requireInt("version");

        for (JsonParams stream : message.requireArray("streams").toObjects()) {
            this.streams.add(new StreamEntry(stream));
        }

    }
}
