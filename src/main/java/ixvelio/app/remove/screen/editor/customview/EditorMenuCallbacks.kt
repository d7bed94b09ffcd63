package ixvelio.app.remove.screen.editor.customview

import app.model.SnapService as Service

/** A tap on a tool of the editor's menu (EditorMenuView); written from that caller. */
interface EditorMenuCallbacks {
    fun onServiceClick(service: Service)
}
