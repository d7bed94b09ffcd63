/*
 * Listener contract that keeps every z_2 callback and adds onAdRewarded. Implementers must
 * therefore handle a reward event alongside the usual load, playback, click and failure events,
 * and the reward callback receives the same p_2 as the others.
 */
package com.vungle.ads;

public interface v0_2 extends z_2 {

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

    /**
     * Called when user earned reward.
     *
     * @param baseAd the ad that user earned reward from.
     */
    void onAdRewarded(p_2 baseAd);

    @Override
    void onAdStart(p_2 baseAd);
}
