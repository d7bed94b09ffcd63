/*
 * Defers a call on a p_2 so it runs later on whatever thread executes the Runnable. Index 0
 * invokes p_2.b, and any other value invokes p_2.c.
 */
package com.vungle.ads;

// Runs one of two callbacks, selected by the index given at construction.
public final class o_2 implements Runnable {
    public final int a;
    public final p_2 b;

    public o_2(p_2 baseAd, int i) {
        this.a = i;
        this.b = baseAd;
    }

    @Override
    public final void run() {
        p_2 baseAd = this.b;
        switch (this.a) {
            case 0:
                p_2.b(baseAd);
                return;
            default:
                p_2.c(baseAd);
                return;
        }
    }
}
