/*
 * Intermediate listener contract between q_2 and both e0_2 and v0_2. It re-declares the eight q_2
 * callbacks without adding any, so those sub-interfaces inherit exactly that set.
 */
package com.vungle.ads;

public interface z_2 extends q_2 {

    @Override
    void onAdEnd(p_2 baseAd);

    @Override
    void onAdClicked(p_2 baseAd);

    @Override
    void onAdFailedToPlay(p_2 baseAd, e1_2 adError);

    @Override
    void onAdFailedToLoad(p_2 baseAd, e1_2 adError);

    @Override
    void onAdImpression(p_2 baseAd);

    @Override
    void onAdLeftApplication(p_2 baseAd);

    @Override
    void onAdLoaded(p_2 baseAd);

    @Override
    void onAdStart(p_2 baseAd);
}
