/*
 * Hands each editor state of the AI art view model to an EditorStateCollector; a newer state
 * cancels handling still in progress.
 */
package app.removebg.ui

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun CollectStateFlow(fragment: RemoveBackgroundMainEditorFragment) {

    fragment.aiArtViewModel().editorState.collectLatest(EditorStateCollector(fragment))
}
