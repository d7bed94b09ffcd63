/*
 * Runs one of two callbacks on the host activity, chosen by kind.
 */
package app.remove.viewmodel

import android.view.View
import app.dialog.RemoveWatermarkSheet
import app.ui.callbacks.SwitchFunction
import results.ResultListener

/**
 * View callbacks of [host]; kind 0 opens the remove-watermark sheet,
 * any other kind shows or hides the watermark container.
 */
class ViewActionLambda(
  private val host: BaseActivity ,
  private val kind: Int
) : (Any?) -> Unit {

  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val fragmentManager = host.supportFragmentManager
        val onResult = SwitchFunction(6)
        val sheet = RemoveWatermarkSheet()
        // The listener is registered before the sheet is shown and is bound to the host's
        // lifecycle, so results under this key are delivered only while the host is at least
        // started.
        fragmentManager.setFragmentResultListener(
          "RemoveWaterMarkBottomSheet" ,
          host ,
          ResultListener(1 , onResult)
        )
        sheet.show(fragmentManager , null)
      }
      else -> {
        // Any kind other than 0 needs a Boolean argument; a missing container is skipped.
        val visible = p1 as Boolean
        val container = host.findWatermarkContainer()
        if (container != null) {
          container.visibility = if (visible) View.VISIBLE else View.GONE
        }
      }
    }
  }

}
