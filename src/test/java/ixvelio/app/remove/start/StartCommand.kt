/*
 * Runs two Robolectric classes from one plain JUnit test and merges what they log into a single
 * report. start clears target/start, runs BootFromManifest and BehindTheCheck with JUnitCore, each
 * appending lines to its own text file as it goes, then writes first-screen.txt from those files,
 * each followed by the root cause of every failure. BootFromManifest follows launch intents from
 * activity to activity, with ExitTrap turning System.exit into a reported status; BehindTheCheck
 * wires the splash and onboarding by hand. The companion holds the output folder and the helpers
 * that turn a view tree or exception into report lines.
 */
package ixvelio.app.remove.start

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.launch.SplashFlow
import app.launch.SplashStateHandler
import app.onboarding.OnboardingScreenContent
import ixvelio.app.remove.databinding.ActivitySplashScreenBinding
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Rule
import testsupport.StartedApp
import java.time.Duration
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README; scripts/start.sh runs it with `mvn test -Dtest=StartCommand` while the
 * stub backend listens). Its name keeps it out of the ordinary test run.
 *
 * 1. [BootFromManifest] boots the app as the merged manifest names it: the Application, then the
 *    launcher activity from its launch intent, followed through the activities it starts. Every
 *    activity first runs the integrity check, which refuses under Robolectric and calls
 *    System.exit(0); the exit is trapped and reported.
 * 2. [BehindTheCheck] is the try that begins behind that check: the splash's layout and flow, which
 *    route a first run to the onboarding; the onboarding's content (the survey) shown in a plain host,
 *    its texts listed and drawn to a PNG.
 *
 * Writes target/start/first-screen.txt and target/start/first-screen.png.
 */
class StartCommand {

    @Test
    fun start() {
        // The logs are written with appendText, so leftovers from a previous run are deleted
        // first; mkdirs creates target/start when it is absent.
        OUT.mkdirs()
        File(OUT, "boot.txt").delete()
        File(OUT, "behind.txt").delete()
        File(OUT, PNG).delete()

        // runClasses collects failures instead of throwing them, so start always finishes and
        // reports even when a class fails.
        val boot = JUnitCore.runClasses(BootFromManifest::class.java)
        val behind = JUnitCore.runClasses(BehindTheCheck::class.java)

        val report = StringBuilder()
        report.append("== Start from the manifest\n")
        // A class that stopped before its first note leaves no file, which reads as empty.
        report.append(File(OUT, "boot.txt").takeIf { it.exists() }?.readText().orEmpty())
        boot.failures.forEach { report.append("stopped: ").append(rootCause(it.exception)).append('\n') }
        report.append("\n== The first screen behind the integrity check\n")
        report.append(File(OUT, "behind.txt").takeIf { it.exists() }?.readText().orEmpty())
        behind.failures.forEach { report.append("stopped: ").append(rootCause(it.exception)).append('\n') }
        File(OUT, "first-screen.txt").writeText(report.toString())
    }

    @RunWith(RobolectricTestRunner::class)
    class BootFromManifest {
        @Test
        fun boot() {
            val log = File(OUT, "boot.txt")
            // Each line is appended at once, so what was written before a crash stays in the file.
            fun note(line: String) = log.appendText(line + "\n")

            val app = ApplicationProvider.getApplicationContext<Application>()
            note("application: ${app.javaClass.name}" + if (app.javaClass == Application::class.java) " (the manifest names none)" else "")
            note("koin started: ${koinStarted()}")

            // Resolves the manifest's launcher activity; null means none is declared.
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            if (intent == null) {
                note("launcher activity: none named by the manifest")
                return
            }
            var steps = 0
            // steps++ < 5 lets at most five activities run: the fifth passes with steps at 4 and
            // the next check sees 5, so activities that keep starting one another still end.
            while (intent != null && steps++ < 5) {
                val name = intent.component!!.className
                val activityClass = try {
                    Class.forName(name).asSubclass(Activity::class.java)
                } catch (e: ClassNotFoundException) {
                    note("activity $name: not in the build")
                    return
                }
                // setup runs the activity through create, start, resume and visible; ExitTrap
                // turns an exit asked during that into its status.
                val controller = Robolectric.buildActivity(activityClass, intent)
                val exit = ExitTrap.run { controller.setup() }
                if (exit != null) {
                    note("activity $name: the integrity check refused (System.exit($exit) in onCreate)")
                    return
                }
                val activity = controller.get()
                note("activity $name: shown")
                describe(activity.window.decorView).forEach { note("  $it") }
                intent = shadowOf(activity).nextStartedActivity
                // A started intent without a component names no class to build, so the walk stops
                // there.
                if (intent?.component == null) intent = null
            }
        }

