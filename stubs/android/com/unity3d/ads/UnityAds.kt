// Stand-in for the Unity Ads SDK (not served by any registry): only what RewardedAdManager calls; the SDK never starts and no ad ever loads.
package com.unity3d.ads

import android.app.Activity

object UnityAds {
    @JvmStatic
    fun isInitialized(): Boolean = false

    @JvmStatic
    fun initialize(configuration: InitializationConfiguration, listener: IUnityAdsInitializationListener) {}
}

interface IUnityAdsInitializationListener

interface RewardedAdLoadListener

interface RewardedAdShowListener

enum class LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR }

class UnityAdsError(val code: String, val message: String)

class InitializationConfiguration private constructor(val gameId: String) {
    class Builder(private val gameId: String) {
        fun withTestMode(testMode: Boolean): Builder = this

        fun withLogLevel(level: LogLevel): Builder = this

        fun build(): InitializationConfiguration = InitializationConfiguration(gameId)
    }
}

class LoadConfiguration private constructor(val placementId: String) {
    class Builder(private val placementId: String) {
        fun build(): LoadConfiguration = LoadConfiguration(placementId)
    }
}

class ShowConfiguration private constructor() {
    class Builder {
        fun withCustomRewardString(reward: String): Builder = this

        fun build(): ShowConfiguration = ShowConfiguration()
    }
}

class RewardedAd private constructor() {
    fun show(activity: Activity, configuration: ShowConfiguration, listener: RewardedAdShowListener) {}

    /** The listener told when the loaded ad expires; no ad loads here, so none expires. */
    fun setOnAdExpired(listener: RewardedAdLoadListener) {}

    companion object {
        fun load(configuration: LoadConfiguration, listener: RewardedAdLoadListener) {}
    }
}
