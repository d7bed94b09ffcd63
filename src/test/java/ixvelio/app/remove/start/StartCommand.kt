package ixvelio.app.remove.start

import android.app.Activity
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
 * 2. [BehindTheCheck] is the try that begins behind that check: the launcher screen's layout,
 *    inflated in a plain host activity with the app's theme, its texts listed and drawn to a PNG.
 *
 * Writes target/start/first-screen.txt and target/start/first-screen.png.
 */
class StartCommand {

    @Test
    fun start() {
        OUT.mkdirs()
        File(OUT, "boot.txt").delete()
        File(OUT, "behind.txt").delete()
        File(OUT, PNG).delete()

        val boot = JUnitCore.runClasses(BootFromManifest::class.java)
        val behind = JUnitCore.runClasses(BehindTheCheck::class.java)

        val report = StringBuilder()
        report.append("== Start from the manifest\n")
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
            fun note(line: String) = log.appendText(line + "\n")

            val app = ApplicationProvider.getApplicationContext<Application>()
            note("application: ${app.javaClass.name}" + if (app.javaClass == Application::class.java) " (the manifest names none)" else "")
            note("koin started: ${koinStarted()}")

            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            if (intent == null) {
                note("launcher activity: none named by the manifest")
                return
            }
            var steps = 0
            while (intent != null && steps++ < 5) {
                val name = intent.component!!.className
                val activityClass = try {
                    Class.forName(name).asSubclass(Activity::class.java)
                } catch (e: ClassNotFoundException) {
                    note("activity $name: not in the build")
                    return
                }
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
                if (intent?.component == null) intent = null
            }
        }

        private fun koinStarted(): Boolean = try {
            val context = Class.forName("org.koin.core.context.GlobalContext")
            context.getMethod("getOrNull").invoke(context.getField("INSTANCE").get(null)) != null
        } catch (e: Exception) {
            false
        }
    }

    @RunWith(RobolectricTestRunner::class)
    @Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class BehindTheCheck {
        @Test
        fun firstScreen() {
            val log = File(OUT, "behind.txt")
            fun note(line: String) = log.appendText(line + "\n")

            val app = ApplicationProvider.getApplicationContext<Application>()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)?.component?.className
            if (launcher == null) {
                note("no launcher activity in the manifest")
                return
            }
            // The app names each activity's layout after it: SplashScreenActivity -> activity_splash_screen
            val layoutName = "activity_" + launcher.substringAfterLast('.').removeSuffix("Activity")
                .replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
            val layoutId = app.resources.getIdentifier(layoutName, "layout", app.packageName)
            if (layoutId == 0) {
                note("screen of $launcher: no layout $layoutName in the resources")
                return
            }
            val controller = Robolectric.buildActivity(Activity::class.java)
            val host = controller.get()
            if (app.applicationInfo.theme != 0) host.setTheme(app.applicationInfo.theme)
            controller.create()
            host.setContentView(layoutId)
            controller.start().resume().visible()

            val root = host.window.decorView
            note("screen of $launcher (layout $layoutName):")
            describe(root).forEach { note("  $it") }

            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            FileOutputStream(File(OUT, PNG)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            note("drawn: target/start/$PNG (${bitmap.width}x${bitmap.height})")
        }
    }

    /** Traps System.exit while [block] runs; returns the exit status, or null when none was asked. */
    object ExitTrap {
        private class Exit(val status: Int) : SecurityException("System.exit($status)")

        @Suppress("DEPRECATION", "removal")
        fun run(block: () -> Unit): Int? {
            val previous = System.getSecurityManager()
            System.setSecurityManager(object : SecurityManager() {
                override fun checkExit(status: Int) = throw Exit(status)
                override fun checkPermission(perm: java.security.Permission?) {}
                override fun checkPermission(perm: java.security.Permission?, context: Any?) {}
            })
            return try {
                block()
                null
            } catch (e: Throwable) {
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
            val root = generateSequence(e) { it.cause }.last()
            return "${root.javaClass.simpleName}: ${root.message}"
        }

        /** The visible texts of a view tree, in drawing order. */
        fun describe(view: View): List<String> {
            val lines = mutableListOf<String>()
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is TextView && !v.text.isNullOrBlank()) lines += "text \"${v.text}\" (${v.javaClass.simpleName})"
                else if (!v.contentDescription.isNullOrBlank()) lines += "image \"${v.contentDescription}\""
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(view)
            if (lines.isEmpty()) lines += "(no text)"
            return lines
        }
    }
}
