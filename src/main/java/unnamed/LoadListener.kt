package unnamed

import com.unity3d.ads.RewardedAdLoadListener

/** Unity Ads rewarded-ad load listener of RewardedAdManager. */
class LoadListener(private val manager: RewardedAdManager) : RewardedAdLoadListener
