package state

import app.ui.popup.PopupContentMarker

/** The error popup content BaseActivity hands to its retry and dismiss hooks, under the name the screens import. */
typealias ErrorState = PopupContentMarker
