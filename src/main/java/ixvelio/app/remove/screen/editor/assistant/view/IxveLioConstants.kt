package ixvelio.app.remove.screen.editor.assistant.view

import app.ui.helpers.ComposeHelpers

/** The assistant's constants (LoadBitmapCoroutine): the loading message shown while it analyses. */
object IxveLioConstants {
    @JvmField val LOADING_MESSAGE = ComposeHelpers.LoadingMessage()
}
