/*
 * Sends a clicked service to the menu view's listener as onServiceSelected, the same for every
 * kind, and does nothing while that listener is null.
 */
package ixvelio.app.remove.screen.editor.customview

import handlers.EditorMenuHandler
import services.EditorService

class EditorMenuServiceListener(@JvmField val view: EditorMenuView, @JvmField val kind: Int) :
  ServiceClickListener {
  override fun onServiceClick(service: EditorService) {
    when (kind) {
      0 -> {
        (view.listener as EditorMenuHandler?)?.onServiceSelected(service)
      }
      else -> {
        (view.listener as EditorMenuHandler?)?.onServiceSelected(service)
      }
    }
  }
}
