package testsupport

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import ixvelio.app.remove.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import prefs.AdContext
import java.time.Duration

/** A plain host activity in the app's theme for the premium part's sheets, with Firebase as the app starts it. */
object PremiumHost {
    fun start(): AppCompatActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AdContext.application = app
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder()
                    .setApplicationId(app.getString(R.string.firebase_application_id))
                    .setProjectId(app.getString(R.string.firebase_project_id))
                    .setApiKey(app.getString(R.string.firebase_api_key))
                    .build(),
            )
        }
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
