/*
 * Empty base type for home UI states such as the new-feature onboarding state.
 */
package app.home;

public abstract class HomeUiState2 {
}
