/*
 * Click listener that makes the view unclickable, runs the callback with the view, then posts a
 * task on the view to run after delayMillis.
 */
package media;

import android.view.View;

import e4.d0_2;

import kotlin.jvm.functions.Function1;

public final class DelayedClickListener implements View.OnClickListener {

    public final long delayMillis;
    public final Function1 callback;

    public DelayedClickListener(long delay, Function1 block) {
        this.callback = block;
        this.delayMillis = delay;
    }

    @Override
    public final void onClick(View view) {
        view.setClickable( false);
        this.callback.invoke(view);
        view.postDelayed(new d0_2(1, view), this.delayMillis);
    }
}
