package restyle

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.image.BitmapUtils
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import strings.keys.IntentKeys
import testsupport.StartedApp
import testsupport.StubBackend
import java.io.File

/**
 * Restyle: the picker stores the photo as the temp image and opens RestyleActivity; behind its
 * integrity check the test loads the styles list as the activity does, taps styles (the style row's
 * RestyleImageAction), and saves: each style's result is kept, the shown one goes to the editor.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestyleJobTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @Test
    fun eachStyleGivesItsOwnResultAndTheShownOneGoesToTheEditor() {
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.rgb(40, 80, 200))
        Canvas(photo).drawOval(RectF(60f, 30f, 120f, 110f), Paint().apply { color = Color.rgb(224, 172, 140) })
        BitmapUtils.saveBitmapToPath(photo, BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.PNG)
        val intent = Intent(ApplicationProvider.getApplicationContext(), RestyleActivity::class.java)
            .putExtra(IntentKeys.PICKER_EXTRA_KEY, false)
            .putExtra("uri", Uri.fromFile(BitmapUtils.getTempImageFile()))

        StubBackend.start(8765).use {
            val activity = Robolectric.buildActivity(RestyleActivity::class.java, intent).get()
            val viewModel = activity.getScreenViewModel()
            runBlocking { RestyleStyleLoadJob(viewModel) }
            assertEquals(listOf("sepia", "mono", "vivid", "cool"), viewModel.uiState.value.availableStyles.map { it.styleId })

            runBlocking { RestyleImageAction(viewModel, "mono").execute() }
            val mono = viewModel.uiState.value.restyledImagePath
            val grey = BitmapFactory.decodeFile(mono).getPixel(10, 10)
            assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey))
            assertTrue(viewModel.lastImageId!!.isNotEmpty())

            runBlocking { RestyleImageAction(viewModel, "sepia").execute() }
            val sepia = BitmapFactory.decodeFile(viewModel.uiState.value.restyledImagePath).getPixel(10, 10)
            assertTrue(Color.red(sepia) > Color.blue(sepia))
            runBlocking { RestyleImageAction(viewModel, "mono").execute() }
            assertEquals(mono, viewModel.uiState.value.restyledImagePath)

            activity.saveResult()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(MainEditorActivity::class.java.name, next.component?.className)
            assertEquals(Uri.fromFile(File(mono)), next.getParcelableExtra<Uri>("result_uri"))
        }
    }
}
