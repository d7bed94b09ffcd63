package app.analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/** The app's Firebase Analytics instance. */
object AnalyticsProvider {
    fun getAnalytics(): FirebaseAnalytics = Firebase.analytics
}
