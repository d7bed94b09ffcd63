package app.image;

import android.graphics.drawable.ColorDrawable;

public final class PlaceholderProvider implements c9.j {
    public static final PlaceholderProvider instance = new PlaceholderProvider();

    @Override
    public final Object a(kotlin.coroutines.Continuation continuation) {
        return new c9.h_2(new ColorDrawable(-16777216), false);
    }
}
