/*
 * Gson type token that lets fromJson produce a HashMap of String to String.
 */
package app.model

class HashMapTypeToken : com.google.gson.reflect.TypeToken<HashMap<String, String>>()
