/*
 * Base listener contract with eight callbacks covering load, start, impression, end, click and
 * leaving the app. The two failure callbacks also receive an e1_2 describing the error.
 */
package com.vungle.ads;

public interface q_2 {

    void onAdLoaded(p_2 baseAd);

    void onAdStart(p_2 baseAd);

    void onAdImpression(p_2 baseAd);

    void onAdEnd(p_2 baseAd);

    void onAdClicked(p_2 baseAd);

    void onAdLeftApplication(p_2 baseAd);

    void onAdFailedToLoad(p_2 baseAd, e1_2 adError);

    void onAdFailedToPlay(p_2 baseAd, e1_2 adError);
}
