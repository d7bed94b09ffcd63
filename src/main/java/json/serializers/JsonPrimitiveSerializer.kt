/*
 * Reads any JSON element and accepts it only if it is a primitive. Writes a primitive by handing
 * it to the null or literal serializer that matches its subtype. Its descriptor is a sealed
 * polymorphic kind under JsonPrimitive's serial name.
 */
package json.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonPrimitive

@OptIn(InternalSerializationApi::class)
internal object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    override val descriptor: SerialDescriptor = buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PolymorphicKind.SEALED, builder = JsonPrimitiveDescriptorBuilder)

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        // The verify helper's result is the decoder that reads one whole JSON element, so objects
        // and arrays are read in full before being rejected.
        val element = verifyJsonDecoder(decoder).decodeJsonElement()
        if (element !is JsonPrimitive) throw JsonDecodingException("Unexpected JSON element, expected JsonPrimitive, had ${element::class}", element.toString(), -1)
        return element
    }

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        verifyJsonEncoder(encoder)
        // Anything that is not JsonNull is cast to JsonLiteral, so any other subtype would throw
        // ClassCastException here.
        when (value) {
            is JsonNull -> encoder.encodeSerializableValue(JsonNullSerializer, value)
            else -> encoder.encodeSerializableValue(JsonLiteralSerializer, value as JsonLiteral)
        }
    }
}
