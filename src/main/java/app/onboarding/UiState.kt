package app.onboarding

public data class UiState(
  public val selectedService: String?,
  public val goNext: Boolean,
)
