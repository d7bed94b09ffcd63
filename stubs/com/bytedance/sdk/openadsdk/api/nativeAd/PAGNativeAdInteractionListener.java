// Stand-in for the Pangle SDK (com.pangle.global:pag-sdk), which Maven Central does not serve.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGNativeAdInteractionListener extends PAGAdInteractionListener {
}
