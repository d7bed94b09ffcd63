package e4;

import android.view.View;

/**
 * Shrunk runnable of the app (the branch is picked by its kind number): kind 1 makes the view
 * clickable again, as DelayedClickListener posts it after its delay. Written from its caller.
 */
public final class d0_2 implements Runnable {
    private final int kind;
    private final Object target;

    public d0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            ((View) target).setClickable(true);
        }
    }
}
