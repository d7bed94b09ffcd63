package app.onboarding

public data class UiState(
  @JvmField public val selectedService: String?,
  public val goNext: Boolean,
) {
  public companion object {
    /** [copy] as the Java callers call it: bit 1 of [defaults] keeps the service, bit 2 the flag. */
    @JvmStatic
    public fun copy(state: UiState, selectedService: String?, goNext: Boolean, defaults: Int): UiState =
      state.copy(
        if (defaults and 1 != 0) state.selectedService else selectedService,
        if (defaults and 2 != 0) state.goNext else goNext,
      )
  }
}
