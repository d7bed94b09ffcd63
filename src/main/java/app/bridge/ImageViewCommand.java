/*
 * Applies bridge messages to one BridgeImageView, with mode picking the action: toggling
 * visibility, resizing and repositioning the view, or loading an image file into it. Every mode
 * first checks BridgeImageView.matches against the message and ignores messages that do not match.
 */
package app.bridge;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;

import core.AdContext;

public final class ImageViewCommand implements MessageHandler {
    public final int mode;
    public final BridgeImageView view;

    public ImageViewCommand(BridgeImageView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void handle(AdMessage message) {
        switch (this.mode) {
            case 0: {
                BridgeImageView view = this.view;
                if (BridgeImageView.matches(view, message)) {
                    if (message.params.getBoolean("visible")) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the view's space in the layout while
                        // hidden.
                        view.setVisibility(View.INVISIBLE);
                    }
                }
                return;
            }
            case 1: {
                BridgeImageView view = this.view;
                if (BridgeImageView.matches(view, message)) {
                    JsonParams params = message.params;
                    view.x = params.getInt("x");
                    view.y = params.getInt("y");
                    view.width = params.getInt("width");
                    view.height = params.getInt("height");
                    // ratio makes the drawable's height come out as scale times the requested
                    // height, and width uses the same ratio to keep the image's aspect. x and y
                    // are then shifted back so the given point becomes the bottom-right corner.
                    // For example, scale 2, height 50 and a 100x200 drawable give ratio 0.5,
                    // height 100, width 50, x minus 50 and y minus 100.
                    if (view.scaleForDensity) {
                        AdContext.getController().getDisplay().getClass();
                        float scale = DisplayUtils.getScale();
                        float ratio = (scale * view.height) / view.getDrawable().getIntrinsicHeight();
                        view.height = (int) (view.getDrawable().getIntrinsicHeight() * ratio);
                        int newWidth = view.width = (int) (view.getDrawable().getIntrinsicWidth() * ratio);
                        view.x -= newWidth;
                        view.y -= view.height;
                    }
                    // The cast requires a FrameLayout parent; only the left and top margins are
                    // set, so the position comes entirely from x and y.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.setMargins(view.x, view.y, 0, 0);
                    layoutParams.width = view.width;
                    layoutParams.height = view.height;
                    view.setLayoutParams(layoutParams);
                }
                return;
            }
            default: {
                BridgeImageView view = this.view;
                if (BridgeImageView.matches(view, message)) {
                    // The path is stored on the view before loading, and Uri.fromFile turns it
                    // into a file URI for setImageURI.
                    view.filePath = message.params.getString("filepath");
                    view.setImageURI(Uri.fromFile(new File(view.filePath)));
                }
                return;
            }
        }
    }
}
