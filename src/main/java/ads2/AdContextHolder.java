package ads2;

import android.content.Context;

import ads.ConsentManager;

/**
 * Keeps the context and the consent manager together as one value.
 */
public final class AdContextHolder {

    public final Context context;
    public final ConsentManager consentManager;

    public AdContextHolder(Context context, ConsentManager consentManager) {
        this.context = context;
        this.consentManager = consentManager;
    }

    /** AdsManager reads the consent manager as its banner loader's consent source. */
    public ConsentManager getConsentSource() {
        return consentManager;
    }
}
