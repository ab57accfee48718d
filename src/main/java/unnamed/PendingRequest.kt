package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/** The one rewarded-ad request waiting on RewardedAdManager: the activity to show in and who hears the outcome. */
class PendingRequest(@JvmField val activity: WeakReference<Activity>, @JvmField val callback: RewardAdCallback)
