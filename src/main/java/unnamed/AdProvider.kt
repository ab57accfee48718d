package unnamed

/** The rewarded-ad role the container hands out; RewardedAdManager plays it. */
interface AdProvider
