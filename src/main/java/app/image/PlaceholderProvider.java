/*
 * A coil Decoder that ignores its input and always gives an opaque black ColorDrawable marked as
 * not sampled, shared through instance.
 */
package app.image;

import android.graphics.drawable.ColorDrawable;

public final class PlaceholderProvider implements coil.decode.Decoder {
    public static final PlaceholderProvider instance = new PlaceholderProvider();

    @Override
    public final Object decode(kotlin.coroutines.Continuation continuation) {
        return new coil.decode.DecodeResult(new ColorDrawable(-16777216), false);
    }
}
