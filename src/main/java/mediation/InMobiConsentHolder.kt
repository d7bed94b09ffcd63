package mediation

import org.json.JSONObject

/** The GDPR consent object last handed to InMobi; the mediation adapter passes it on when it initialises. */
object InMobiConsentHolder {
    @JvmField
    var consent: JSONObject? = null
}
