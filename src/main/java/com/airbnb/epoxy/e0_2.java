package com.airbnb.epoxy;

/** Epoxy's span size override callback under the shrunk name the app implements ({@link #a}). */
public interface e0_2 extends EpoxyModel.SpanSizeOverrideCallback {
    int a(int spanCount, int position, int itemCount);

    @Override
    default int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return a(totalSpanCount, position, itemCount);
    }
}
