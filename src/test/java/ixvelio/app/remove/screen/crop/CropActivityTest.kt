package ixvelio.app.remove.screen.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.image.BitmapUtils
import app.removebg.state.ProcessingState
import app.removebg.state.Success
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.ActivityCropBinding
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.picker.ImagePickupRouter
import ixvelio.app.remove.screen.picker.PickerSourceCallbacks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.StartedApp
import java.io.FileOutputStream
import java.time.Duration
import kotlin.math.abs

/**
 * Crop: the picker opens CropActivity on the picked photo; behind its integrity check, its layout
 * and view model as onCreate joins them show the photo in the crop view, and done saves the crop and
 * opens the editor on it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropActivityTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun thePickedPhotoIsCroppedAndOpenedInTheEditor() {
        cropViewAnswersItsLargestTexture()
        val photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888)
        Canvas(photo).drawColor(Color.BLUE)
        val file = BitmapUtils.getTempImageFile()
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(file)
        val picker = Robolectric.buildActivity(CropActivity::class.java).get()
        val pickerHandler = object : PickerSourceCallbacks {
            override fun onPickerLaunch() = Unit
            override fun onFileSelected(uri: Uri, name: String) = Unit
            override fun createLauncher(): StateFlow<ProcessingState> = MutableStateFlow(Success(uri, uri, "crop"))
        }
        ImagePickupRouter(picker, pickerHandler, false, null).handlePickupState(Success(uri, uri, "crop"))
        val intent = shadowOf(picker).nextStartedActivity
        assertEquals(CropActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(FragmentActivity::class.java, intent)
        controller.get().setTheme(R.style.Theme_IxveLio)
        val host = controller.setup().get()
        val crop = Robolectric.buildActivity(CropActivity::class.java, intent).get()
        crop.binding = ActivityCropBinding.inflate(host.layoutInflater)
        host.setContentView(crop.binding.root)
        host.lifecycleScope.launch {
            crop.viewModel.uriFlow.collect { shown -> crop.binding.cropImageView.setImageUriAsync(shown as Uri?) }
        }
        idleUntil { crop.binding.cropImageView.getCroppedImage() != null }
        val rect = crop.binding.cropImageView.cropRect!!

        crop.saveResult()
        idleUntil { shadowOf(crop).peekNextStartedActivity() != null }
        val editor = shadowOf(crop).nextStartedActivity
        assertEquals(MainEditorActivity::class.java.name, editor.component?.className)
        assertEquals("crop", editor.getStringExtra("service"))
        val result = decodedFile(editor.getParcelableExtra<Uri>("result_uri")!!.path)
        assertEquals(rect.width(), result.width)
        assertEquals(rect.height(), result.height)
    }

    /**
     * CropActivity on [photo] as the picker hands it (its "uri" extra): behind its integrity check, its
     * layout, the uri collector and the menu as onCreate joins them, until the crop view shows the photo.
     */
    private fun cropScreenOn(photo: Bitmap): CropActivity {
        cropViewAnswersItsLargestTexture()
        val file = BitmapUtils.getTempImageFile()
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), CropActivity::class.java)
            .putExtra("uri", Uri.fromFile(file))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java, intent)
        controller.get().setTheme(R.style.Theme_IxveLio)
        val host = controller.setup().get()
        val crop = Robolectric.buildActivity(CropActivity::class.java, intent).get()
        crop.binding = ActivityCropBinding.inflate(host.layoutInflater)
        host.setContentView(crop.binding.root)
        host.lifecycleScope.launch {
            crop.viewModel.uriFlow.collect { shown -> crop.binding.cropImageView.setImageUriAsync(shown as Uri?) }
        }
        crop.showMenu(host)
        idleUntil { crop.binding.cropImageView.getCroppedImage() != null && crop.binding.cropMenu.childCount > 1 }
        return crop
    }

    /** At the start the state's ratio (Original, highlighted) locks the frame to the photo's sides. */
    @Test
    fun theFrameStartsLockedToThePhotosSides() {
        val view = cropScreenOn(Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888)).binding.cropImageView
        assertTrue(view.isFixAspectRatio)
        assertEquals(80 to 60, view.aspectRatio.first to view.aspectRatio.second)
    }

    /**
     * The menu under the crop view: rotate turns the photo a quarter (the crop comes out upright,
     * its sides swapped), flip mirrors it (the right half's colour comes first), as the crop shows.
     */
    @Test
    fun theMenusRotateAndFlipTurnAndMirrorTheCrop() {
        val photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(Color.RED)
            clipRect(40, 0, 80, 60)
            drawColor(Color.BLUE)
        }
        val crop = cropScreenOn(photo)

        fun tap(item: CropItem) {
            val index = (crop.viewModel.uiState.value as UiState).cropItems.indexOf(item)
            (crop.binding.cropMenu.getChildAt(index) as CropItemView).binding.rootLayout.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        tap(RotateCropRatio.ROTATE)
        assertEquals(90, crop.binding.cropImageView.rotatedDegrees)
        val turned = crop.binding.cropImageView.getCroppedImage(0, 0, com.canhub.cropper.CropImageView.RequestSizeOptions.NONE)!!
        assertTrue(turned.height > turned.width)
        // turned clockwise, the left (red) half is on top
        assertEquals(Color.RED, turned.getPixel(turned.width / 2, turned.height / 4))
        assertEquals(Color.BLUE, turned.getPixel(turned.width / 2, turned.height * 3 / 4))

        tap(RotateCropRatio.ROTATE)
        tap(RotateCropRatio.ROTATE)
        tap(RotateCropRatio.ROTATE)
        tap(FlipCropRatio.FLIP)
        assertTrue(crop.binding.cropImageView.isFlippedHorizontally)
        val mirrored = crop.binding.cropImageView.getCroppedImage(0, 0, com.canhub.cropper.CropImageView.RequestSizeOptions.NONE)!!
        assertTrue(mirrored.width > mirrored.height)
        assertEquals(Color.BLUE, mirrored.getPixel(mirrored.width / 4, mirrored.height / 2))
        assertEquals(Color.RED, mirrored.getPixel(mirrored.width * 3 / 4, mirrored.height / 2))
    }

    /** A ratio picked in the menu fixes the crop view's frame: avatar crops a square, story 9:16. */
    @Test
    fun theMenusRatiosShapeTheCrop() {
        val crop = cropScreenOn(Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888))

        fun tapAndCrop(item: CropItem): Bitmap {
            val index = (crop.viewModel.uiState.value as UiState).cropItems.indexOf(item)
            crop.binding.cropMenu.scrollToPosition(index)
            idleUntil { crop.binding.cropMenu.findViewHolderForAdapterPosition(index) != null }
            (crop.binding.cropMenu.findViewHolderForAdapterPosition(index)!!.itemView as CropItemView).binding.rootLayout.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return crop.binding.cropImageView.getCroppedImage(0, 0, com.canhub.cropper.CropImageView.RequestSizeOptions.NONE)!!
        }
        val square = tapAndCrop(AvaCropRatio.AVA)
        assertTrue("${square.width}x${square.height}", abs(square.width - square.height) <= 1)
        val story = tapAndCrop(StoryCropRatio.STORY)
        assertTrue("${story.width}x${story.height}", abs(story.width * 16 - story.height * 9) <= 16)
    }
}

/**
 * The crop view asks EGL for the largest texture size once, and keeps it; EGL has no natives under
 * Robolectric, so the tests give it the answer first.
 */
fun cropViewAnswersItsLargestTexture() {
    Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
}

/** The image in the file at [path] (read through a plain stream: libcore's file close needs java.io opened to it). */
fun decodedFile(path: String?): android.graphics.Bitmap = java.io.FileInputStream(path!!).use { BitmapFactory.decodeStream(it) }
