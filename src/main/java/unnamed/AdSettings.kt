package unnamed

/** RewardedAdManager's constructor argument (the module builds it as `AdsFactory()`); the manager reads nothing from it. */
class AdSettings
