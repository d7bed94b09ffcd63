package ixvelio.app.remove.screen.picker;

import app.model.Album;

public interface ImageSelectionListener {

    /**
     * Called when an image is selected.
     *
     * @param image The image that has been selected.
     */
    void onImageSelected(Album image);
}
