/*
 * Holds the walkthrough entries, the selected service key and a shouldGoNext flag that starts
 * false.
 */
package app.onboarding

data class WalkthroughUiState(
    val walkthroughData: List<Any?>,
    val service: String,
    val shouldGoNext: Boolean = false,
)
