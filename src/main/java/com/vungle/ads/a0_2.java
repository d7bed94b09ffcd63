/*
 * Callback pair that reports either completion or a failure carrying an e1_2.
 */
package com.vungle.ads;

public interface a0_2 {

    void onSuccess();

    void onError(e1_2 error);

}
