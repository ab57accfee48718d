/*
 * Drives one Unity rewarded ad through three steps. initializeSdk checks the IDs and starts SDK
 * initialization, loadAd fetches at most one ad once the SDK is ready, and showAd plays that ad in
 * the pending request's activity. The public boolean fields, reachable from listener objects that
 * receive this manager, stop repeated init, load or show, and finishRequest reports each pending
 * outcome a single time.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.unity3d.ads.InitializationConfiguration;
import com.unity3d.ads.LoadConfiguration;
import com.unity3d.ads.LogLevel;
import com.unity3d.ads.RewardedAd;
import com.unity3d.ads.ShowConfiguration;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsError;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RewardedAdManager implements AdProvider {
    private static final String TAG = "UnityRewardedAds";

    /**
     * Bound to the main looper, so runOnMainThread can post work there from any thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set before initialize is called, so a second initializeSdk during pending initialization
     * returns early.
     */
    public boolean initRequested;
    public boolean sdkReady;
    public boolean loadRequested;
    public boolean showInProgress;
    public boolean rewardGranted;
    public boolean userClosed;

    /**
     * The caller waiting for an outcome, or null when nobody waits; showAd then does nothing.
     */
    public PendingRequest pendingRequest;

    /**
     * The loaded but unshown ad; showAd clears it before showing, so a later call cannot reuse it.
     */
    public com.unity3d.ads.RewardedAd rewardedAd;

    public RewardedAdManager(AdSettings settings) {}

    // Hands the outcome to the waiting caller once and clears the pending request.
    public final void finishRequest(RewardAdOutcome outcome) {
        PendingRequest request = pendingRequest;
        if (request != null) {
            RewardAdCallback callback = request.callback;
            // Cleared before the callback runs, so a callback that starts a new request is not
            // wiped out afterwards.
            pendingRequest = null;
            callback.invoke(outcome);
        }
    }

    public final void initializeSdk() {
        String gameId = "YOUR_UNITY_GAME_ID";
        String adUnitId = "Rewarded_Android";
        // The game ID must parse as an integer, and the ad unit ID must be non-blank and must not
        // contain REPLACE_WITH in any letter case; otherwise the caller gets NotConfigured.
        if (StringsKt.toIntOrNull(gameId) == null
                || StringsKt.isBlank(adUnitId)
                || StringsKt.contains(adUnitId, "REPLACE_WITH", true)) {
            Log.w(TAG, "Unity Ads is disabled because placeholder IDs are still configured.");
            finishRequest(RewardAdOutcome.NotConfigured);
            return;
        }

        if (UnityAds.isInitialized()) {
            sdkReady = true;
            loadAd();
            return;
        }

        if (initRequested) {
            return;
        }
        initRequested = true;

        InitializationConfiguration initConfig = new InitializationConfiguration.Builder(gameId)
                .withTestMode(false)
                .withLogLevel(LogLevel.ERROR)
                .build();

        UnityAds.initialize(initConfig, new SdkInitListener(this));
    }

    public final void loadAd() {
        // Only one load may be in flight or held, and none while an ad is showing.
        if (!sdkReady
                || loadRequested
                || rewardedAd != null
                || showInProgress) {
            return;
        }
        loadRequested = true;

        LoadConfiguration loadConfig = new LoadConfiguration.Builder("Rewarded_Android").build();
        RewardedAd.Companion.load(loadConfig, new LoadListener(this));
    }

    public final void showAd() {
        PendingRequest request = pendingRequest;
        if (request == null) {
            return;
        }

        Activity activity = (Activity) request.activity.get();
        com.unity3d.ads.RewardedAd currentAd = rewardedAd;
        // If the activity is gone, finishing or destroyed, or no ad is loaded, the request ends as
        // Unavailable and a fresh load is tried.
        if (activity == null
                || activity.isFinishing()
                || activity.isDestroyed()
                || currentAd == null) {
            rewardedAd = null;
            finishRequest(RewardAdOutcome.Unavailable);
            loadAd();
            return;
        }

        rewardedAd = null;
        showInProgress = true;
        // Reset so reward and close state from an earlier show does not carry over.
        rewardGranted = false;
        userClosed = false;

        ShowConfiguration showConfig = new ShowConfiguration.Builder()
                .withCustomRewardString("download_unlock")
                .build();
        currentAd.show(activity, showConfig, new TaggedCallback(this, (byte) 16));
    }

    public final void runOnMainThread(Function0 action) {
        // Runs the action inline when already on the main thread, otherwise queues it on the main
        // handler.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            action.invoke();
        } else {
            mainHandler.post(new MainThreadTask(action, (byte) 3));
        }
    }

    public static void logError(String adType, UnityAdsError error) {
        Log.e(TAG, "Unity Ads " + adType + " failed (" + error.getCode() + "): " + error.getMessage());
    }

}
