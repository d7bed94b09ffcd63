/*
 * Publishes a ProgressLoading built from the ref's current element to progressState.
 */
package enhance

import app.ui.popup.ProgressLoading
import kotlin.jvm.internal.Ref

fun emitEvent(viewModel: EnhanceImageViewModel, state: Ref.ObjectRef<Int?>) {
    viewModel.progressState.value = ProgressLoading(state.element)
}
