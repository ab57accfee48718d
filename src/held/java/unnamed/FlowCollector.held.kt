/*
 * Routes each emitted value to a handler chosen by the kind byte fixed at construction, and each
 * handler casts owner and value to the types it needs. Handlers forward cursor or handwriting
 * requests to the input method, store versioned entries in a cache, rewrite shared state through
 * compare-and-set retries, post events or clear flags. Kinds 4 and 6 delegate to the two suspend
 * helpers at the bottom, which read only owner. The instance keeps nothing between emissions
 * beyond its two vals, so it may receive any number of emissions in any order.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import com.soltetor.download.service.ExternalDownloadService
import com.soltetor.repository.tracker.TrackerSyncWorker
import java.util.concurrent.TimeUnit

// FlowCollector's other kinds, moved out of the first commit's merged collector (src/main/java/unnamed/FlowCollector.kt
// keeps kinds 5, the Discord presence messages, and 13, the periodic tracker sync schedule): nothing in the build collects
// with these kinds. They wait here as emit's other branches.
/**
 * Collector shared by many flows, selected by kind; owner and value are cast to the types each
 * kind expects, so a mismatched owner fails with ClassCastException on first emission.
 */
class FlowCollectorHeldKinds(
    val owner: Any,
    val kind: Byte
) : FlowCollector2 {
    /**
     * Kinds 0, 1, 4, 6 and 12 never read value, so any value, null included, reaches them without
     * a cast; every other branch casts value and fails on a mismatched type.
     */
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val holder = owner as TaggedHolder
                // Stylus handwriting only exists from API 34, so on older devices this emission
                // does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    // The holder's first slot must be a View, and the request goes through the
                    // holder's own input method manager.
                    holder.inputMethodManager().startStylusHandwriting(holder.first as View)
                }
            }

            1 -> {
                (owner as FlowHolder2).handleSignal()
            }

            2 -> {
                val update = value as TextInputUpdate
                val cache = owner as ResultCache
                if (update.entries.isNotEmpty()) {
                    // Entries are stored only when the cached copy is absent or not newer, so an
                    // older update never overwrites a newer one; equal versions still replace.
                    val existing = cache.find("")
                    // For example, with version 7 cached, an update of version 6 is dropped while
                    // version 7 or 8 is stored.
                    if (existing == null || existing.version <= update.version) {
                        cache.store("", update.entries, 8, update.version)
                    }
                }
                // Listeners are notified even when the update was empty or stale and nothing was
                // stored.
                val signal = cache.changes
                signal.notifyChanged(Unit)
            }

            3 -> {
                val info = value as CursorAnchorInfo
                val editor = (owner as InputConnectionHolder).editor
                // The editor's view must be a View for the cast to pass; the anchor info is
                // forwarded unchanged.
                editor.inputManager().updateCursorAnchorInfo(editor.view as View, info)
            }

            4 -> {
                invokeAction()
            }

            6 -> {
                handleDownloadService()
            }

            7 -> {
                val list = value as List<*>
                val state = (owner as DownloadManager2).state
                // Compare-and-set loop: if another writer changed the state between read and
                // write, the copy is rebuilt from the newer value and retried.
                while (true) {
                    // Each pass rereads the state, so the copy reflects any concurrent change, and
                    // the loop ends only after a successful compareAndSet, so the list is always
                    // written, possibly after several retries.
                    val current = state.getValue()
                    if (state.compareAndSet(
                            current,
                            NavigationState.copy(current as NavigationState, null, null, null, false, null, null, null, null, list, false, 767)
                        )
                    ) break
                }
            }

            8 -> {
                // The owner is cast to StateHolder here and to StateFlowHolder below, so it must
                // be both types.
                val holder = owner as StateHolder
                // Null is replaced by a sentinel before emitting, so the sink never receives a raw
                // null.
                val payload = if (value == null) SentinelValues.nullState else value
                (holder as StateFlowHolder).sink.emit(payload)
            }

            9 -> {
                // Content is cleared only once the lifecycle is at CREATED or below.
                if ((value as LifecycleState).compareTo(LifecycleState.CREATED) <= 0) {
                    val host = owner as FragmentHost
                    host.clear(host.content)
                }
            }

            10 -> {
                // Any Number is accepted; an Int 3, for example, reaches the offset as 3.0f.
                val floatValue = (value as Number).toFloat()
                (owner as SliderState2).offset.update(floatValue)
            }

            11 -> {
                // True maps to event index 2 and false to 1.
                val index = if (value as Boolean) 2 else 1
                (owner as DownloadEngine).events.post(NavigationEvent(index))
            }

            // The flag is cleared on every emission, whatever the value is.
            12 -> {
                (owner as LoginViewModel).isLoading.value = false
            }

            14 -> {
                val list = value as List<*>
                val owner14 = owner as SessionManager
                val state =   owner14.state
                // The initial state is captured once, before any retry, so the refresh check
                // compares against the state as first seen even when the loop ran more than once.
                val initial = state.getValue() as FilterStateData

                // Selected keys missing from the new list are dropped; selection mode stays on
                // only while the list is non-empty.
                while (true) {
                    val current = state.getValue()
                    val filter = current as FilterStateData
                    var selected = filter.selected
                    if (selected.isNotEmpty()) {
                        // Keys are recomputed on every retry. For example, selected {a, b} with
                        // new list keys {b, c} leaves {b}, and an empty list clears the whole
                        // selection because no key survives.
                        val keys = list.map { (it as FilterItem).key() }.toHashSet()
                        selected = selected.filterTo(mutableSetOf()) { keys.contains(it) }
                    }
                    if (state.compareAndSet(
                            current,
                            FilterStateData.copy(filter, list, false, false, filter.selectionMode && list.isNotEmpty(), selected, false, 32)
                        )
                    ) break
                }
                // Refresh runs only when selection mode or the selected set actually changed
                // across the whole update.
                val updated = state.getValue() as FilterStateData
                // Sets compare by content, so a filtered set equal to the old one does not trigger
                // a refresh.
                if (initial.selectionMode != updated.selectionMode || initial.selected != updated.selected) {
                    owner14.refresh()
                }
            }

            else -> {
                // Any kind without its own branch, 5 and 13 included, arrives here. The value must
                // be a Number, and the owner a MutableState2 whose value is a Lambda called with
                // it as a Float.
                val floatValue = (value as Number).toFloat()
                val holder = owner as MutableState2
                val callback = HashComponent.DEFAULT
                (holder.getValue() as Lambda).invoke(floatValue)
            }
        }
    }

    /**
     * Reached from kind 4 only; the emitted value plays no part, and the state is read once before
     * stop is called.
     */
    suspend fun invokeAction() {
        val action = owner as DownloadAction
        // Stop is skipped once the action has reached a terminal state.
        if (action.state.current() !is TerminalState) {
            action.stop(true)
        }
    }

    /**
     * Reached from kind 6 only; sync is called before the media storage update, which uses the
     * service's own context.
     */
    suspend fun handleDownloadService() {
        val service = owner as DownloadService
        service.sync()
        val context = service.context
        ExternalDownloadService.serviceId
        MediaStorage.update(context)
    }
}
