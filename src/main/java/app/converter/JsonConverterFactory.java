/*
 * Supplies Retrofit with Gson-backed converters: for any requested body type it looks up Gson's
 * TypeAdapter for that exact type and wraps it, together with the shared Gson instance, in a
 * JsonRequestBodyConverter for outgoing bodies or a JsonResponseBodyConverter for incoming ones.
 */
package app.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.jsonconverter.JsonResponseBodyConverter;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new JsonRequestBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new JsonResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
