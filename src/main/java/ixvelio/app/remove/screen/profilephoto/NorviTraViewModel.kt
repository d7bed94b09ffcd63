/*
 * Turns the image at originUri into a passport-style profile photo. startProcessing uploads the
 * image to the passport endpoint and decodes the base64 result. saveBitmap stores that result and
 * publishes it in selectedImage together with its width-to-height ratio. renderPhoto then draws
 * the stored image onto a solid-colour canvas of the chosen ratio, and resizeToRatio scales the
 * finished bitmap. Loading dialogs and error popups reach the screen through the inherited event
 * channel. originUri must be assigned before startProcessing runs, and selectedImage should hold a
 * saved image before renderPhoto is called.
 */
package ixvelio.app.remove.screen.profilephoto

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import androidx.lifecycle.viewModelScope
import integrity.ApiService
import app.image.AppConfig
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditBackgroundUiState as BaseEditorViewModel
import upload.toFormDataPart as toFormPart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.popup.CancelableLoading
import app.ui.popup.DefaultLoading
import popup.PopupInfo
import app.ui.popup.ErrorType as PopupType
import app.network.safeApiCall
import ixvelio.app.remove.R
import ixvelio.app.remove.data.ProfilePhotoConfig
import ixvelio.app.remove.network.model.CustomResult
import timber.log.Timber
import app.util.ResultUtils

class NorviTraViewModel(
    val imageRepository: BitmapUtils,
    @get:JvmName("getPlanSettings")
    val settings: PlanRepository,
    private val context: Context,
    private val photoProcessor: ApiService
) : BaseEditorViewModel(imageRepository, settings, context, photoProcessor) {
    /**
     * startProcessing reads this, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var originUri: Uri
    val selectedImage = MutableStateFlow<EditingPhotoInfo?>(null)
    override fun featureKey(): String = "passport_maker"
    val selectedImageFlow = selectedImage.asStateFlow()
    val photoState = MutableStateFlow(ProfilePhotoState())

    // Set back to true whenever the passport request fails or finds no face
    val isProcessing = MutableStateFlow(false)

    /**
     * The output keeps the source width and sets its height to width divided by the ratio. For
     * example, a 1000 px wide source with a 3:4 ratio gives 0.75, so the output is 1333 px tall.
     */
    fun renderPhoto(info: ProfilePhotoInfo): Bitmap {
        val path = selectedImage.value?.uri?.path.orEmpty()
        val originBitmap = imageRepository.decodeBitmapFromPath(path)
        val ratio = info.ratio.width.toFloat() / info.ratio.height.toFloat()
        val resultBitmap = Bitmap.createBitmap(
            originBitmap.width, (originBitmap.width / ratio).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val matrix = Matrix()
        if (info.photoGravity == PhotoGravity.BOTTOM) {
            // Aligns the bottom edges of source and output. With a 1333 px output and a 1200 px
            // source the image moves down 133 px; a taller source gets a negative shift, which
            // crops its top. Without BOTTOM gravity the image is drawn from the top edge.
            matrix.postTranslate(0f, (resultBitmap.height - originBitmap.height).toFloat())
        }
        val canvas = Canvas(resultBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string.
        paint.color = Color.parseColor(info.colorHex)
        // The background is filled before the photo is drawn, so it shows wherever the photo does
        // not cover the output.
        canvas.drawRect(0f, 0f, resultBitmap.width.toFloat(), resultBitmap.height.toFloat(), paint)
        canvas.drawBitmap(originBitmap, matrix, paint)
        return resultBitmap
    }

    fun resizeToRatio(bitmap: Bitmap, photoRatio: ProfilePhotoConfig.ProfilePhotoRatio): Bitmap {
        val targetDimen = AppConfig.getProfilePhotoConfig().dimension
        // A configured dimension takes priority over the ratio. If scaleBitmapToMax returns null,
        // the unscaled bitmap is returned.
        return if (targetDimen != null) {
            imageRepository.scaleBitmapToMax(bitmap, targetDimen)
                ?: bitmap
        } else {
            val ratioSize = toPixelSize(photoRatio)
            // toInt truncates any fractional pixel size.
            Bitmap.createScaledBitmap(bitmap, ratioSize.first.toInt(), ratioSize.second.toInt(), true)
        }
    }

    private suspend fun saveBitmap(bitmap: Bitmap) {
        val uri = withContext(Dispatchers.IO) {
            // The save runs on the IO dispatcher. A null Uri returns early and leaves
            // selectedImage unchanged.
            SaveBitmapToUriCoroutine(this@NorviTraViewModel, bitmap, null).invokeSuspend(Unit) as Uri?
        } ?: return
        // For example, a 600×800 bitmap gives 0.75.
        val ratio = bitmap.width.toFloat() / bitmap.height
        selectedImage.value = EditingPhotoInfo(uri, ratio)
    }

    /** Hands [event] (loading dialog, error popup) to the screen through the view model's events. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun send(event: Any) {
        (eventChannel as Channel<Any?>).send(event)
    }

    /** Renders, saves and publishes the photo with the loading dialog shown (ProfilePhotoLoadingCollector). */
    suspend fun processPhoto(info: ProfilePhotoInfo) = ProfilePhotoLoadingCollector(this, info)()

    fun startProcessing() {
        // Reset before each request; every failure branch below sets it to true again.
        isProcessing.value = false
        viewModelScope.launch {
            // The cancelable loading dialog goes up first, and DefaultLoading replaces it once any
            // branch has finished.
            send(CancelableLoading(false))
            val inputImage =
                imageRepository.uriToFile(originUri).toFormPart("input_image")
            val response = safeApiCall({ photoProcessor.createPassport(inputImage) })

            when (response) {
                is CustomResult.Success -> {
                    response.data.outputImage.orEmpty().let { outputImage ->
                        if (outputImage.isBlank()) {
                            val popupInfo = PopupInfo(
                                PopupType.API,
                                context.getString(R.string.popup_passport_maker_no_detected_faces_body),
                                CantDetectFaceErrorAction.INSTANCE
                            )
                            send(popupInfo)
                            isProcessing.value = true
                        } else {
                            try {
                                val bitmap = ResultUtils.decodeBase64Bitmap(outputImage)
                                saveBitmap(bitmap)
                            } catch (e: Exception) {
                                Timber.e(e)
                                isProcessing.value = true
                            }
                        }
                    }
                }

                is CustomResult.Error -> {
                    // Request failures go to the inherited handleError together with the passport
                    // error action.
                    handleError(1400, MakePassportErrorAction.INSTANCE)
                    isProcessing.value = true
                }
            }
            send(DefaultLoading.instance)
        }
    }
}
