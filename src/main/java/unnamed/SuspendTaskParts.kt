/*
 * Declares the holders, keys and small tasks that a set of suspend tasks read. effect casts a
 * suspend lambda with a CoroutineScope receiver to a plain function of scope and continuation.
 * This lets SuspendWrapper2, AwaitTask and CollectTask delegate their invoke to a lambda that
 * captures their constructor values; a direct call of that function can return the
 * coroutine-suspended marker instead of a value. InterruptibleBlock interrupts its thread when a
 * job is cancelled, using UnsafeAccess to compare-and-swap its state. SyncUiState.copy and
 * PlayerRuleKeys hold the sync screen's state and the stored preference names.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.soltetor.model.settings.HoldAction
import com.soltetor.model.settings.ThemeMode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

// The pieces SuspendTask2's kinds name that have no file in the first commit (each written from what the kind reads of
// it): a gesture's result (2), the app installation's key (3, 4), a batch's conditions (6), a readiness (7), a session
// job (8), versions (9), a transport request (11), the player rules and their preference keys
// (13-15, 19), the interruptible block (17), a lifecycle binding (18), the sync screen's state (19, 20), a module host
// (21), a list selection (22), a search request (24), the subtitle state (25), a blocking run (26) and collectors (29).

private fun <T> effect(block: suspend CoroutineScope.() -> T): Function2<CoroutineScope, Continuation<T>, Any?> =
    block as Function2<CoroutineScope, Continuation<T>, Any?>

/** What a gesture ended with (kind 2). */
class GestureResult

/** The app installation's key alias in the Android key store (kinds 3, 4). */
@Serializable
class ApiInstallation(@JvmField val keyAlias: String)

/** Where the installation is cached: the JSON codec and the file. */
class CacheHolder(@JvmField val json: Json, @JvmField val file: File)

/** A batch download's conditions (kind 6): its settings and context. */
class BatchConditions(@JvmField val store: DownloadSettingsSource, @JvmField val context: Context)

/**
 * Whether the batch uses the custom location from the download settings.
 */
class BatchRequest(@JvmField val useCustomLocation: Boolean)

/** Where the download settings are read. */
interface DownloadSettingsSource

/** The download settings' holder: Wi-Fi only and the custom location. */
class EpisodeDownloadManager(@JvmField val settings: DownloadSettingsHolder) : DownloadSettingsSource

/**
 * Wraps a Compose State, so reading state.value gives the settings as they are at that moment.
 */
class DownloadSettingsHolder(@JvmField val state: State<DownloadSettingsMessage>)

/**
 * location is null when none is set.
 */
class DownloadSettingsMessage(@JvmField val unmeteredOnly: Boolean, @JvmField val location: String?)

/** What a batch waits for (kind 6's result; none when it may run). */
enum class NewInstanceRef { WAITING_FOR_NETWORK, WAITING_FOR_STORAGE }

/** Whether an owner is ready (kind 7). */
fun interface SuspendOwner {
    /**
     * Returns whether the owner is ready at the moment of the call.
     */
    fun isReady(): Boolean
}

/** The job kind 8 starts for a session, kept once. */
class SessionJobHolder(@JvmField val jobRef: AtomicReference<Any?>)

/** A state with a version (kind 9 compares them). */
open class FlowHolder

/**
 * Carries the version number that the comparison reads.
 */
class VersionedHolder(@JvmField val version: Long) : FlowHolder()

/** A transport request kind 11 waits for (none: the callback runs). */
class TransportRequest

/** The player rules kind 13 stores, each unset (null) or set. */
class PlayerRules(
    @JvmField val autoPlay: Boolean?, @JvmField val autoSkip: Boolean?, @JvmField val showSkipButton: Boolean?,
    @JvmField val resumePlayback: Boolean?, @JvmField val keepScreenOn: Boolean?, @JvmField val gestureMode: HoldAction?,
    @JvmField val pipEnabled: Boolean?, @JvmField val hapticFeedback: Boolean?, @JvmField val audioLanguage: String?,
    @JvmField val subtitleLanguage: String?, @JvmField val hiddenStatuses: Set<ListStatus>?, @JvmField val themeMode: ThemeMode?,
)

