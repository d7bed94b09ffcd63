// Stand-in for the Pangle SDK (com.pangle.global:pag-sdk), which Maven Central does not serve.
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGAppOpenAdInteractionListener extends PAGAdInteractionListener {
}
