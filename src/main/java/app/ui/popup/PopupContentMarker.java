/*
 * Empty marker interface implemented by the popup content types, including the no-popup instance.
 */
package app.ui.popup;

public interface PopupContentMarker {
}
