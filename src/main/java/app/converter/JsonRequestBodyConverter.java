/*
 * Turns a value into an HTTP request body by streaming it through Gson's TypeAdapter into an
 * in-memory okio Buffer as UTF-8 JSON. It then copies the whole buffer into an immutable
 * ByteString tagged with the application/json media type.
 */
package app.converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public final TypeAdapter<T> adapter;
    public final Gson gson;
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter out = new OutputStreamWriter(buffer.outputStream(), UTF_8);

        JsonWriter jsonWriter = gson.newJsonWriter(out);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter also closes and flushes the OutputStreamWriter; without it, bytes
        // still held in the writer's own buffer would be missing from the body read next.
        jsonWriter.close();

        ByteString content = buffer.readByteString(buffer.size());
        return RequestBody.create(JSON_MEDIA_TYPE, content);
    }
}
