/*
 * The setup starts the app as the application does. A home activity's actions then build the
 * templates intent, and a plain AppCompatActivity takes that intent and inflates the templates
 * layout. The test polls the main looper until the fragment's adapter has items and laid-out rows.
 * It then checks the category and template lists and taps the first row to catch the picker
 * intent. StartedApp is reset after each test.
 */
package ixvelio.app.remove.screen.templates

import android.app.Application
import android.os.Looper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.home.HomeActions
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import app.home.ModelSelectionState
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StartedApp
import testsupport.StubBackend
import java.time.Duration

/**
 * The templates screen: home's "templates" tool opens TemplatesActivity, whose integrity check refuses
 * under Robolectric; behind it, its layout (TemplatesFragment) is shown in a plain host with the intent
 * home built. The fragment's view model loads the categories from the stub backend; a tapped template
 * goes to the photo picker with it.
 */
@RunWith(RobolectricTestRunner::class)
class TemplatesScreenTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @Before
    fun startAsTheApplicationDoes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        StartedApp.startAsTheApplicationDoes()
    }

    /**
     * Polls for up to 60 s. Each turn advances the main looper's clock by 50 ms and sleeps 20 ms
     * of real time, so that work off the main thread can post back. On timeout it returns quietly,
     * and the assertions that follow report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun templatesScreenListsTheCategoriesAndHandsATappedTemplateToThePicker() {
        StartedApp.withoutPlayStore()
        // the device is online (the list loads only then)
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)
        // The active network is given the internet capability.
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
        StubBackend.start(8765).use {
            // The home activity is only constructed; onServiceSelected("templates") with a fresh
            // ModelSelectionState starts the templates screen, and the shadow hands back that
            // intent.
            val home = Robolectric.buildActivity(HomeComposeActivity::class.java).get()
            HomeActions(home, ModelSelectionState()).onServiceSelected("templates")
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(TemplatesActivity::class.java.name, intent.component?.className)

            val controller = Robolectric.buildActivity(AppCompatActivity::class.java, intent)
            // The theme is set before create and before inflation, since the layout's views
            // resolve their attributes from it.
            controller.get().setTheme(R.style.Theme_IxveLio)
            controller.create()
            controller.get().setContentView(R.layout.activity_templates)
            controller.start().resume().visible()
            val fragment = controller.get().supportFragmentManager
                .findFragmentById(R.id.templates_fragment) as TemplatesFragment

            // Waits both for adapter items and for child views, because the click below needs a
            // laid-out row.
            idleUntil { fragment.templateController.items.isNotEmpty() && fragment.binding.rcvList.childCount > 0 }

            // The message carries the ui state and the loaded category count, so a failure shows
            // how far loading got.
            assertEquals(
                "loading ${fragment.viewModel.uiState.value}, loaded ${fragment.viewModel.categoryFlow.value.size}",
                listOf("Sale", "Post"), fragment.categoryController.items.map { it.titleName },
            )
            assertEquals(
                listOf("sale_square", "sale_story", "post_square"),
                fragment.templateController.items.map { it.template.id },
            )

            // The first row is sale_square, the first template; the picker intent must carry that
            // template as its "template" parcelable.
            fragment.binding.rcvList.getChildAt(0).performClick()
            val picker = shadowOf(controller.get()).nextStartedActivity
            assertEquals(AssetPickerActivity::class.java.name, picker.component?.className)
            assertEquals("sale_square", picker.getParcelableExtra<Template>("template")?.id)
        }
    }
}
