/*
 * Fixed error-popup content for a lost connection: the constructor chooses a connection icon, a
 * title, a body, a retry text and a close text, and the ErrorPopupContent getters return them.
 */
package app.ui.popup;

import androidx.annotation.Nullable;

import ixvelio.app.remove.R;

public final class NoConnectionPopupContent implements ErrorPopupContent {
  public final Integer iconRes;
  public final Integer titleRes;
  public final Integer bodyRes;
  public final Integer retryRes;
  public final Integer closeRes;

  public NoConnectionPopupContent() {
    this.iconRes = R.drawable.ic_connection_lost;
    this.titleRes = R.string.popup_error_no_connection_title;
    this.bodyRes = R.string.popup_error_no_connection_body;
    this.retryRes = R.string.common_retry;
    this.closeRes = R.string.common_close;
  }

  @Override
  public final @Nullable Integer getRetryRes() {
    return retryRes;
  }

  @Override
  public final @Nullable Integer getIconRes() {
    return iconRes;
  }

  @Override
  public final @Nullable Integer getCloseRes() {
    return closeRes;
  }

  @Override
  public final @Nullable Integer getTitleRes() {
    return titleRes;
  }

  @Override
  public final Integer getBodyRes() {
    return bodyRes;
  }
}
