/*
 * Implements many small two-argument suspend lambdas in one class: kind picks the body, input
 * holds a captured value, and state holds either a second captured value or the lambda's first
 * argument. invoke builds a fresh instance through create and runs invokeSuspend on it once with
 * Unit. create always carries over input; depending on kind, it either copies the captured state
 * or stores the incoming argument. The bodies sync UI state holders, write DataStore preferences,
 * check download conditions, clean up downloads, and start or wait on other coroutines. No body
 * passes this continuation to a suspending call, so each call finishes or throws before it
 * returns.
 */
package unnamed;

import com.soltetor.model.settings.ThemeMode;

import sun.misc.Unsafe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.soltetor.download.service.ExternalDownloadService;
import com.soltetor.navigation.NavigatorState;

import java.io.File;
import java.io.OutputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelKt;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.Json;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.ContinuationInterceptor;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.TextFieldStateKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import com.soltetor.model.settings.HoldAction;

// Shared body of several suspend lambdas; kind selects which one runs.
public final class SuspendTask2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the body run by invokeSuspend and the copy made by create. Values 0 through 28 each
     * have their own case, and any other value takes the default branch, whose copies are built
     * with 29.
     */
    public final byte kind;

    /**
     * Second operand of a body. For kinds 4, 7, 8, 9, 13 to 20, 26 and the default, create fills
     * it with the first argument passed to invoke, such as the CoroutineScope or the
     * MutablePreferences being edited. For the other kinds it is a value captured at construction
     * and copied across. It is not final because create assigns it after construction.
     */
    public Object state;
    /**
     * Captured value that every kind reads; create passes it on to each new instance.
     */
    public final Object input;

    /**
     * Takes input before state, while the two-value constructor further down puts state first, so
     * swapping arguments silently mixes up a branch's operands. create uses this form for kinds 2,
     * 12 and 24.
     */
    public SuspendTask2(byte b, Continuation completion, Object input, Object state, boolean unused) {
        super(2, completion);
        this.kind = b;
        this.input = input;
        this.state = state;
    }

    /**
     * Leaves state null; every caller in create sets it right after construction from the lambda's
     * first argument.
     */
    public SuspendTask2(Object input, Continuation completion, byte b) {
        super(2, completion);
        this.kind = b;
        this.input = input;
    }

    /**
     * Stores its first value in state and its second in input, for kinds whose two operands are
     * both captured, like the text and the field state of kind 0.
     */
    public SuspendTask2(Object input1, Object input2, Continuation completion, byte b) {
        super(2, completion);
        this.kind = b;
        this.state = input1;
        this.input = input2;
    }

    /**
     * Runs the body chosen by kind with obj as the resume value; invoke always passes Unit. Each
     * branch calls throwOnFailure on obj before any side effect, so a failed Result handed in is
     * rethrown at once. Branches with only side effects return Unit; the others return what their
     * caller reads, such as a Boolean, a status, a decoded object or a Job.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Shared defaults: flag is the false answer of kinds 7, 8 and 9, and str stays null
            // when kind 12 finds no record. obj2 is the null result of kinds 4 and 6, and kind 13
            // uses it to hold the theme name.
            boolean flag = false;
            String str = null;
            Object obj2 = null;
            switch (this.kind) {
                // Copies the string into the TextFieldValue state only when the text differs, so
                // an equal string leaves the current value, including its selection, untouched.
                // When it does write, both index arguments passed to withText equal the new
                // length, e.g. 5 for "hello".
                case 0: {
                    ResultKt.throwOnFailure(obj);
                    String inputText = (String) this.state;
                    MutableState mutableState2 = (MutableState) this.input;
                    if (!Intrinsics.areEqual(inputText, ((TextFieldValue) mutableState2.getValue()).getText())) {
                        TextFieldValue placeholder = (TextFieldValue) mutableState2.getValue();
                        int length = inputText.length();
                        mutableState2.setValue(TextParts.withText(placeholder, inputText, length, length));
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    // Nothing happens while triggered is false; otherwise pendingRoute is cleared
                    // first and navigationPending is then set to true.
                    if (((SettingsState) this.state).triggered) {
                        NavigatorState navigatorState = (NavigatorState) this.input;
                        navigatorState.pendingRoute.setValue(null);
                        navigatorState.navigationPending.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    State valueHolder = (MutableState) this.input;
                    List scaleModes = PlayerScreen.scaleModes;
                    GestureResult gestureResult = (GestureResult) valueHolder.getValue();
                    // A null GestureResult is skipped, so state keeps the last non-null result
                    // instead of being cleared.
                    if (gestureResult != null) {
                        ((MutableState) this.state).setValue(gestureResult);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    // A KeyStore must be loaded before it can be queried, and the Android key
                    // store takes null as its load parameter. The result only says whether the
                    // installation's key alias exists in it.
                    keyStore.load(null);
                    return Boolean.valueOf(keyStore.containsAlias(((ApiInstallation) this.input).keyAlias));
                }
                case 4: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.state;
                    ResultKt.throwOnFailure(obj);
                    CacheHolder cacheHolder = (CacheHolder) this.input;
                    Object decoded;
                    // Reads the holder's file as UTF-8 text and decodes it into an ApiInstallation
                    // with the holder's Json instance. Any Throwable from reading or decoding,
                    // such as a missing file or a malformed document, is captured as a Result
                    // failure instead of escaping.
                    try {
                        Json jsonDecoder = cacheHolder.json;
                        String text = FilesKt.readText(cacheHolder.file, Charsets.UTF_8);
                        decoded = (ApiInstallation) jsonDecoder.decodeFromString(ApiInstallation.Companion.serializer(), text);
                    } catch (Throwable th2) {
                        decoded = ResultKt.createFailure(th2);
                    }
                    // A captured failure becomes null, so the caller cannot tell a missing file
                    // from bad JSON; a successful decode is returned as is.
                    return !(decoded instanceof kotlin.Result.Failure) ? decoded : obj2;
                }
                case 5: {
                    ResultKt.throwOnFailure(obj);
                    OutputStream outputStream = (OutputStream) this.state;
                    byte[] data = (byte[]) this.input;
                    // Writes the whole array and closes the stream on both paths. On success
                    // closeFinally simply closes it. On failure it closes the stream and attaches
                    // any close error to the original exception as a suppressed one, and the
                    // original is then rethrown.
                    try {
                        outputStream.write(data);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(outputStream, th);
                        }
                    }
                    CloseableKt.closeFinally(outputStream, null);
                    return Unit.INSTANCE;
                }
                case 6: {
                    ResultKt.throwOnFailure(obj);
                    // Decides whether a batch download may start now: null means go, otherwise one
                    // of the two waiting statuses is returned. The network is checked first, so
                    // with no usable network the result is WAITING_FOR_NETWORK even when storage
                    // is also short.
                    BatchConditions bulkDownloadManager = (BatchConditions) this.state;
                    DownloadSettingsSource settingsSource = bulkDownloadManager.store;
                    Context context = bulkDownloadManager.context;
                    ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
                    Network n = connectivityManager.getActiveNetwork();
                    // With no active network, n is null and so are the capabilities, which fails
                    // the first test below.
                    NetworkCapabilities networkCapabilities = n != null ? connectivityManager.getNetworkCapabilities(n) : null;
                    // The network must report capability 16. When the stored settings ask for
                    // unmetered networks only, a metered active network also fails; with
                    // unmeteredOnly false, any network with the capability passes.
                    if (networkCapabilities != null && networkCapabilities.hasCapability(16)
                            && (!((DownloadSettingsMessage) ((EpisodeDownloadManager) settingsSource).settings.state.getValue()).unmeteredOnly
                                    || !connectivityManager.isActiveNetworkMetered())) {
                        Long freeBytes;
                        // The custom location's free space is measured only when the request asks
                        // for it. Otherwise freeBytes stays null and only the app's files
                        // directory is checked.
                        if (((BatchRequest) this.input).useCustomLocation) {
                            long available = new DownloadStorage(Objects.requireNonNull(context))
                                    .freeSpace(((DownloadSettingsMessage) ((EpisodeDownloadManager) settingsSource).settings.state.getValue()).location);
                            freeBytes = Long.valueOf(available);
                        } else {
                            freeBytes = null;
                        }
                        // 128 MiB minimum free space
                        if (context.getFilesDir().getUsableSpace() < 134217728L || freeBytes != null && freeBytes < 134217728L) {
                            // Either place being below the limit is enough: with 100 MiB usable in
                            // the files directory, the batch waits for storage even if the custom
                            // location has gigabytes free.
                            obj2 = NewInstanceRef.WAITING_FOR_STORAGE;
                        }
                    } else {
                        // Reached when there is no active network, no capabilities, capability 16
                        // is missing, or unmetered-only is set and the active network is metered.
                        obj2 = NewInstanceRef.WAITING_FOR_NETWORK;
                    }
                    // Still null when both the network and the storage checks passed.
                    return obj2;
                }
                case 7: {
                    Object current = this.state;
                    ResultKt.throwOnFailure(obj);
                    // True when the incoming argument is non-null. Otherwise the result is
                    // whatever isReady reports, and isReady is only consulted in that case.
                    return current != null || ((SuspendOwner) this.input).isReady() ? true : flag;
                }
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.state;
                    SessionJobHolder preferenceHolder = (SessionJobHolder) this.input;
                    AtomicReference atomicReference = preferenceHolder.jobRef;
                    // Takes the previous value out of jobRef and empties the slot before
                    // launching. The new AppCoroutineTask (byte 9) receives the old Session, while
                    // the slot is left free for the new job.
                    Session session = (Session) atomicReference.getAndSet(null);
                    Job cancellableJob = CoroutineLauncher.launch(coroutineScope2, null, null, new AppCoroutineTask(session, preferenceHolder, null, (byte) 9), 3);
                    // Tries to publish the new job into the emptied slot; success returns true. If
                    // the swap fails because another writer filled the slot, the result is false.
                    // Only when the swap failed but the slot reads null again does the loop retry.
                    while (true) {
                        if (atomicReference.compareAndSet(null, cancellableJob)) {
                            flag = true;
                        } else if (atomicReference.get() == null) {
                            continue;
                        }
                        return flag;
                    }
                }
                case 9: {
                    FlowHolder flowHolder2 = (FlowHolder) this.state;
                    ResultKt.throwOnFailure(obj);
                    // True only when the incoming holder is a VersionedHolder whose version is at
                    // most the captured one. For example, 3 against 5 gives true and 6 against 5
                    // gives false; any other FlowHolder type gives false.
                    return flowHolder2 instanceof VersionedHolder && ((VersionedHolder) flowHolder2).version <= ((VersionedHolder) this.input).version ? true : flag;
                }
                case 10: {
                    ResultKt.throwOnFailure(obj);
                    AnimeInfo animeInfo = (AnimeInfo) this.state;
                    if (animeInfo != null) {
                        // A null totalEpisodes counts as 0. Zero or negative counts leave
                        // limitState unchanged, and only a positive total, e.g. 12, is published;
                        // a null AnimeInfo skips everything.
                        int count = animeInfo.totalEpisodes != null ? animeInfo.totalEpisodes : 0;
                        DownloadViewModel downloadViewModel = (DownloadViewModel) this.input;
                        if (count > 0) {
                            MutableStateFlow mutableStateFlow = downloadViewModel.limitState;
                            Integer num = count;
                            mutableStateFlow.setValue(num);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    ResultKt.throwOnFailure(obj);
                    // Runs the callback only when the request is null; a non-null request makes
                    // this branch a no-op.
                    if ((TransportRequest) this.state == null) {
                        ((Function0) this.input).invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    ResultKt.throwOnFailure(obj);
                    // Removes an external download by id. Its video and subtitle URIs are deleted
                    // first, then every partial file, and the store record last, and the result of
                    // removing the record is returned.
                    ExternalDownloadService externalDownloadService = (ExternalDownloadService) this.input;
                    ExternalDownloadStore externalDownloadStore = externalDownloadService.getDownloadStore();
                    String id = (String) this.state;
                    // The record is looked up before anything is removed, since the URIs to delete
                    // come from it. With no record, null is passed to both deleteUri calls.
                    ExternalDownloadRecord externalDownloadRecord = externalDownloadStore.findById(id);
                    new DownloadStorage(externalDownloadService).deleteUri(externalDownloadRecord != null ? externalDownloadRecord.videoUri : null);
                    DownloadStorage downloadStorage = new DownloadStorage(externalDownloadService);
                    if (externalDownloadRecord != null) {
                        str = externalDownloadRecord.subtitleUri;
                    }
                    downloadStorage.deleteUri(str);
                    // A failed File.delete only returns false and does not stop the loop over the
                    // remaining partial files.
                    Iterator it2 = externalDownloadService.getPartialFiles(id).iterator();
                    while (it2.hasNext()) {
                        ((File) it2.next()).delete();
                    }
                    return externalDownloadService.getDownloadStore().removeById(id);
                }
                case 13: {
                    // Writes twelve PlayerRules fields into the preferences. Each null field
                    // removes its key and each non-null one stores its value, so a rules object
                    // with every field null clears all twelve keys.
                    MutablePreferences editor = (MutablePreferences) this.state;
                    ResultKt.throwOnFailure(obj);
                    Preferences.Key preferenceKey = PlayerRuleKeys.autoPlayKey;
                    PlayerRules animeRules = (PlayerRules) this.input;
                    Boolean bool = animeRules.autoPlay;
                    if (bool == null) {
                        editor.remove(preferenceKey);
                    } else {
                        editor.set(preferenceKey, bool);
                    }
                    Preferences.Key preferenceKey2 = PlayerRuleKeys.autoSkipKey;
                    Boolean bool2 = animeRules.autoSkip;
                    if (bool2 == null) {
                        editor.remove(preferenceKey2);
                    } else {
                        editor.set(preferenceKey2, bool2);
                    }
                    Preferences.Key preferenceKey3 = PlayerRuleKeys.showSkipButtonKey;
                    Boolean bool3 = animeRules.showSkipButton;
                    if (bool3 == null) {
                        editor.remove(preferenceKey3);
                    } else {
                        editor.set(preferenceKey3, bool3);
                    }
                    Preferences.Key preferenceKey4 = PlayerRuleKeys.resumePlaybackKey;
                    Boolean bool4 = animeRules.resumePlayback;
                    if (bool4 == null) {
                        editor.remove(preferenceKey4);
                    } else {
                        editor.set(preferenceKey4, bool4);
                    }
                    Preferences.Key preferenceKey5 = PlayerRuleKeys.keepScreenOnKey;
                    Boolean bool5 = animeRules.keepScreenOn;
                    if (bool5 == null) {
                        editor.remove(preferenceKey5);
                    } else {
                        editor.set(preferenceKey5, bool5);
                    }
                    Preferences.Key preferenceKey6 = PlayerRuleKeys.gestureModeKey;
                    HoldAction gestureMode = animeRules.gestureMode;
                    String gestureName;
                    // Enum values are stored as their name() strings, not as ordinals, the same
                    // way the theme mode is written below.
                    if (gestureMode != null) {
                        gestureName = gestureMode.name();
                    } else {
                        gestureName = null;
                    }
                    if (gestureName == null) {
                        editor.remove(preferenceKey6);
                    } else {
                        editor.set(preferenceKey6, gestureName);
                    }
                    Preferences.Key preferenceKey7 = PlayerRuleKeys.pipEnabledKey;
                    Boolean bool6 = animeRules.pipEnabled;
                    if (bool6 == null) {
                        editor.remove(preferenceKey7);
                    } else {
                        editor.set(preferenceKey7, bool6);
                    }
                    Preferences.Key preferenceKey8 = PlayerRuleKeys.hapticFeedbackKey;
                    Boolean bool7 = animeRules.hapticFeedback;
                    if (bool7 == null) {
                        editor.remove(preferenceKey8);
                    } else {
                        editor.set(preferenceKey8, bool7);
                    }
                    Preferences.Key preferenceKey9 = PlayerRuleKeys.audioLanguageKey;
                    String str3 = animeRules.audioLanguage;
                    if (str3 == null) {
                        editor.remove(preferenceKey9);
                    } else {
                        editor.set(preferenceKey9, str3);
                    }
                    Preferences.Key preferenceKey10 = PlayerRuleKeys.subtitleLanguageKey;
                    String str4 = animeRules.subtitleLanguage;
                    if (str4 == null) {
                        editor.remove(preferenceKey10);
                    } else {
                        editor.set(preferenceKey10, str4);
                    }
                    Preferences.Key preferenceKey11 = PlayerRuleKeys.hiddenStatusesKey;
                    Set statuses = animeRules.hiddenStatuses;
                    Collection names;
                    // Statuses are stored as a set of their names; the LinkedHashSet keeps
                    // iteration order and drops duplicates. An empty set is stored as an empty set
                    // rather than removed.
                    if (statuses != null) {
                        Iterable iterable = (Iterable) statuses;
                        names = new LinkedHashSet<>();
                        for (ListStatus status : (Iterable<ListStatus>) iterable) {
                            names.add(status.name());
                        }
                    } else {
                        names = null;
                    }
                    if (names == null) {
                        editor.remove(preferenceKey11);
                    } else {
                        editor.set(preferenceKey11, names);
                    }
                    Preferences.Key preferenceKey12 = PlayerRuleKeys.themeModeKey;
                    ThemeMode themeMode2 = animeRules.themeMode;
                    // obj2 holds the theme name here. It is still null at this point because no
                    // earlier step of this branch sets it, so a null themeMode removes the key.
                    if (themeMode2 != null) {
                        obj2 = themeMode2.name();
                    }
                    if (obj2 == null) {
                        editor.remove(preferenceKey12);
                    } else {
                        editor.set(preferenceKey12, obj2);
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    MutablePreferences editor = (MutablePreferences) this.state;
                    ResultKt.throwOnFailure(obj);
                    // Stores only the gesture mode, as its enum name, and leaves every other key
                    // as it is.
                    editor.set(PlayerRuleKeys.gestureModeKey, ((HoldAction) this.input).name());
                    return Unit.INSTANCE;
                }
                case 15: {
                    MutablePreferences editor = (MutablePreferences) this.state;
                    ResultKt.throwOnFailure(obj);
                    // Stores only the theme mode, as its enum name, and leaves every other key as
                    // it is.
                    editor.set(PlayerRuleKeys.themeModeKey, ((ThemeMode) this.input).name());
                    return Unit.INSTANCE;
                }
                case 16: {
                    PlaybackState playbackState = (PlaybackState) this.state;
                    ResultKt.throwOnFailure(obj);
                    // Only an active playback state updates the UI; any other state leaves uiState
                    // untouched.
                    if (playbackState instanceof PlaybackStateActive) {
                        MutableStateFlow uiState = ((SessionHolder) this.input).uiState;
                        Object current;
                        GenreUiState genreUiState;
                        List list;
                        // Compare-and-set loop: it re-reads the current value and retries until no
                        // other writer changed uiState between the read and the write. A
                        // concurrent update is therefore never overwritten with a copy built from
                        // a stale value.
                        do {
                            current = uiState.getValue();
                            genreUiState = (GenreUiState) current;
                            list = (List) ((PlaybackStateActive) playbackState).data;
                            // A null data list is published as an empty list, so this branch never
                            // stores null in the UI state.
                            if (list == null) {
                                list = CollectionsKt.emptyList();
                            }
                        } while (!uiState.compareAndSet(current, GenreUiState.copy(genreUiState, null, list, 0, null, false, 29)));
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    CoroutineScope coroutineScope4 = (CoroutineScope) this.state;
                    ResultKt.throwOnFailure(obj);
                    CoroutineContext coroutineContext = coroutineScope4.getCoroutineContext();
                    Function0 block = (Function0) this.input;
                    // Runs the block on this thread, interrupted when the scope's job is cancelled.
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        InterruptibleBlock interruptibleBlock = new InterruptibleBlock();
                        // invokeOnCompletion(true, true, handler) registers the handler for the
                        // cancelling stage and fires it at once if the job is already cancelling.
                        // The returned handle is stored on the block.
                        interruptibleBlock.cancelHandle = JobKt.getJob(coroutineContext).invokeOnCompletion(true, true, interruptibleBlock);
                        while (true) {
                            Unsafe unsafe = UnsafeAccess.UNSAFE;
                            long offset = InterruptibleBlock.STATE_OFFSET;
                            // Only states 0, 2 and 3 let the block run; any other value goes to
                            // invalidState. The swap from 0 to 0 confirms the state was still 0 at
                            // that moment, and a failed swap re-reads the state.
                            int blockState = unsafe.getIntVolatile(interruptibleBlock, offset);
                            if (blockState != 0) {
                                if (blockState != 2 && blockState != 3) {
                                    InterruptibleBlock.invalidState(blockState);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(interruptibleBlock, offset, blockState, 0)) {
                                continue;
                            }
                            try {
                                return block.invoke();
                            } finally {
                                // clearInterrupt runs whether the block returns normally or
                                // throws.
                                interruptibleBlock.clearInterrupt();
                            }
                        }
                    } catch (InterruptedException e) {
                        // An InterruptedException from the block becomes a CancellationException
                        // with the original as its cause, so callers see an ordinary coroutine
                        // cancellation.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                case 18: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope5 = (CoroutineScope) this.state;
                    LifecycleBinding binding = (LifecycleBinding) this.input;
                    Lifecycle registry = binding.lifecycle;
                    // Lifecycle.State orders DESTROYED below INITIALIZED, so only a destroyed
                    // lifecycle fails this test. In that case the scope's job is cancelled instead
                    // of adding the observer.
                    if (registry.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        registry.addObserver(binding);
                    } else {
                        JobKt.cancel(coroutineScope5.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    MutablePreferences editor = (MutablePreferences) this.state;
                    ResultKt.throwOnFailure(obj);
                    Preferences.Key syncKey = PlayerRuleKeys.syncItemKey;
                    // Stores the sync item as its enum name under syncItemKey and touches no other
                    // key.
                    editor.set(PlayerRuleKeys.syncItemKey, ((SyncItem) this.input).name());
                    return Unit.INSTANCE;
                }
                case 20: {
                    kotlin.Pair pair = (kotlin.Pair) this.state;
                    ResultKt.throwOnFailure(obj);
                    // The pair carries the sync item first and the list second.
                    SyncItem syncItem = (SyncItem) pair.getFirst();
                    List list = (List) pair.getSecond();
                    MutableStateFlow uiState = ((SyncRequest) this.input).uiState;
                    Object value;
                    // Same compare-and-set retry as kind 16. The copy is rebuilt from the latest
                    // value on every attempt, so fields this branch does not set keep whatever a
                    // concurrent writer put there.
                    while (!uiState.compareAndSet(value = uiState.getValue(), SyncUiState.copy((SyncUiState) value, list, null, syncItem, false, 10))) {
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    ResultKt.throwOnFailure(obj);
                    ArrayList list = (ArrayList) this.state;
                    ModuleHost host = (ModuleHost) this.input;
                    // An empty list returns Unit.
                    if (list.size() > 0) {
                        if (list.get(0) == null) {
                            ModuleList modules = ResultObserver.lookup(host).modules;
                            new ArrayList<>(modules.size());
                            if (modules.size() <= 0) {
                                throw null;
                            }
                            throw new ClassCastException();
                        } else {
                            throw new ClassCastException();
                        }
                    } else {
                        obj2 = Unit.INSTANCE;
                    }
                    return obj2;
                }
                case 22: {
                    ResultKt.throwOnFailure(obj);
                    ListSelection selection = (ListSelection) this.state;
                    // A null selection leaves the state unchanged, so it keeps the last non-null
                    // selection.
                    if (selection != null) {
                        ((MutableState) this.input).setValue(selection);
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    ResultKt.throwOnFailure(obj);
                    State valueHolder = (MutableState) this.input;
                    // Boolean.TRUE.equals makes a null notificationsEnabled count as off, so the
                    // callback does not run.
                    if (Boolean.TRUE.equals(((PlayerState) valueHolder.getValue()).notificationsEnabled)) {
                        TopicSet topics = ((PlayerState) valueHolder.getValue()).notificationTopics;
                        // On Notification settings: the callback (the permission request) runs only
                        // while notifications are on and at least one topic flag is set.
                        if (topics.getNewEpisodes() || topics.getAnnouncements() || topics.getAppUpdates()) {
                            ((Function0) this.state).invoke();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    ResultKt.throwOnFailure(obj);
                    SearchViewModel searchViewModel = (SearchViewModel) this.input;
                    String query = (String) this.state;
                    // Builds the request from the query with byte 0 and launches an
                    // AppCoroutineTask (byte 20) in the view model's scope. This branch returns
                    // right away without waiting for that work.
                    SearchRequest searchRequest = new SearchRequest(query, (byte) 0);
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(searchViewModel), null, null, new AppCoroutineTask(searchViewModel, searchRequest, null, (byte) 20), 3);
                    return Unit.INSTANCE;
                }
                case 25: {
                    ResultKt.throwOnFailure(obj);
                    SubtitleState subtitleState = (SubtitleState) this.state;
                    // The lifecycle state is stored before refresh is called, so refresh can see
                    // the new state.
                    subtitleState.lifecycleState = (Lifecycle.State) this.input;
                    subtitleState.refresh();
                    return Unit.INSTANCE;
                }
                case 26: {
                    ResultKt.throwOnFailure(obj);
                    // Runs the captured suspend block on the scope's own dispatcher and waits for
                    // it on this thread. The interceptor taken from the scope's context is cast to
                    // CoroutineDispatcher.
                    CoroutineContext.Element element = ((CoroutineScope) this.state).getCoroutineContext().get(ContinuationInterceptor.Key);
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) element;
                    Object outcome = dispatcher;
                    CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
                    SuspendWrapper2 wrapper = new SuspendWrapper2(deferred, (Function2) this.input, null, (byte) 11);
                    // UNDISPATCHED starts the wrapper on the current thread right away, up to its
                    // first suspension. If the wrapper completes the deferred during that first
                    // stretch, the loop below is skipped.
                    BuildersKt.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, wrapper);
                    // Drives the dispatcher on this thread until the started coroutine completes.
                    while (!deferred.isCompleted()) {
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            // runBlocking on the same dispatcher waits through AwaitTask, and
                            // whatever it returns becomes the result. An interruption during the
                            // wait only restarts the loop, which checks isCompleted again.
                            outcome = BuildersKt.runBlocking(dispatcher, new AwaitTask(deferred, null, (byte) 24));
                        } catch (InterruptedException e) {
                            continue;
                        }
                        return outcome;
                    }
                    // Reached once a loop check finds the deferred complete, for example right
                    // after the undispatched start. getCompleted then returns its value or throws
                    // its failure.
                    outcome = deferred.getCompleted();
                    return outcome;
                }
                case 27: {
                    ResultKt.throwOnFailure(obj);
                    SearchScreenState listState = (SearchScreenState) this.state;
                    String value = listState.query;
                    TextFieldState textFieldState = (TextFieldState) this.input;
                    // Writes only when the field text differs from the query, since
                    // setTextAndPlaceCursorAtEnd also moves the cursor. Equal text leaves the
                    // user's cursor and selection where they are.
                    if (!Intrinsics.areEqual(value, textFieldState.getText().toString())) {
                        TextFieldStateKt.setTextAndPlaceCursorAtEnd(textFieldState, listState.query);
                    }
                    return Unit.INSTANCE;
                }
                case 28: {
                    ResultKt.throwOnFailure(obj);
                    MutableState mutableState24 = (MutableState) this.input;
                    // The value stored is whatever normalized() returns, not the captured settings
                    // as given.
                    StyleSettings styleSettings = ((StyleSettings) this.state).normalized();
                    mutableState24.setValue(styleSettings);
                    return Unit.INSTANCE;
                }
                default: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.state;
                    CollectOwner owner = (CollectOwner) this.input;
                    // Starts two CollectTask coroutines, with bytes 1 and 2, in the given scope;
                    // only the second Job is returned to the caller.
                    CoroutineLauncher.launch(coroutineScope, null, null, new CollectTask(owner, null, (byte) 1), 3);
                    return CoroutineLauncher.launch(coroutineScope, null, null, new CollectTask(owner, null, (byte) 2), 3);
                }
            }
        } catch (Throwable th4) {
            // Every Throwable, checked or not and including CancellationException, leaves through
            // rethrow as the same object; nothing is wrapped or logged.
            throw rethrow(th4);
        }
    }

    /**
     * Builds the fresh instance that invoke runs. input is always carried over, and state is
     * either copied from this instance or, for kinds that take their operand per call, set to obj.
     * Copied values are cast to their expected types here, so a mismatch fails in create with
     * ClassCastException rather than inside the body.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new SuspendTask2((String) this.state, (MutableState) this.input, continuation, (byte) 0);
            case 1:
                return new SuspendTask2((SettingsState) this.state, (NavigatorState) this.input, continuation, (byte) 1);
            case 2:
                // Kind 2 uses the input-first constructor, so its arguments appear swapped
                // compared with the neighbouring kinds.
                return new SuspendTask2((byte) 2, continuation, (MutableState) this.input, (MutableState) this.state, false);
            case 3:
                return new SuspendTask2((CacheHolder) this.state, (ApiInstallation) this.input, continuation, (byte) 3);
            case 4: {
                SuspendTask2 task = new SuspendTask2((CacheHolder) this.input, continuation, (byte) 4);
                task.state = obj;
                return task;
            }
            case 5:
                return new SuspendTask2((OutputStream) this.state, (byte[]) this.input, continuation, (byte) 5);
            case 6:
                return new SuspendTask2((BatchConditions) this.state, (BatchRequest) this.input, continuation, (byte) 6);
            case 7: {
                SuspendTask2 task = new SuspendTask2((SuspendOwner) this.input, continuation, (byte) 7);
                task.state = obj;
                return task;
            }
            case 8: {
                SuspendTask2 task = new SuspendTask2((SessionJobHolder) this.input, continuation, (byte) 8);
                task.state = obj;
                return task;
            }
            case 9: {
                SuspendTask2 task = new SuspendTask2((VersionedHolder) this.input, continuation, (byte) 9);
                task.state = obj;
                return task;
            }
            case 10:
                return new SuspendTask2((AnimeInfo) this.state, (DownloadViewModel) this.input, continuation, (byte) 10);
            case 11:
                return new SuspendTask2((TransportRequest) this.state, (Function0) this.input, continuation, (byte) 11);
            case 12:
                return new SuspendTask2((byte) 12, continuation, (ExternalDownloadService) this.input, (String) this.state, false);
            case 13: {
                SuspendTask2 task = new SuspendTask2((PlayerRules) this.input, continuation, (byte) 13);
                task.state = obj;
                return task;
            }
            case 14: {
                SuspendTask2 task = new SuspendTask2((HoldAction) this.input, continuation, (byte) 14);
                task.state = obj;
                return task;
            }
            case 15: {
                SuspendTask2 task = new SuspendTask2((ThemeMode) this.input, continuation, (byte) 15);
                task.state = obj;
                return task;
            }
            case 16: {
                SuspendTask2 task = new SuspendTask2((SessionHolder) this.input, continuation, (byte) 16);
                task.state = obj;
                return task;
            }
            case 17: {
                SuspendTask2 task = new SuspendTask2((Function0) this.input, continuation, (byte) 17);
                task.state = obj;
                return task;
            }
            case 18: {
                SuspendTask2 task = new SuspendTask2((LifecycleBinding) this.input, continuation, (byte) 18);
                task.state = obj;
                return task;
            }
            case 19: {
                SuspendTask2 task = new SuspendTask2((SyncItem) this.input, continuation, (byte) 19);
                task.state = obj;
                return task;
            }
            case 20: {
                SuspendTask2 task = new SuspendTask2((SyncRequest) this.input, continuation, (byte) 20);
                task.state = obj;
                return task;
            }
            case 21:
                return new SuspendTask2((ArrayList) this.state, (ModuleHost) this.input, continuation, (byte) 21);
            case 22:
                return new SuspendTask2((ListSelection) this.state, (MutableState) this.input, continuation, (byte) 22);
            case 23:
                return new SuspendTask2((Function0) this.state, (MutableState) this.input, continuation, (byte) 23);
            case 24:
                return new SuspendTask2((byte) 24, continuation, (SearchViewModel) this.input, (String) this.state, false);
            case 25:
                return new SuspendTask2((SubtitleState) this.state, (Lifecycle.State) this.input, continuation, (byte) 25);
            case 26: {
                SuspendTask2 task = new SuspendTask2((Function2) this.input, continuation, (byte) 26);
                task.state = obj;
                return task;
            }
            case 27:
                return new SuspendTask2((SearchScreenState) this.state, (TextFieldState) this.input, continuation, (byte) 27);
            case 28:
                return new SuspendTask2((StyleSettings) this.state, (MutableState) this.input, continuation, (byte) 28);
            default: {
                // Any kind without its own case is rebuilt with 29, so every copy made for the
                // default branch carries 29.
                SuspendTask2 task = new SuspendTask2((CollectOwner) this.input, continuation, (byte) 29);
                task.state = obj;
                return task;
            }
        }
    }

    /**
     * Entry point called with the lambda's two arguments: obj is the per-call operand and obj2 the
     * continuation. Each call builds a new instance with create and runs it once with Unit, so one
     * SuspendTask2 can be invoked repeatedly without reusing its own resume state.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // For kinds with only side effects, the body's result is dropped and Unit is returned.
            case 0:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                return ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                // Kind 7 passes obj without a cast, since its body accepts any value, including
                // null, as the state it tests.
                return ((SuspendTask2) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                // Kind 9 casts obj to FlowHolder, so an argument of another type fails here with
                // ClassCastException.
                return ((SuspendTask2) create((FlowHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                return ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                ((SuspendTask2) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                ((SuspendTask2) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                ((SuspendTask2) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                ((SuspendTask2) create((PlaybackState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                return ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 18:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                ((SuspendTask2) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                ((SuspendTask2) create((kotlin.Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                return ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 27:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                // The default branch returns the Job of the second collector started by the body.
                return ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed. The
        // unchecked cast does nothing at run time, so the original object is thrown; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
