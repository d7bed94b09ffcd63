/*
 * Listener contract that extends q_2 directly and re-declares all eight of its callbacks. It adds
 * no events, so implementing it means implementing exactly the q_2 methods.
 */
package com.vungle.ads;

public interface l_2 extends q_2 {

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
