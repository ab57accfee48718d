/*
 * Holds the screen state as a single PlayerState in a MutableStateFlow, along with the stores and
 * services it was built with. The constructor sets a default state and then starts many background
 * coroutines in the ViewModel scope, each handed this object. fetchIfNeeded runs one fetch for the
 * pending query at a time, ensureLoaded calls it only when no loaded item is present, and
 * updateFilter stores resolved style settings and starts a follow-up coroutine. Every state write
 * here is a read, copy and compareAndSet loop, so a concurrent write makes the loop retry on the
 * newer state rather than being lost.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.soltetor.local.SolteTorDatabase;
import com.soltetor.model.animelist.AnimeListImportProvider;
import com.soltetor.model.animelist.WatchStatus;
import com.soltetor.model.backup.BackupFrequency;
import com.soltetor.model.settings.HoldAction;
import com.soltetor.model.settings.ThemeMode;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Set;

public final class SearchViewModel extends ViewModel {
    /**
     * Job of the latest fetch started by fetchIfNeeded; while it is active, no other fetch is
     * started.
     */
    public Job activeJob;
    public final UserPreferences cacheStore;
    public final AnimeSettingsStore authStore;
    public final SettingsStore listStore;
    /**
     * Query used by fetchIfNeeded; while it is null, that method does nothing.
     */
    public String pendingQuery;
    public final BackupManager appPreferences;
    public final SettingsStore settingsStore;
    public final CloudSyncRepository auth;
    public final BackupPreferences notifications;
    public final SolteTorDatabase progressRepository;
    public final SettingsStore repository;
    public final TopicUpdater router;
    public final BugReportSender settingsRegistry;
    /**
     * Current PlayerState; every write in this class swaps in a modified copy with compareAndSet.
     */
    public final MutableStateFlow uiState;

    public SearchViewModel(SettingsStore searchRepository, SettingsStore sourceHolder, UserPreferences cacheStore, SettingsStore listStore, TopicUpdater topicUpdater, AnimeSettingsStore config, SolteTorDatabase database, BackupPreferences notifyStore, BackupManager backupManager, CloudSyncRepository cloudSyncRepository2, BugReportSender router, DiscordPresenceManager counterOwner) {
        this.repository = searchRepository;
        this.settingsStore = sourceHolder;
        this.cacheStore = cacheStore;
        this.listStore = listStore;
        this.router = topicUpdater;
        this.authStore = config;
        this.progressRepository = database;
        this.notifications = notifyStore;
        this.appPreferences = backupManager;
        this.auth = cloudSyncRepository2;
        // The constructor parameter router is stored in settingsRegistry, while topicUpdater is
        // stored in the router field.
        this.settingsRegistry = router;
        boolean optionEnabled = counterOwner.isEnabled;
        TopicSet topicSet = new TopicSet(true, true, true, true);
        // The mask expression is always zero, so optionValue is just counterOwner.isEnabled.
        boolean optionValue = (~0x20000 & 0x20000) != 0 ? false : optionEnabled;
        // The set starts with every WatchStatus entry.
        Set set = CollectionsKt.toSet(WatchStatus.getEntries());
        SettingsState settingsState = new SettingsState(null, 511);
        UpdateIdle idle = UpdateIdle.INSTANCE;
        ThemeMode themeMode = ThemeMode.SYSTEM;
        HoldAction gestureDetector = HoldAction.FAST_FORWARD;
        AnimeListImportProvider mediaSource = AnimeListImportProvider.ANILIST;
        StyleSettings styleSettings = StyleSettings.DEFAULT;
        BackupFrequency backupFrequency = BackupFrequency.NEVER;
        // uiState is assigned before any coroutine below is launched, so a coroutine that reads it
        // finds this initial state.
        this.uiState = StateFlowKt.MutableStateFlow(new PlayerState(false, idle, true, true, false, themeMode, topicSet, false, "", "ja", "en", true, true, true, gestureDetector, true, true, optionValue, false, false, "", "", false, set, mediaSource, styleSettings, null, backupFrequency, null, true, null, null, true, settingsState, null, false, false, false, false, false, false, false));
        // The collectors start in the order written, not by kind number. All of them run in
        // viewModelScope, which is cancelled when the ViewModel is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 0), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 2), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 3), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 4), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 5), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 28), 3);
        // This is the only collector here of a different class, placed between StateCollector
        // kinds 28 and 14.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new CollectStateCoroutine(this, null, (byte) 0), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 14), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 8), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 6), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 21), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 27), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 22), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 13), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 16), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 15), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 12), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 19), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 10), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 11), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 20), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 9), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 17), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 18), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 23), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 24), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StateCollector(this, null, (byte) 26), 3);
    }

    public final void fetchIfNeeded() {
        String str = this.pendingQuery;
        if (str != null) {
            Job job = this.activeJob;
            // A null job means no fetch has run yet, and a finished or cancelled job no longer
            // counts as active. Either case starts a new fetch, while an active job makes the call
            // a no-op.
            if (job == null || !job.isActive()) {
                MutableStateFlow uiState;
                Object value;
                // The copy sets one flag in the state to true. The loop retries if another writer
                // changed uiState between getValue and compareAndSet.
                do {
                    uiState = this.uiState;
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value, PlayerState.copy$default((PlayerState) value, false, null, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, false, null, null, false, null, null, null, null, null, null, false, null, null, false, null, null, false, true, false, false, false, false, false, -1, 1007)));
                // The query is read once into str before the loop, so the task receives that
                // value. The returned job becomes activeJob for the next call's check.
                this.activeJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new AppCoroutineTask(this, str, null, (byte) 19), 3);
            }
        }
    }

    public final void ensureLoaded() {
        PlaybackState playbackState = ((PlayerState) this.uiState.getValue()).userState;
        PlaybackStateActive playbackStateActive = null;
        if (playbackState instanceof PlaybackStateActive) {
            playbackStateActive = (PlaybackStateActive) playbackState;
        }
        // Example: a userState of any other PlaybackState type, or a PlaybackStateActive whose
        // data is null, makes the expression null and triggers fetchIfNeeded. An active state with
        // data does nothing.
        if ((playbackStateActive != null ? (PlaybackItem) playbackStateActive.data : null) == null) {
            fetchIfNeeded();
        }
    }

    public final void updateFilter(StyleSettings styleSettings) {
        // This is resolved once before the loop, so a retry reuses the same value instead of
        // resolving again.
        StyleSettings resolve = styleSettings.resolve();
        MutableStateFlow uiState;
        Object value;
        PlayerState updated;
        do {
            uiState = this.uiState;
            value = uiState.getValue();
            updated = PlayerState.copy$default((PlayerState) value, false, null, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, false, null, null, false, null, null, resolve, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -33554433, 1023);
        } while (!uiState.compareAndSet(value, updated));
        // This is launched only after compareAndSet succeeds, so the coroutine starts with the new
        // settings already in uiState. It receives the same resolved object.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new UpdateStyleCoroutine(this, resolve, null, (byte) 23), 3);
    }

    // The Backup route's keep local / keep cloud (ComposeSectionLambda case 10's Reference2 kind 14).
    public final void resolveCloudConflicts(boolean keepLocal) { BackupActions.resolveCloudConflicts(this, keepLocal); }
}
