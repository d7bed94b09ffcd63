// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin), which Maven Central does not serve.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
