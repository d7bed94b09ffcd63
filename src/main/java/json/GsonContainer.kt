package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.LongSerializationPolicy
import com.google.gson.TypeAdapterFactory
import java.lang.reflect.Type

/** The Gson the app's JSON converter parses and writes with. */
typealias GsonContainer = Gson

/**
 * Builds the Gson from its settings: [longPolicy], the type adapters by type, and the factories.
 * [factories] and [hierarchyFactories] are what [allFactories] was gathered from, so only the
 * latter is registered.
 */
@Suppress("UNUSED_PARAMETER")
fun GsonContainer(
    longPolicy: LongSerializationPolicy,
    typeAdapters: Map<Any?, Any?>,
    factories: List<Any?>,
    hierarchyFactories: List<Any?>,
    allFactories: List<Any?>,
): Gson {
    val builder = GsonBuilder().setLongSerializationPolicy(longPolicy)
    typeAdapters.forEach { (type, adapter) -> builder.registerTypeAdapter(type as Type, adapter) }
    allFactories.forEach { builder.registerTypeAdapterFactory(it as TypeAdapterFactory) }
    return builder.create()
}
