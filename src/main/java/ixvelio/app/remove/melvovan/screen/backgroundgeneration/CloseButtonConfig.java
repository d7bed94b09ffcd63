/*
 * A single shared popup content whose second argument is the common close string resource. It
 * passes null as the first argument and 15 as the third, unchanged, to the
 * UnknownErrorPopupContent constructor.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import app.ui.popup.UnknownErrorPopupContent;

import ixvelio.app.remove.R;

public final class CloseButtonConfig extends UnknownErrorPopupContent {

    public static final CloseButtonConfig CLOSE_BUTTON;
    static {
        CloseButtonConfig closeButton;
        closeButton = new CloseButtonConfig(null, R.string.common_close, 15);
        CLOSE_BUTTON = closeButton;
    }

    public CloseButtonConfig(Integer num, Integer num2, int defaults) {
        super(num, num2, defaults);
    }
}
