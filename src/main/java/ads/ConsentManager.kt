package ads

import android.content.Context
import android.preference.PreferenceManager

import com.bumptech.glide.c_2
import com.google.android.gms.internal.consent_sdk.zzc
import com.google.android.gms.internal.consent_sdk.zzl

class ConsentManager(val context: Context) {
    val consentInformation: zzl = zzc.zza(context).zzb()
    var forceAds: Boolean = false

    /** Checks the IAB TCF consent strings stored in the default shared preferences. */
    fun hasTcfConsent(): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val purposeConsents = prefs.getString("IABTCF_PurposeConsents", "") ?: ""
        val vendorConsents = prefs.getString("IABTCF_VendorConsents", "") ?: ""
        val vendorLegitimate = prefs.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
        val purposeLegitimate = prefs.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""
        val vendorId = 755
        val googleVendorConsent = hasConsentBit(vendorId, vendorConsents)
        val googleVendorLegitimateInterest = hasConsentBit(vendorId, vendorLegitimate)
        val requiredPurposes = listOf(1).all { hasConsentBit(it, purposeConsents) } // chỉ Purpose 1
        if (!requiredPurposes) return false
        // Without the vendor consent bit the result is false, even when the vendor
        // legitimate-interest bit is set.
        return if (googleVendorConsent) {
            // Each purpose passes with legitimate interest on both purpose and vendor, or with
            // consent on both.
            val otherPurposes = listOf(2, 7, 9, 10).all { purposeId ->
                val hasPurposeLegitimate = hasConsentBit(purposeId, purposeLegitimate)
                val hasVendorLegitimate = googleVendorLegitimateInterest
                val hasPurposeConsent = hasConsentBit(purposeId, purposeConsents)
                val hasVendorConsent = googleVendorConsent

                (hasPurposeLegitimate && hasVendorLegitimate) || (hasPurposeConsent && hasVendorConsent)
            }

            if (!otherPurposes) return false

            true
        } else {
            false
        }
    }


    /** The user gave the consent the TCF strings record. */
    fun hasConsent(): Boolean = hasTcfConsent()

    /** Ads may be requested (same answer as [shouldLoadAds]). */
    fun canRequestAds(): Boolean = shouldLoadAds()

    /** Ads may be loaded (same answer as [shouldLoadAds]). */
    fun isEnabled(): Boolean = shouldLoadAds()

    /** Shows the consent SDK's privacy options form; [listener] hears when it is closed. */
    fun showPrivacyOptionsForm(activity: android.app.Activity, listener: com.google.android.ump.ConsentForm.OnConsentFormDismissedListener) {
        com.google.android.ump.UserMessagingPlatform.showPrivacyOptionsForm(activity, listener)
    }

    fun shouldLoadAds(): Boolean {
        val isGdprEnabled = c_2.p().getBoolean("IS_GDPR_ENABLED")
        // With the IS_GDPR_ENABLED flag off, ads load without any consent check.
        if (!isGdprEnabled) return true
        return consentInformation.canRequestAds() || forceAds
    }

    companion object {
        /** Returns true when the 1-based position [id] of [consentString] is '1'. */
        fun hasConsentBit(id: Int, consentString: String): Boolean {
            // id must be at least 1, since 0 would read index -1 and throw. For "1011", id 3 reads
            // index 2 = '1' and gives true, while id 5 exceeds length 4 and gives false.
            val index = id - 1
            return consentString.length >= id && consentString[index] == '1'
        }
    }

}
