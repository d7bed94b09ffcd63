/*
 * Base type for the editor's background categories; every category has a display name.
 */
package ixvelio.app.remove.screen.removebg.editbackground

sealed class BackgroundType {
    abstract val name: String
}
