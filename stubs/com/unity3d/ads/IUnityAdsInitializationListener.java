// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads), which Maven Central does not serve.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
}
