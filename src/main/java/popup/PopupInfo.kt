package popup

import app.ui.popup.DialogState
import app.ui.popup.ErrorType

/**
 * An error popup a view model sends its screen among its events: the kind of failure, the message
 * and the action the popup's button hands back to the screen (onErrorAction). Written from its
 * caller (NorviTraViewModel: no face found in the passport photo).
 */
data class PopupInfo(val type: ErrorType, val message: String, val action: DialogState)
