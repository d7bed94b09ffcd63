/*
 * Re-exports photos through the server with the flag set to true, replaces
 * viewModel.passportPhotos when any come back, then calls finishRefresh.
 */
package app.norvitra

import android.net.Uri

import kotlinx.coroutines.flow.update

import ixvelio.app.remove.norvitra.data.PassportTemplate

class RefreshPassportPhotos(
    private val viewModel: NorviTraViewModel,
    private val template: PassportTemplate,
    private val uri: Uri, private val options: EditorState
) {
    suspend operator fun invoke() {
        viewModel.setLoading(false)
        val photos = viewModel.exportWithServer(template, uri, options, true)
        // An empty result leaves the current photos unchanged.
        photos.takeIf { it.isNotEmpty() }?.let {
            viewModel.passportPhotos.update { _ -> it }
        }
        // This runs whether or not the photos were replaced.
        viewModel.finishRefresh()
    }
}
