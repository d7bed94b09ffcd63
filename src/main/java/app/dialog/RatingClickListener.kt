/*
 * Handles clicks on RatingDialog's controls, using the action index set when the listener is
 * attached. Close and exit log the same close event. Close dismisses the dialog, while exit only
 * invokes onClose. Rate reads the dialog's current rating and branches three ways: store, feedback
 * e-mail or a warning toast. The star actions only update the selection.
 */
package app.dialog

import analytics.AnalyticsProvider
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import prefs.AdContext
import email.EmailSender
import ixvelio.app.remove.R
import app.async.AppUtils

class RatingClickListener(val dialog: RatingDialog, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.apply {
            when (action) {
                0 -> {
                    val bundle = Bundle()
                    AnalyticsProvider.getInstance().analytics.zzy(
                        "POPUP_RATE_APP_CLICK_CLOSE",
                        bundle
                    )
                    dismiss()
                }

                1 -> {
                    val bundle = Bundle()
                    AnalyticsProvider.getInstance().analytics.zzy(
                        "POPUP_RATE_APP_CLICK_CLOSE",
                        bundle
                    )
                    // Exit does not dismiss the dialog itself, so whether the dialog closes
                    // depends on what onClose does.
                    onClose?.invoke()
                }

                2 -> {
                    // Five stars open the store page, fewer stars open the feedback e-mail
                    if (rating == 5) {
                        val bundle = Bundle()
                        AnalyticsProvider.getInstance().analytics.zzy(
                            "POPUP_RATE_APP_CLICK_LIKE",
                            bundle
                        )
                        // The market scheme needs a store app to handle it. When no activity can,
                        // the ActivityNotFoundException branch opens the same listing as a web URL
                        // instead.
                        try {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=ixvelio.app.remove")
                            )
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.remove")
                            )
                            startActivity(intent)
                        }
                        // Both rated paths store submitted_rating before dismissing, and the
                        // unrated path stores nothing.
                        AppUtils.putBooleanPref(AdContext.application(), "submitted_rating", true)
                        dismiss()
                    } else if (rating > 0) {
                        val bundle = Bundle()
                        AnalyticsProvider.getInstance().analytics.zzy(
                            "POPUP_RATE_APP_CLICK_DISLIKE",
                            bundle
                        )
                        AppUtils.putBooleanPref(AdContext.application(), "submitted_rating", true)
                        // The subject comes from a format string resource, filled with a fixed
                        // version string.
                        EmailSender.send(
                            requireContext(),
                            getString(R.string.rating_email_subject, "7.3.7")
                        )
                        dismiss()
                    } else {
                        // With rating still 0, nothing is stored and the dialog stays open, so the
                        // user can pick a star.
                        Toast.makeText(
                            requireActivity(),
                            R.string.popup_rating_toast_no_rating,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                // Subtracting 2 from the action index gives the star count, so action 5 selects 3
                // stars. Any index above 7, including 8 from the animated star, also selects five.
                3 -> selectRating(1)
                4 -> selectRating(2)
                5 -> selectRating(3)
                6 -> selectRating(4)
                7 -> selectRating(5)
                else -> selectRating(5)
            }
        }
    }
}
