package ixvelio.app.remove.screen.video.picker

/**
 * The video picker's two listener roles, under the names its controllers take them by:
 * [VideoPickerController] is handed a [TextInputViewModel] and [AlbumPickerController] a
 * [PoolingContainerView]. VideoPickerActivity plays both; the controllers cast the listener back
 * to the activity, so neither role declares members of its own.
 */
interface TextInputViewModel

interface PoolingContainerView
