/*
 * Abstract base for the skin screen's processing states, such as the idle singleton.
 */
package app.ai.skin;

public abstract class UiState {
}
