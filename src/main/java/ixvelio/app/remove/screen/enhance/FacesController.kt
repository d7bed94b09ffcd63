/*
 * Builds the Epoxy list of thumbnails for the enhance screen: one entry for the whole original
 * image when it is set, then one entry per face bitmap. A single selection id marks the chosen
 * entry, with IMAGE_ID reserved for the original image and each face using its bitmap index, and
 * every rebuild compares entries against that id. Clicks change the id, reset zoom on the
 * activity's snap pad, notify the view model, rebuild the list and log analytics. Setters only
 * store state, so the list refreshes only after requestModelBuild or clear.
 */
package ixvelio.app.remove.screen.enhance

import android.content.Context
import android.os.Bundle
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.c_2
import java.util.UUID
import r4.kVuD.tSwACrxvtOhqmC
import ixvelio.app.remove.R
import analytics.AnalyticsProvider
import enhance.EnhanceScreenAction as ActivityCallback
import enhance.EnhanceManager as FaceSelected
import enhance.MarkerInterface
import enhance.ModelDialog as OriginalImageSelected
import enhance.SelectableBitmap
import app.ui.face.AdditionalFaceEpoxyModel_ as AdditionalFaceEpoxyModel

class FacesController(private val context: Context) : EpoxyController() {

    private var originalImage: String? = null
    private var additionalFaces: List<SelectableBitmap> = listOf()
    /**
     * Starts at IMAGE_ID, so the original image is selected on the first build.
     */
    private var selectedFaceId: Int? = IMAGE_ID
    /**
     * Used as the Epoxy id of the original-image entry; setOriginalImage replaces it so the new
     * image is bound as a different item.
     */
    private var imageId = UUID.randomUUID().toString()
    private var listener: MarkerInterface? = null
    /**
     * When false, clicks on every entry are ignored.
     */
    private var selectable: Boolean = true
    /**
     * Only read into the analytics bundles.
     */
    private var selectedModel: Int = 0

    override fun buildModels() {
        originalImage?.let {
            AdditionalFaceEpoxyModel().apply {
                id("AdditionalFaceEpoxyModel", this@FacesController.imageId)
                face(null)
                faceId(IMAGE_ID)
                bitmap(it)
                label(this@FacesController.context.getString(R.string.editor_enhance_subtitle_image))
                // A null selection marks nothing as selected.
                selected(this@FacesController.selectedFaceId?.let { id -> IMAGE_ID == id } ?: false)
                selectable(true)
                clickListener { _, _, _, _ ->
                    if ((this@FacesController.selectedFaceId == null || this@FacesController.selectedFaceId != IMAGE_ID) && this@FacesController.selectable) {
                        this@FacesController.selectedFaceId = IMAGE_ID
                        this@FacesController.listener?.let {
                            val activity = it as EnhanceImageActivity
                            activity.binding.vSnapPad.resetZoom = true
                            activity.enhanceViewModel.onStateChanged(OriginalImageSelected)
                        }
                        this@FacesController.requestModelBuild()
                        AnalyticsProvider.shared().logEvent(tSwACrxvtOhqmC.RZgHIt, Bundle())
                    }
                }
            }.addTo(this@FacesController)
        }
        // List position is ignored; the face's own index is used as Epoxy id, selection id and
        // label number, so indexes must be unique and must differ from IMAGE_ID.
        additionalFaces.forEachIndexed { _, selectableBitmap ->
            val bitmapId = selectableBitmap.index
            AdditionalFaceEpoxyModel().apply {
                id("AdditionalFaceEpoxyModel", bitmapId.toString())
                faceId(bitmapId)
                face(selectableBitmap.bitmap)
                bitmap(null)
                // The label shows index plus one, so the face with index 0 is labelled with 1.
                label(this@FacesController.context.getString(R.string.editor_enhance_subtitle_face, bitmapId + 1))
                selected(this@FacesController.selectedFaceId?.let { faceId -> bitmapId == faceId } ?: false)
                selectable(selectableBitmap.selectable)
                clickListener { model, _, _, _ ->
                    if (!this@FacesController.selectable) return@clickListener
                    // A locked face shows vUnlockPro and logs the click, but the selection stays
                    // unchanged.
                    if (!model.selectable) {
                        // Shows the hint for a few seconds
                        this@FacesController.listener?.let {
                            val activity = it as EnhanceImageActivity
                            activity.binding.vUnlockPro.visibility = View.VISIBLE
                            c_2.k(activity.binding.vUnlockPro, 5000L, ActivityCallback(activity, 0))
                        }
                        val bundle = Bundle()
                        bundle.putAll(c_2.h("face_id" to model.faceId, "model" to this@FacesController.selectedModel))
                        AnalyticsProvider.shared().logEvent("EDITOR_ENHANCE_CLICK_FACE", bundle)
                    } else {
                        // Re-clicking the selected face is ignored.
                        if (this@FacesController.selectedFaceId == null || this@FacesController.selectedFaceId != model.faceId) {
                            this@FacesController.selectedFaceId = model.faceId
                            // The view model is told only if the face is still in the current
                            // list, but the selection and rebuild happen either way.
                            this@FacesController.additionalFaces.firstOrNull { it.index == model.faceId }?.let {
                                this@FacesController.listener?.let { faceListener ->
                                    val activity = faceListener as EnhanceImageActivity
                                    activity.binding.vSnapPad.resetZoom = true
                                    activity.enhanceViewModel.onStateChanged(FaceSelected(model.faceId))
                                }
                            }
                            this@FacesController.requestModelBuild()
                            val bundle = Bundle()
                            bundle.putAll(c_2.h("face_id" to model.faceId, "model" to this@FacesController.selectedModel))
                            AnalyticsProvider.shared().logEvent("EDITOR_ENHANCE_CLICK_FACE", bundle)
                        }
                    }
                }
            }.addTo(this@FacesController)
        }
    }

    fun setOriginalImage(originalImage: String?) {
        this.originalImage = originalImage
        imageId = UUID.randomUUID().toString()
    }

    /**
     * Stores the id without rebuilding; the highlight changes on the next build.
     */
    fun setSelectedFaceId(faceId: Int?) {
        selectedFaceId = faceId
    }

    fun getAdditionalFaces(): List<SelectableBitmap> {
        return additionalFaces
    }

    fun setAdditionalFaces(additionalFaces: List<SelectableBitmap>) {
        this.additionalFaces = additionalFaces
    }

    /**
     * Keeps the original image but leaves nothing selected, then rebuilds so the face entries
     * disappear.
     */
    fun clear() {
        additionalFaces = listOf()
        setSelectedFaceId(null)
        requestModelBuild()
    }

    fun getOriginalImage(): String? {
        return originalImage
    }

    fun getSelectedFaceId(): Int? {
        return selectedFaceId
    }

    fun getImageId(): String {
        return imageId
    }

    fun setImageId(imageId: String) {
        this.imageId = imageId
    }

    fun getListener(): MarkerInterface? {
        return listener
    }

    fun setListener(listener: MarkerInterface?) {
        this.listener = listener
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    fun getSelectable(): Boolean {
        return selectable
    }

    fun setSelectedModel(selectedModel: Int) {
        this.selectedModel = selectedModel
    }

    fun getSelectedModel(): Int {
        return selectedModel
    }

    companion object {
        /**
         * The original image's selection id, distinct from the face indexes used for faces.
         */
        private const val IMAGE_ID = -1000
    }
}
