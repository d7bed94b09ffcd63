/*
 * Wraps the list of hair styles read from the JSON key styles.
 */
package ixvelio.app.remove.data

import json.JsonKeyName

internal data class AIHairResponse(
    @JsonKeyName("styles")
    val styles: List<AIHairStyle>,
)
