/*
 * Runs the remote config fetch through the view model's repository and returns its result.
 */
package app.editor.background

class InitialLoadJob(private val viewModel: EditorViewModel) {
    suspend operator fun invoke() = viewModel.configRepository.remote.fetch()
}
