package app.ui.popup;

import androidx.annotation.Nullable;

public interface ErrorPopupContent extends PopupContentMarker {
  @Nullable Integer getRetryRes();

  @Nullable Integer getIconRes();

  @Nullable Integer getCloseRes();

  @Nullable Integer getTitleRes();

  Integer getBodyRes();

  /** Shown when a slider of the AI skin screen is moved while its bottom bar is disabled (written from AiSkinActivity). */
  ErrorPopupContent pleaseCancelBeforeAction = new NoticePopupContent(ixvelio.app.remove.R.string.popup_please_cancel_before_action);

  ErrorPopupContent pleaseDownloadTheImageBeforeAction = new NoticePopupContent(ixvelio.app.remove.R.string.popup_please_download_the_image_before_action);
}
