package ixvelio.app.remove.melvovan.data.backgroundgeneration

import app.json.JsonKeyName

data class BackgroundGenerationStyleResponse(
    @JsonKeyName("styles")
    val styles: List<BackgroundGenerationStyle>?
)
