/*
 * Hands every mask bitmap from the view model to ScreenStateCollector with argument 1.
 */
package app.editor.flow

import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

class RemoveObjectResultObserver(private val activity: RemoveObjectActivity) {
    suspend fun run() {
        activity.viewModel.maskBitmapFlow.collect(ScreenStateCollector(activity, 1))
    }
}
