package ixvelio.app.remove.screen.video.picker

/**
 * The choices of the update-permission sheet, by the "selected_option" index it sends:
 * 0 asks for the permission again, 1 opens the app's settings.
 */
enum class PermissionOption {
    RequestPermission,
    OpenSettings,
}
