package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The first non-null [read], while the main looper runs (the screens' coroutines post to it); a minute at most. */
fun <T> awaitValue(read: () -> T?): T {
    val until = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < until) {
        read()?.let { return it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
    error("no value within a minute")
}
