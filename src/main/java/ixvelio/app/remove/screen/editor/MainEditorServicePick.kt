package ixvelio.app.remove.screen.editor

import androidx.fragment.app.DialogFragment
import app.model.SnapService

/** A service picked in a dialog over the editor: the editor switches to it as a tool click does. */
fun MainEditorActivity.switchToolModel(service: SnapService?) = onServiceClicked(service)

/** The dialog open over the editor, if any (the service pick closes it). */
val MainEditorActivity.serviceDialog: DialogFragment?
    get() = supportFragmentManager.fragments.lastOrNull { it is DialogFragment && it.isAdded } as DialogFragment?
