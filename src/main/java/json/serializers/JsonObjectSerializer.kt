/*
 * Reads and writes JsonObject through the standard String-to-JsonElement map serializer, after
 * passing the decoder or encoder to the verify helpers, and reports JsonObjectDescriptor as its
 * shape.
 */
package json.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal object JsonObjectSerializer : KSerializer<JsonObject> {
    override val descriptor = JsonObjectDescriptor

    override fun deserialize(decoder: Decoder): JsonObject {
        verifyJsonDecoder(decoder)
        // The decoded map is wrapped in JsonObject; when writing, the object is already such a map
        // and is passed directly.
        return JsonObject(MapSerializer(String.serializer(), JsonElement.serializer()).deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        verifyJsonEncoder(encoder)
        MapSerializer(String.serializer(), JsonElement.serializer()).serialize(encoder, value)
    }
}
