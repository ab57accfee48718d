/*
 * Builds one object per kind, mostly by resolving dependencies by type from the scope passed as
 * the first argument of invoke: context-backed stores, repositories, API wrappers around named
 * HTTP clients, and a settings view model in the fallback branch. A few kinds build nothing from
 * the scope. Kind 7 reads an item key, kind 8 creates state inside a composer group, kind 9
 * compares two value pairs, kind 10 builds a transition pair, and kind 28 wraps a store key. The
 * instance holds only its final kind byte, so one instance always takes the same branch. Every
 * call asks the scope it is given for its dependencies again.
 */
package unnamed;

// The held remainder of DependencyFactory2: the kinds that src/main/java/unnamed/DependencyFactory2.java does not build;
// nothing the program starts registers them and their names have no class (src/held/README.md).

import android.content.Context;

import com.soltetor.local.SolteTorDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Dependency definitions; {@code kind} selects which one this instance creates. */
public final class DependencyFactory2 implements Function2 {
    /**
     * Fixed at construction and switched on by every invoke. Values with no case of their own (3,
     * 4, 5, 11, 13, 14, 18, 19, 27, negative bytes and anything above 28) all take the default
     * branch.
     */
    public final byte kind;

    /**
     * The kind is stored without any check, so an unknown value is accepted here and only shows up
     * when invoke runs the default branch.
     */
    public DependencyFactory2(byte kind) {
        this.kind = kind;
    }

