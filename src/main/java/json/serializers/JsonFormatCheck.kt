package json.serializers

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/** The JSON element serializers work only with the Json format: these refuse any other decoder or encoder. Written from their callers. */
internal fun verifyJsonDecoder(decoder: Decoder) {
    if (decoder !is JsonDecoder) {
        throw IllegalStateException("This serializer can be used only with Json format. Expected Decoder to be JsonDecoder, got ${decoder::class}")
    }
}

internal fun verifyJsonEncoder(encoder: Encoder) {
    if (encoder !is JsonEncoder) {
        throw IllegalStateException("This serializer can be used only with Json format. Expected Encoder to be JsonEncoder, got ${encoder::class}")
    }
}
