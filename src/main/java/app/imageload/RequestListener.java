/*
 * Callbacks taking the ImageRequest: onStart, and onSuccess or onError, each with a result object.
 */
package app.imageload;

public interface RequestListener {
    void onSuccess(ImageRequest request, SuccessResult result);

    void onError(ImageRequest request, EditorGraphicListener result);

    void onStart(ImageRequest request);
}
