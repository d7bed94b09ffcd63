/*
 * Creates and removes native views inside a ViewHost in response to bridge messages, with the type
 * given at construction picking the operation. The operations create or remove a video view, post
 * one of two deferred actions, create or remove a text view or button, and create or remove an
 * image view. Every operation first asks the host whether the message is meant for it and
 * otherwise does nothing. Created views are placed by top-left margins, stored in the host's
 * id-keyed maps, given command handlers that are registered globally and remembered on the host,
 * and added as friendly obstructions. Removals take the id out of the maps and report ids they
 * cannot find.
 */
package app.bridge;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.j4_2;

import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Executors;

import core.AdContext;
import logging.Log2;
import strings.PreferenceStore;
import tasks.DelayedAction;

public final class ViewCommandHandler implements MessageHandler {
    /**
     * Selects the operation in handle. Values 0 to 6 each have their own case, and every other
     * value runs the image-removal branch at the end.
     */
    public final int type;
    /**
     * Host whose context, maps, handler lists and child views every operation reads or changes.
     */
    public final ViewHost container;

    public ViewCommandHandler(ViewHost container, int type) {
        this.type = type;
        this.container = container;
    }

    @Override
    public final void handle(AdMessage message) {
        switch(this.type) {
            // Builds a video view from the payload's id, position, size, flags and file path,
            // starts preparing its MediaPlayer, and registers six VideoView commands.
            case 0:
                ViewHost host = this.container;
                // Messages the host does not accept are ignored, and the same guard opens every
                // case below.
                if (!host.handlesMessage(message)) {
                    break;
                }

                JsonParams payload = message.payload;
                int videoID = payload.getInt("id");
                // Fields are set directly on the new view. The view is its own surface texture
                // listener, so surface callbacks reach the same object that holds the player.
                VideoView videoView = new VideoView(host.context);
                videoView.enabled = true;
                videoView.paint = new Paint();
                videoView.antiAliasPaint = new Paint(1);
                videoView.bounds = new RectF();
                videoView.extras = new JsonParams();
                // Each video view gets its own single-thread executor, which the removal case
                // shuts down.
                videoView.executor = Executors.newSingleThreadExecutor();
                videoView.container = host;
                videoView.id = videoID;
                videoView.setSurfaceTextureListener(videoView);
                videoView.adSessionId = payload.getString("ad_session_id");
                videoView.left = payload.getInt("x");
                videoView.top = payload.getInt("y");
                videoView.width = payload.getInt("width");
                videoView.height = payload.getInt("height");
                videoView.enableTimer = payload.getBoolean("enable_timer");
                videoView.enableProgress = payload.getBoolean("enable_progress");
                videoView.filepath = payload.getString("filepath");
                videoView.videoWidth = payload.getInt("video_width");
                videoView.videoHeight = payload.getInt("video_height");
                // The screen density is used below to size the progress bar.
                videoView.density = AdContext.getController().getDeviceInfo().getDensity();
                Log2.write("Original video dimensions = " + videoView.videoWidth + "x" + videoView.videoHeight, 0, 3, true);
                // The view is added invisible, and nothing in this method makes it visible.
                videoView.setVisibility(View.INVISIBLE);
                // Width and height from the payload size the view in pixels. With gravity 0, the
                // left and top margins put its top-left corner at x, y within the host.
                android.widget.FrameLayout.LayoutParams videoParams = new android.widget.FrameLayout.LayoutParams(videoView.width, videoView.height);
                videoParams.setMargins(videoView.left, videoView.top, 0, 0);
                videoParams.gravity = 0;
                host.addView(videoView, videoParams);
                // The progress bar needs AdContext.appContext; when that is null, no bar is
                // created even if enable_progress is set.
                if (videoView.enableProgress) {
                    Context context = AdContext.appContext;
                    if (context != null) {
                        videoView.progressBar = new ProgressBar(context);
                        // The bar is a square of 100 density-scaled units, so density 2.0 gives
                        // 200 pixels. Gravity 17 is Gravity.CENTER, which puts the bar in the
                        // middle of the host.
                        int size = (int) (100.0F * videoView.density);
                        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(size, size, 17);
                        host.addView(videoView.progressBar, progressParams);
                    }
                }

                videoView.mediaPlayer = new MediaPlayer();
                // The prepared flag is reset before the asynchronous prepare starts.
                videoView.prepared = false;

                try {
                    // A path not starting with http is opened as a local file and handed over by
                    // file descriptor, and try-with-resources closes the stream once setDataSource
                    // returns. Anything starting with http, including https, is passed as a string
                    // and marks the view as streaming.
                    if (!videoView.filepath.startsWith("http")) {
                        try (FileInputStream stream = new FileInputStream(videoView.filepath)) {
                            videoView.mediaPlayer.setDataSource(stream.getFD());
                        }
                    } else {
                        videoView.streaming = true;
                        videoView.mediaPlayer.setDataSource(videoView.filepath);
                    }

                    // Listeners are attached before prepareAsync so the view receives the
                    // prepared, error and completion callbacks. prepareAsync returns immediately.
                    videoView.mediaPlayer.setOnErrorListener(videoView);
                    videoView.mediaPlayer.setOnPreparedListener(videoView);
                    videoView.mediaPlayer.setOnCompletionListener(videoView);
                    videoView.mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    String err = "Failed to create/prepare MediaPlayer: " + e.toString();
                    AdContext.getController().getLogger().log(err, 0, 0, false);
                    videoView.handleFailure();
                }

                // Each command wraps the same view with an index that picks its action: 0 play, 1
                // set_bounds, 2 set_visible, 3 pause, 4 seek_to_time, 5 set_volume. Each command
                // is registered under its global name and also kept in the host's handler list.
                VideoCommand videoCommand = new VideoCommand(videoView, 0);
                AdContext.addHandler("VideoView.play", videoCommand);
                host.handlers.add(videoCommand);
                videoCommand = new VideoCommand(videoView, 1);
                AdContext.addHandler("VideoView.set_bounds", videoCommand);
                host.handlers.add(videoCommand);
                videoCommand = new VideoCommand(videoView, 2);
                AdContext.addHandler("VideoView.set_visible", videoCommand);
                host.handlers.add(videoCommand);
                videoCommand = new VideoCommand(videoView, 3);
                AdContext.addHandler("VideoView.pause", videoCommand);
                host.handlers.add(videoCommand);
                videoCommand = new VideoCommand(videoView, 4);
                AdContext.addHandler("VideoView.seek_to_time", videoCommand);
                host.handlers.add(videoCommand);
                videoCommand = new VideoCommand(videoView, 5);
                AdContext.addHandler("VideoView.set_volume", videoCommand);
                host.handlers.add(videoCommand);
                // The names mirror the six registrations above, in the same order.
                host.handlerNames.add("VideoView.play");
                host.handlerNames.add("VideoView.set_bounds");
                host.handlerNames.add("VideoView.set_visible");
                host.handlerNames.add("VideoView.pause");
                host.handlerNames.add("VideoView.seek_to_time");
                host.handlerNames.add("VideoView.set_volume");
                // The id is stored in both the video map and the shared views map, and a repeated
                // id replaces the earlier entries.
                host.videoViews.put(videoID, videoView);
                host.views.put(videoID, videoView);
                host.addObstruction(videoView, FriendlyObstructionPurpose.OTHER);
                break;
            // Removes a video view by id, releasing its player and stopping its executor.
            case 1:
                host = this.container;
                if (!host.handlesMessage(message)) {
                    break;
                }

                payload = message.payload;
                videoID = payload.getInt("id");
                // Both maps lose the id before the check, so an id present in only one of them is
                // still removed from that one.
                View view = (View) host.views.remove(videoID);
                videoView = (VideoView) host.videoViews.remove(videoID);
                // An id missing from either map is passed to the reporter from getErrorReporter,
                // together with the message type and the id as text, and nothing is released.
                if (view == null || videoView == null) {
                    j4_2 reporter = AdContext.getController().getErrorReporter();
                    String errorText = PreferenceStore.join("", videoID);
                    String messageType = message.type;
                    reporter.b(messageType, errorText);
                    break;
                }

                // The player can be null, so releasePlayer runs only when a player exists.
                if (videoView.mediaPlayer != null) {
                    videoView.releasePlayer();
                }

                // This only sets a flag when a surface texture exists; the texture itself is not
                // touched here.
                if (videoView.surfaceTexture != null) {
                    videoView.surfaceReleased = true;
                }

                // shutdown lets already queued tasks run but accepts no new ones.
                videoView.executor.shutdown();
                host.removeView(videoView);
                break;

            // Deferred operation: the message and this handler are wrapped in DelayedAction code
            // 11 and posted through ViewUtils, so the work runs later instead of inside handle.
            case 2:
                if (this.container.handlesMessage(message)) {
                    ViewUtils.post(new DelayedAction(11, this, message));
                }
                break;
            // Same deferral as the case above, with DelayedAction code 12.
            case 3:
                if (this.container.handlesMessage(message)) {
                    ViewUtils.post(new DelayedAction(12, this, message));
                }
                break;
            // Creates a text view by id. The editable flag, and then the button flag, choose one
            // of three kinds.
            case 4:
                host = this.container;
                if (!host.handlesMessage(message)) {
                    break;
                }

                payload = message.payload;
                videoID = payload.getInt("id");
                // Holds whichever kind is built, and is the view passed to the obstruction call
                // after the branches.
                TextView createdView;
                // An editable view takes its position, size, font, colors, text and alignment from
                // the payload.
                if (payload.getBoolean("editable")) {
                    EditableTextView editText = new EditableTextView(host.context);
                    createdView = editText;
                    editText.id = videoID;
                    editText.container = host;
                    editText.adSessionId = payload.getString("ad_session_id");
                    editText.left = payload.getInt("x");
                    editText.top = payload.getInt("y");
                    editText.width = payload.getInt("width");
                    editText.height = payload.getInt("height");
                    editText.fontFamily = payload.getInt("font_family");
                    editText.fontStyle = payload.getInt("font_style");
                    editText.fontSize = payload.getInt("font_size");
                    editText.backgroundColor = payload.getString("background_color");
                    editText.fontColor = payload.getString("font_color");
                    editText.text = payload.getString("text");
                    editText.alignX = payload.getInt("align_x");
                    editText.alignY = payload.getInt("align_y");
                    // The view is added invisible, with the same margin placement as the video
                    // view.
                    createdView.setVisibility(View.INVISIBLE);
                    android.widget.FrameLayout.LayoutParams editableParams = new android.widget.FrameLayout.LayoutParams(editText.width, editText.height);
                    editableParams.setMargins(editText.left, editText.top, 0, 0);
                    editableParams.gravity = 0;
                    host.addView(createdView, editableParams);
                    // A fontFamily of 0 to 3 picks default, serif, sans serif or monospace; any
                    // other value keeps the widget's own typeface.
                    switch(editText.fontFamily) {
                        case 0:
                            createdView.setTypeface(Typeface.DEFAULT);
                            break;
                        case 1:
                            createdView.setTypeface(Typeface.SERIF);
                            break;
                        case 2:
                            createdView.setTypeface(Typeface.SANS_SERIF);
                            break;
                        case 3:
                            createdView.setTypeface(Typeface.MONOSPACE);
                    }

                    // The style is applied on top of the family just chosen, which is read back
                    // through getTypeface, so the family must be set first. Values 0 to 3 are
                    // Typeface NORMAL, BOLD, ITALIC and BOLD_ITALIC; other values change nothing.
                    switch(editText.fontStyle) {
                        case 0:
                            createdView.setTypeface(createdView.getTypeface(), 0);
                            break;
                        case 1:
                            createdView.setTypeface(createdView.getTypeface(), 1);
                            break;
                        case 2:
                            createdView.setTypeface(createdView.getTypeface(), 2);
                            break;
                        case 3:
                            createdView.setTypeface(createdView.getTypeface(), 3);
                    }

                    createdView.setText(editText.text);
                    // setTextSize with a bare float is interpreted in scaled pixels.
                    createdView.setTextSize((float) editText.fontSize);
                    // Horizontal and vertical gravity come from the two gravityFor calls and are
                    // OR-ed into one value.
                    createdView.setGravity(EditableTextView.gravityFor(editText.alignX, true) | EditableTextView.gravityFor(editText.alignY, false));
                    // An empty color string leaves the default background, and an empty font_color
                    // below likewise leaves the default text color.
                    if (!editText.backgroundColor.equals("")) {
                        createdView.setBackgroundColor(ViewUtils.parseColor(editText.backgroundColor));
                    }

                    if (!editText.fontColor.equals("")) {
                        createdView.setTextColor(ViewUtils.parseColor(editText.fontColor));
                    }

                    // Ten commands are registered. Index 0 is created last and bound to
                    // TextView.align, so the indices do not follow the order of the names.
                    TextViewCommand textViewCommand = new TextViewCommand(editText, 1);
                    AdContext.addHandler("TextView.set_visible", textViewCommand);
                    host.handlers.add(textViewCommand);
                    textViewCommand = new TextViewCommand(editText, 2);
                    AdContext.addHandler("TextView.set_bounds", textViewCommand);
                    host.handlers.add(textViewCommand);
                    textViewCommand = new TextViewCommand(editText, 3);
                    AdContext.addHandler("TextView.set_font_color", textViewCommand);
                    host.handlers.add(textViewCommand);
                    textViewCommand = new TextViewCommand(editText, 4);
                    AdContext.addHandler("TextView.set_background_color", textViewCommand);
                    host.handlers.add(textViewCommand);
                    textViewCommand = new TextViewCommand(editText, 5);
                    AdContext.addHandler("TextView.set_typeface", textViewCommand);
                    host.handlers.add(textViewCommand);
                    textViewCommand = new TextViewCommand(editText, 6);
                    AdContext.addHandler("TextView.set_font_size", textViewCommand);
                    host.handlers.add(textViewCommand);
                    textViewCommand = new TextViewCommand(editText, 7);
                    AdContext.addHandler("TextView.set_font_style", textViewCommand);
                    host.handlers.add(textViewCommand);
                    textViewCommand = new TextViewCommand(editText, 8);
                    AdContext.addHandler("TextView.get_text", textViewCommand);
                    host.handlers.add(textViewCommand);
                    textViewCommand = new TextViewCommand(editText, 9);
                    AdContext.addHandler("TextView.set_text", textViewCommand);
                    host.handlers.add(textViewCommand);
                    textViewCommand = new TextViewCommand(editText, 0);
                    AdContext.addHandler("TextView.align", textViewCommand);
                    host.handlers.add(textViewCommand);
                    host.handlerNames.add("TextView.set_visible");
                    host.handlerNames.add("TextView.set_bounds");
                    host.handlerNames.add("TextView.set_font_color");
                    host.handlerNames.add("TextView.set_background_color");
                    host.handlerNames.add("TextView.set_typeface");
                    host.handlerNames.add("TextView.set_font_size");
                    host.handlerNames.add("TextView.set_font_style");
                    host.handlerNames.add("TextView.get_text");
                    host.handlerNames.add("TextView.set_text");
                    host.handlerNames.add("TextView.align");
                    // The editableFlags entry records which of the two text maps holds the id, and
                    // the removal case reads it to choose the map.
                    host.editableTextViews.put(videoID, createdView);
                    host.views.put(videoID, createdView);
                    host.editableFlags.put(videoID, true);
                } else if (!payload.getBoolean("button")) {
                    ButtonView buttonView = new ButtonView(host.context);
                    createdView = buttonView;
                    buttonView.id = videoID;
                    buttonView.message = message;
                    buttonView.container = host;
                    buttonView.setup();
                    host.buttonViews.put(videoID, createdView);
                    host.views.put(videoID, createdView);
                    host.editableFlags.put(videoID, false);
                } else {
                    ButtonView buttonView = new ButtonView(host.context, null, android.R.style.Widget_DeviceDefault_Button);
                    createdView = buttonView;
                    buttonView.id = videoID;
                    buttonView.message = message;
                    buttonView.container = host;
                    buttonView.setup();
                    host.buttonViews.put(videoID, createdView);
                    host.views.put(videoID, createdView);
                    host.editableFlags.put(videoID, false);
                }

                // Every kind built here, editable or not, is registered as an obstruction.
                host.addObstruction(createdView, FriendlyObstructionPurpose.OTHER);
                break;
            // Removes a text view or button by id.
            case 5:
                host = this.container;
                if (!host.handlesMessage(message)) {
                    break;
                }

                payload = message.payload;
                videoID = payload.getInt("id");
                View textView = (View) host.views.remove(videoID);
                TextView removedView;
                // An unknown id has no flag; it then falls through to the error report below.
                Boolean editable = (Boolean) host.editableFlags.remove(videoID);
                // A false flag means the button map is searched.
                if (Boolean.TRUE.equals(editable)) {
                    removedView = (TextView) host.editableTextViews.remove(videoID);
                } else {
                    removedView = (TextView) host.buttonViews.remove(videoID);
                }

                // If either lookup fails, the id is reported as in the other removals and no view
                // is detached.
                if (textView == null || removedView == null) {
                    j4_2 reporter = AdContext.getController().getErrorReporter();
                    String errorText = PreferenceStore.join("", videoID);
                    String messageType = message.type;
                    reporter.b(messageType, errorText);
                    break;
                }

                // The view detached from the host is the one taken from the kind-specific map.
                host.removeView(removedView);
                break;
            // Creates an image view from a file path, optionally resizing it by screen density.
            case 6:
                host = this.container;
                if (!host.handlesMessage(message)) {
                    break;
                }

                payload = message.payload;
                videoID = payload.getInt("id");
                BridgeImageView imageView = new BridgeImageView(host.context);
                imageView.id = videoID;
                imageView.container = host;
                imageView.adSessionId = payload.getString("ad_session_id");
                imageView.left = payload.getInt("x");
                imageView.top = payload.getInt("y");
                imageView.width = payload.getInt("width");
                imageView.height = payload.getInt("height");
                imageView.filepath = payload.getString("filepath");
                imageView.dpi = payload.getBoolean("dpi");
                imageView.invertY = payload.getBoolean("invert_y");
                imageView.wrapContent = payload.getBoolean("wrap_content");
                imageView.setImageURI(Uri.fromFile(new File(imageView.filepath)));
                // The resize runs only when dpi is set and a drawable loaded. The new height is
                // height times density, and the width follows the drawable's aspect ratio. For
                // example, height 50, density 2.0 and a 60x40 drawable give a scale of 2.5, so the
                // view becomes 150 by 100 pixels.
                if (imageView.dpi && imageView.getDrawable() != null) {
                    float baseDpi = AdContext.getController().getDeviceInfo().getDensity();
                    float desiredDpi = (float)imageView.height * baseDpi;
                    float newScale = desiredDpi / (float)imageView.getDrawable().getIntrinsicHeight();
                    imageView.height = (int)((float)imageView.getDrawable().getIntrinsicHeight() * newScale);
                    imageView.width = (int)((float)imageView.getDrawable().getIntrinsicWidth() * newScale);
                    // x then acts as the right edge, so left moves back by the new width; in the
                    // example, x 300 becomes 150. top moves down by the new height when invert_y
                    // is set and up by it otherwise.
                    imageView.left -= imageView.width;
                    if (imageView.invertY) {
                        imageView.top += imageView.height;
                    } else {
                        imageView.top -= imageView.height;
                    }
                }

                imageView.setVisibility(View.INVISIBLE);
                FrameLayout.LayoutParams imageParams;
                // -2 is LayoutParams.WRAP_CONTENT, so with wrap_content the computed width and
                // height are ignored and only the margins apply.
                if (imageView.wrapContent) {
                    imageParams = new android.widget.FrameLayout.LayoutParams(-2, -2);
                } else {
                    imageParams = new android.widget.FrameLayout.LayoutParams(imageView.width, imageView.height);
                }

                imageParams.setMargins(imageView.left, imageView.top, 0, 0);
                imageParams.gravity = 0;
                host.addView(imageView, imageParams);
                // Three commands are registered: 0 set_visible, 1 set_bounds, 2 set_image.
                ImageViewCommand imageCommand = new ImageViewCommand(imageView, 0);
                AdContext.addHandler("ImageView.set_visible", imageCommand);
                host.handlers.add(imageCommand);
                imageCommand = new ImageViewCommand(imageView, 1);
                AdContext.addHandler("ImageView.set_bounds", imageCommand);
                host.handlers.add(imageCommand);
                imageCommand = new ImageViewCommand(imageView, 2);
                AdContext.addHandler("ImageView.set_image", imageCommand);
                host.handlers.add(imageCommand);
                host.handlerNames.add("ImageView.set_visible");
                host.handlerNames.add("ImageView.set_bounds");
                host.handlerNames.add("ImageView.set_image");
                // The view is stored in the image map and the shared views map under the same id.
                host.imageViews.put(videoID, imageView);
                host.views.put(videoID, imageView);
                host.addObstruction(imageView, FriendlyObstructionPurpose.OTHER);
                break;
            // Removes an image view by id; any type without its own case also ends up here.
            default:
                host = this.container;
                if (!host.handlesMessage(message)) {
                    break;
                }

                payload = message.payload;
                videoID = payload.getInt("id");
                view = (View) host.views.remove(videoID);
                imageView = (BridgeImageView) host.imageViews.remove(videoID);
                // A missing id is reported like in the other removals, and nothing is detached.
                if (view == null || imageView == null) {
                    j4_2 reporter = AdContext.getController().getErrorReporter();
                    String errorText = PreferenceStore.join("", videoID);
                    String messageType = message.type;
                    reporter.b(messageType, errorText);
                    break;
                }

                host.removeView(imageView);
        }

    }
}
