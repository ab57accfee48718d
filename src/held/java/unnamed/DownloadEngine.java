package unnamed;

import android.content.Context;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class DownloadEngine {


    /**
     * Volatile so that an instance published by one thread is visible to others.
     */
    public static volatile DownloadEngine instance;
    public static final EditableTracker lock = new EditableTracker();

    public final Context appContext;
    public final DownloadRepository repository;
    public final HttpClient2 httpClient;
    public final OfflineMediaStore offlineStore;
    public final DatabaseProvider databaseProvider;
    public final FileStore store;
    public final DownloadManager downloadManager;
    public final ConcurrentHashMap.KeySetView activeKeys;
    public final DownloadScheduler scheduler;

    public DownloadEngine(DownloadFactoryConfig config, Context context, AnimeStreamResolver streamResolver, PlaybackSourceResolver playbackResolver) {


        // Only the application context is kept, so no activity is held for the engine's lifetime.
        this.appContext = context.getApplicationContext();
        DatabaseOpenHelper dbOpenHelper = new DatabaseOpenHelper(this.appContext.getApplicationContext(), "exoplayer_internal.db", null, 1);
        // Six threads are shared by the download tasks for disk work.
        ExecutorService diskExecutor = Executors.newFixedThreadPool(6);


        this.repository = DownloadRepository.holder.getInstance(config, this.appContext);


        CoroutineScopeHolder scopeHolder = ViewUtils.createScope(ContextKt.plus(EmptyContext.get(), Dispatchers2.io));


        HttpClientBuilder clientBuilder = new HttpClientBuilder();
        ResolverInterceptor resolverInterceptor = new ResolverInterceptor(streamResolver);
        clientBuilder.interceptors.add(resolverInterceptor);


        TimeUnit seconds = TimeUnit.SECONDS;

        // Connect and read timeouts for every download request.
        clientBuilder.connectTimeout = Durations.of(15L, seconds);
        clientBuilder.readTimeout = Durations.of(45L, seconds);


        RetryPolicy retryPolicy = new RetryPolicy();
        // Each setting is written under the policy's lock and validated immediately. Both attempts
        // and backoff are 15.
        synchronized (retryPolicy) {
            retryPolicy.maxAttempts = 15;
        }
        retryPolicy.validate();
        synchronized (retryPolicy) {
            retryPolicy.backoffSeconds = 15;
        }
        retryPolicy.validate();
        clientBuilder.retryPolicy = retryPolicy;

        // Interceptors run in the order added: the stream resolver first, then auth.
        AuthInterceptor authInterceptor = new AuthInterceptor((byte) 4);
        clientBuilder.interceptors.add(authInterceptor);


        this.httpClient = new HttpClient2(clientBuilder);


        File mediaDir = new File(this.appContext.getFilesDir(), "offline_media");
        EvictionPolicy evictionPolicy = new EvictionPolicy();

        this.offlineStore = new OfflineMediaStore(mediaDir, evictionPolicy, dbOpenHelper);
        this.databaseProvider = new DatabaseProvider(dbOpenHelper);


        this.store = new FileStore(this.appContext, (byte) 16);


        this.downloadManager = new DownloadManager(this.appContext, this.httpClient, playbackResolver);


        this.activeKeys = ConcurrentHashMap.newKeySet();


        // Download tasks share the offline store, the client, the disk pool and the file store,
        // and call prepare on the download manager.
        DownloadScheduler scheduledManager = new DownloadScheduler(
                this.appContext,
                this.databaseProvider,
                new DownloadTaskFactory(
                        this.offlineStore,
                        this.httpClient,
                        Objects.requireNonNull(diskExecutor),
                        new DispatchFunction3(3, this.downloadManager, DownloadManager.class, "prepare", "prepare(Lcom/soltetor/model/download/OfflineDownloadMetadata;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 6),
                        this.store,
                        new TaggedLambda(this, (byte) 23)
                )
        );

        int maxParallel = 3;
        // A limit change bumps revision and notifies the handler only when the value differs, so
        // reapplying the same limit is a no-op. Up to 3 downloads run in parallel.
        if (scheduledManager.maxParallel != maxParallel) {
            scheduledManager.maxParallel = maxParallel;
            scheduledManager.revision++;
            Message parallelMessage = scheduledManager.handler.obtainMessage(5, maxParallel, 0);
            parallelMessage.sendToTarget();
        }

        // At most 5 queued downloads.
        int maxQueued = 5;
        if (scheduledManager.maxQueued != maxQueued) {
            scheduledManager.maxQueued = maxQueued;
            scheduledManager.revision++;
            Message queuedMessage = scheduledManager.handler.obtainMessage(6, maxQueued, 0);
            queuedMessage.sendToTarget();
        }

        // Wakes the scheduler once setup is done.
        NavigationEvent wakeUpEvent = new NavigationEvent(2);
        scheduledManager.dispatch(wakeUpEvent);

        this.scheduler = scheduledManager;


        TaskCoroutine2 coroutine = new TaskCoroutine2(this, null, (byte) 22);
        // Starts background work on the IO scope after every field is assigned.
        CoroutineLauncher.launch(scopeHolder, null, null, coroutine, 3);
    }

    /**
     * Clears a download's cached state. If cached metadata is readable, its flags are reset to 0
     * and it is written back. If reading throws, matching media keys and the metadata file are
     * deleted.
     */
    public final void evict(String key) {
        OfflineMediaStore localStore = this.offlineStore;
        FileStore fileStore = this.store;
        key.getClass();

        Object fileResult;
        try {
            fileResult = fileStore.readCached(key);
        } catch (Throwable t) {
            fileResult = new Failure2(t);
        }


        Object exception = Result.exceptionOf(fileResult);
        CachedValue cachedResult = null;

        if (exception == null) {
            cachedResult = (CachedValue) fileResult;
        } else {
            // Keys are matched against a normalized form, so every variant stored under the same
            // base is removed.
            String normalizedKey = TypeUtils.normalize(key);
            HashSet cachedItems = localStore.keys();

            ArrayList<Object> matchingKeys = new ArrayList();
            for (Object o : cachedItems) {
                String candidate = (String) o;
                candidate.getClass();
                if (ConfigReader.matchesKey(candidate, normalizedKey, false)) {
                    matchingKeys.add(o);
                }
            }

            // Removal happens after collection, so the key set is not modified while it is being
            // iterated.
            for (Object matchedKey : matchingKeys) {
                localStore.remove((String) matchedKey);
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
    public final MediaSourcePlan createPlan(Map map, ShiroPlayback shiroPlayback, PunchPlayback punchPlayback, boolean flag) {
        map.getClass();
        HttpClient2 client = this.httpClient;
        client.getClass();
        if (shiroPlayback == null || punchPlayback == null) {
            if (punchPlayback != null) {
                return PlaybackPlanner.plan(client, map, punchPlayback, flag);
            }
            if (shiroPlayback != null) {
                return MediaTrackUtilsKt.createSanitizedClient(client, map, shiroPlayback, flag);
            }
            UpstreamFactory factory = new UpstreamFactory(client);
            factory.configure(map);
            return factory;
        }
        Logger.warn("Ambiguous direct playback plan");
        return null;
    }


}
