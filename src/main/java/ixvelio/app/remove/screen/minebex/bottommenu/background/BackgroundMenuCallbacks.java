/*
 * Declares an empty interface with no methods; BackgroundMenuController implements it.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.background;

public interface BackgroundMenuCallbacks {
}
