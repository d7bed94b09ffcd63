package passportremovebg

import app.ui.state.PhotoEditorViewModel

/**
 * The passport remove-background screen's view model: the app's PhotoEditorViewModel (Koin declares
 * it; app.ui.state uploads the photo to api/passport/v2 and fits the cut-out to the template). The
 * members the screen calls are in ixvelio.app.remove.norvitra.screen.removebg.RemoveBackgroundMembers.
 */
typealias NorviTraRemoveBackgroundViewModel = PhotoEditorViewModel
