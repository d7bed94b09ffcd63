/*
 * Routes Epoxy model clicks from the video picker grid to one of three static handlers on
 * VideoPickerController. The handler is picked by the kind given at construction. A single
 * listener class serves video tiles, empty tiles and the camera tile. The caller must pair each
 * kind with the matching model type.
 */
package ixvelio.app.remove.screen.video.picker;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.gallery.models.CameraEpoxyModel;
import app.gallery.models.CameraViewHolder;
import app.gallery.models.EmptyImageEpoxyModel;
import app.gallery.models.EmptyImageViewHolder;
import app.gallery.models.SnapVideoEpoxyModel;
import app.gallery.models.VideoViewHolder;

public final class VideoPickerClickCallback implements OnModelClickListener
{
    /**
     * Handler selector. 0 means a video tile, 1 means an empty tile, and any other value means the
     * camera tile.
     */
    public final int kind;
    public final VideoPickerController targetObject;

    public VideoPickerClickCallback(VideoPickerController videoPickerController, int kind)
    {
        this.kind = kind;
        this.targetObject = videoPickerController;
    }

    @Override
    public final void onClick(EpoxyModel epoxyModel, Object view, View view2, int position)
    {
        // The casts in each branch assume the listener was attached to the model type that matches
        // its kind. A mismatch throws ClassCastException on click.
        switch (this.kind)
        {
            // Kind 0 forwards the video model, its holder, the clicked view and the adapter
            // position unchanged.
            case 0:
                VideoPickerController videoPickerController = this.targetObject;
                SnapVideoEpoxyModel videoModel = (SnapVideoEpoxyModel) epoxyModel;
                VideoViewHolder videoViewHolder = (VideoViewHolder) view;
                VideoPickerController.onGalleryItemClick(videoPickerController, videoModel, videoViewHolder, view2, position);
                break;
            case 1:
                VideoPickerController videoPickerController2 = this.targetObject;
                EmptyImageEpoxyModel emptyModel = (EmptyImageEpoxyModel) epoxyModel;
                EmptyImageViewHolder emptyImageViewHolder = (EmptyImageViewHolder) view;
                VideoPickerController.onEmptyTileClick(videoPickerController2, emptyModel, emptyImageViewHolder, view2, position);
                break;
            // Default covers every kind other than 0 and 1, so both 2 and 5 reach
            // onCameraTileClick.
            default:
                VideoPickerController videoPickerController3 = this.targetObject;
                CameraEpoxyModel cameraModel = (CameraEpoxyModel) epoxyModel;
                CameraViewHolder cameraViewHolder = (CameraViewHolder) view;
                VideoPickerController.onCameraTileClick(videoPickerController3, cameraModel, cameraViewHolder, view2, position);
                break;
        }
    }
}
