package com.bumptech.glide;

/** Glide's request manager under the shrunk name the sticker models use. */
public final class p_2 {
    private final RequestManager manager;

    p_2(RequestManager manager) {
        this.manager = manager;
    }

    /** RequestManager.as(type): a request that loads a resource of {@code type}. */
    public <T> n_2 i(Class<T> type) {
        return new n_2(manager.as(type));
    }
}
