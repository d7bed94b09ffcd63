// Stand-in for the Pangle SDK (com.pangle.global:pag-sdk), which Maven Central does not serve.
package com.bytedance.sdk.openadsdk.api;

public interface PAGAdInteractionListener {
    void onAdClicked();

    void onAdDismissed();

    void onAdShowed();
}
