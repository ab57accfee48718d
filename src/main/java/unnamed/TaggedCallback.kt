package unnamed

import com.unity3d.ads.RewardedAdShowListener

/** Unity Ads rewarded-ad show listener of RewardedAdManager (kind 16). */
class TaggedCallback(private val manager: RewardedAdManager, private val kind: Byte) : RewardedAdShowListener
