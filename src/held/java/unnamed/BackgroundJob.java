/*
 * Runs one of fourteen background coroutine bodies from a single class: id picks the branch, and
 * up to four slots (receiver plus three captures) carry that branch's inputs. create builds a
 * fresh copy bound to a new continuation and, for some ids, stores create's argument as the
 * receiver. invoke always calls create first and then invokeSuspend on the copy, so a branch reads
 * the receiver that create set. The branches save an installation record and prune keystore
 * aliases, start a bulk download task, launch two child coroutines, report list progress, swap a
 * view's player tag, move UI and list state through compare-and-set loops on shared atomic
 * references, load font typefaces, download a subtitle file, and write player settings to a
 * preferences store. Every throwable escapes invokeSuspend unchanged through rethrow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

// Shared body of several suspend lambdas; id selects which one runs.
public final class BackgroundJob extends SuspendLambda2 implements Function2 {
    /**
     * Branch selector read by create, invoke and invokeSuspend. Values 0 to 12 each have their own
     * branch. Any other value falls to the default branch that shows toasts, including the 13 set
     * by the first constructor.
     */
    public final byte id;
    /**
     * The capture slots hold inputs whose type depends on id. create and invokeSuspend cast them
     * to the type their branch expects, so a slot holding the wrong type fails with a
     * ClassCastException at that cast.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    /**
     * Not final because create assigns it after construction for ids 2, 5, 6, 8, 10, 11 and 12,
     * using the value passed to create. For the other ids it is copied from this instance instead.
     */
    public Object receiver;

    /**
     * Builds the default-branch job. The intro message goes into thirdCapture and the outro
     * message into firstCapture, which is the pairing the default branch reads when it decides
     * which toast to show.
     */
    public BackgroundJob(
        Context context,
        String introSkippedMessage,
        String outroSkippedMessage,
        MutableState2 uiState,
        Continuation continuation
    ) {
        super(2, continuation);
        this.id = (byte) 13;
        this.receiver = context;
        this.thirdCapture = introSkippedMessage;
        this.firstCapture = outroSkippedMessage;
        this.secondCapture = uiState;
    }

    // Writes the new value only while the stored value (or the fallback) still equals the previous one.
    public static final void applyIfChanged(
        CoroutineScope3 preferences,
        KeyString keyString,
        Object previous,
        Object updated,
        Object fallback
    ) {
        // A missing key counts as holding fallback, so an unset key and a stored fallback value
        // behave the same. For example, with fallback "ja", an unset key and previous "ja" still
        // allow the write.
        Object value = preferences.get(keyString);
        Object current = value != null ? value : fallback;
        // On a mismatch nothing is written. A value another writer stored after previous was read
        // is kept, not overwritten.
        if (ObjectUtils2.areEqual(current, previous)) {
            KProperty[] properties = SessionProvider.properties;
            // A null new value removes the key, so later reads see the fallback again instead of a
            // stored null.
            if (updated == null) {
                preferences.remove(keyString);
            } else {
                preferences.put(keyString, updated);
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        byte b = this.id;
        Object second = this.secondCapture;
        Object first = this.firstCapture;
        Object third = this.thirdCapture;
        switch (b) {
            case 0:
                return new BackgroundJob(
                    (CacheHolder) this.receiver,
                    (ApiInstallation) first,
                    (String) third,
                    (ApiInstallation) second,
                    continuation,
                    (byte) 0
                );
            case 1:
                return new BackgroundJob(
                    (BulkDownloadManager) this.receiver,
                    (DownloadEntry) first,
                    (WorkPolicy) second,
                    (TaskOptions) third,
                    continuation,
                    (byte) 1
                );
            // The three-capture constructor leaves receiver unset, so it is filled here from the
            // argument that invoke passes in, which is a coroutine scope for id 2.
            case 2: {
                BackgroundJob backgroundJob = new BackgroundJob(
                    (ItemOwner) first, (ItemSource) second, (ItemRequest) third, continuation, (byte) 2
                );
                backgroundJob.receiver = value;
                return backgroundJob;
            }
            // The Integer capture may be null. The branch treats null as "no progress given" and
            // falls back to the anime's total episode count.
            case 3:
                return new BackgroundJob(
                    (ListHolder) this.receiver,
                    (AnimeInfo) first,
                    (Integer) second,
                    (SuspendFunction3) third,
                    continuation,
                    (byte) 3
                );
            case 4:
                return new BackgroundJob(
                    (PlayerHolder) this.receiver,
                    (View) first,
                    (Function2) second,
                    (Function2) third,
                    continuation,
                    (byte) 4
                );
            // For ids 5, 6 and 8 the value stored as receiver is the playback state handed to
            // invoke, not a scope. A null state is therefore possible and each of these branches
            // handles it.
            case 5: {
                BackgroundJob backgroundJob = new BackgroundJob(
                    (SearchViewModel) first,
                    (DispatchTask2) second,
                    (DeviceInfo) third,
                    continuation,
                    (byte) 5
                );
                backgroundJob.receiver = value;
                return backgroundJob;
            }
            case 6: {
                BackgroundJob backgroundJob = new BackgroundJob(
                    (SearchViewModel) first,
                    (SuccessCallback) second,
                    (ConfigEntry) third,
                    continuation,
                    (byte) 6
                );
                backgroundJob.receiver = value;
                return backgroundJob;
            }
            case 7:
                return new BackgroundJob(
                    (LottieComposition) this.receiver,
                    (Context) first,
                    (String) third,
                    (String) second,
                    continuation,
                    (byte) 7
                );
            case 8: {
                BackgroundJob backgroundJob = new BackgroundJob(
                    (Repository) first, (String) third, (TrackList) second, continuation, (byte) 8
                );
                backgroundJob.receiver = value;
                return backgroundJob;
            }
            case 9:
                return new BackgroundJob(
                    (SubtitleSource) this.receiver,
                    (DownloadDirectory) first,
                    (String) third,
                    (Map) second,
                    continuation,
                    (byte) 9
                );
            // For ids 10, 11 and 12 the receiver becomes the preferences object passed to invoke,
            // which those branches read and write.
            case 10: {
                BackgroundJob backgroundJob = new BackgroundJob(
                    (PlayerSettings) first,
                    (PlayerSettings) second,
                    (AnimeSettingsStore) third,
                    continuation,
                    (byte) 10
                );
                backgroundJob.receiver = value;
                return backgroundJob;
            }
            case 11: {
                BackgroundJob backgroundJob = new BackgroundJob(
                    (PlayerSettings) first,
                    (StyleSettings) second,
                    (AnimeSettingsStore) third,
                    continuation,
                    (byte) 11
                );
                backgroundJob.receiver = value;
                return backgroundJob;
            }
            case 12: {
                BackgroundJob backgroundJob = new BackgroundJob(
                    (AnimeSettingsStore) first,
                    (String) third,
                    (RemoteTracking) second,
                    continuation,
                    (byte) 12
                );
                backgroundJob.receiver = value;
                return backgroundJob;
            }
            // Rebuilds through the first constructor, which fixes id at 13, so the default branch
            // is kept on every copy.
            default:
                return new BackgroundJob(
                    (Context) this.receiver,
                    (String) third,
                    (String) first,
                    (MutableState2) second,
                    continuation
                );
        }
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        byte b = this.id;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                BackgroundJob job = (BackgroundJob) create(
                    (CoroutineScope) input, (Continuation) continuation
                );
                unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                // The task handle's value is passed back to the caller here rather than replaced
                // by Unit.
                Object value = ((BackgroundJob) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
                return value;
            }
            case 2: {
                BackgroundJob job = (BackgroundJob) create(
                    (CoroutineScope) input, (Continuation) continuation
                );
                unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                BackgroundJob job = (BackgroundJob) create(
                    (CoroutineScope) input, (Continuation) continuation
                );
                unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                BackgroundJob job = (BackgroundJob) create(
                    (CoroutineScope) input, (Continuation) continuation
                );
                unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                BackgroundJob job = (BackgroundJob) create(
                    (PlaybackState) input, (Continuation) continuation
                );
                unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                BackgroundJob job = (BackgroundJob) create(
                    (PlaybackState) input, (Continuation) continuation
                );
                unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                BackgroundJob job = (BackgroundJob) create(
                    (CoroutineScope) input, (Continuation) continuation
                );
                unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                BackgroundJob job = (BackgroundJob) create(
                    (PlaybackState) input, (Continuation) continuation
                );
                unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                // Returns the downloaded subtitle file, or null when saving failed, straight from
                // invokeSuspend.
                Object value = ((BackgroundJob) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
                return value;
            }
            case 10: {
                BackgroundJob job = (BackgroundJob) create(
                    (CoroutineScope3) input, (Continuation) continuation
                );
                unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                BackgroundJob job = (BackgroundJob) create(
                    (CoroutineScope3) input, (Continuation) continuation
                );
                unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                BackgroundJob job = (BackgroundJob) create(
                    (CoroutineScope3) input, (Continuation) continuation
                );
                unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            default: {
                BackgroundJob job = (BackgroundJob) create(
                    (CoroutineScope) input, (Continuation) continuation
                );
                unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte b = this.id;
            int i = 0;
            boolean updated;
            switch (b) {
                case 0: {
                    // Each branch checks the result it was resumed with before doing any work, so
                    // a failure handed in is thrown instead of being ignored.
                    ResultUtils.throwOnFailure(result);
                    // The parent directory is created first because the temporary file is written
                    // beside the target. The mkdirs result is not checked, so a failure to create
                    // it surfaces later when the bytes are written.
                    File parentFile = ((CacheHolder) this.receiver).file.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    File file = ((CacheHolder) this.receiver).file;
                    File parentDirectory = file.getParentFile();
                    // The record is written in full to a temporary file and only then renamed onto
                    // the target, so a crash mid-write leaves the old target file in place rather
                    // than a partial one.
                    File tempFile = new File(parentDirectory, "api-installation.tmp");
                    FileUtils.writeAllBytes(
                        tempFile,
                        ((CacheHolder) this.receiver).codec.encode(
                            (SerialStrategy) ApiInstallation.Companion.serializer(),
                            (ApiInstallation) this.firstCapture
                        )
                    );
                    // Keystore pruning happens only after a successful rename. If the rename
                    // fails, a warning is logged and null is returned with no aliases touched.
                    if (tempFile.renameTo(((CacheHolder) this.receiver).file)) {
                        // The kept set holds the captured token string plus the tokens of the
                        // current and previous installations, where present. For example, if the
                        // captured token is T3, current holds T2 and previous holds T1, aliases
                        // T1, T2 and T3 survive and any other alias with the app prefix is
                        // deleted.
                        String[] keptAliases = new String[3];
                        keptAliases[0] = (String) this.thirdCapture;
                        ApiInstallation currentInstallation =
                            ((CacheHolder) this.receiver).current;
                        keptAliases[1] = currentInstallation != null ? currentInstallation.token : null;
                        ApiInstallation previousInstallation = (ApiInstallation) this.secondCapture;
                        keptAliases[2] = previousInstallation != null ? previousInstallation.token : null;
                        Set set = ArrayUtils.toSet(keptAliases);
                        // The Android keystore must be loaded, here with null parameters, before
                        // its aliases can be listed or entries deleted.
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        keyStore.load(null);
                        Enumeration aliases = keyStore.aliases();
                        aliases.getClass();
                        // Copies the enumeration into a list so it can be walked by index.
                        ArrayList list = Collections.list(aliases);
                        list.getClass();
                        // Aliases of this app that belong to no known installation are removed.
                        ArrayList staleAliases = new ArrayList();
                        int size = list.size();
                        int index = 0;
                        while (index < size) {
                            Object item = list.get(index);
                            index++;
                            String alias = (String) item;
                            alias.getClass();
                            // Only aliases with the "soltetor-api-" prefix are considered.
                            // Entries of any other kind in the keystore are never touched, even if
                            // they are unknown.
                            if (StringUtils2.startsWith(alias, "soltetor-api-", false)
                                && !set.contains(alias)) {
                                staleAliases.add(item);
                            }
                        }
                        // Deletion runs as a second pass over the collected aliases, after the
                        // scan over the keystore's aliases has finished.
                        int staleCount = staleAliases.size();
                        while (i < staleCount) {
                            Object item = staleAliases.get(i);
                            i++;
                            keyStore.deleteEntry((String) item);
                        }
                        return Unit.INSTANCE;
                    }
                    Logger.warn("Unable to store installation verification");
                    return null;
                }
                case 1:
                    ResultUtils.throwOnFailure(result);
                    // Runs a database task keyed by the "bulk-download:" prefix joined with the
                    // entry's id, under the captured policy and options. The value read from the
                    // handle is this job's result.
                    return ((TaskHandle) ((BulkDownloadManager) this.receiver).database.runTask(
                        HashCombiner.combine(
                            "bulk-download:",
                            ((DownloadEntry) this.firstCapture).meta.id
                        ),
                        (WorkPolicy) this.secondCapture,
                        (TaskOptions) this.thirdCapture
                    ).holder).holder.get();
                case 2: {
                    ResultUtils.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    // Both launches use the UNDISPATCHED start mode in the scope handed to invoke.
                    // The branch does not wait for either child, so it returns once both have been
                    // started.
                    StartMode2 startMode = StartMode2.UNDISPATCHED;
                    CoroutineLauncher.launch(
                        coroutineScope,
                        null,
                        startMode,
                        new TaskLauncher(
                            (ItemOwner) this.firstCapture,
                            (ItemSource) this.secondCapture,
                            null,
                            (byte) 0
                        ),
                        1
                    );
                    // The second child gets the request capture while the first gets the source
                    // capture. Both share the same owner.
                    CoroutineLauncher.launch(
                        coroutineScope,
                        null,
                        startMode,
                        new SuspendTask(
                            (ItemOwner) this.firstCapture,
                            (ItemRequest) this.thirdCapture,
                            null,
                            (byte) 26
                        ),
                        1
                    );
                    return Unit.INSTANCE;
                }
                case 3: {
                    Unit done = Unit.INSTANCE;
                    Integer progress = (Integer) this.secondCapture;
                    AnimeInfo animeInfo = (AnimeInfo) this.firstCapture;
                    ResultUtils.throwOnFailure(result);
                    ListHolder listHolder = (ListHolder) this.receiver;
                    // Nothing is reported until the list has loaded and its state is no longer
                    // loading, so early calls are dropped rather than queued.
                    if (!listHolder.loaded || listHolder.state.equals(PlaybackStateLoading.INSTANCE)) {
                        return done;
                    }
                    int itemCount = listHolder.items.size();
                    CacheItem cacheItem = listHolder.cached;
                    ListStatus listStatus = cacheItem != null ? cacheItem.listStatus : null;
                    boolean planToWatch = listStatus == ListStatus.PLAN_TO_WATCH;
                    AnimeStatus animeStatus = cacheItem != null ? cacheItem.animeStatus : null;
                    // Reports only when something differs from the cached entry: the anime status,
                    // or a given progress that does not match the cached progress (or there is no
                    // cached entry). For example, cached progress 5 with progress 5 and an equal
                    // status reports nothing, while progress 6 reports.
                    if (animeStatus != (animeInfo != null ? animeInfo.status : null)
                        || progress != null && (cacheItem == null || cacheItem.progress != progress.intValue())) {
                        // Reported progress is the given progress when present, else the total
                        // episode count, else 0. For example, a null progress with 12 total
                        // episodes reports 12. If both are null, 0 is reported. The list status is
                        // passed only when a cached entry exists and its status is not
                        // plan-to-watch.
                        Integer totalEpisodes = animeInfo != null ? animeInfo.totalEpisodes : null;
                        int reportedProgress = 0;
                        if (progress == null) {
                            progress = animeInfo != null ? animeInfo.totalEpisodes : null;
                            if (progress != null) {
                                reportedProgress = progress;
                            }
                        } else {
                            reportedProgress = progress;
                        }
                        ((SuspendFunction3) this.thirdCapture).report(
                            totalEpisodes,
                            Integer.valueOf(reportedProgress),
                            Integer.valueOf(itemCount),
                            !planToWatch && cacheItem != null ? cacheItem.listStatus : null
                        );
                    }
                    return done;
                }
                case 4: {
                    Function2 function2 = (Function2) this.thirdCapture;
                    View view = (View) this.firstCapture;
                    PlayerHolder playerHolder = (PlayerHolder) this.receiver;
                    ResultUtils.throwOnFailure(result);
                    // The view's tag remembers the holder last attached to it, so a later run can
                    // call the detach callback on that holder before the new one is attached.
                    Object tag = view.getTag();
                    Player2 triple = tag instanceof Player2 ? (Player2) tag : null;
                    // The previous holder is detached only when it differs from the new one and
                    // passes the supports(27) check. Then the attach callback runs and the tag is
                    // updated, but only if the new player passes the same check. Otherwise the tag
                    // keeps the old holder.
                    if (triple != null && !triple.equals(playerHolder) && triple.supports(27)) {
                        function2.invoke(triple, view);
                    }
                    if (playerHolder.player.supports(27)) {
                        ((Function2) this.secondCapture).invoke(playerHolder, view);
                        view.setTag(playerHolder);
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    SearchViewModel searchViewModel = (SearchViewModel) this.firstCapture;
                    AtomicRef atomicRef = searchViewModel.uiState;
                    PlaybackState playbackState = (PlaybackState) this.receiver;
                    ResultUtils.throwOnFailure(result);
                    // A null playback state ends the branch with no state change and no callbacks.
                    if (playbackState == null) {
                        return Unit.INSTANCE;
                    }
                    if (playbackState instanceof PlaybackStateActive) {
                        // Compare-and-set loop: read the current UI state, build an updated copy,
                        // and retry if another writer replaced the value in the meantime. This way
                        // no concurrent update is lost and the callback below runs only after the
                        // write succeeded.
                        do {
                            Object value = atomicRef.getValue();
                            updated = atomicRef.compareAndSet(
                                value,
                                PlayerState.copy$default(
                                    (PlayerState) value,
                                    false,
                                    null,
                                    false,
                                    false,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
                                    null,
                                    false,
                                    false,
                                    false,
                                    false,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    -1,
                                    767
                                )
                            );
                        } while (!updated);
                        ((DispatchTask2) this.secondCapture).invoke();
                    } else if (playbackState instanceof PlaybackStateError) {
                        // On error the UI state is updated before the error callback receives the
                        // error. States that are neither active nor error leave everything
                        // unchanged.
                        do {
                            Object value = atomicRef.getValue();
                            updated = atomicRef.compareAndSet(
                                value,
                                PlayerState.copy$default(
                                    (PlayerState) value,
                                    false,
                                    null,
                                    false,
                                    false,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
                                    null,
                                    false,
                                    false,
                                    false,
                                    false,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    -1,
                                    767
                                )
                            );
                        } while (!updated);
                        ((DeviceInfo) this.thirdCapture).invoke(
                            ((PlaybackStateError) playbackState).error
                        );
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    SearchViewModel searchViewModel = (SearchViewModel) this.firstCapture;
                    AtomicRef atomicRef = searchViewModel.uiState;
                    PlaybackState playbackState = (PlaybackState) this.receiver;
                    ResultUtils.throwOnFailure(result);
                    if (playbackState == null) {
                        return Unit.INSTANCE;
                    }
                    // A loading state sets the one true flag passed in this copy. The active and
                    // error states below pass false in that position, so the flag is cleared as
                    // soon as loading ends.
                    if (playbackState instanceof PlaybackStateLoading) {
                        do {
                            Object value = atomicRef.getValue();
                            updated = atomicRef.compareAndSet(
                                value,
                                PlayerState.copy$default(
                                    (PlayerState) value,
                                    false,
                                    null,
                                    false,
                                    false,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
                                    null,
                                    false,
                                    false,
                                    false,
                                    false,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    true,
                                    -1,
                                    511
                                )
                            );
                        } while (!updated);
                    } else if (playbackState instanceof PlaybackStateActive) {
                        do {
                            Object value = atomicRef.getValue();
                            updated = atomicRef.compareAndSet(
                                value,
                                PlayerState.copy$default(
                                    (PlayerState) value,
                                    false,
                                    null,
                                    false,
                                    false,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
                                    null,
                                    false,
                                    false,
                                    false,
                                    false,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    -1,
                                    511
                                )
                            );
                        } while (!updated);
                        // Once the active state is stored, a fetch is requested on the view model
                        // and then the success callback runs, in that order.
                        searchViewModel.fetchIfNeeded();
                        ((SuccessCallback) this.secondCapture).invoke();
                    } else if (playbackState instanceof PlaybackStateError) {
                        ((ConfigEntry) this.thirdCapture).invoke(
                            ((PlaybackStateError) playbackState).error
                        );
                        // Unlike the active case, the error callback here runs before the UI state
                        // is updated.
                        do {
                            Object value = atomicRef.getValue();
                            updated = atomicRef.compareAndSet(
                                value,
                                PlayerState.copy$default(
                                    (PlayerState) value,
                                    false,
                                    null,
                                    false,
                                    false,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
                                    null,
                                    false,
                                    false,
                                    false,
                                    false,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    -1,
                                    511
                                )
                            );
                        } while (!updated);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    ResultUtils.throwOnFailure(result);
                    // Every font in the composition is tried independently. A font whose asset
                    // cannot be loaded is skipped and keeps whatever typeface it had, while the
                    // remaining fonts are still processed.
                    Iterator iterator = ((LottieComposition) this.receiver).fonts
                        .values()
                        .iterator();
                    while (iterator.hasNext()) {
                        FontEntry fontEntry = (FontEntry) iterator.next();
                        fontEntry.getClass();
                        String path = fontEntry.path;
                        String folder = (String) this.thirdCapture;
                        String extension = (String) this.secondCapture;
                        String style = fontEntry.style;
                        // The asset path is the folder, the font's path and the extension joined
                        // together. For example, folder "fonts/", path "Roboto" and extension
                        // ".ttf" give "fonts/Roboto.ttf".
                        String assetPath = folder + path + extension;
                        Typeface typeface;
                        try {
                            typeface = Typeface.createFromAsset(
                                ((Context) this.firstCapture).getAssets(), assetPath
                            );
                        } catch (Exception e) {
                            Trace2.logger.getClass();
                            continue;
                        }
                        try {
                            typeface.getClass();
                            style.getClass();
                            boolean italic = StringUtils.contains(style, "Italic", false);
                            boolean bold = StringUtils.contains(style, "Bold", false);
                            // Maps the style text to a Typeface style: Italic and Bold give 3
                            // (BOLD_ITALIC), only Italic gives 2 (ITALIC), only Bold gives 1
                            // (BOLD), and neither gives 0 (NORMAL). For example, "Bold Italic"
                            // yields 3.
                            int typefaceStyle = italic ? bold ? 3 : 2 : bold ? 1 : 0;
                            // A derived typeface is created only when the loaded one's style
                            // differs, so a file that already has the wanted style is used as is.
                            if (typeface.getStyle() != typefaceStyle) {
                                typeface = Typeface.create(typeface, typefaceStyle);
                            }
                            fontEntry.typeface = typeface;
                        } catch (Exception e) {
                            Trace2.logger.getClass();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    TrackList trackList = (TrackList) this.secondCapture;
                    Unit done = Unit.INSTANCE;
                    PlaybackState playbackState = (PlaybackState) this.receiver;
                    ResultUtils.throwOnFailure(result);
                    Repository repository = (Repository) this.firstCapture;
                    AtomicRef queryState = repository.stateFlow;
                    AtomicRef listState = repository.stateFlow;
                    // The current query is encoded and compared with the key this job was started
                    // for. If the user has moved on to another query, the result is dropped
                    // without touching state.
                    String encodedQuery = QueryEncoder.encode(((ListState) queryState.getValue()).query);
                    String key = (String) this.thirdCapture;
                    if (!encodedQuery.equals(key)) {
                        return done;
                    }
                    // A null state skips every check below and reaches the unsupported-state call
                    // at the end, unlike the branches for ids 5 and 6, which simply return on
                    // null.
                    if (playbackState != null) {
                        if (playbackState instanceof PlaybackStateActive) {
                            TrackList loaded = (TrackList) ((PlaybackStateActive) playbackState).tracks;
                            // An active state without tracks is handled like an error: the list
                            // state is updated with no track list.
                            if (loaded == null) {
                                do {
                                    Object value = listState.getValue();
                                    updated = listState.compareAndSet(
                                        value,
                                        ListState.copy$default(
                                            (ListState) value,
                                            null, null, false, false, null, null, false,
                                            null, null, 503
                                        )
                                    );
                                } while (!updated);
                                return done;
                            }
                            // Loaded tracks not already present are placed before the known ones.
                            Iterable knownItems = trackList.items;
                            // Known and loaded tracks are compared by a text key built from each
                            // item's label and language. For example, known {English} and loaded
                            // {English, Spanish} yield new items [Spanish] and a merged list
                            // [Spanish, English].
                            ArrayList knownKeys = new ArrayList(
                                CollectionUtils.sizeOrDefault(knownItems, 10)
                            );
                            Iterator knownIterator = knownItems.iterator();
                            while (knownIterator.hasNext()) {
                                TrackItem trackItem = (TrackItem) knownIterator.next();
                                String language = trackItem.language;
                                knownKeys.add(MediaFilters.textOrDefault(trackItem.label, language));
                            }
                            Set knownSet = CollectionContains.toSet(knownKeys);
                            Iterable loadedItems = loaded.items;
                            ArrayList newItems = new ArrayList();
                            Iterator loadedIterator = loadedItems.iterator();
                            while (loadedIterator.hasNext()) {
                                Object next = loadedIterator.next();
                                String language = ((TrackItem) next).language;
                                if (!knownSet.contains(MediaFilters.textOrDefault(((TrackItem) next).label, language))) {
                                    newItems.add(next);
                                }
                            }
                            // The merged list keeps the loaded list's other fields and is cached
                            // under the query key before it is published, so readers of the cache
                            // and of the state see the same list.
                            TrackList copyWith = TrackList.copyWith(
                                loaded, CollectionContains.plus(newItems, trackList.items)
                            );
                            repository.trackLists.put(key, copyWith);
                            do {
                                Object value = listState.getValue();
                                updated = listState.compareAndSet(
                                    value,
                                    ListState.copy$default(
                                        (ListState) value,
                                        null, null, false, false, copyWith, null, false,
                                        null, null, 487
                                    )
                                );
                            } while (!updated);
                            return done;
                        }
                        // An error publishes the same update as an active state without tracks.
                        if (playbackState instanceof PlaybackStateError) {
                            do {
                                Object value = listState.getValue();
                                updated = listState.compareAndSet(
                                    value,
                                    ListState.copy$default(
                                        (ListState) value,
                                        null, null, false, false, null, null, false,
                                        null, null, 503
                                    )
                                );
                            } while (!updated);
                            return done;
                        }
                        // Loading and idle states end the branch without any state change.
                        if (playbackState instanceof PlaybackStateLoading || playbackState instanceof UpdateIdle) {
                            return done;
                        }
                    }
                    // Reached for a null state or any playback state type not handled above, so
                    // adding a new state type requires a branch here.
                    DebugShaderListener.throwUnsupported();
                    return null;
                }
                case 9: {
                    DownloadDirectory downloadDirectory = (DownloadDirectory) this.firstCapture;
                    File directory = downloadDirectory.root;
                    ResultUtils.throwOnFailure(result);
                    String url = ((SubtitleSource) this.receiver).url;
                    // The query string is cut off before the extension is taken, so
                    // ".../file.srt?token=1" gives "srt". If no extension can be taken, "vtt" is
                    // used.
                    String substringBefore = StringUtils.substringBefore(url, '?');
                    String extension = StringUtils.substringAfterLast('.', substringBefore, "vtt");
                    int length = extension.length();
                    // Only extensions of 2 to 5 characters are kept. Anything else falls back to
                    // "vtt". For example, "srt" is kept and a six-character suffix becomes "vtt".
                    if (2 > length || length >= 6) {
                        extension = null;
                    }
                    String fileExtension = extension != null ? extension : "vtt";
                    Pattern compile = Pattern.compile("[^A-Za-z0-9._-]");
                    compile.getClass();
                    String name = (String) this.thirdCapture;
                    name.getClass();
                    // Every character other than letters, digits, dot, underscore and hyphen
                    // becomes an underscore. For example, "Episode 1 (EN)" becomes
                    // "Episode_1__EN_".
                    String safeName = compile.matcher(name).replaceAll("_");
                    safeName.getClass();
                    File file = new File(directory, BuilderUtils.join(safeName, ".", fileExtension));
                    // The download goes to a sibling file whose name ends in ".partial", so an
                    // interrupted transfer never leaves a truncated file under the final name.
                    File partialFile = new File(
                        directory, StringFormatter.append(file.getName(), ".partial")
                    );
                    Bridge builder = new Bridge((byte) 14);
                    builder.url(url);
                    // Each captured header is added to the request before it is built, so header
                    // names and values travel with the subtitle request.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.secondCapture).entrySet()) {
                        builder.header(
                            (String) entry.getKey(),
                            (String) entry.getValue()
                        );
                    }
                    HttpRequest request = builder.build();
                    HttpClient2 client = downloadDirectory.client;
                    client.getClass();
                    HttpResponse response = new HttpCall(
                        client, request
                    ).execute();
                    // The body is first written to a ".partial" file and renamed once complete.
                    try {
                        // A non-success status or a missing body raises an IOException. The outer
                        // handler closes the response and rethrows it, so no file is renamed.
                        if (!response.isSuccessful()) {
                            throw new IOException(
                                "Subtitle request failed with HTTP " + response.code
                            );
                        }
                        ResponseBody responseBody = response.body;
                        if (responseBody == null) {
                            throw new IOException("Subtitle response was empty");
                        }
                        BufferedOutputStream outputStream = new BufferedOutputStream(
                            new FileOutputStream(partialFile), 8192
                        );
                        try {
                            InputStream inputStream = responseBody.byteStream();
                            try {
                                // If the copy fails, the input stream is closed and the copy error
                                // is rethrown. The outer handlers then close the output stream and
                                // the response, so every resource opened before the failure is
                                // released.
                                LayoutHelper.copyTo(
                                    inputStream, outputStream
                                );
                            } catch (Throwable copyError) {
                                IoUtils.closeFinally(
                                    inputStream, copyError
                                );
                                throw copyError;
                            }
                            // On success the streams close in reverse order of opening, and the
                            // response is closed after them, before the file is renamed.
                            inputStream.close();
                        } catch (Throwable streamError) {
                            IoUtils.closeFinally(
                                outputStream, streamError
                            );
                            throw streamError;
                        }
                        outputStream.close();
                    } catch (Throwable responseError) {
                        IoUtils.closeFinally(
                            response, responseError
                        );
                        throw responseError;
                    }
                    response.close();
                    // An existing subtitle must be deleted before the rename. If that fails, the
                    // partial file is removed, the failure is logged and null is returned, leaving
                    // the old file untouched.
                    if (file.exists() && !file.delete()) {
                        partialFile.delete();
                        LogError.log(
                            "Could not replace the existing subtitle"
                        );
                    } else {
                        // The saved file is returned only when the rename succeeds. Otherwise the
                        // partial file is deleted, the failure is logged and null is returned.
                        if (partialFile.renameTo(file)) {
                            return file;
                        }
                        partialFile.delete();
                        LogError.log("Could not save the subtitle");
                    }
                    return null;
                }
                case 10: {
                    AnimeSettingsStore settingsStore = (AnimeSettingsStore) this.thirdCapture;
                    CoroutineScope3 preferences = (CoroutineScope3) this.receiver;
                    ResultUtils.throwOnFailure(result);
                    // Writes only the settings that changed between the old and new values, and
                    // each write goes through applyIfChanged. A key that another writer changed
                    // since the old settings were read is left alone.
                    KeyString dubKey = AnimeSettingsStore.dubKey;
                    PlayerSettings oldSettings = (PlayerSettings) this.firstCapture;
                    Boolean oldDub = oldSettings.dubEnabled;
                    Map oldPreferences = oldSettings.subtitlePreferences;
                    Map oldSubtitles = oldSettings.subtitleLanguages;
                    Map oldAudio = oldSettings.audioLanguages;
                    PlayerSettings newSettings = (PlayerSettings) this.secondCapture;
                    Boolean newDub = newSettings.dubEnabled;
                    Map newPreferences = newSettings.subtitlePreferences;
                    Map newSubtitles = newSettings.subtitleLanguages;
                    Map newAudio = newSettings.audioLanguages;
                    applyIfChanged(preferences, dubKey, oldDub, newDub, null);
                    applyIfChanged(preferences, AnimeSettingsStore.autoPlayKey, oldSettings.autoPlay, newSettings.autoPlay, null);
                    applyIfChanged(preferences, AnimeSettingsStore.autoNextKey, oldSettings.autoNext, newSettings.autoNext, null);
                    applyIfChanged(preferences, AnimeSettingsStore.autoSkipKey, oldSettings.autoSkip, newSettings.autoSkip, null);
                    applyIfChanged(preferences, AnimeSettingsStore.subtitlesKey, oldSettings.subtitlesEnabled, newSettings.subtitlesEnabled, null);
                    // The fallback here is read after the dub key has been applied on the line
                    // above, so it reflects the new dub setting: "en" when dub is stored as true,
                    // otherwise "ja".
                    applyIfChanged(preferences, AnimeSettingsStore.audioLanguageKey, oldSettings.audioLanguage, newSettings.audioLanguage, ObjectUtils2.areEqual(preferences.get(dubKey), Boolean.TRUE) ? "en" : "ja");
                    applyIfChanged(preferences, AnimeSettingsStore.subtitleLanguageKey, oldSettings.subtitleLanguage, newSettings.subtitleLanguage, null);
                    StyleSettings oldStyle = oldSettings.subtitleStyle;
                    StyleSettings newStyle = newSettings.subtitleStyle;
                    StyleSettings defaultStyle = StyleSettings.DEFAULT;
                    // Style fields pass the default style's value as fallback, so an unset key is
                    // treated as holding the default. A change away from the default is therefore
                    // written even when the key was never stored.
                    applyIfChanged(preferences, AnimeSettingsStore.subtitleFontScaleKey, new Float(oldStyle.fontSize), new Float(newStyle.fontSize), new Float(defaultStyle.fontSize));
                    applyIfChanged(preferences, AnimeSettingsStore.subtitleVerticalPositionKey, new Float(oldStyle.verticalPosition), new Float(newStyle.verticalPosition), new Float(defaultStyle.verticalPosition));
                    applyIfChanged(preferences, AnimeSettingsStore.subtitleOutlineWidthKey, new Float(oldStyle.outlineWidth), new Float(newStyle.outlineWidth), new Float(defaultStyle.outlineWidth));
                    applyIfChanged(preferences, AnimeSettingsStore.subtitleTextColorKey, new Integer(oldStyle.textColor), new Integer(newStyle.textColor), new Integer(defaultStyle.textColor));
                    applyIfChanged(preferences, AnimeSettingsStore.subtitleOutlineColorKey, new Integer(oldStyle.outlineColor), new Integer(newStyle.outlineColor), new Integer(defaultStyle.outlineColor));
                    applyIfChanged(preferences, AnimeSettingsStore.subtitleFontFamilyKey, oldStyle.fontFamily.value, newStyle.fontFamily.value, defaultStyle.fontFamily.value);
                    applyIfChanged(preferences, AnimeSettingsStore.subtitleIsBoldKey, oldStyle.bold, newStyle.bold, defaultStyle.bold);
                    applyIfChanged(preferences, AnimeSettingsStore.subtitleBackgroundOpacityKey, new Float(oldStyle.backgroundOpacity), new Float(newStyle.backgroundOpacity), new Float(defaultStyle.backgroundOpacity));
                    // The union of old and new keys lets removals count as changes. For example,
                    // old {a: "ja"} and new {} give a null new value for a, so the key is removed
                    // if it still holds "ja".
                    Iterator audioKeys = SetUtils.union(oldAudio.keySet(), (Iterable) newAudio.keySet()).iterator();
                    while (audioKeys.hasNext()) {
                        String animeId = (String) audioKeys.next();
                        applyIfChanged(preferences, AnimeSettingsStore.audioKey(animeId), oldAudio.get(animeId), newAudio.get(animeId), null);
                    }
                    Iterator subtitleKeys = SetUtils.union(oldSubtitles.keySet(), (Iterable) newSubtitles.keySet()).iterator();
                    while (subtitleKeys.hasNext()) {
                        String animeId = (String) subtitleKeys.next();
                        applyIfChanged(preferences, AnimeSettingsStore.subtitleKey(animeId), oldSubtitles.get(animeId), newSubtitles.get(animeId), null);
                    }
                    Iterator preferenceKeys = SetUtils.union(oldPreferences.keySet(), (Iterable) newPreferences.keySet()).iterator();
                    while (preferenceKeys.hasNext()) {
                        String animeId = (String) preferenceKeys.next();
                        KeyString preferenceKey = AnimeSettingsStore.subtitlePreferencesKey(animeId);
                        String stored = (String) preferences.get(preferenceKey);
                        // Subtitle preferences are compared after parsing the stored text, not as
                        // raw strings. A matching entry is replaced by the encoded new preference,
                        // or removed when the new map has none for that anime.
                        if (ObjectUtils2.areEqual(stored != null ? settingsStore.parseEntry(stored) : null, oldPreferences.get(animeId))) {
                            ServerPreference serverPreference = (ServerPreference) newPreferences.get(animeId);
                            String encoded = serverPreference != null ? settingsStore.dataStore.encode(ServerPreference.Companion.serializer(), serverPreference) : null;
                            KProperty[] properties = SessionProvider.properties;
                            if (encoded == null) {
                                preferences.remove(preferenceKey);
                            } else {
                                preferences.put(preferenceKey, encoded);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    AnimeSettingsStore settingsStore = (AnimeSettingsStore) this.thirdCapture;
                    StyleSettings styleSettings = (StyleSettings) this.secondCapture;
                    CoroutineScope3 preferences = (CoroutineScope3) this.receiver;
                    ResultUtils.throwOnFailure(result);
                    // Unlike id 10, this branch rewrites the stored settings in full. No value is
                    // compared first, so any concurrent change to these keys is overwritten.
                    KeyString dubKey = AnimeSettingsStore.dubKey;
                    PlayerSettings settings = (PlayerSettings) this.firstCapture;
                    Boolean dubEnabled = settings.dubEnabled;
                    KProperty[] properties = SessionProvider.properties;
                    if (dubEnabled == null) {
                        preferences.remove(dubKey);
                    } else {
                        preferences.set(dubKey, dubEnabled);
                    }
                    // Every per-anime key is cleared first so that entries missing from the new
                    // settings do not survive. The keys are gathered by prefix in one pass and
                    // removed in a second pass.
                    Set storedKeys = preferences.all().keySet();
                    ArrayList perAnimeKeys = new ArrayList();
                    for (Object storedKey : storedKeys) {
                        String keyName = ((KeyString) storedKey).value;
                        if (StringUtils2.startsWith(keyName, "anime_audio:", false)
                            || StringUtils2.startsWith(keyName, "anime_subtitle:", false)
                            || StringUtils2.startsWith(keyName, "anime_server:", false)
                            || StringUtils2.startsWith(keyName, "anime_subtitle_preferences:", false)) {
                            perAnimeKeys.add(storedKey);
                        }
                    }
                    int keyCount = perAnimeKeys.size();
                    while (i < keyCount) {
                        Object storedKey = perAnimeKeys.get(i);
                        i++;
                        preferences.remove((KeyString) storedKey);
                    }
                    // Server, audio, subtitle and subtitle-preference maps are written back one
                    // entry per anime. Subtitle preferences are stored as encoded text.
                    for (Map.Entry entry : (Set<Map.Entry>) settings.servers.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        preferences.put(AnimeSettingsStore.serverKey(key), value);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) settings.audioLanguages.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        preferences.put(AnimeSettingsStore.audioKey(key), value);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) settings.subtitleLanguages.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        preferences.put(AnimeSettingsStore.subtitleKey(key), value);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) settings.subtitlePreferences.entrySet()) {
                        String key = (String) entry.getKey();
                        preferences.put(AnimeSettingsStore.subtitlePreferencesKey(key), settingsStore.dataStore.encode(ServerPreference.Companion.serializer(), (ServerPreference) entry.getValue()));
                    }
                    // For each nullable scalar setting, null removes the key and any other value
                    // is set.
                    KeyString qualityKey = AnimeSettingsStore.qualityKey;
                    String quality = settings.quality;
                    if (quality == null) {
                        preferences.remove(qualityKey);
                    } else {
                        preferences.set(qualityKey, quality);
                    }
                    KeyString autoPlayKey = AnimeSettingsStore.autoPlayKey;
                    Boolean autoPlay = settings.autoPlay;
                    if (autoPlay == null) {
                        preferences.remove(autoPlayKey);
                    } else {
                        preferences.set(autoPlayKey, autoPlay);
                    }
                    KeyString autoNextKey = AnimeSettingsStore.autoNextKey;
                    Boolean autoNext = settings.autoNext;
                    if (autoNext == null) {
                        preferences.remove(autoNextKey);
                    } else {
                        preferences.set(autoNextKey, autoNext);
                    }
                    KeyString autoSkipKey = AnimeSettingsStore.autoSkipKey;
                    Boolean autoSkip = settings.autoSkip;
                    if (autoSkip == null) {
                        preferences.remove(autoSkipKey);
                    } else {
                        preferences.set(autoSkipKey, autoSkip);
                    }
                    KeyString subtitlesKey = AnimeSettingsStore.subtitlesKey;
                    Boolean subtitlesEnabled = settings.subtitlesEnabled;
                    if (subtitlesEnabled == null) {
                        preferences.remove(subtitlesKey);
                    } else {
                        preferences.set(subtitlesKey, subtitlesEnabled);
                    }
                    KeyString subtitleLanguageKey = AnimeSettingsStore.subtitleLanguageKey;
                    String subtitleLanguage = settings.subtitleLanguage;
                    if (subtitleLanguage == null) {
                        preferences.remove(subtitleLanguageKey);
                    } else {
                        preferences.set(subtitleLanguageKey, subtitleLanguage);
                    }
                    KeyString audioLanguageKey = AnimeSettingsStore.audioLanguageKey;
                    String audioLanguage = settings.audioLanguage;
                    if (audioLanguage == null) {
                        preferences.remove(audioLanguageKey);
                    } else {
                        preferences.set(audioLanguageKey, audioLanguage);
                    }
                    KeyString selectedServerKey = AnimeSettingsStore.selectedServerKey;
                    String server = settings.server;
                    if (server == null) {
                        preferences.remove(selectedServerKey);
                    } else {
                        preferences.set(selectedServerKey, server);
                    }
                    KeyString scaleKey = AnimeSettingsStore.scaleKey;
                    String scale = settings.scale;
                    if (scale == null) {
                        preferences.remove(scaleKey);
                    } else {
                        preferences.set(scaleKey, scale);
                    }
                    // Subtitle style fields are written unconditionally from the captured style
                    // settings, with no null check.
                    preferences.set(AnimeSettingsStore.subtitleFontScaleKey, new Float(styleSettings.fontSize));
                    preferences.set(AnimeSettingsStore.subtitleVerticalPositionKey, new Float(styleSettings.verticalPosition));
                    preferences.set(AnimeSettingsStore.subtitleOutlineWidthKey, new Float(styleSettings.outlineWidth));
                    preferences.set(AnimeSettingsStore.subtitleTextColorKey, new Integer(styleSettings.textColor));
                    preferences.set(AnimeSettingsStore.subtitleOutlineColorKey, new Integer(styleSettings.outlineColor));
                    preferences.set(AnimeSettingsStore.subtitleFontFamilyKey, styleSettings.fontFamily.value);
                    preferences.set(AnimeSettingsStore.subtitleIsBoldKey, styleSettings.bold);
                    preferences.set(AnimeSettingsStore.subtitleBackgroundOpacityKey, new Float(styleSettings.backgroundOpacity));
                    return Unit.INSTANCE;
                }
                case 12: {
                    CoroutineScope3 preferences = (CoroutineScope3) this.receiver;
                    ResultUtils.throwOnFailure(result);
                    AnimeSettingsStore settingsStore = (AnimeSettingsStore) this.firstCapture;
                    String animeId = (String) this.thirdCapture;
                    // Merges the remote tracking data into the stored preference for one anime and
                    // writes it back encoded.
                    KeyString preferenceKey = AnimeSettingsStore.subtitlePreferencesKey(animeId);
                    ServerPreference serverPreference = settingsStore.parseEntry((String) preferences.get(preferenceKey));
                    JsonCodec jsonCodec = settingsStore.dataStore;
                    RemoteTracking remoteTracking = (RemoteTracking) this.secondCapture;
                    preferences.put(preferenceKey, jsonCodec.encode(ServerPreference.Companion.serializer(), serverPreference.updateWith(remoteTracking)));
                    // The subtitle language for the anime is replaced only when the tracking data
                    // carries one. A null language leaves the stored language as it was.
                    String language = remoteTracking.language;
                    if (language != null) {
                        preferences.put(AnimeSettingsStore.subtitleKey(animeId), language);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Context context = (Context) this.receiver;
                    ResultUtils.throwOnFailure(result);
                    MutableState2 uiState = (MutableState2) this.secondCapture;
                    AnchorPolicy anchorPolicy = WatchScreenKt.highStiffnessSpring;
                    // Each flag is checked on its own, so when both intro and outro are skipped,
                    // both toasts are shown, each with long duration (1 is LENGTH_LONG).
                    if (((UiState) uiState.getValue()).isIntroSkipped) {
                        Toast.makeText(context, (String) this.thirdCapture, 1).show();
                    }
                    if (((UiState) uiState.getValue()).isOutroSkipped) {
                        Toast.makeText(context, (String) this.firstCapture, 1).show();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable e) {
            // The throwable is rethrown as is, checked exceptions such as IOException included, so
            // callers see the original type and not a wrapper.
            throw rethrow(e);
        }
    }

    /**
     * Used where the third capture is a String and the receiver is known at construction. The
     * parameter order differs from the field order, so callers pass thirdCapture before
     * secondCapture.
     */
    public BackgroundJob(
        Object receiver,
        Object firstCapture,
        String thirdCapture,
        Object secondCapture,
        Continuation continuation,
        byte id
    ) {
        super(2, continuation);
        this.id = id;
        this.receiver = receiver;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.secondCapture = secondCapture;
    }

    /**
     * Leaves receiver null. create assigns it right after construction for the ids that use this
     * form.
     */
    public BackgroundJob(
        Object firstCapture,
        String thirdCapture,
        Object secondCapture,
        Continuation continuation,
        byte id
    ) {
        super(2, continuation);
        this.id = id;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.secondCapture = secondCapture;
    }

    /**
     * Same as the form above but with untyped captures in field order. Receiver is again left for
     * create to fill.
     */
    public BackgroundJob(
        Object firstCapture,
        Object secondCapture,
        Object thirdCapture,
        Continuation continuation,
        byte id
    ) {
        super(2, continuation);
        this.id = id;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    /**
     * Sets every slot at once, for ids whose receiver is carried over from the job that created
     * the copy.
     */
    public BackgroundJob(
        Object receiver,
        Object firstCapture,
        Object secondCapture,
        Object thirdCapture,
        Continuation continuation,
        byte id
    ) {
        super(2, continuation);
        this.id = id;
        this.receiver = receiver;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(e), so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
