package app.setting.ui

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import timber.log.Timber

/** Hears the settings screen's privacy options form close; a form that could not be shown is logged. */
class PrivacyOptionsDismissListener : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            Timber.w("privacy options form not shown: %s", formError)
        }
    }
}
