/*
 * Process-wide startup: a long-lived coroutine scope for background work, the Coil image loader,
 * and the Koin container whose services are resolved and started at launch. onCreate starts Koin,
 * loads modules through AppModuleSetup, creates eager instances, then pulls several singletons
 * from the root scope and launches their work. Coil calls newImageLoader through
 * SingletonImageLoader.Factory to build the shared loader. onTerminate cancels the scope and stops
 * Koin.
 */
package com.soltetor.android;

import android.app.Application;
import android.content.Context;

import com.soltetor.remote.BackendOverride;

import coil3.ComponentRegistry;
import coil3.Extras;
import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.Uri;
import coil3.network.NetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import coil3.request.ImageRequests_androidKt;
import coil3.transition.CrossfadeTransition;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import okhttp3.OkHttpClient;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.KoinApplicationAlreadyStartedException;
import unnamed.AdProvider;
import unnamed.AppModuleSetup;
import unnamed.AppService;
import unnamed.AppSupport;
import unnamed.CacheProvider;
import unnamed.CloudSyncRepository;
import unnamed.CloudSyncTask;
import unnamed.ConsentService;
import unnamed.CoroutineLauncher;
import unnamed.DatabaseHolder;
import unnamed.DatabaseTask;
import unnamed.NetworkInterceptor;
import unnamed.RewardedAdAction;
import unnamed.RewardedAdManager;
import unnamed.ServiceStartupTask;
import unnamed.StartupChecker;

public final class SolteTorApplication extends Application implements SingletonImageLoader.Factory {
    public static final int UNSET;
    public final CoroutineScope appScope;

    static {
        UNSET = 0;
    }

