/*
 * Runs a callback once, on the first global layout pass where the view's measured width and height
 * are both positive; earlier passes do nothing.
 */
package app.async;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutWaiter implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final kotlin.jvm.functions.Function1 callback;

    public GlobalLayoutWaiter(View view, kotlin.jvm.functions.Function1 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        if(this.view.getMeasuredWidth() > 0 && this.view.getMeasuredHeight() > 0) {
            // Because the listener is removed first, later layouts, even ones the callback
            // triggers, never invoke it again.
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            kotlin.jvm.functions.Function1 callback = this.callback;
            callback.invoke(this.view);
        }

    }
}
