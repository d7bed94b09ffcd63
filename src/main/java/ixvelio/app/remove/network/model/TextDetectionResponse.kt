/*
 * Gson model of a text detection result, with a toString that joins its fields with a shared
 * string fragment.
 */
package ixvelio.app.remove.network.model

import h2.pool.StringPool
import com.google.gson.annotations.SerializedName as JsonKeyName

data class TextDetectionResponse(
    @JsonKeyName("session_id")
    val sessionId: String,
    @JsonKeyName("event_id")
    val eventId: String?,
    @JsonKeyName("mask")
    val mask: String,
    @JsonKeyName("having_text")
    val havingText: Boolean?,
    @JsonKeyName("having_wire")
    val havingWire: Boolean?
) {
    // The label before havingWire is taken from a shared string constant
    override fun toString(): String {
        // Replaces the generated data-class toString. Text through havingText is written inline,
        // then the pooled fragment, then havingWire and the closing parenthesis.
        return "TextDetectionResponse(sessionId=$sessionId, eventId=$eventId, mask=$mask, havingText=$havingText" +
            StringPool.textDetectionFragment + "$havingWire)"
    }
}
