package com.bumptech.glide;

import android.widget.ImageView;

/** Glide's request builder under the shrunk name the sticker models use. */
public final class n_2 {
    private RequestBuilder<?> builder;

    n_2(RequestBuilder<?> builder) {
        this.builder = builder;
    }

    /** RequestBuilder.load(model). */
    public n_2 x(Object model) {
        builder = builder.load(model);
        return this;
    }

    /** RequestBuilder.placeholder(resourceId). */
    public n_2 h(int resourceId) {
        builder = builder.placeholder(resourceId);
        return this;
    }

    /** RequestBuilder.into(view): starts the load into the image view. */
    public void v(ImageView view) {
        builder.into(view);
    }
}
