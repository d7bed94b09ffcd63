/*
 * Stateless loading state held as one shared instance, so equality is object identity.
 */
package app.ui.popup;

public final class IdleLoading implements LoadingState {

  public static final IdleLoading instance = new IdleLoading();
}
