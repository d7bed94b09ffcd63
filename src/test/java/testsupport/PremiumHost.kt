package testsupport

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import ixvelio.app.remove.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A plain host activity in the app's theme for the premium part's sheets, with Firebase as the app starts it. */
object PremiumHost {
    fun start(): AppCompatActivity {
        StartedApp.startAsTheApplicationDoes()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_IxveLio)
        return controller.setup().get()
    }

    /** Runs the main looper until [done] holds (at most 20 s). */
    fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}
