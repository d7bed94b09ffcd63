/*
 * Turns paged gallery videos into a three-column grid and adds fixed rows ahead of the paged items
 * each time models are built. addModels puts first an optional suggested-samples section, then a
 * header naming the selected album, then either an empty-state cell or, for the enhance_video
 * service, a camera cell; buildItemModel renders each loaded asset or a loading placeholder.
 * Clicks go back to the owning VideoPickerActivity, which returns the picked URI or opens the
 * camera, and are logged to analytics. The activity sets album and feeds paging data through
 * submitData.
 */
package ixvelio.app.remove.screen.video.picker

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.paging.PagingData
import app.async.AppUtils
import app.gallery.models.CameraEpoxyModel_ as CameraEpoxyModel
import app.gallery.models.EmptyImageEpoxyModel_ as EmptyImageEpoxyModel
import app.gallery.models.HeaderEpoxyModel_ as HeaderEpoxyModel
import app.gallery.models.LoadingEpoxyModel
import app.gallery.models2.SnapImageEpoxyModel_ as SnapVideoEpoxyModel
import app.image.AppConfig
import app.model.Album
import app.media.SnapAsset
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R

class VideoPickerController(
    private val service: String,
    private val context: Context,
    private val listener: TextInputViewModel
) : PagingDataEpoxyController<SnapAsset>() {

    /**
     * itemCount counts only the paged models, before any fixed rows are added.
     */
    override fun addModels(models: List<EpoxyModel<*>>) {
        itemCount = models.size
        val viewModels = mutableListOf<EpoxyModel<*>>()

        val totalCount = if (service == "enhance_video") {
            AppUtils.getSavedEnhanceImageCount()
        } else {
            AppUtils.getSavedEnhanceImageCount()
        }
        // Samples show only while the saved count is below hideSuggestionImagesAfterSaved, or 3
        // when the config gives none; with that default, counts 0 to 2 show them and the third
        // save hides them.
        if (totalCount < AppConfig.getFetchConfig().hideSuggestionImagesAfterSaved ?: 3) {
            // Only enhance_video takes samples, from videoPickerSample; a null list yields none,
            // and then no header appears either.
            val images = when {
                service.equals("enhance_video") -> {
                    (AppConfig.getVideoEnhancerConfig().videoPickerSample.orEmpty()).map { Uri.parse(it) }
                }
                else -> {
                    emptyList()
                }
            }
            if (images.isNotEmpty()) {
                viewModels += HeaderEpoxyModel().apply {
                    id("SUGGESTION_IMAGE_ID")
                    title(this@VideoPickerController.context.getString(R.string.video_picker_section_suggested))
                    suffixImageRes(R.drawable.ic_star_24dp)
                    imageCount("")
                    spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
                }

                // Ids built from the URI keep each sample row stable across rebuilds; the index is
                // logged as the click position.
                viewModels += images.mapIndexed { index, uri ->
                    SnapVideoEpoxyModel().id("SnapImageModelView", uri.toString()).apply {
                        imageUri(uri)
                        clickListener { model, _, _, _ ->
                            val imageUri = model.imageUri()
                            (this@VideoPickerController.listener as VideoPickerActivity).returnPickedUri(imageUri, isSample = true)
                            Firebase.analytics.logEvent(
                                "VIDEO_PICKER_PICKER_SUGGESTED_IMAGE",
                                Bundle().apply {
                                    putAll(bundleOf("position" to index.toString()))
                                }
                            )
                        }
                    }
                }
            }
        }

        // This header is always added; without a selected album it shows the "all" title and an
        // empty count.
        viewModels += HeaderEpoxyModel().apply {
            id("SELECTED_ALBUM_IMAGE_ID")

            title(this@VideoPickerController.album?.name ?: this@VideoPickerController.context.getString(R.string.video_picker_section_all))
            suffixImageRes(-1)
            imageCount((this@VideoPickerController.album?.imageCount ?: "").toString())
            spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
        }

        // An empty page list shows an empty-state cell whose click opens the camera for any
        // service, whereas the camera cell on a non-empty grid is only for enhance_video.
        if (models.isEmpty()) {
            viewModels += EmptyImageEpoxyModel()
                .id("EmptyImageEpoxyModel")
                .apply {
                    spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
                    clickListener { _, _, _, _ ->
                        (this@VideoPickerController.listener as VideoPickerActivity?)?.openCamera()
                    }
                }
        } else if (service.equals("enhance_video")) {
            viewModels += CameraEpoxyModel()
                .id("CameraModelView")
                .apply {
                    clickListener { _, _, _, _ ->
                        (this@VideoPickerController.listener as VideoPickerActivity?)?.openCamera()
                    }
                }
        }

        // Paged models come last so the fixed rows keep the top positions.
        viewModels.addAll(models)

        super.addModels(viewModels.toList())
    }

    /**
     * A null item is a not-yet-loaded position and shows as a loading cell; loaded assets use
     * their own id, so Epoxy can match them across pages.
     */
    override fun buildItemModel(currentPosition: Int, item: SnapAsset?): EpoxyModel<*> {
        return if (item != null) {
            SnapVideoEpoxyModel()
                .imageUri(item.uri)
                .id(item.id)
                .clickListener { model, _, _, _ ->
                    val imageUri = model.imageUri()
                    (listener as VideoPickerActivity).returnPickedUri(imageUri, isSample = false)
                    Firebase.analytics.logEvent("VIDEO_PICKER_PICKER_GALLERY", Bundle())
                }
        } else {
            LoadingEpoxyModel().id("LoadingEpoxyModel")
        }
    }

    /**
     * Set by the activity from picker state and read only while models are built.
     */
    var album: Album? = null
    var itemCount = 0
        private set

    override suspend fun submitData(pagingData: PagingData<SnapAsset>) {
        super.submitData(pagingData)
    }

    companion object {
        private const val FULL_ROW_SPAN_COUNT = 3
    }
}
