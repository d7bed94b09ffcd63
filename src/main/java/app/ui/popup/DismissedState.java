/*
 * Stateless dialog state shared as one instance, so equality is object identity.
 */
package app.ui.popup;

public final class DismissedState implements DialogState {
  public static final DismissedState instance = new DismissedState();
}
