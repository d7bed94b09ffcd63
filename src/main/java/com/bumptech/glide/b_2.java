package com.bumptech.glide;

import android.view.View;

/**
 * Glide's entry point under the shrunk name the sticker models call: the request manager of a
 * view's host.
 */
public final class b_2 {
    private b_2() {
    }

    /** Glide.with(view). */
    public static p_2 c(View view) {
        return new p_2(Glide.with(view));
    }
}
