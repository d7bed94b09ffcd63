/*
 * Supplies fixed resource ids for an error popup through one shared instance. It gives the generic
 * unknown-error title and body, the common close text in the retry slot, and null for the close
 * and icon slots.
 */
package ixvelio.app.remove.screen.aihair;

import app.ui.popup.ErrorPopupContent;

import ixvelio.app.remove.R;

public final class AiHairErrorTexts implements ErrorPopupContent {
    public static final AiHairErrorTexts INSTANCE = new AiHairErrorTexts();

    @Override
    public final Integer getRetryRes() {
        return Integer.valueOf(R.string.common_close);
    }

    @Override
    public final Integer getCloseRes() {
        return null;
    }

    @Override
    public final Integer getIconRes() {
        return null;
    }

    @Override
    public final Integer getTitleRes() {
        return Integer.valueOf(R.string.popup_error_unknown_title);
    }

    @Override
    public final Integer getBodyRes() {
        return Integer.valueOf(R.string.popup_error_unknown_body);
    }
}