    public SolteTorApplication() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // SupervisorJob keeps one failing child coroutine from cancelling its siblings; work in
        // this scope runs on the IO dispatcher.
        appScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
    }

    /**
     * Network fetches go through a dedicated OkHttp client; application interceptors run in the
     * order added, so NetworkInterceptor sees each request before the BackendOverride interceptor
     * does.
     */
    @Override
    public final ImageLoader newImageLoader(Context context) {
        // HTTP client with the network interceptor
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        NetworkInterceptor interceptor = new NetworkInterceptor((byte) 1);
        clientBuilder.interceptors().add(interceptor);
        clientBuilder.addInterceptor(BackendOverride.interceptor());
        OkHttpClient client = clientBuilder.build();
        ImageLoader.Builder builder = new ImageLoader.Builder(context);
        ComponentRegistry.Builder components = new ComponentRegistry.Builder();
        // Images are fetched through the HTTP client above
        Function0<OkHttpClient> clientSupplier = () -> client;
        NetworkFetcher.Factory fetcherFactory = OkHttpNetworkFetcher.factory(clientSupplier);
        // The fetcher factory is registered for coil3.Uri data only.
        KClass<Uri> uriType = JvmClassMappingKt.getKotlinClass(Uri.class);
        components.add(fetcherFactory, uriType);
        builder.components(components.build());
        // Memory and disk caches are created lazily
        CacheProvider memoryCacheProvider = new CacheProvider(context, (byte) 0);
        builder.memoryCache(memoryCacheProvider);
        CacheProvider diskCacheProvider = new CacheProvider(context, (byte) 1);
        builder.diskCache(diskCacheProvider);
        // A 200 ms crossfade is stored as the transition factory in the loader's default extras,
        // so requests that set no transition of their own get it.
        CrossfadeTransition.Factory crossfade = new CrossfadeTransition.Factory(200);
        Extras.Builder extras = builder.getExtras();
        Extras.Key key = ImageRequests_androidKt.getTransitionFactory(Extras.Key.Companion);
        extras.set(key, crossfade);
        return builder.build();
    }

    @Override
    public final void onCreate() {
        // Any throwable, checked or not, is rethrown unchanged through sneakyThrow.
        try {
            super.onCreate();
            AppModuleSetup setup = new AppModuleSetup(this, (byte) 13);
            KoinApplication app;
            // The already-started check, startKoin and module loading share one lock on
            // GlobalContext, so two starts cannot interleave; a second start in the same process
            // throws KoinApplicationAlreadyStartedException.
            synchronized (GlobalContext.INSTANCE) {
                app = KoinApplication.Companion.init();
                if (GlobalContext.INSTANCE.getOrNull() != null) {
                    throw new KoinApplicationAlreadyStartedException("A Koin Application has already been started");
                }
                GlobalContext.INSTANCE.startKoin(app);
                // Modules are loaded after registration and before createEagerInstances, so eager
                // singletons exist once the block ends.
                setup.invoke(app);
                app.getKoin().createEagerInstances();
            }
            AppSupport.initialize(this);
            // Start the ad SDK on the main thread
            RewardedAdManager adManager = (RewardedAdManager) app.getKoin().getScopeRegistry().getRootScope()
                    .get(JvmClassMappingKt.getKotlinClass(AdProvider.class), null, null);
            // The AdProvider binding is cast to RewardedAdManager, so it must be bound to that
            // class.
            adManager.runOnMainThread(new RewardedAdAction(adManager, (byte) 0));
            // Resolve the consent service eagerly
            app.getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(ConsentService.class), null, null);
            CloudSyncRepository cloudSyncRepository = (CloudSyncRepository) app.getKoin().getScopeRegistry().getRootScope()
                    .get(JvmClassMappingKt.getKotlinClass(CloudSyncRepository.class), null, null);
            // The started flag limits the sync launch to once per repository instance.
            if (!cloudSyncRepository.started) {
                cloudSyncRepository.started = true;
                CoroutineLauncher.launch(cloudSyncRepository.scope, null, null, new CloudSyncTask(cloudSyncRepository, null, (byte) 5), 3);
            }
            DatabaseHolder databaseHolder = (DatabaseHolder) app.getKoin().getScopeRegistry().getRootScope()
                    .get(JvmClassMappingKt.getKotlinClass(DatabaseHolder.class), null, null);
            // The flag check and the three task launches sit under the holder's lock, so
            // concurrent callers cannot start the tasks twice.
            synchronized (databaseHolder) {
                if (!databaseHolder.started) {
                    databaseHolder.started = true;
                    CoroutineLauncher.launch(databaseHolder.scope, null, null, new DatabaseTask(databaseHolder, null, (byte) 0), 3);
                    CoroutineLauncher.launch(databaseHolder.scope, null, null, new DatabaseTask(databaseHolder, null, (byte) 1), 3);
                    CoroutineLauncher.launch(databaseHolder.scope, null, null, new DatabaseTask(databaseHolder, null, (byte) 2), 3);
                }
            }
            // Startup tasks run on appScope, so cancelling it in onTerminate stops them;
            // AppService is resolved on this thread before its task is launched.
            CoroutineLauncher.launch(appScope, null, null, new StartupChecker(app, null, (byte) 0), 3);
            AppService appService = (AppService) app.getKoin().getScopeRegistry().getRootScope()
                    .get(JvmClassMappingKt.getKotlinClass(AppService.class), null, null);
            CoroutineLauncher.launch(appScope, null, null, new StartupChecker(app, null, (byte) 1), 3);
            CoroutineLauncher.launch(appScope, null, null, new ServiceStartupTask(app, appService, null, (byte) 0), 3);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // A process that ends (the test host ends one per test) closes the container it started.
    @Override
    public void onTerminate() {
        super.onTerminate();
        // Cancelling appScope cancels every coroutine launched on it; stopKoin then clears the
        // global container so a later startKoin in this process passes the already-started check.
        CoroutineScopeKt.cancel(appScope, null);
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The type parameter is inferred as an unchecked type at the call site, so checked exceptions
     * pass through onCreate without a throws clause; it never returns, which is why the call sits
     * behind a throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
