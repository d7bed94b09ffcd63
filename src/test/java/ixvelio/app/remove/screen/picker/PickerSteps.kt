package ixvelio.app.remove.screen.picker

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.ContextAwareHelper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.test.core.app.ApplicationProvider
import app.gallery.models2.SnapImageEpoxyModel_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.video.picker.VideoPickerActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps the picker tests share: waiting on the main looper, media access, the video picker opened, a tap on a grid's photo. */
object PickerSteps {
    fun idleUntil(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    /** A touch of one or more fingers on [view], at points in its own coordinates. */
    fun dispatchTouch(view: View, action: Int, vararg points: Pair<Float, Float>) {
        val properties = Array(points.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second; pressure = 1f; size = 1f } }
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    fun grantMediaAccess(vararg permissions: String = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
    )) = shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(*permissions)

    /**
     * What ComponentActivity.onCreate does first, before the app's onCreate goes on: restore the saved
     * state and attach the fragment host (the pickers' dialogs need it).
     */
    fun attachFragmentHost(activity: ComponentActivity) {
        fun field(name: String) = ComponentActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(activity)
        (field("savedStateRegistryController") as SavedStateRegistryController).performRestore(null)
        (field("contextAwareHelper") as ContextAwareHelper).dispatchOnContextAvailable(activity)
    }

    /** The video picker opened from [intent], with onCreate's joins behind the check: its layout and its hooks. */
    fun openVideoPicker(intent: Intent? = null): VideoPickerActivity {
        val controller = Robolectric.buildActivity(VideoPickerActivity::class.java, intent)
        val activity = controller.get()
        attachFragmentHost(activity)
        activity.setContentView(activity.binding.root)
        activity.onPostCreateHook()
        controller.visible()
        return activity
    }

    /**
     * Moves the activity and its fragments on to resumed, as the activity's start and resume do (a
     * sheet then shows its view, and fragment results reach the activity's listeners).
     */
    fun resumeFragments(activity: FragmentActivity) {
        (activity.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        val fragments = FragmentActivity::class.java.getDeclaredField("mFragments").apply { isAccessible = true }.get(activity) as FragmentController
        fragments.dispatchCreate()
        fragments.dispatchActivityCreated()
        fragments.dispatchStart()
        fragments.dispatchResume()
        fragments.execPendingActions()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The content URIs of the photos (and videos) the grid shows, in its order. */
    fun shownMedia(grid: EpoxyController): List<Uri> = (0 until grid.adapter.itemCount)
        .map { grid.adapter.getModelAtPosition(it) }
        .filterIsInstance<SnapImageEpoxyModel_>().map { it.imageUri() }.filter { it.scheme == "content" }

    /** Taps the grid's cell of [uri], as the user does. */
    fun tap(grid: EpoxyController, recycler: EpoxyRecyclerView, uri: Uri) {
        val position = (0 until grid.adapter.itemCount).first {
            (grid.adapter.getModelAtPosition(it) as? SnapImageEpoxyModel_)?.imageUri() == uri
        }
        recycler.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ivImage).performClick()
    }
}
