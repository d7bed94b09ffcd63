/*
 * Puts the filter menu's Epoxy controller into a real horizontal RecyclerView inside a PremiumHost
 * activity and checks the item views it builds. The items are assigned, a model build is requested
 * and the main looper idled so the models reach the adapter; the list is then measured and laid
 * out by hand at 1000x300 px so its first two children exist to inspect and click.
 */
package ixvivel

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.filter.lut.IxviVelMenuEpoxyController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.PremiumHost
import testsupport.StartedApp

/**
 * The filter list as the editor's filter menu shows it: a premium filter's item view carries the
 * premium badge, and for an unpaid user a tap on it reaches the menu but does not select it.
 */
@RunWith(RobolectricTestRunner::class)
class IxviVelItemViewTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @Test
    fun aPremiumFilterShowsTheBadgeAndStaysLockedForAnUnpaidUser() {
        val host = PremiumHost.start()
        val free = LUTItem("f1", "basic", "file:///f1.cube", "Clear", false, "file:///f1.png")
        val premium = LUTItem("p1", "pro", "file:///p1.cube", "Gold", true, "file:///p1.png")
        val taps = mutableListOf<String>()
        val controller = IxviVelMenuEpoxyController()
        // The callback records each tapped id, locked or not, apart from the controller's own
        // selection.
        controller.callback = { item, _ -> taps += item.id }
        controller.items = listOf(free, premium)

        val list = RecyclerView(host)
        list.layoutManager = LinearLayoutManager(host, RecyclerView.HORIZONTAL, false)
        list.adapter = controller.adapter
        host.setContentView(FrameLayout(host).apply { addView(list, 1000, 300) })
        controller.requestModelBuild()
        ShadowLooper.idleMainLooper()
        list.measure(1000, 300)
        list.layout(0, 0, 1000, 300)

        val freeView = list.getChildAt(0) as IxviVelItemView
        val premiumView = list.getChildAt(1) as IxviVelItemView
        assertEquals(View.GONE, freeView.findViewById<View>(R.id.ic_premium).visibility)
        assertEquals(View.VISIBLE, premiumView.findViewById<View>(R.id.ic_premium).visibility)

        premiumView.performClick()
        ShadowLooper.idleMainLooper()
        // The tap reached the callback once, yet selectedItem stayed null: the premium item was
        // not selected.
        assertEquals(listOf("p1"), taps)
        assertNull(controller.selectedItem)
    }
}
