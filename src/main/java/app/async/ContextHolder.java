/*
 * Holds one Android Context, fixed at construction, for later reads.
 */
package app.async;

import android.content.Context;

public final class ContextHolder {
    
    public final Context context;
    
    public ContextHolder(Context context) {
        this.context = context;
    }

}
