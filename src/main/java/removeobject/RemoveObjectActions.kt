package removeobject

import app.ui.popup.DialogState

/*
 * The remove-object screen's dialog actions (RemoveObjectActivity.handleEvent retries the step
 * that failed); written from their caller.
 */

/** Detect the objects of the photo again. */
object RemoveObjectFetchAction : DialogState

/** Remove the selected objects again. */
object RemoveObjectRemoveAction : DialogState

/** Apply the result again. */
object RemoveObjectApplyAction : DialogState

/** The quality the remove-object result is saved at. */
enum class ExportQuality {
    BEST,
}
