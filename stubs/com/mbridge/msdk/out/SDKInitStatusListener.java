// Stand-in for the Mintegral SDK (com.mbridge.msdk), which Maven Central does not serve.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitFail(String errorMessage);

    void onInitSuccess();
}
