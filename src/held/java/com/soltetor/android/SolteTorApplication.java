package com.soltetor.android;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

import unnamed.AdProvider;
import unnamed.AppModuleSetup;
import unnamed.AppService;
import unnamed.AppSupport;
import unnamed.CacheProvider;
import unnamed.CallFactoryAdapter;
import unnamed.CloudSyncRepository;
import unnamed.CloudSyncTask;
import unnamed.ComponentRegistry;
import unnamed.ConsentService;
import unnamed.ContextCombiner;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScopeHolder;
import unnamed.CrossfadeFactory;
import unnamed.DatabaseHolder;
import unnamed.DatabaseTask;
import unnamed.DiApplication;
import unnamed.DispatcherRegistry;
import unnamed.ExtrasBuilder;
import unnamed.ExtrasKey;
import unnamed.HttpClient;
import unnamed.HttpClientBuilder;
import unnamed.ImageLoaderApi;
import unnamed.ImageLoaderBuilder;
import unnamed.ImageLoaderFactory;
import unnamed.ImageUri;
import unnamed.Immutables;
import unnamed.IoDispatcher;
import unnamed.JobHandle;
import unnamed.Jobs;
import unnamed.KoinBootstrap;
import unnamed.LazyValue;
import unnamed.NetworkFetcherFactory;
import unnamed.NetworkInterceptor;
import unnamed.RequestKeys;
import unnamed.RewardedAdManager;
import unnamed.RewardedAdStarter;
import unnamed.ScopeRegistry;
import unnamed.ScopeResolver;
import unnamed.ServiceStartupTask;
import unnamed.StartException;
import unnamed.StartupTask;
import unnamed.TaskDispatcher;
import unnamed.TransitionKeys;
import unnamed.TypeToken;
import unnamed.TypeTokens;
import unnamed.TypedEntry;
import unnamed.ValueSupplier;

/**
 * Application entry point that also acts as the image loader factory, so image loading is
 * configured once for the whole process.
 */
public final class SolteTorApplication extends Application implements ImageLoaderFactory {
    public static final int UNSET;
    public final CoroutineScopeHolder appScope;

    static {
        UNSET = 0;
    }

    public SolteTorApplication() {
        JobHandle job = Jobs.supervisorJob();
        TaskDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        // The supervisor job keeps one failed startup coroutine from cancelling the others
        // launched on this scope, and all of them run on the IO dispatcher.
        appScope = AppSupport.createScope(ContextCombiner.combine(job, IoDispatcher.INSTANCE));
    }

    @Override
    public final ImageLoaderApi newImageLoader(Context context) {
        // HTTP client with the network interceptor
        HttpClientBuilder clientBuilder = new HttpClientBuilder();
        NetworkInterceptor interceptor = new NetworkInterceptor((byte) 1);
        clientBuilder.interceptors.add(interceptor);
        HttpClient client = new HttpClient(clientBuilder);
        ImageLoaderBuilder builder = new ImageLoaderBuilder(context);
        ArrayList interceptors = new ArrayList<>();
        ArrayList mappers = new ArrayList<>();
        ArrayList keyers = new ArrayList<>();
        ArrayList fetcherFactories = new ArrayList<>();
        ArrayList decoderFactories = new ArrayList<>();
        // Images are fetched through the HTTP client above
        ValueSupplier clientSupplier = new ValueSupplier(client, (byte) 18);
        NetworkFetcherFactory fetcherFactory = new NetworkFetcherFactory(new CallFactoryAdapter(clientSupplier, (byte) 27));
        TypeToken uriType = TypeTokens.of(ImageUri.class);
        fetcherFactories.add(new TypedEntry(fetcherFactory, uriType, (byte) 29));
        builder.componentRegistry = new ComponentRegistry(Immutables.toImmutableList(interceptors), Immutables.toImmutableList(mappers),
                Immutables.toImmutableList(keyers), Immutables.toImmutableList(fetcherFactories), Immutables.toImmutableList(decoderFactories));
        // Memory and disk caches are created lazily
        CacheProvider memoryCacheProvider = new CacheProvider(context, (byte) 0);
        // The lazy wrappers delay building each cache until the loader first asks for it.
        builder.memoryCache = new LazyValue(memoryCacheProvider);
        CacheProvider diskCacheProvider = new CacheProvider(context, (byte) 1);
        builder.diskCache = new LazyValue(diskCacheProvider);
        ExtrasKey requestKey = RequestKeys.KEY;
        ExtrasKey transitionKey = TransitionKeys.KEY;
        // The crossfade duration is 200, stored under the transition key in the loader's extras.
        CrossfadeFactory crossfade = new CrossfadeFactory(200);
        ExtrasBuilder extras = (ExtrasBuilder) builder.extras;
        ExtrasKey key = TransitionKeys.KEY;
        extras.values.put(key, crossfade);
        return builder.build();
    }

