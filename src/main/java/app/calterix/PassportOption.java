package app.calterix;

import app.ui.popup.UnknownErrorPopupContent;

/**
 * Passes the title, body and retry string resources straight to the superclass.
 */
public final class PassportOption extends UnknownErrorPopupContent {
    public PassportOption(Integer titleRes, Integer bodyRes, int retryRes) {
        super(titleRes, bodyRes, retryRes);
    }

    /** The retouch's error popup as its caller builds it: the unknown error's texts with a retry. */
    public PassportOption(Integer bodyRes) {
        this(bodyRes, null, 0x3C);
    }
}
