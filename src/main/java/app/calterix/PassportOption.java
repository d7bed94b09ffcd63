package app.calterix;

import app.ui.popup.UnknownErrorPopupContent;

/**
 * Passes the title, body and retry string resources straight to the superclass.
 */
public final class PassportOption extends UnknownErrorPopupContent {
    public PassportOption(Integer titleRes, Integer bodyRes, int retryRes) {
        super(titleRes, bodyRes, retryRes);
    }
}
