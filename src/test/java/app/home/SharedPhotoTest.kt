/*
 * Tests how a shared image is handled. The share intent must resolve to HomeComposeActivity alone.
 * handleIncomingIntent, run directly under runBlocking on an activity that is built but not
 * created, must start MainEditorActivity with service "editor_preview" and a file Uri whose image
 * matches the shared 40×30 red PNG. A share pointing at a missing file must start nothing. NATIVE
 * graphics mode makes Bitmap encoding and decoding work on real pixels, which the size and pixel
 * checks need.
 */
package app.home

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.home.HomeComposeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import prefs.AdContext
import testsupport.StartedApp
import java.io.File

/**
 * A photo shared to the app (ACTION_SEND, image/ *): the manifest hands it to HomeComposeActivity,
 * whose incoming-intent handling (behind the integrity check) copies the image and opens the editor
 * on the copy; an unreadable share opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharedPhotoTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Both tests build the same share: type image/png, with the photo's Uri as EXTRA_STREAM.
     */
    private fun share(uri: Uri) = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)

    @Test
    fun aSharedPhotoOpensTheEditorOnItsCopy() {
        AdContext.application = app
        val photo = File(app.cacheDir, "shared.png")
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // PNG is lossless, so the quality value of 100 has no effect and the decoded copy can be
        // compared pixel for pixel.
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = share(Uri.fromFile(photo))

        // single() fails if no activity or more than one matches, so the manifest must route this
        // share to exactly one activity.
        val target = app.packageManager.queryIntentActivities(intent, 0).single()
        assertEquals(HomeComposeActivity::class.java.name, target.activityInfo.name)

        // get() without create() skips onCreate, so the handler is called directly rather than
        // through the activity's own start.
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java, intent).get()
        runBlocking { handleIncomingIntent(home.intent, home) }

        // nextStartedActivity gives the oldest started intent not yet taken, or null when none was
        // started, which the second test relies on.
        val editor = shadowOf(home).nextStartedActivity
        assertEquals(MainEditorActivity::class.java.name, editor.component?.className)
        assertEquals("editor_preview", editor.getStringExtra("service"))
        // Either !! fails the test if the editor intent carries no "uri" extra or that Uri has no
        // path.
        val copy = File(editor.getParcelableExtra<Uri>("uri")!!.path!!)
        val copied = copy.inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(40, copied.width)
        assertEquals(30, copied.height)
        val pixel = copied.getPixel(20, 15)
        // The centre pixel of the 40×30 image is (20, 15). The thresholds accept near-pure red
        // rather than demanding exact channel values.
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16)
        // the stream is taken off the intent, so that it is not opened twice
        assertNull(home.intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun anUnreadableShareOpensNothing() {
        AdContext.application = app
        // missing.png is never written, so the Uri points at no file.
        val intent = share(Uri.fromFile(File(app.cacheDir, "missing.png")))
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java, intent).get()
        runBlocking { handleIncomingIntent(home.intent, home) }

        assertNull(shadowOf(home).nextStartedActivity)
    }
}
