/*
 * Checks the state the application's start leaves behind, through the Koin container it starts. It
 * covers the bindings, the ad manager right after start, the image loader's defaults and fetcher
 * order, a refused second start, and how a waiting ad request ends when ads are not configured.
 * get looks a binding up by Java class via its Kotlin class, with no qualifier and no parameters.
 */
package com.soltetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import androidx.test.core.app.ApplicationProvider;
import coil3.ImageLoader;
import coil3.request.ImageRequests_androidKt;
import coil3.transition.CrossfadeTransition;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.KoinApplicationAlreadyStartedException;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AdProvider;
import unnamed.ConsentService;
import unnamed.PendingRequest;
import unnamed.RewardAdCallback;
import unnamed.RewardAdOutcome;
import unnamed.RewardedAdManager;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {
    private static Object get(Koin koin, Class<?> type) {
        return koin.get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    @Test
    public void startBuildsTheContainerAndTheImageLoader() {
        SolteTorApplication app = ApplicationProvider.getApplicationContext();
        Koin koin = GlobalContext.INSTANCE.get();
        // The Context binding is the application object itself, not a wrapper around it.
        assertSame(app, koin.get(JvmClassMappingKt.getKotlinClass(android.content.Context.class), null, null));
        assertTrue(get(koin, AdProvider.class) instanceof RewardedAdManager);
        // Two lookups that return the same object show that ConsentService is bound as a single
        // instance.
        assertSame(get(koin, ConsentService.class), get(koin, ConsentService.class));
        // The ad start ran on the main thread and stopped at the placeholder IDs, before any SDK call.
        RewardedAdManager ads = (RewardedAdManager) get(koin, AdProvider.class);
        assertSame(ads, get(koin, AdProvider.class));
        assertFalse(ads.initRequested);
        // Exactly one line under that tag, so the start logged its message once.
        assertEquals(1, ShadowLog.getLogsForTag("UnityRewardedAds").size());

        // A new loader built by the application's factory method, not one taken from the
        // container.
        ImageLoader loader = app.newImageLoader(app);
        CrossfadeTransition.Factory crossfade = (CrossfadeTransition.Factory) loader.getDefaults().getExtras()
                .get(ImageRequests_androidKt.getTransitionFactory(coil3.Extras.Key.Companion));
        // Every request's default transition is a crossfade lasting 200 ms.
        assertEquals(200, crossfade.getDurationMillis());
        // The app's OkHttp fetcher comes before the library's own.
        assertTrue(loader.getComponents().getFetcherFactories().get(0).getFirst() instanceof coil3.network.NetworkFetcher.Factory);
    }

    @Test
    public void aSecondStartIsRefused() {
        SolteTorApplication app = ApplicationProvider.getApplicationContext();
        try {
            // Runs onCreate a second time on the application Robolectric already started, while
            // Koin is still running.
            app.onCreate();
            fail("a second start must not replace the running container");
        } catch (Throwable error) {
            assertTrue(error instanceof KoinApplicationAlreadyStartedException);
        }
    }

    @Test
    public void placeholderAdIdsEndTheWaitingRequestAsNotConfigured() throws Exception {
        RewardedAdManager ads = (RewardedAdManager) get(GlobalContext.INSTANCE.get(), AdProvider.class);
        List<RewardAdOutcome> outcomes = new ArrayList<>();
        // Sets up a request as if one were waiting: no activity, and a callback that records every
        // outcome and fails the test on a reward.
        ads.pendingRequest = new PendingRequest(new WeakReference<Activity>(null), new RewardAdCallback() {
            @Override public void invoke() { fail("no reward without an ad"); }
            @Override public void invoke(RewardAdOutcome outcome) { outcomes.add(outcome); }
        });
        // From another thread the start is posted to the main thread.
        Thread worker = new Thread(() -> ads.runOnMainThread(new unnamed.RewardedAdAction(ads, (byte) 0)));
        worker.start();
        // After the join the action has been posted, but it has not run yet: Robolectric's main
        // looper runs posted work only when it is idled.
        worker.join();
        assertTrue(outcomes.isEmpty());
        ShadowLooper.idleMainLooper();
        // Idling runs the posted action, which reports exactly one outcome.
        assertEquals(List.of(RewardAdOutcome.NotConfigured), outcomes);
        // The request is cleared, and no SDK start was requested.
        assertEquals(null, ads.pendingRequest);
        assertFalse(ads.initRequested);
    }
}