/** The preference keys of the player rules (kinds 13-15) and the sync item (kind 19). */
object PlayerRuleKeys {
    /**
     * These strings are the stored preference names; renaming one leaves the values stored under
     * the old name unreachable.
     */
    @JvmField val autoPlayKey = booleanPreferencesKey("auto_play")
    @JvmField val autoSkipKey = booleanPreferencesKey("auto_skip")
    @JvmField val showSkipButtonKey = booleanPreferencesKey("show_skip")
    @JvmField val resumePlaybackKey = booleanPreferencesKey("resume_playback")
    @JvmField val keepScreenOnKey = booleanPreferencesKey("keep_screen_on")
    /**
     * The hold action is stored as a string, under the name hold_action.
     */
    @JvmField val gestureModeKey = stringPreferencesKey("hold_action")
    @JvmField val pipEnabledKey = booleanPreferencesKey("pip_enabled")
    @JvmField val hapticFeedbackKey = booleanPreferencesKey("haptics")
    @JvmField val audioLanguageKey = stringPreferencesKey("audio_language")
    @JvmField val subtitleLanguageKey = stringPreferencesKey("subtitle_language")
    /**
     * The hidden statuses are stored as a set of strings.
     */
    @JvmField val hiddenStatusesKey = stringSetPreferencesKey("hidden_statuses")
    /**
     * This is the same key object as SettingsStore's, so both read and write one stored entry.
     */
    @JvmField val themeModeKey = SettingsStore.themeModeKey
    /**
     * This is not a player rule: the sync screen's chosen item is stored under this string key.
     */
    @JvmField val syncItemKey = stringPreferencesKey("sync_item")
}

/**
 * A block run on this thread while the job lasts (kind 17): the job's cancellation interrupts the thread (state 0 to 2,
 * then 3 once interrupted); [clearInterrupt] ends it.
 */
class InterruptibleBlock : (Throwable?) -> Unit {
    /**
     * Captures the thread that constructs the object. invoke interrupts that thread, so the object
     * must be made on the thread that runs the block.
     */
    private val target = Thread.currentThread()

    /**
     * The state is 0 while the block runs, 1 once clearInterrupt has ended it, 2 while invoke
     * interrupts, and 3 after that. It is volatile so that the spin in clearInterrupt sees the
     * write of 3.
     */
    @Volatile @JvmField var state = 0
    /**
     * The caller sets this to the job's cancellation registration. clearInterrupt disposes of it
     * first, so no new cancellation call arrives.
     */
    @JvmField var cancelHandle: DisposableHandle? = null

    /**
     * Called with the cancellation cause, which is not read.
     */
    override fun invoke(cause: Throwable?) {
        // Only a call that finds state 0 interrupts. Once clearInterrupt has set 1, or on a second
        // call, the swap fails and nothing happens.
        if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, 0, 2)) {
            target.interrupt()
            // Marks the interrupt as finished, which releases a clearInterrupt spinning on state
            // 2.
            state = 3
        }
    }

    /**
     * Meant to be called once the block has returned.
     */
    fun clearInterrupt() {
        cancelHandle?.dispose()
        // In state 0 the swap to 1 succeeds and the loop ends. In state 2 it spins until invoke
        // writes 3. In state 3, or any value other than 2, it breaks out at once.
        while (!UnsafeAccess.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, 0, 1)) {
            if (state != 2) break
            Thread.onSpinWait()
        }
        // Clears the thread's interrupt flag, whether or not invoke set it, so later blocking
        // calls on this thread are not cut short by it.
        Thread.interrupted()
    }

    companion object {
        /**
         * The byte offset of the state field, used by the swaps above; the reflected name must
         * match the field's name.
         */
        @JvmField val STATE_OFFSET: Long = UnsafeAccess.UNSAFE.objectFieldOffset(InterruptibleBlock::class.java.getDeclaredField("state"))

        /**
         * Throws IllegalStateException with the value in its message.
         */
        @JvmStatic fun invalidState(state: Int): Nothing = error("Illegal state $state")
    }
}

