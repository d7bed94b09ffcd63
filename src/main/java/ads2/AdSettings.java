/*
 * Exposes one composition local whose default comes from ActionCallback2 built with 6.
 */
package ads2;

import app.ui.callbacks.ActionCallback2;

import compose.CompositionLocal;

public abstract class AdSettings {

    public static final CompositionLocal LOCAL = new CompositionLocal(new ActionCallback2(6));
}
