/*
 * Paged Epoxy controller for the gallery grid. Each loaded image becomes a thumbnail whose click
 * reports its URI to the listener and logs an analytics event, and slots that have not loaded yet
 * show a loading model. addModels puts one extra cell first: a full-row empty-state cell when
 * there are no models, otherwise a camera cell. Both open the camera. The companion's static
 * functions perform the same click actions for callers that hold a controller and a model.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.os.Bundle
import androidx.paging.PagingData
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.gallery.models.CameraEpoxyModel_ as CameraItemModel_
import app.gallery.models.EmptyImageEpoxyModel_ as EmptyImageModel_
import app.gallery.models2.SnapImageEpoxyModel_ as ImageItemModel_
import app.gallery.models.LoadingEpoxyModel as LoadingModel_
import app.media.SnapAsset as GalleryImage

class GalleryImagePickerController(
    private val listener: GalleryPickerListener
) : PagingDataEpoxyController<GalleryImage>() {

    override suspend fun submitData(pagingData: PagingData<GalleryImage>) {
        super.submitData(pagingData)
    }

    override fun buildItemModel(
        currentPosition: Int,
        item: GalleryImage?
    ): EpoxyModel<*> {
        // A null item is a placeholder for a page that has not loaded yet, and every placeholder
        // uses the same fixed id.
        return if (item != null) {
            ImageItemModel_().apply {
                imageUri(item.uri)
                id(item.id)
                // The URI passed on is read from the bound model rather than from item, and the
                // second argument is always false here.
                clickListener { model, _, _, _ ->
                    this@GalleryImagePickerController.listener.onImageSelected(model.imageUri(), false)
                    Firebase.analytics.logEvent("IMAGE_PICKER_GALLERY", Bundle())
                }
            }
        } else {
            LoadingModel_().apply {
                id("LoadingEpoxyModel")
            }
        }
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        val viewModels = mutableListOf<EpoxyModel<*>>()
        // An empty list means the current PagingData produced no images, so the empty-state cell
        // replaces the camera cell.
        if (models.isEmpty()) {
            EmptyImageModel_()
                .apply {
                    id("EmptyImageEpoxyModel")
                    // Returns FULL_ROW_SPAN_COUNT, which is 3, whatever total span count the
                    // layout reports.
                    spanSizeOverride { _, _, _ ->
                        FULL_ROW_SPAN_COUNT
                    }
                    clickListener { _, _, _, _ ->
                        this@GalleryImagePickerController.listener.openCamera()
                    }
                }
                .also(viewModels::add)
        } else {
            CameraItemModel_().apply {
                id("CameraModelView")
                clickListener { _, _, _, _ ->
                    this@GalleryImagePickerController.listener.openCamera()
                }
            }.also(viewModels::add)
        }

        // The extra cell is first, so each image sits one adapter position after its
        // currentPosition in buildItemModel.
        viewModels.addAll(models)
        super.addModels(viewModels.toList())
    }

    companion object {
        /**
         * Span width of the empty-state cell; in a three-column grid it covers the whole row.
         */
        private const val FULL_ROW_SPAN_COUNT = 3

        // The click entry points of GalleryCallbackBinder: the models' click listeners above.
        @JvmStatic
        fun onEmptyClicked(
            controller: GalleryImagePickerController,
            model: app.gallery.models.EmptyImageEpoxyModel,
            holder: app.gallery.models.EmptyImageViewHolder?,
            view: android.view.View?,
            position: Int,
        ) = controller.listener.openCamera()

        @JvmStatic
        fun onCameraClicked(
            controller: GalleryImagePickerController,
            model: app.gallery.models.CameraEpoxyModel,
            holder: app.gallery.models.CameraViewHolder?,
            view: android.view.View?,
            position: Int,
        ) = controller.listener.openCamera()

        @JvmStatic
        fun onImageClicked(
            controller: GalleryImagePickerController,
            model: app.gallery.models2.SnapImageEpoxyModel,
            holder: app.gallery.models2.SnapImageHolder?,
            view: android.view.View?,
            position: Int,
        ) {
            // Reads the URI from the model's imageUri field, the same value the builder's click
            // listener passes.
            controller.listener.onImageSelected(model.imageUri, false)
            Firebase.analytics.logEvent("IMAGE_PICKER_GALLERY", Bundle())
        }
    }
}
