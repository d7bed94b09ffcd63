/*
 * Empty abstract base for UI states such as InProgressState; it adds no members.
 */
package app.ai.edit;

public abstract class UiState {
}