        /**
         * GlobalContext is reached by reflection through its object INSTANCE, so a missing class
         * or member reports false instead of failing the boot.
         */
        private fun koinStarted(): Boolean = try {
            val context = Class.forName("org.koin.core.context.GlobalContext")
            context.getMethod("getOrNull").invoke(context.getField("INSTANCE").get(null)) != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * At xhdpi, two pixels to the dp, the 360x640 dp screen is 720x1280 px; native graphics mode
     * makes drawing produce real pixels for the PNG.
     */
    @RunWith(RobolectricTestRunner::class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class BehindTheCheck {
        /**
         * The rule's plain ComponentActivity hosts the onboarding content, since
         * OnboardingActivity itself is never created.
         */
        @get:Rule
        val compose = createAndroidComposeRule<ComponentActivity>()

        @After
        fun resetTheStartedApp() = StartedApp.reset()

        @Test
        fun firstScreen() {
            val log = File(OUT, "behind.txt")
            fun note(line: String) = log.appendText(line + "\n")

            val app = ApplicationProvider.getApplicationContext<Application>()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            if (launch?.component?.className != SplashScreenActivity::class.java.name) {
                note("launcher activity: ${launch?.component?.className} (not the splash)")
                return
            }
            // The splash behind its check: its layout as onCreate inflates it (shown in a plain host),
            // then its flow, which routes a first run (no onboarding shown yet) on to the next screen.
            val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).get()
            // The splash's binding is inflated by hand and shown in a separate plain Activity,
            // giving the layout a window without the splash's onCreate.
            splash.binding = ActivitySplashScreenBinding.inflate(splash.layoutInflater)
            Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(splash.binding.root)
            splash.viewModel.viewModelScope.launch(block = SplashFlow(splash.viewModel, splash))
            val until = System.currentTimeMillis() + 60_000
            // Polls until the flow sets a route or 60 s pass, idling 50 ms of main-looper time per
            // turn.
            while (splash.viewModel.purchaseFlow.value == null && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
            }
            val route = splash.viewModel.purchaseFlow.value
            note("splash flow, first run: ${route?.javaClass?.simpleName ?: "no route within 60 s"}")
            if (route == null) return
            // The handler runs in the splash's lifecycle scope, and a second of looper time lets
            // it start the next activity.
            splash.lifecycleScope.launch { SplashStateHandler(splash).handle(route) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val next = shadowOf(splash).nextStartedActivity
            note("the splash opens: ${next?.component?.className}")
            if (next?.component?.className != OnboardingActivity::class.java.name) return

            // The onboarding behind its check: its content as onCreate sets it, the survey first.
            val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).get()
            // The content OnboardingScreenContent returns is invoked inside setContent with the
            // composer in scope.
            compose.setContent { OnboardingScreenContent(onboarding, 1).invoke(currentComposer, 0) }
            compose.waitForIdle()
            note("screen of ${OnboardingActivity::class.java.name}:")
            // The unmerged tree keeps each text on its own node, so merged parents do not repeat
            // their children's texts.
            texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { note("  text \"$it\"") }

            val root = compose.activity.window.decorView
            // Both sizes are raised to at least 1 because createBitmap rejects a zero width or
            // height, as a window not yet laid out would give.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // PNG is lossless, so the quality of 100 has no effect.
            FileOutputStream(File(OUT, PNG)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            note("drawn: target/start/$PNG (${bitmap.width}x${bitmap.height})")
        }

        /** The texts of a composed screen, in drawing order. */
        private fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.children.flatMap { texts(it) }
    }

    /** Traps System.exit while [block] runs; returns the exit status, or null when none was asked. */
    object ExitTrap {
        /**
         * Exit is a SecurityException, the type checkExit throws, and carries the status so run
         * can find it among causes.
         */
        private class Exit(val status: Int) : SecurityException("System.exit($status)")

        @Suppress("DEPRECATION", "removal")
        fun run(block: () -> Unit): Int? {
            /**
             * The previous manager is put back in finally, so it returns whether block ends
             * normally, exits or throws.
             */
            val previous = System.getSecurityManager()
            System.setSecurityManager(object : SecurityManager() {
                override fun checkExit(status: Int) = throw Exit(status)
                // Both permission checks allow everything, so only an exit is stopped while the
                // trap is in place.
                override fun checkPermission(perm: java.security.Permission?) {}
                override fun checkPermission(perm: java.security.Permission?, context: Any?) {}
            })
            return try {
                block()
                null
            } catch (e: Throwable) {
                // The Exit may arrive wrapped in other exceptions, so the whole cause chain is
                // searched; any throwable without an Exit is rethrown unchanged.
                generateSequence(e) { it.cause }.filterIsInstance<Exit>().firstOrNull()?.status ?: throw e
            } finally {
                System.setSecurityManager(previous)
            }
        }
    }

    companion object {
        val OUT = File("target/start")
        const val PNG = "first-screen.png"

        fun rootCause(e: Throwable): String {
            // The sequence ends at the first null cause, so last() is the deepest throwable; with
            // no cause it is e itself.
            val root = generateSequence(e) { it.cause }.last()
            return "${root.javaClass.simpleName}: ${root.message}"
        }

        /** The visible texts of a view tree, in drawing order. */
        fun describe(view: View): List<String> {
            val lines = mutableListOf<String>()
            fun walk(v: View) {
                // A view that is not VISIBLE is skipped together with its whole subtree.
                if (v.visibility != View.VISIBLE) return
                // A TextView with text is listed by its text; any other view, or a TextView with
                // blank text, is listed by its content description when it has one.
                if (v is TextView && !v.text.isNullOrBlank()) lines += "text \"${v.text}\" (${v.javaClass.simpleName})"
                else if (!v.contentDescription.isNullOrBlank()) lines += "image \"${v.contentDescription}\""
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(view)
            // An activity with nothing readable still gets a line in the report.
            if (lines.isEmpty()) lines += "(no text)"
            return lines
        }
    }
}
