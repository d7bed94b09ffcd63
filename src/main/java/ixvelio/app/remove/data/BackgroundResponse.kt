package ixvelio.app.remove.data

import yi.b_2

data class BackgroundResponse(
    @field:b_2("backgrounds")
    val backgrounds: List<PhotoBackground>?
)
