package ixvelio.app.remove.norvitra

import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.calterix.PreviewClickHandler
import app.calterix._resultState3
import app.editor.cloth.ClothItemView
import app.image.BitmapUtils
import app.norvitra.initState
import app.passport.ui.SaveOptionsBottomSheet
import app.ui.popup.ErrorPopupContent
import ec.observeFlow
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.loadImage
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import ixvelio.app.remove.screen.picker.PickerSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.StartedApp
import testsupport.StubBackend
import testsupport.awaitValue
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The passport maker's editor, behind its integrity check (which refuses under Robolectric): opened
 * by the preview's next on the cut-out in the format's ratio, it lists the asset host's backdrops
 * (the first picked and shown under the photo) and clothes (a picked one laid over it); save makes
 * the preview sheets, offers them in the save-options sheet, and the option picked there (free,
 * after an ad, as no plan is sold here) saves a sheet per backdrop and the printable A4 sheet to the
 * gallery and tells so.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PassportEditorTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startAsTheApplicationDoes() {
        StartedApp.startAsTheApplicationDoes()
    }

    private fun template(id: String): PassportTemplate = passportTemplate(id)

    /** A cut-out as the remove-background step leaves it: a red disc on a transparent square. */
    private fun cutOut(): Uri = passportCutOut(Color.RED)

    /** The intent the preview's next opens the editor with, the preview joined as its own test does. */
    private fun editorIntentFromThePreview(template: PassportTemplate): Intent {
        val data = NorviTraRemovedImageData(cutOut())
        val intent = Intent(app, NorviTraEditorPreviewActivity::class.java)
            .putExtra("KEY_TEMPLATE", template)
            .putExtra("KEY_REMOVE_DATA", data)
        val preview = Robolectric.buildActivity(NorviTraEditorPreviewActivity::class.java, intent).get()
        preview.setTheme(R.style.Theme_IxveLio)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        observeFlow(preview.viewModel.result, host) { PreviewClickHandler(preview, 3)(it) }
        preview.viewModel.loadImage(data)
        preview.onPostCreateHook()
        preview.binding.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        preview.binding.root.layout(0, 0, 1080, 1920)
        awaitValue { preview.viewModel._resultState3.value }
        preview.binding.b.performClick()
        return awaitValue { shadowOf(preview).nextStartedActivity }
    }

    /**
     * The editor from [intent], joined as its onCreate (the fragment host, the content), onSetupHook
     * (its collectors) and onPostCreateHook (tabs, lists, buttons) do it, resumed, on a phone's screen.
     */
    private fun editor(intent: Intent): NorviTraEditorActivity {
        val screen = Robolectric.buildActivity(NorviTraEditorActivity::class.java, intent).get()
        screen.setTheme(R.style.Theme_IxveLio)
        PickerSteps.attachFragmentHost(screen)
        PickerSteps.resumeFragments(screen)
        screen.onSetupHook()
        screen.onPostCreateHook()
        layOut(screen)
        return screen
    }

    private fun layOut(screen: NorviTraEditorActivity) {
        shadowOf(Looper.getMainLooper()).idle()
        screen.binding.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        screen.binding.root.layout(0, 0, 1080, 1920)
    }

    /** Gallery entries 1..8 kept in memory, readable back (the print sheet reads the first sheet). */
    private fun gallery(): List<ByteArrayOutputStream> = (1..8).map { i ->
        ByteArrayOutputStream().also { out ->
            val uri = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$i")
            shadowOf(app.contentResolver).registerOutputStream(uri, out)
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(out.toByteArray()) }
        }
    }

    @Test
    fun thePreviewsNextOpensTheEditorWhoseSaveOffersItsSheetsAndSavesThemWithThePickedOption() = StubBackend.start(8765).use {
        val template = template("us_passport")
        val intent = editorIntentFromThePreview(template)
        assertEquals(NorviTraEditorActivity::class.java.name, intent.component?.className)
        val screen = editor(intent)
        assertEquals(template.documentType, screen.binding.l.text)

        // the backdrops come, the first is picked and shown under the photo
        val backdrops = awaitValue { screen.backdropController.items.takeIf { it.isNotEmpty() } }
        assertEquals(backdrops.first(), screen.backdropController.selectedItem)
        val backdrop = awaitValue { (screen.binding.b.drawable as? BitmapDrawable)?.bitmap }
        assertEquals(Color.WHITE, backdrop.getPixel(backdrop.width / 2, backdrop.height / 2))

        // the clothes tab lists "none" and the clothes; a tapped cloth is laid over the photo
        screen.binding.j.getTabAt(1)!!.select()
        awaitValue { screen.clothController.items.takeIf { it.isNotEmpty() } }
        layOut(screen)
        (screen.binding.i.getChildAt(1) as ClothItemView).binding.container.performClick()
        awaitValue { (screen.binding.e.drawable as? BitmapDrawable)?.bitmap }
        assertEquals(View.VISIBLE, screen.binding.e.visibility)

        // save: the preview sheets (files, not the gallery) in the save-options sheet
        val gallery = gallery()
        PickerSteps.grantMediaAccess()
        screen.binding.c.performClick()
        val sheet = awaitValue { screen.supportFragmentManager.fragments.filterIsInstance<SaveOptionsBottomSheet>().firstOrNull()?.takeIf { it.view != null } }
        @Suppress("DEPRECATION")
        val demo = sheet.requireArguments().getParcelableArray("demo")!!
        assertEquals(4, demo.size)
        assertEquals(0, gallery[0].size())

        // no plan is sold here: the free option is picked; continue (after the ad, which has no fill) saves
        sheet.requireView().findViewById<View>(R.id.button_continue).performClick()
        val saved = awaitValue { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        assertEquals(app.getString(R.string.removebg_saved), saved.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        val first = BitmapFactory.decodeByteArray(gallery[0].toByteArray(), 0, gallery[0].size())
        assertEquals(template.exportWidth, first.width)
        assertEquals(template.exportHeight, first.height)
        val print = BitmapFactory.decodeByteArray(gallery[3].toByteArray(), 0, gallery[3].size())
        assertEquals((template.dpi * 8.267716f).toInt(), print.width)
        assertEquals(0, gallery[4].size())
        // the saved state is the screen's: back now leaves without asking
        assertTrue(screen.viewModel.initState.contains(screen.getEditorState()))
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPhotoThatCannotBeReadShowsTheErrorAndBackAfterAChangeAsksFirst() = StubBackend.start(8765).use {
        val template = template("uk_passport")
        val gone = Uri.fromFile(File(BitmapUtils.getTempDirectory(), "gone_${System.nanoTime()}.png"))
        val intent = Intent(app, NorviTraEditorActivity::class.java).setData(gone).putExtra("KEY_TEMPLATE", template)
        val screen = editor(intent)
        awaitValue { screen.backdropController.items.takeIf { it.isNotEmpty() } }

        PickerSteps.grantMediaAccess()
        screen.binding.c.performClick()
        awaitValue { screen.viewModel.popupState.value as? ErrorPopupContent }

        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
    }
}
