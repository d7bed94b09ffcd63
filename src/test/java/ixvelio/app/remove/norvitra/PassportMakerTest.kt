package ixvelio.app.remove.norvitra

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.di4.PassportTemplateRepository
import app.image.BitmapUtils
import app.ui.popup.UnknownErrorPopupContent
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2.Companion.L as collectIn
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import ixvelio.app.remove.norvitra.screen.removebg.imageSeg
import ixvelio.app.remove.norvitra.screen.removebg.resultData
import ixvelio.app.remove.norvitra.screen.removebg.uiState
import ixvelio.app.remove.screen.picker.ImagePickerHelper
import android.provider.MediaStore
import app.image.PlanRepository
import app.norvitra.NorviTraViewModel
import app.norvitra.NorviTraEditorState
import integrity.ApiService
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo
import kotlinx.coroutines.runBlocking
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.After
import passportremovebg.RemoveBackgroundActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.StartedApp
import testsupport.StubBackend
import testsupport.awaitValue
import java.io.File
import java.io.FileOutputStream

/**
 * The passport / ID photo maker, step by step as its screens join them behind their integrity checks
 * (which refuse under Robolectric): the maker's home lists the photo formats of the user's country and,
 * once one is picked, opens the remove-background step on the shared photo; that step uploads the photo
 * to the stub backend's api/passport/v2 and fits the cut-out to the format, then opens the preview or
 * saves it; the editor's view model lists the backdrops and clothes of the asset host and exports a
 * sheet per backdrop and the printable A4 sheet (the preview and editor screens: PassportPreviewTest,
 * PassportEditorTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PassportMakerTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startAsTheApplicationDoes() {
        StartedApp.startAsTheApplicationDoes()
    }

    /** A portrait: a skin-coloured head over a dark body on a plain light-blue ground, or the ground alone. */
    private fun photo(withPerson: Boolean = true): Uri {
        val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.rgb(200, 220, 255))
            if (withPerson) {
                drawRect(80f, 190f, 220f, 400f, Paint().apply { color = Color.rgb(60, 60, 70) })
                drawOval(105f, 75f, 195f, 185f, Paint().apply { color = Color.rgb(224, 172, 140) })
            }
        }
        val file = File(BitmapUtils.getTempDirectory(), "passport_photo_${System.nanoTime()}.png")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun template(id: String): PassportTemplate =
        GlobalContext.get().get<PassportTemplateRepository>().loadTemplates().data.first { it.id == id }

    /** The remove-background screen built from [intent], its view model's flows collected as onSetupHook does. */
    private fun removeBackground(intent: Intent): NorviTraRemoveBackgroundActivity {
        val screen = Robolectric.buildActivity(NorviTraRemoveBackgroundActivity::class.java, intent).get()
        screen.setTheme(R.style.Theme_IxveLio)
        // its buttons, as onCreate joins them
        for ((button, kind) in listOf(screen.binding.saveButton, screen.binding.retryButton, screen.binding.backButton, screen.binding.nextButton).zip(0..3)) {
            c_2.u(button, RemoveBackgroundActions(screen, kind))
        }
        // onSetupHook's collectors, in a started host (the screen itself is never created)
        collectIn(screen.viewModel.uiState, compose.activity, RemoveBackgroundActions(screen, 4))
        collectIn(screen.viewModel.resultData, compose.activity, RemoveBackgroundActions(screen, 5))
        collectIn(screen.viewModel.imageSeg, compose.activity, RemoveBackgroundActions(screen, 6))
        screen.startRemoval()
        return screen
    }

    @Test
    fun theHomeListsTheCountrysFormatsAndOpensTheRemoveBackgroundStepOnTheSharedPhoto() {
        val shared = photo()
        val home = Robolectric.buildActivity(
            NorviTraHomeComposeActivity::class.java,
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, shared),
        ).get()
        shadowOf(app).grantPermissions(*ImagePickerHelper.permissions.toTypedArray())
        // as onCreate: the formats (remote config has none, so the bundled list), the shared photo, the screens
        runBlocking { home.viewModel.loadTemplates() }
        home.readIntentUri(home.intent)
        compose.setContent {
            val navController = rememberNavController()
            NavHost(navController = navController, startDestination = "home") {
                composable("home") { home.RenderScreen(navController) }
                composable("templates") { home.RenderContentScreen(navController) }
            }
        }

        // the device's country (United States) first; "see all" lists every country's formats
        compose.onNodeWithText("Visa · 2 x 2 in", substring = true).assertExists()
        compose.onNodeWithText("United Kingdom", substring = true).assertDoesNotExist()
        compose.onNodeWithText(app.getString(R.string.passport_see_all_templates)).performClick()
        compose.onNodeWithText("United Kingdom Passport · 35 x 45 mm", substring = true).performClick()
        compose.waitForIdle()
        val picked = home.viewModel.selectedTemplate.value!!
        assertEquals("uk_passport", picked.id)

        home.onTemplateLoaded(picked) // the activity's collector of selectedTemplate
        val opened = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(NorviTraRemoveBackgroundActivity::class.java.name, opened.component?.className)
        assertEquals(shared, opened.data)
        assertEquals(picked, opened.getParcelableExtra<PassportTemplate>("template"))
    }

    @Test
    fun thePhotoIsCutOutAndFittedToTheFormat() = StubBackend.start(8765).use {
        val template = template("us_passport")
        val screen = removeBackground(
            Intent().setData(photo()).putExtra("template", template),
        )

        val result = awaitValue { screen.viewModel.uiState.value }
        shadowOf(Looper.getMainLooper()).idle()
        val fitted = File(result.objectUri.path!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // the format's ratio (2 x 2 in), the ground gone, the face centred below the format's top gap
        assertEquals(fitted.width, fitted.height)
        assertEquals(0, Color.alpha(fitted.getPixel(3, 3)))
        val faceCentreY = ((template.faceHeightRatio / 2 + template.headToTopRatio) * fitted.height).toInt()
        val face = fitted.getPixel(fitted.width / 2, faceCentreY)
        assertEquals(255, Color.alpha(face))
        assertTrue("skin-coloured: ${Integer.toHexString(face)}", Color.red(face) > 180 && Color.blue(face) < 180)
        assertTrue(screen.binding.nextButton.isEnabled)
        assertEquals(View.GONE, screen.binding.retryButton.visibility)
        assertFalse(screen.viewModel.resultData.value)

        // next opens the preview of the cut-out, for the same format
        screen.binding.nextButton.performClick()
        val preview = shadowOf(screen).nextStartedActivity
        assertEquals("ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity", preview.component?.className)
        assertEquals(template, preview.getParcelableExtra<PassportTemplate>("KEY_TEMPLATE"))
        assertEquals(result, preview.getParcelableExtra<NorviTraRemovedImageData>("KEY_REMOVE_DATA"))

        // save puts the fitted cut-out in the gallery and closes the maker (its home finishes on RESULT_OK)
        val gallery = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), gallery)
        screen.binding.saveButton.performClick()
        awaitValue { screen.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val saved = BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size())
        assertEquals(fitted.width, saved.width)
        assertEquals(0, Color.alpha(saved.getPixel(3, 3)))
    }

    @Test
    fun aPhotoWithNothingButItsGroundOrNoPhotoGivesNoResult() = StubBackend.start(8765).use {
        val template = template("us_passport")
        val blank = removeBackground(Intent().setData(photo(withPerson = false)).putExtra("template", template))
        awaitValue { blank.viewModel.resultData.value.takeIf { it } }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(blank.viewModel.uiState.value)
        assertEquals(View.VISIBLE, blank.binding.retryButton.visibility)
        assertFalse(blank.binding.nextButton.isEnabled)

        val none = removeBackground(Intent().putExtra("template", template))
        assertTrue(none.viewModel.resultData.value)
        assertTrue(none.viewModel.popup.value is UnknownErrorPopupContent)
    }

    /** A file the test makes: [draw] on a [size] square (transparent first). */
    private fun pngFile(size: Int, draw: Canvas.() -> Unit): Uri {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).draw()
        val file = File(BitmapUtils.getTempDirectory(), "passport_layer_${System.nanoTime()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun decodeFile(uri: Uri): Bitmap = File(uri.path!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    private fun near(expected: Int, actual: Int) =
        assertTrue("${Integer.toHexString(expected)} ~ ${Integer.toHexString(actual)}",
            Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40 &&
                Math.abs(Color.blue(expected) - Color.blue(actual)) < 40)

    /** The editor's view model, as the editor makes it, with the app's services. */
    private fun editorViewModel(): NorviTraViewModel {
        val koin = GlobalContext.get()
        return NorviTraViewModel(koin.get<BitmapUtils>(), koin.get<PlanRepository>(), app, koin.get<ApiService>())
    }

    private val cutOut get() = pngFile(300) { drawCircle(150f, 150f, 60f, Paint().apply { color = Color.RED }) }
    private val still = NorviTraLayerTransformInfo(0f, 1f, 1f, 0f, 0f, 300)

    @Test
    fun theEditorListsItsBackdropsAndClothesAndSavesASheetPerBackdropAndThePrintSheet() = StubBackend.start(8765).use {
        val viewModel = editorViewModel()
        val backdrops = awaitValue { viewModel.clothes.value.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("white", "light_blue", "light_grey"), backdrops.map { it.path!!.substringAfter("backdrop_").substringBefore(".png") })
        assertEquals(2, awaitValue { viewModel.items.value.takeIf { it.isNotEmpty() } }.size)

        val gallery = (1..8).map { ByteArrayOutputStream() }
        gallery.forEachIndexed { i, out ->
            val uri = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/${i + 1}")
            shadowOf(app.contentResolver).registerOutputStream(uri, out)
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(out.toByteArray()) }
        }
        val template = template("us_passport")
        val blue = ClothItem(null, pngFile(10) { drawColor(Color.BLUE) }.toString())
        val results = runBlocking { viewModel.exportSheets(template, cutOut, NorviTraEditorState(blue, null, still, still), false) }

        // the picked backdrop and the list's three, then the printable A4 sheet
        assertEquals(5, results.size)
        val sheet = BitmapFactory.decodeByteArray(gallery[0].toByteArray(), 0, gallery[0].size())
        assertEquals(template.exportWidth, sheet.width)
        assertEquals(template.exportHeight, sheet.height)
        near(Color.BLUE, sheet.getPixel(20, 20))
        near(Color.RED, sheet.getPixel(300, 300))
        val print = BitmapFactory.decodeByteArray(gallery[4].toByteArray(), 0, gallery[4].size())
        assertEquals((template.dpi * 8.267716f).toInt(), print.width)
        // four copies of the first sheet in a 2 x 2 grid below the size caption, on white paper
        val (left, top, gap) = listOf(125, 200, 20)
        for ((col, row) in listOf(0 to 0, 1 to 0, 0 to 1, 1 to 1)) {
            near(Color.RED, print.getPixel(left + col * (600 + gap) + 300, top + row * (600 + gap) + 300))
            near(Color.BLUE, print.getPixel(left + col * (600 + gap) + 20, top + row * (600 + gap) + 20))
        }
        near(Color.WHITE, print.getPixel(print.width - 50, print.height - 50))
    }

    @Test
    fun aWhiteExportKeepsItsSheetsAsFilesAndAddsTheBorderedFourUp() = StubBackend.start(8765).use {
        val viewModel = editorViewModel()
        awaitValue { viewModel.clothes.value.takeIf { it.isNotEmpty() } }
        val template = template("uk_passport")
        val results = runBlocking { viewModel.exportSheets(template, cutOut, NorviTraEditorState(null, null, still, still), true) }

        assertEquals(4, results.size)
        val sheet = decodeFile(results[0].savedUri!!)
        assertEquals(template.exportWidth, sheet.width)
        val fourUp = decodeFile(results.last().savedUri!!)
        assertEquals(sheet.width * 2 + 8, fourUp.width)
        assertEquals(sheet.height * 2 + 8, fourUp.height)
    }
}
