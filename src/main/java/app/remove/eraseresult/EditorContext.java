/*
 * Holds an Android Context for the editor view models that take it in their constructors.
 */
package app.remove.eraseresult;

import android.content.Context;

import app.image.BitmapUtils;

public final class EditorContext {
    public final Context context;

    public EditorContext(Context context, BitmapUtils bitmapUtils) {
        this.context = context;
    }
}
