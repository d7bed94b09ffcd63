// Stand-in for the Pangle SDK (com.pangle.global:pag-sdk), which Maven Central does not serve.
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGInterstitialAdInteractionListener extends PAGAdInteractionListener {
}