/**
 * Reads the static field theUnsafe through reflection after making it accessible. This runs once,
 * when the object is first used.
 */
object UnsafeAccess {
    @JvmField val UNSAFE: sun.misc.Unsafe =
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
}

/** An observer bound to a lifecycle (kind 18 adds it once the lifecycle is initialized). */
class LifecycleBinding(@JvmField val lifecycle: Lifecycle, private val onEvent: (Lifecycle.Event) -> Unit) : LifecycleEventObserver {
    /**
     * Forwards every event to onEvent; the source owner is not passed on.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = onEvent(event)
}

/** What the sync screen syncs (kinds 19, 20). */
enum class SyncItem { ANIME_LIST, WATCH_HISTORY }

/**
 * The sync screen's state: the loaded items, an error, the chosen item and whether a load is
 * running.
 */
class SyncUiState(@JvmField val items: List<*>?, @JvmField val error: Any?, @JvmField val selected: SyncItem?, @JvmField val loading: Boolean) {
    /**
     * copy with mask 5 (bits 1 and 4) keeps items and selected from s and takes error and loading
     * from the arguments; mask 0 takes all four from the arguments.
     */
    companion object {
        /** The callers' copy: a field keeps its value where its mask bit is set. */
        @JvmStatic fun copy(s: SyncUiState, items: List<*>?, error: Any?, selected: SyncItem?, loading: Boolean, mask: Int) = SyncUiState(
            if (mask and 1 != 0) s.items else items, if (mask and 2 != 0) s.error else error,
            if (mask and 4 != 0) s.selected else selected, if (mask and 8 != 0) s.loading else loading,
        )
    }
}

/**
 * Holds the flow that the screen's state is written to.
 */
class SyncRequest(@JvmField val uiState: MutableStateFlow<SyncUiState>)

/** A host of modules (kind 21). */
class ModuleHost(@JvmField val modules: ModuleList)

/**
 * Exposes only the size of the list it wraps.
 */
class ModuleList(private val items: List<Any?>) {
    /**
     * Returns 0 for an empty list.
     */
    fun size(): Int = items.size
}

/** A list's selection (kind 22). */
class ListSelection

/** A search by query (kind 24). */
class SearchRequest(@JvmField val query: String, private val kind: Byte)

/** A subtitle track's state, refreshed when its lifecycle state changes (kind 25). */
class SubtitleState(private val onRefresh: (Lifecycle.State?) -> Unit) {
    /**
     * Null until set; refresh passes whatever is stored, null included.
     */
    @JvmField var lifecycleState: Lifecycle.State? = null
    /**
     * Calls onRefresh with the lifecycle state stored at that moment.
     */
    fun refresh() = onRefresh(lifecycleState)
}

/** Kind 11: runs the block and completes the deferred with its result (kind 26's blocking run). */
class SuspendWrapper2(private val deferred: CompletableDeferred<Any?>, private val block: Function2<*, *, *>, completion: Continuation<*>?, private val kind: Byte) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> by effect({
        /**
         * Runs the block with this task's scope as its receiver, and the deferred receives what
         * the block returns.
         */
        deferred.complete((block as suspend CoroutineScope.() -> Any?).invoke(this))
        /**
         * The task's own result is Unit; the block's value travels only through the deferred.
         */
        Unit
    })

/** Kind 24: waits for the deferred's value. */
class AwaitTask(private val deferred: CompletableDeferred<Any?>, completion: Continuation<*>?, private val kind: Byte) :
    Function2<CoroutineScope, Continuation<Any?>, Any?> by effect({ deferred.await() })

/** What the default kind's two collectors follow. */
class CollectOwner

/** The default kind's collectors (kinds 1 and 2); nothing in the first commit gives them a body. */
class CollectTask(private val owner: CollectOwner, completion: Continuation<*>?, private val kind: Byte) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> by effect({ error("CollectTask kind $kind has no body in the first commit") })
