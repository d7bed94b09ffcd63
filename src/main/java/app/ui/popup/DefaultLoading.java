/*
 * Stateless loading state shared as one instance, so equality is object identity.
 */
package app.ui.popup;

public final class DefaultLoading implements LoadingState {
  public static final DefaultLoading instance = new DefaultLoading();
}
