package app.feedback

import android.app.Activity
import email.EmailSender

/** Opens the user's e-mail app on a feedback message with [subject] (EmailSender). */
fun Activity.sendFeedbackEmail(subject: String) {
    EmailSender.send(this, subject)
}
