// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin), which Maven Central does not serve.
package com.inmobi.sdk;

public interface SdkInitializationListener {
}
