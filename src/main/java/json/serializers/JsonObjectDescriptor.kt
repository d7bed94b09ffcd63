/*
 * Describes JsonObject as a map from String keys to JsonElement values under JsonObject's own
 * serial name. Element indices and element descriptors come from the built-in map descriptor,
 * while kind, annotations and optionality are fixed here.
 */
package json.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.JsonElement

@OptIn(ExperimentalSerializationApi::class)
internal object JsonObjectDescriptor : SerialDescriptor {
    private val delegate = MapSerializer(String.serializer(), JsonElement.serializer()).descriptor

    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
    /**
     * A map descriptor has a key element and a value element, named by their indices as strings,
     * here "0" and "1".
     */
    override val elementsCount: Int = 2
    override fun getElementName(index: Int): String = index.toString()
    /**
     * The delegate's result is discarded, so every element reports no annotations, and
     * isElementOptional below likewise always returns false.
     */
    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index).run { emptyList() }
    override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)
    override val annotations: List<Annotation> = emptyList()
    override val kind: SerialKind = StructureKind.MAP
    override val serialName: String = "kotlinx.serialization.json.JsonObject"
    override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index).run { false }
    override val isInline: Boolean
        get() = false
    override val isNullable: Boolean
        get() = false
}
