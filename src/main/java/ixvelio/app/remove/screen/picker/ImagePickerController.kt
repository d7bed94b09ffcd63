/*
 * Builds the Epoxy model list for a paged photo grid. Paging turns each media item into a model
 * through buildItemModel. addModels then puts fixed models in front of the paged ones: an optional
 * section of suggested sample images, a header for the current album, and either an empty-state
 * tile or a camera tile. Click handlers pass each pick to the PickedImageListener with a flag that
 * marks sample images, and they log an analytics event. The album field is read on every rebuild,
 * so changing it alters the header on the next model build.
 */
package ixvelio.app.remove.screen.picker

import analytics.AnalyticsProvider
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import app.image.AppConfig
import app.model.Album
import app.model.MediaItem
import samples.SampleImages
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import app.gallery.models.CameraEpoxyModel_ as CameraEpoxyModel
import app.gallery.models.EmptyImageEpoxyModel_ as EmptyImageEpoxyModel
import app.gallery.models.HeaderEpoxyModel_ as HeaderEpoxyModel
import app.gallery.models.LoadingEpoxyModel
import app.gallery.models2.SnapImageEpoxyModel_ as SnapImageEpoxyModel
import app.async.getIntPref as getIntPreference

class ImagePickerController(
    private val type: String,
    private val context: Context,
    private val listener: PickedImageListener
) : PagingDataEpoxyController<MediaItem>() {

    companion object {
        /**
         * Span size for headers and the empty tile, so they fill a whole row of the three-column
         * grid set up by SimpleImagePickerActivity.
         */
        private const val FULL_ROW_SPAN_COUNT = 3
    }

    /**
     * Count of paged models from the last addModels call, taken before the header, sample and
     * camera models are added.
     */
    var itemCount: Int = 0
        private set
    /**
     * Supplies the name and image count for the album header; null gives the all-photos title and
     * an empty count label.
     */
    var album: Album? = null

    override fun addModels(models: List<EpoxyModel<*>>) {
        itemCount = models.size

        val containers = mutableListOf<EpoxyModel<*>>()
        // Saved-image count for this picker's type; the three remove_* types share one key, and
        // any other type, including an empty string, uses the restyle key.
        val savedPhotoCount = when (type) {
            "ai_skin" -> getIntPreference(IxveLioApplication.instance, "SAVED_AI_SKIN_IMAGE_COUNT")
            "enhance_image" -> getIntPreference(IxveLioApplication.instance, "SAVED_ENHANCE_IMAGE_COUNT")
            "remove_text",
            "remove_wire",
            "remove_object" -> getIntPreference(IxveLioApplication.instance, "SAVED_REMOVE_IMAGE_COUNT")
            "anime" -> getIntPreference(IxveLioApplication.instance, "SAVED_ANIME_IMAGE_COUNT")
            "remove_background" -> getIntPreference(IxveLioApplication.instance, "SAVED_REMOVE_BG_IMAGE_COUNT")
            "restoration" -> getIntPreference(IxveLioApplication.instance, "SAVED_RESTORATION_IMAGE_COUNT")
            "hair_ai" -> getIntPreference(IxveLioApplication.instance, "SAVED_AI_HAIR_IMAGE_COUNT")
            "sky_wizard" -> getIntPreference(IxveLioApplication.instance, "SAVED_SKY_WIZARD_IMAGE_COUNT")
            else -> getIntPreference(IxveLioApplication.instance, "SAVED_RESTYLE_IMAGE_COUNT")
        }
        // The threshold comes from remote config and is 3 when unset; with 3, a saved count of 2
        // still shows suggestions and a count of 3 hides them.
        val hideThreshold = AppConfig.getFetchConfig().hideSuggestionImagesAfterSaved ?: 3
        // Suggested sample images are shown until enough images of this type have been saved.
        if (savedPhotoCount < hideThreshold) {
            val suggestedImages = SampleImages.forType(type)
            if (suggestedImages.isNotEmpty()) {
                HeaderEpoxyModel().also {
                    // Fixed string ids keep each header the same model across rebuilds.
                    it.id("SUGGESTION_IMAGE_ID")
                    it.title(context.getString(R.string.image_picker_section_suggested_images))
                    it.suffixImageRes(R.drawable.ic_star_24dp)
                    it.imageCount("")
                    it.spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
                }.also(containers::add)

                // Each sample drawable id becomes an android.resource URI with this authority and
                // the id as its path, so it loads like any other image URI.
                val uris = suggestedImages.map { resId ->
                    Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE).authority("ixvelio.app.remove")
                        .appendEncodedPath("$resId").build()
                }
                uris.forEachIndexed { index, uri ->
                    val item = SnapImageEpoxyModel().apply {
                        // The id combines a prefix with the URI string, so each sample model is
                        // distinct.
                        id("SnapImageModelView", uri.toString())
                        imageUri(uri)
                        // index is the sample's place in the list and is logged as the click
                        // position.
                        clickListener { model, _, _, _ -> this@ImagePickerController.onSuggestedImageClick(index, model) }
                    }
                    item.also(containers::add)
                }
            }
        }

        val targetAlbum = album
        HeaderEpoxyModel().also {
            it.id("SELECTED_ALBUM_IMAGE_ID")
            it.title(targetAlbum?.name ?: context.getString(R.string.image_picker_section_all_photos))
            it.suffixImageRes(-1)
            it.imageCount(album?.imageCount?.toString() ?: "")
            it.spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
        }.also(containers::add)

        // Without paged models, an empty tile is shown; otherwise a camera tile leads the grid,
        // except for enhance_image.
        if (models.isEmpty()) {
            EmptyImageEpoxyModel().also {
                it.id("EmptyImageEpoxyModel")
                it.spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
                it.clickListener { _, _, _, _ -> onEmptyImageClick() }
            }.also(containers::add)
        } else if (type != "enhance_image") {
            CameraEpoxyModel().also {
                it.id("CameraModelView")
                it.clickListener { _, _, _, _ -> onCameraModelClick() }
            }.also(containers::add)
        }
        // The fixed models go first, so they always come before the gallery images in grid order.
        containers.addAll(models)
        super.addModels(containers.toList())
    }

    override fun buildItemModel(currentPosition: Int, item: MediaItem?): EpoxyModel<*> {
        // A null item is a page placeholder that has not loaded yet, so it gets a loading model in
        // place of an image.
        return item?.run {
            SnapImageEpoxyModel().also { model ->
                model.imageUri(item.uri)
                // Using the media item's id keeps a model stable when pages reload.
                model.id(item.id)
                model.clickListener { clickedModel, _, _, _ -> onGalleryImageClick(clickedModel) }
            }
        } ?: LoadingEpoxyModel().also { it.id("LoadingEpoxyModel") }
    }

    private fun onSuggestedImageClick(position: Int, model: SnapImageEpoxyModel) {
        val uri = model.imageUri()
        // true marks the pick as a bundled sample image.
        listener.onImagePicked(uri, true)
        Bundle().apply {
            putAll(bundleOf("position" to "$position"))
        }.let {
            AnalyticsProvider.getInstance().logEvent("IMAGE_PICKER_SUGGESTED_IMAGE", it)
        }
    }

    private fun onEmptyImageClick() {
        // The listener's onDismiss is where the camera capture starts in
        // SimpleImagePickerActivity.
        listener.onDismiss()
    }

    private fun onCameraModelClick() {
        listener.onDismiss()
    }

    private fun onGalleryImageClick(model: SnapImageEpoxyModel) {
        val uri = model.imageUri()
        // false marks a pick from the device gallery.
        listener.onImagePicked(uri, false)
        Bundle().let {
            AnalyticsProvider.getInstance().logEvent("IMAGE_PICKER_GALLERY", it)
        }
    }
}
