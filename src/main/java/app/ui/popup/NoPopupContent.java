/*
 * Content marker that carries no data and stands for no popup; it is shared as one instance and
 * compared by identity.
 */
package app.ui.popup;

public final class NoPopupContent implements PopupContentMarker {
  public static final NoPopupContent instance = new NoPopupContent();
}
