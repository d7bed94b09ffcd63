package app.support

import app.editor.flow.RemoveObjectViewModel

/**
 * Run once, after the remove-object screen's first object scan: the result image of the next
 * erase is then fetched ahead (RemoveObjectViewModel.isPending, read by EraseObjectCoroutine).
 * Written from its callers.
 */
class FirstScanAction private constructor(private val viewModel: RemoveObjectViewModel) {

    fun run() {
        viewModel.isPending = true
    }

    companion object {
        fun of(viewModel: RemoveObjectViewModel): FirstScanAction = FirstScanAction(viewModel)
    }
}
