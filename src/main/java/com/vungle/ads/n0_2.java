/*
 * Listener contract that sits directly on q_2 and repeats its eight callbacks unchanged.
 * Implementers receive the same load, playback, click and failure notifications, with no extra
 * event.
 */
package com.vungle.ads;

public interface n0_2 extends q_2 {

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
