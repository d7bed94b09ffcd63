/*
 * Abstract pairing of a placeholder Drawable with an ImageRequest.
 */
package app.imageload;

import coil.request.ImageRequest;

import android.graphics.drawable.Drawable;

public abstract class RequestData {
    public abstract Drawable getPlaceholder();

    public abstract ImageRequest getRequest();
}
