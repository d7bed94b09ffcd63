/*
 * Wraps the parsed list of styles, which is null when there are none.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class RestyleEffectsResponse(
    @b_2("styles")
    val styles: List<Effect>? = null
)