    @Override
    public final void onCreate() {
        try {
            super.onCreate();
            AppModuleSetup setup = new AppModuleSetup(this, (byte) 13);
            DiApplication app;
            // Startup runs under the bootstrap lock so that two concurrent starts cannot both
            // install a container; a second start throws instead of replacing the first.
            synchronized (KoinBootstrap.LOCK) {
                app = new DiApplication();
                if (KoinBootstrap.koin != null) {
                    throw new StartException("A Koin Application has already been started", (byte) 6);
                }
                // The container is published before the modules are set up and eager instances are
                // created, so anything resolved during that setup already sees the global
                // container.
                KoinBootstrap.koin = app.container;
                setup.invoke(app);
                app.container.createEagerInstances();
            }
            // Support initialization runs after the container exists, and before any dependency
            // below is resolved.
            AppSupport.initialize(this);
            // Start the ad SDK on the main thread
            RewardedAdManager adManager = (RewardedAdManager) ((ScopeResolver) ((ScopeRegistry) app.container.scopeRegistry).rootScope)
                    .resolve(TypeTokens.of(AdProvider.class), null, null);
            adManager.runOnMainThread(new RewardedAdStarter(adManager, (byte) 0));
            // Resolve the consent service eagerly
            ((ScopeResolver) ((ScopeRegistry) app.container.scopeRegistry).rootScope).resolve(TypeTokens.of(ConsentService.class), null, null);
            CloudSyncRepository cloudSyncRepository = (CloudSyncRepository) ((ScopeResolver) ((ScopeRegistry) app.container.scopeRegistry).rootScope)
                    .resolve(TypeTokens.of(CloudSyncRepository.class), null, null);
            // The started flag makes the sync launch happen at most once per repository instance.
            // This check is not synchronized, unlike the database check below.
            if (!cloudSyncRepository.started) {
                cloudSyncRepository.started = true;
                CoroutineLauncher.launch(cloudSyncRepository.scope, null, null, new CloudSyncTask(cloudSyncRepository, null, (byte) 5), 3);
            }
            DatabaseHolder databaseHolder = (DatabaseHolder) ((ScopeResolver) ((ScopeRegistry) app.container.scopeRegistry).rootScope)
                    .resolve(TypeTokens.of(DatabaseHolder.class), null, null);
            // Locking the holder keeps the flag check and the three launches atomic, so concurrent
            // callers cannot start the database tasks twice.
            synchronized (databaseHolder) {
                if (!databaseHolder.started) {
                    databaseHolder.started = true;
                    CoroutineLauncher.launch(databaseHolder.scope, null, null, new DatabaseTask(databaseHolder, null, (byte) 0), 3);
                    CoroutineLauncher.launch(databaseHolder.scope, null, null, new DatabaseTask(databaseHolder, null, (byte) 1), 3);
                    CoroutineLauncher.launch(databaseHolder.scope, null, null, new DatabaseTask(databaseHolder, null, (byte) 2), 3);
                }
            }
            // The service is resolved between the two startup tasks, and is then handed to the
            // service startup task.
            CoroutineLauncher.launch(appScope, null, null, new StartupTask(app, null, (byte) 0), 3);
            AppService appService = (AppService) ((ScopeResolver) ((ScopeRegistry) app.container.scopeRegistry).rootScope)
                    .resolve(TypeTokens.of(AppService.class), null, null);
            CoroutineLauncher.launch(appScope, null, null, new StartupTask(app, null, (byte) 1), 3);
            CoroutineLauncher.launch(appScope, null, null, new ServiceStartupTask(app, appService, null, (byte) 0), 3);
        } catch (Throwable error) {
            // Any throwable, including a checked one, is rethrown unchanged and is not wrapped, so
            // the original error reaches the runtime.
            throw sneakyThrow(error);
        }
    }

    /**
     * The unchecked cast lets a checked throwable escape without a throws clause. The method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
