package ixvelio.app.remove.data

import yi.b_2

data class RestyleEffectsResponse(
    @b_2("styles")
    val styles: List<Effect>? = null
)
