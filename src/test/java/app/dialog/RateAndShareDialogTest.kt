/*
 * Shows RatingDialog and ShareDialogFragment on a plain FragmentActivity created through setup. It
 * taps their buttons by view id and reads the intents the host started from its shadow. rating
 * runs pending transactions and the main looper after show so the dialog's view can be found. tap
 * idles the looper after each click so the click's effects land before the next check. The
 * five-star and two-star runs share one host, and each pops its own intent with
 * nextStartedActivity.
 */
package app.dialog

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.async.AppUtils
import ixvelio.app.remove.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testsupport.StartedApp

/**
 * The rate and share dialogs as the settings screen opens them (SettingClickListener kinds 10 and 11:
 * show() on the screen's fragment manager): five stars send the user to the store page, fewer to the
 * feedback e-mail, none asks for a rating; share hands the app's link to the system's share sheet.
 */
@RunWith(RobolectricTestRunner::class)
class RateAndShareDialogTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun rating(host: FragmentActivity): RatingDialog {
        val dialog = RatingDialog()
        dialog.show(host.supportFragmentManager, "RatingDialogFragment")
        host.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        return dialog
    }

    private fun RatingDialog.tap(id: Int) {
        requireView().findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun fiveStarsOpenTheStorePageAndFewerTheFeedbackMail() {
        val host = host()
        val five = rating(host)
        // A star is picked before Rate; without one the dialog stays open and shows a toast, as
        // the next test checks.
        five.tap(R.id.btnStar5)
        five.tap(R.id.btnRate)
        val store = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=ixvelio.app.remove", store.dataString)
        // Five stars also store submitted_rating as true and close the dialog.
        assertTrue(AppUtils.getBooleanPref(host, "submitted_rating", false))
        assertFalse(five.isAdded)

        // A second dialog on the same host, reusing the tag after the first one has been removed.
        val two = rating(host)
        two.tap(R.id.btnStar2)
        two.tap(R.id.btnRate)
        val mail = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The subject is the rating_email_subject resource formatted with the version string
        // 7.3.7.
        assertEquals(host.getString(R.string.rating_email_subject, "7.3.7"), mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun rateWithoutStarsAsksForARating() {
        val host = host()
        val dialog = rating(host)
        dialog.tap(R.id.btnRate)

        // A null here means nothing was started, and the dialog stays added, waiting for a star.
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals(host.getString(R.string.popup_rating_toast_no_rating), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
    }

    @Test
    fun shareHandsTheAppToTheShareSheet() {
        val host = host()
        val dialog = ShareDialogFragment()
        dialog.show(host.supportFragmentManager, "ShareDialogFragment")
        host.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        dialog.requireView().findViewById<View>(R.id.btnShare).performClick()
        ShadowLooper.idleMainLooper()

        val shared = shadowOf(host).nextStartedActivity
        // The share sheet is a chooser whose wrapped EXTRA_INTENT is the ACTION_SEND intent.
        assertEquals(Intent.ACTION_CHOOSER, shared.action)
        assertEquals(Intent.ACTION_SEND, shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.action)
        assertFalse(dialog.isAdded)
    }
}
