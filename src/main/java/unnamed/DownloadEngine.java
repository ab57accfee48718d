package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.offline.DefaultDownloadIndex;
import androidx.media3.exoplayer.scheduler.Requirements;

import com.soltetor.model.watch.shiro.ShiroPlaybackPlan;
import com.soltetor.remote.BackendOverride;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import okhttp3.OkHttpClient;

public final class DownloadEngine {


    /**
     * Volatile so that an instance published by one thread is visible to others.
     */
    public static volatile DownloadEngine instance;
    public static final Object lock = new Object();

    public final Context appContext;
    public final DownloadFactoryConfig repository;
    public final OkHttpClient httpClient;
    public final SimpleCache offlineStore;
    public final DefaultDownloadIndex databaseProvider;
    public final FileStore store;
    public final ConcurrentHashMap.KeySetView activeKeys;
    public final androidx.media3.exoplayer.offline.DownloadManager scheduler;

    public DownloadEngine(DownloadFactoryConfig config, Context context) {


        // Only the application context is kept, so no activity is held for the engine's lifetime.
        this.appContext = context.getApplicationContext();
        StandaloneDatabaseProvider dbOpenHelper = new StandaloneDatabaseProvider(this.appContext.getApplicationContext());
        // Six threads are shared by the download tasks for disk work.
        ExecutorService diskExecutor = Executors.newFixedThreadPool(6);


        this.repository = config;


        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The backend setting points the app's hosts at this machine (the same interceptor as the other clients).
        clientBuilder.interceptors().add(BackendOverride.INSTANCE.interceptor());


        TimeUnit seconds = TimeUnit.SECONDS;

        // Connect and read timeouts for every download request.
        clientBuilder.connectTimeout(15L, seconds);
        clientBuilder.readTimeout(45L, seconds);


        okhttp3.Dispatcher retryPolicy = new okhttp3.Dispatcher();
        // Each setting is written under the dispatcher's lock and applied immediately. Both the
        // request limit and the per-host limit are 15.
        retryPolicy.setMaxRequests(15);
        retryPolicy.setMaxRequestsPerHost(15);
        clientBuilder.dispatcher(retryPolicy);


        this.httpClient = clientBuilder.build();


        File mediaDir = new File(this.appContext.getFilesDir(), "offline_media");
        NoOpCacheEvictor evictionPolicy = new NoOpCacheEvictor();

        this.offlineStore = new SimpleCache(mediaDir, evictionPolicy, dbOpenHelper);
        this.databaseProvider = new DefaultDownloadIndex(dbOpenHelper);


        this.store = new FileStore(this.appContext);


        this.activeKeys = ConcurrentHashMap.newKeySet();


        // Download tasks share the offline store, the disk pool and the file store, and fetch
        // through the playback plan of each download's metadata.
        androidx.media3.exoplayer.offline.DownloadManager scheduledManager = new androidx.media3.exoplayer.offline.DownloadManager(
                this.appContext,
                this.databaseProvider,
                new DownloadTaskFactory(
                        this.offlineStore,
                        Objects.requireNonNull(diskExecutor),
                        metadata -> createPlan(metadata.headers, metadata.shiroPlayback, metadata.punchPlayback, false),
                        this.store,
                        (key, active) -> {
                            if (active) {
                                this.activeKeys.add(key);
                            } else {
                                this.activeKeys.remove(key);
                            }
                            return Unit.INSTANCE;
                        }
                )
        );

        int maxParallel = 3;
        // A limit change notifies the manager's thread only when the value differs, so reapplying
        // the same limit is a no-op. Up to 3 downloads run in parallel.
        scheduledManager.setMaxParallelDownloads(maxParallel);

        // A failed download is retried up to 5 times.
        int maxQueued = 5;
        scheduledManager.setMinRetryCount(maxQueued);

        // Downloads wait for an unmetered network until the Wi-Fi-only setting is read.
        Requirements wakeUpEvent = new Requirements(Requirements.NETWORK_UNMETERED);
        scheduledManager.setRequirements(wakeUpEvent);

        this.scheduler = scheduledManager;


        // Starts background work on the IO scope after every field is assigned: the Wi-Fi-only
        // setting becomes the downloads' network requirement.
        DownloadEngineParts.watchWifiOnly(this);
    }

    /**
     * Clears a download's cached state. If cached metadata is readable, its flags are reset to 0
     * and it is written back. If reading throws, matching media keys and the metadata file are
     * deleted.
     */
    public final void evict(String key) {
        SimpleCache localStore = this.offlineStore;
        FileStore fileStore = this.store;
        key.getClass();

        Object fileResult;
        Throwable exception = null;
        try {
            fileResult = fileStore.readCached(key);
        } catch (Throwable t) {
            fileResult = null;
            exception = t;
        }


        CachedValue cachedResult = null;

        if (exception == null) {
            cachedResult = (CachedValue) fileResult;
        } else {
            // Keys are matched against the download's key, so every resource stored under it is
            // removed.
            String normalizedKey = key;
            java.util.Set<String> cachedItems = localStore.getKeys();

            ArrayList<Object> matchingKeys = new ArrayList();
            for (Object o : cachedItems) {
                String candidate = (String) o;
                candidate.getClass();
                if (kotlin.text.StringsKt.contains(candidate, normalizedKey, false)) {
                    matchingKeys.add(o);
                }
            }

            // Removal happens after collection, so the key set is not modified while it is being
            // iterated.
            for (Object matchedKey : matchingKeys) {
                localStore.removeResource((String) matchedKey);
            }

            Object lockObj = fileStore.lock;
            // The file is deleted under the store's lock to avoid racing with concurrent writes.
            synchronized (lockObj) {
                File file = fileStore.fileFor(key);
                file.delete();
            }
        }

        if (cachedResult != null) {
            int flags = 0;
            CachedValue updatedValue = CachedValue.withFlags(cachedResult, flags);
            fileStore.put(key, updatedValue);
        }
    }

    /**
     * Picks a media source plan. If only one playback source is given, that source's planner is
     * used. If neither is given, a plain upstream factory is returned. If both are given, the case
     * is treated as ambiguous and null is returned.
     */
    public final DataSource.Factory createPlan(Map map, ShiroPlaybackPlan shiroPlayback, PunchPlayback punchPlayback, boolean flag) {
        map.getClass();
        OkHttpClient client = this.httpClient;
        client.getClass();
        if (shiroPlayback == null || punchPlayback == null) {
            if (punchPlayback != null) {
                return PlaybackPlanner.plan(client, map, punchPlayback, flag);
            }
            if (shiroPlayback != null) {
                return PlaybackPlanner.createSanitizedClient(client, map, shiroPlayback, flag);
            }
            OkHttpDataSource.Factory factory = new OkHttpDataSource.Factory(client);
            factory.setDefaultRequestProperties(map);
            return factory;
        }
        Log.w("DownloadEngine", "Ambiguous direct playback plan");
        return null;
    }


}
