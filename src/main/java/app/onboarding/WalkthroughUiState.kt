package app.onboarding

data class UiState(
    val walkthroughData: List<Any?>,
    val service: String,
    val shouldGoNext: Boolean = false,
)
