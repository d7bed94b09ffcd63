/*
 * Packages an error notification as a Runnable, so the caller can post it to another thread or
 * queue and run it later. The j and e1_2 are captured in final fields at construction, and the
 * index chooses between j.d and j$a.f.
 */
package com.vungle.ads;

// Runs one of two error callbacks, selected by the index given at construction.
public final class h_2 implements Runnable {
    public final int a_5;
    public final j b;
    public final e1_2 c;

    public h_2(j adInteractor, e1_2 vungleError, int i) {
        this.a_5 = i;
        this.b = adInteractor;
        this.c = vungleError;
    }

    @Override
    public final void run() {
        j adInteractor = this.b;
        // Index 0 calls j.d; every other value, not just 1, falls through to j$a.f.
        switch (this.a_5) {
            case 0:
                e1_2 vungleError = this.c;
                j.d(adInteractor, vungleError);
                return;
            default:
                j$a.f(adInteractor, this.c);
                return;
        }
    }
}
