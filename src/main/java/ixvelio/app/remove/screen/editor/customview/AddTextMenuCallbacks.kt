package ixvelio.app.remove.screen.editor.customview

/**
 * The add-text menu's actions (AddTextMenuView), one a button; written from that caller. The
 * main editor answers them (AddTextMenuClickListener has the same six actions).
 */
interface AddTextMenuCallbacks {
    fun invokeAdd()

    fun invokeEdit()

    fun invokeStyle()

    fun invokeFont()

    fun invokeFlip()

    fun invokeDelete()
}
