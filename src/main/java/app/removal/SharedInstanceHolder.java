/*
 * Stateless singleton that implements the popup dialog-state type through one shared instance.
 */
package app.removal;

import app.ui.popup.DialogState;

public final class SharedInstanceHolder implements DialogState {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
