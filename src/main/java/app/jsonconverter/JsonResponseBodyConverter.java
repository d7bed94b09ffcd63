/*
 * Acts as a Retrofit converter that parses a response body through a Gson TypeAdapter. It rejects
 * any content left after the value and closes the body in every case.
 */
package app.jsonconverter;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/** Reads a response body as JSON into the type its adapter stands for. */
public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // The reader comes from the Gson instance, so that instance's reader settings, such as
            // leniency, apply.
            JsonReader reader = gson.newJsonReader(value.charStream());
            T result = adapter.read(reader);
            // Trailing content, such as a second value after the first, raises an error instead of
            // being ignored.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
