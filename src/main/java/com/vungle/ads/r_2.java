/*
 * Wraps one step on an s_2 in a Runnable so the step can be queued and run later. The step index
 * and the target are stored in final fields at construction, and nothing changes them afterwards.
 */
package com.vungle.ads;

// Runs one of several steps, selected by the index given at construction.
public final class r_2 implements Runnable {
    public final int a_5;
    public final s_2 b;

    public r_2(s_2 adPresenter, int i) {
        this.a_5 = i;
        this.b = adPresenter;
    }

    @Override
    public final void run() {
        s_2 adPresenter = this.b;
        // Indexes 0 to 4 map to s_2$a.c, a, f, d and b in that order; any other value runs
        // s_2$a.g.
        switch (this.a_5) {
            case 0:
                s_2$a.c(adPresenter);
                return;
            case 1:
                s_2$a.a(adPresenter);
                return;
            case 2:
                s_2$a.f(adPresenter);
                return;
            case 3:
                s_2$a.d(adPresenter);
                return;
            case 4:
                s_2$a.b(adPresenter);
                return;
            default:
                s_2$a.g(adPresenter);
                return;
        }
    }
}
