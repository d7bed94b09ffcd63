/*
 * Feeds every value of the view model's flow for this album's id into a ViewStateSink tied to the
 * activity.
 */
package ixvelio.app.remove.screen.picker

import app.remove.callbacks.ViewStateSink
import media.Album

suspend fun observeStateCoroutine(activity: SimpleImagePickerActivity, album: Album) {
    activity.viewModel.stateFlow(album.id)
        .collect(
            ViewStateSink(activity, 10)
        )
}
