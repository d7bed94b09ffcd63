// Stand-in for the Vungle SDK (com.vungle:vungle-ads), which Maven Central does not serve.
// The SDK's base ad, named as the code names it; this stand-in never makes one.
package com.vungle.ads;

public abstract class p_2 {
}
