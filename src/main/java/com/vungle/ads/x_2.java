/*
 * Ad contract built on a_2 that re-declares load and canPlayAd from it and adds a parameterless
 * play(). Callers check canPlayAd before calling play.
 */
package com.vungle.ads;

public interface x_2 extends a_2 {

    /**
     * Load an ad with a placement id.
     *
     * @param placementId the placement id that's used to load the ad.
     */
    @Override
    void load(String placementId);

    void play();

    /**
     *
     * @return True when the ad is loaded and ready to be presented.
     */
    @Override
    Boolean canPlayAd();
}
