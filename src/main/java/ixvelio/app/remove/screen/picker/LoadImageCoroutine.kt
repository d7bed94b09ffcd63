/*
 * Moves the picker's state through one image pick. For editor_preview, enhance_video and assistant
 * it publishes Success at once, with the picked Uri as both values. For any other service it
 * publishes ProcessingPickImage, then runs prepareEditedImage on the IO dispatcher. It then
 * publishes Success carrying the prepared Uri, or Failed when preparation returned null. Each
 * state write goes through a compareAndSet retry loop on the view model's state.
 */
package ixvelio.app.remove.screen.picker

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pickstate.Failed
import app.removebg.state.ProcessingPickImage
import app.removebg.state.Success

suspend fun loadImageCoroutine(uri: Uri, service: String, viewModel: PickerViewModel) {

    while (true) {

        val state = viewModel.state

        if (
            service == "editor_preview" ||
            service == "enhance_video" ||
            service == "assistant"
        ) {

            while (true) {
                val current = state.value

                // Reads the current value and retries compareAndSet until no other write slipped
                // in between, so the swap always ends with the new value whatever the old one was.
                if (state.compareAndSet(
                        current,
                        Success(
                            uri,
                            uri,
                            service
                        )
                    )
                ) {
                    break
                }
            }

            return
        }

        // Set before the IO work starts, so onFileSelected sees ProcessingPickImage and ignores
        // further picks until this load finishes.
        while (true) {
            val current = state.value

            if (
                state.compareAndSet(
                    current,
                    ProcessingPickImage(uri)
                )
            ) {
                break
            }
        }

        // Suspends this main-thread coroutine while the file work runs on IO, then resumes here
        // with its result.
        val processedUri = withContext(
            Dispatchers.IO
        ) {
            prepareEditedImage(
                viewModel = viewModel,
                service = service,
                uri = uri
            )
        }

        if (processedUri != null) {

            while (true) {
                val current = state.value

                if (
                    state.compareAndSet(
                        current,
                        Success(
                            uri,
                            processedUri,
                            service
                        )
                    )
                ) {
                    break
                }
            }

        } else {

            while (true) {
                val current = state.value

                if (
                    state.compareAndSet(
                        current,
                        Failed
                    )
                ) {
                    break
                }
            }
        }

        return
    }
}
