package com.airbnb.epoxy;

/**
 * Epoxy's generated-model hooks under the shrunk names the app's models implement: {@link #b}
 * before and {@link #a} after a bind, both with the adapter position first.
 */
public interface n0_2 extends GeneratedModel<Object> {
    void a(int position, Object object);

    void b(int position, Object object);

    @Override
    default void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        b(position, object);
    }

    @Override
    default void handlePostBind(Object object, int position) {
        a(position, object);
    }
}
