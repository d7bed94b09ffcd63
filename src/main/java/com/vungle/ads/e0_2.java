/*
 * Listener contract that reaches q_2 through z_2 and re-declares all eight q_2 callbacks without
 * adding any. An implementation therefore handles exactly the load, start, impression, end, click,
 * leave-app and two failure events.
 */
package com.vungle.ads;

public interface e0_2 extends z_2 {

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
