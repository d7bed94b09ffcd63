package app.ui.popup;

import androidx.annotation.Nullable;

import ixvelio.app.remove.R;

/** An error popup that only tells [bodyRes] and closes (no retry, no icon, no title). Written from its callers (ErrorPopupContent's notices). */
public final class NoticePopupContent implements ErrorPopupContent {
  public final Integer bodyRes;

  public NoticePopupContent(int bodyRes) {
    this.bodyRes = Integer.valueOf(bodyRes);
  }

  @Override
  public final @Nullable Integer getRetryRes() {
    return null;
  }

  @Override
  public final @Nullable Integer getIconRes() {
    return null;
  }

  @Override
  public final @Nullable Integer getCloseRes() {
    return Integer.valueOf(R.string.common_close);
  }

  @Override
  public final @Nullable Integer getTitleRes() {
    return null;
  }

  @Override
  public final Integer getBodyRes() {
    return bodyRes;
  }
}
