package unnamed

import com.unity3d.ads.IUnityAdsInitializationListener

/** Unity Ads initialization listener of RewardedAdManager. */
class SdkInitListener(private val manager: RewardedAdManager) : IUnityAdsInitializationListener