    /**
     * Dispatches on kind, so each kind value must stay bound to the definition it was registered
     * with. The first argument is the scope or receiver and the second is only read by kind 7 and
     * kind 9.
     */
    @Override
    public final Object invoke(Object $this$module, Object listener) {
        // Only kind 9 changes or returns this flag; every other branch returns before it is read.
        boolean matches = true;
        // Each case casts its arguments to the types it expects. Passing the wrong object for a
        // kind fails with ClassCastException at that cast, before anything is built.
        switch (this.kind) {
            case 0:
                {
                    DiScope scope = (DiScope) $this$module;
                    // Context is resolved straight from the scope with no qualifier. Kinds 1 and 2
                    // get their context through LayoutHelper.androidContext instead.
                    return new ContextInfoProvider((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                }
            case 1:
                {
                    DiScope scope = (DiScope) $this$module;
                    // Kinds 1 and 2 differ only in which store class they build around the same
                    // context.
                    return new LocalSettingsStore(LayoutHelper.androidContext(scope));
                }
            case 2:
                {
                    DiScope scope = (DiScope) $this$module;
                    return new LocalCacheStore(LayoutHelper.androidContext(scope));
                }
            case 6:
                {
                    DiScope scope = (DiScope) $this$module;
                    // Both repositories must already be resolvable in the scope, or resolution
                    // fails before the sync object is built.
                    AccountRepository accountRepository = (AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null);
                    WatchHistoryRepository historyRepository = (WatchHistoryRepository) scope.get(Reflection.getOrCreateKotlinClass(WatchHistoryRepository.class), null, null);
                    // The account repository goes first and the history repository second,
                    // matching the constructor's parameter order.
                    return new WatchHistorySync(accountRepository, historyRepository);
                }
            case 7:
                {
                    // Here the second argument is the entry, not the scope, and the result is the
                    // key of its item.
                    KeyedEntry entry = (KeyedEntry) listener;
                    // The first argument is never read in this branch, so callers may pass
                    // anything there.
                    return entry.item.key();
                }
            case 8:
                {
                    ComposerScope composer = (ComposerScope) $this$module;
                    // The start and end group calls must stay paired around the state creation, or
                    // the composer's group structure goes out of balance.
                    composer.startReplaceGroup(680545287);
                    // The state is always built with 0, so each call returns a new state that
                    // starts from the same value.
                    ComposeItemState state = new ComposeItemState(0);
                    composer.endGroup(false);
                    return state;
                }
            case 9:
                {
                    // Equal when both counts match and both hold the same set of item keys.
                    ValuePair left = (ValuePair) $this$module;
                    ValuePair right = (ValuePair) listener;
                    // Counts are compared as ints, so counts of any Number type compare by their
                    // int value alone.
                    if (((Number) left.count).intValue() == ((Number) right.count).intValue()) {
                        // Items are cast to Iterable and each element to ItemRecord. An items
                        // value that is not iterable, or an element of another type, throws
                        // ClassCastException instead of making the result false.
                        Iterable leftItems = (Iterable) left.items;
                        // The size hint is only for preallocation; 10 is used when the items are
                        // not a collection of known size.
                        int leftSize = IterableSizes.collectionSizeOrDefault(leftItems, 10);
                        ArrayList leftKeys = new ArrayList<>(leftSize);
                        for (ItemRecord item : (Iterable<ItemRecord>) leftItems) {
                            leftKeys.add(ItemKeys.keyOf(item));
                        }
                        // Converting to sets ignores order and duplicate keys: keys [a, a, b] and
                        // [b, a] are equal here when the counts also match.
                        Set leftKeySet = IterableSets.toSet(leftKeys);
                        Iterable rightItems = (Iterable) right.items;
                        int rightSize = IterableSizes.collectionSizeOrDefault(rightItems, 10);
                        ArrayList rightKeys = new ArrayList<>(rightSize);
                        for (ItemRecord item : (Iterable<ItemRecord>) rightItems) {
                            rightKeys.add(ItemKeys.keyOf(item));
                        }
                        // Example: left count 3 with keys [a, b] and right count 3 with keys [b,
                        // a, a] both give the set {a, b}, so matches stays true. Left keys [a]
                        // against right keys [a, c] give unequal sets and set it false.
                        if (!leftKeySet.equals(IterableSets.toSet(rightKeys))) {
                            matches = false;
                        }
                    } else {
                        // A count mismatch decides the result at once, so neither item list is
                        // iterated or keyed.
                        matches = false;
                    }
                    // Returned as a boxed Boolean, unlike the other branches, which return built
                    // objects.
                    return matches;
                }
            case 10:
                {
                    // Enter uses a spring built from 1.0 and 1600.0; the trailing 2, 5 and 4 are
                    // passed straight through to the builders unchanged.
                    EnterSpec enter = Transitions.enterTransition(AnimationSpecs.spring(1.0F, 1600.0F, null, 4), 2);
                    ExitSpec exit = Transitions.exitTransition(null, 0.7F, 5);
                    // Both specs are built fresh on every call and paired in enter, exit order.
                    return new TransitionPair(enter, exit);
                }
            case 12:
                {
                    DiScope scope = (DiScope) $this$module;
                    // The qualifier string is wrapped in a ClientName. Kinds 12, 21, 22, 23, 24,
                    // 25 and 26 all ask for the client named apiClient, so renaming that
                    // registration affects every one of them.
                    ClientName apiClient$iv = new ClientName("apiClient");
                    // Named clients are resolved by qualifier, so the string must match the name
                    // the HttpClient was registered under.
                    HttpClient apiClient = (HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, apiClient$iv);
                    // The bootstrap repository is resolved by type alone, with no qualifier.
                    BootstrapRepository bootstrapRepository = (BootstrapRepository) scope.get(Reflection.getOrCreateKotlinClass(BootstrapRepository.class), null, null);
                    return new CatalogApi(apiClient, bootstrapRepository);
                }
            case 15:
                {
                    DiScope scope = (DiScope) $this$module;
                    // The engagementClient qualifier is shared by kinds 15, 17 and 25.
                    ClientName engagementClient$iv = new ClientName("engagementClient");
                    HttpClient engagementClient = (HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, engagementClient$iv);
                    return new EngagementApi(engagementClient);
                }
            case 16:
                {
                    DiScope scope = (DiScope) $this$module;
                    // Among these kinds, only this one resolves bootstrapClient.
                    ClientName bootstrapClient$iv = new ClientName("bootstrapClient");
                    HttpClient bootstrapClient = (HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, bootstrapClient$iv);
                    return new BootstrapApi(bootstrapClient);
                }
            case 17:
                {
                    DiScope scope = (DiScope) $this$module;
                    // The session manager is resolved before the client, so if both are missing,
                    // the session manager lookup is the one that fails.
                    SessionManager sessionManager = (SessionManager) scope.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
                    ClientName engagementClient$iv = new ClientName("engagementClient");
                    HttpClient engagementClient = (HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, engagementClient$iv);
                    // The supplier reads tokens from the session manager; the byte 3 here and the
                    // byte 0 in kind 26 pick different supplier variants.
                    SessionTokenSupplier tokenSupplier = new SessionTokenSupplier(sessionManager, null, (byte) 3);
                    return new EngagementSyncApi(engagementClient, tokenSupplier);
                }
            case 20:
                {
                    DiScope scope = (DiScope) $this$module;
                    // The API is resolved by its own type rather than by building it from a named
                    // client as kinds 21 to 24 do.
                    AnimeApi animeApi = (AnimeApi) scope.get(Reflection.getOrCreateKotlinClass(AnimeApi.class), null, null);
                    return new AnimeRepository(animeApi);
                }
            case 21:
                {
                    DiScope scope = (DiScope) $this$module;
                    // Kinds 21 to 24 share one shape: resolve the apiClient and wrap it in a
                    // single API class. A further API of this kind needs its own case number and
                    // the same steps.
                    ClientName apiClient$iv = new ClientName("apiClient");
                    HttpClient apiClient = (HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, apiClient$iv);
                    return new SearchApi(apiClient);
                }
            case 22:
                {
                    DiScope scope = (DiScope) $this$module;
                    ClientName apiClient$iv = new ClientName("apiClient");
                    HttpClient apiClient = (HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, apiClient$iv);
                    return new ScheduleApi(apiClient);
                }
            case 23:
                {
                    DiScope scope = (DiScope) $this$module;
                    ClientName apiClient$iv = new ClientName("apiClient");
                    HttpClient apiClient = (HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, apiClient$iv);
                    return new CommentsApi(apiClient);
                }
            case 24:
                {
                    DiScope scope = (DiScope) $this$module;
                    ClientName apiClient$iv = new ClientName("apiClient");
                    HttpClient apiClient = (HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, apiClient$iv);
                    return new GenresApi(apiClient);
                }
            case 25:
                {
                    DiScope scope = (DiScope) $this$module;
                    // Three differently named clients are resolved in turn. If any one is absent
                    // from the scope, resolution fails and the service is never built.
                    ClientName userAuthClient$iv = new ClientName("userAuthClient");
                    HttpClient userAuthClient = (HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, userAuthClient$iv);
                    ClientName apiClient$iv = new ClientName("apiClient");
                    HttpClient apiClient = (HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, apiClient$iv);
                    ClientName engagementClient$iv = new ClientName("engagementClient");
                    // The engagement client is wrapped in a single-element list, so the service
                    // receives a list and not a bare client.
                    List engagementClients = ListFactory.listOf(scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, engagementClient$iv));
                    return new UserAuthService(userAuthClient, apiClient, engagementClients);
                }
            case 26:
                {
                    DiScope scope = (DiScope) $this$module;
                    SessionManager sessionManager = (SessionManager) scope.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
                    ClientName apiClient$iv = new ClientName("apiClient");
                    HttpClient apiClient = (HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, apiClient$iv);
                    SessionTokenSupplier tokenSupplier = new SessionTokenSupplier(sessionManager, null, (byte) 0);
                    return new CollectionApi(apiClient, tokenSupplier);
                }
            case 28:
                {
                    // This kind receives a Body as its first argument instead of a scope and
                    // resolves nothing.
                    Body it = (Body) $this$module;
                    // The store key is read synchronously from the promise when the gate is built,
                    // not when it is later used.
                    String storeKey = Clock.wrap(it.promise.get(), true).value.get();
                    // The gate holds the key string read above, not the promise.
                    return new RequestGate(storeKey);
                }
            default:
                {
                    // Any kind not listed above, including values past 28, builds the settings
                    // view model, so a new kind needs its own case or it falls through to here.
                    DiScope scope = (DiScope) $this$module;
                    // The twelve dependencies are resolved one after another in this order. The
                    // first one missing from the scope stops the whole construction, and the
                    // constructor receives them in the same order.
                    BackupService backupService = (BackupService) scope.get(Reflection.getOrCreateKotlinClass(BackupService.class), null, null);
                    AccountRepository accountRepository = (AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null);
                    PreferencesRepository preferencesRepository = (PreferencesRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null);
                    HistoryRepository historyRepository = (HistoryRepository) scope.get(Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, null);
                    FavoritesRepository favoritesRepository = (FavoritesRepository) scope.get(Reflection.getOrCreateKotlinClass(FavoritesRepository.class), null, null);
                    UpdateChecker updateChecker = (UpdateChecker) scope.get(Reflection.getOrCreateKotlinClass(UpdateChecker.class), null, null);
                    ThemeManager themeManager = (ThemeManager) scope.get(Reflection.getOrCreateKotlinClass(ThemeManager.class), null, null);
                    ReminderScheduler reminderScheduler = (ReminderScheduler) scope.get(Reflection.getOrCreateKotlinClass(ReminderScheduler.class), null, null);
                    CacheCleaner cacheCleaner = (CacheCleaner) scope.get(Reflection.getOrCreateKotlinClass(CacheCleaner.class), null, null);
                    CloudSyncManager cloudSyncManager = (CloudSyncManager) scope.get(Reflection.getOrCreateKotlinClass(CloudSyncManager.class), null, null);
                    LocalStorage localStorage = (LocalStorage) scope.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), null, null);
                    AnalyticsTracker analyticsTracker = (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
                    return new SettingsViewModel(backupService, accountRepository, preferencesRepository, historyRepository, favoritesRepository, updateChecker, themeManager, reminderScheduler, cacheCleaner, cloudSyncManager, localStorage, analyticsTracker);
                }
        }
    }
}
