/*
 * Holds the watch-history screen state as a MutableStateFlow of FilterStateData, exposed read-only
 * through state, plus a buffered event channel exposed as a flow. Selection mode and selected ids
 * are restored from SavedStateHandle in the constructor; persistSelection writes them back after
 * each selection change. Every state change is a compareAndSet retry loop around
 * FilterStateData.copy, so a concurrent update is retried rather than lost. Loading starts in the
 * constructor. Deletion sets the deleting flag, which blocks further selection changes and
 * removals.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WatchHistoryViewModel extends ViewModel {

    /**
     * The most recently launched load; loadHistory cancels it first, so a reload supersedes an
     * earlier load.
     */
    public Job loadJob;
    public final WatchProgressDao parent;
    public final SavedStateHandle savedStateHandle;
    public final MutableStateFlow _state;
    public final StateFlow state;
    public final Channel _events;
    public final Flow _events0;

    public WatchHistoryViewModel(WatchProgressDao parent, SavedStateHandle savedStateHandle) {
        super();
        this.parent = parent;
        this.savedStateHandle = savedStateHandle;
        Boolean selectionMode = (Boolean)savedStateHandle.get("watchHistorySelectionMode");
        // A missing saved flag means selection mode is off, and missing saved ids mean an empty
        // selection.
        boolean selectionModel = selectionMode != null ? selectionMode.booleanValue() : false;
        List selectedIds = (List)savedStateHandle.get("watchHistorySelectedIds");
        List emptyList = CollectionsKt.emptyList();
        Set selected = CollectionsKt.toMutableSet(selectedIds == null ? emptyList : selectedIds);
        this._state = StateFlowKt.MutableStateFlow(new FilterStateData(emptyList, false, false, selectionModel, selected, false));
        this.state = FlowKt.asStateFlow(this._state);
        // Capacity -2 is Channel.BUFFERED in kotlinx.coroutines and senders suspend when it is
        // full; receiveAsFlow hands each event to only one collector.
        this._events = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
        this._events0 = FlowKt.receiveAsFlow(this._events);
        // Runs after every field is set, because loadHistory reads _state and loadJob.
        this.loadHistory();
    }

    public final void loadHistory() {
        Job job = this.loadJob;
        if(job != null) {
            job.cancel(null);
        }

        // Under mask 57 (binary 111001) only the second and third arguments apply: the first flag
        // becomes true only when no items are present yet, and the second becomes false.
        MutableStateFlow z;
        Object value;
        FilterStateData filterStateData;
        // the mask keeps every field except the two loading flags
        do {
            z = this._state;
            value = z.getValue();
            filterStateData = (FilterStateData)value;
        }
        while(!z.compareAndSet(value, FilterStateData.copy(filterStateData, null, filterStateData.items.isEmpty(), false, false, null, false, 57)));
        this.loadJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new DelayBlock(this, null, (byte) 6), 3);
    }

    /**
     * Ignored while deleting, when the list is empty, or when id is not among the current items;
     * otherwise it flips id in the selected set and turns selection mode on.
     */
    public final void toggleSelection(String id) {
        MutableStateFlow z2 = this._state;
        FilterStateData current = (FilterStateData)z2.getValue();
        if(current.deleting) {
            return;
        }
        List list0 = current.items;
        if(list0 != null && list0.isEmpty()) {
            return;
        }
        Iterator iterator0 = list0.iterator();
        do {
            if(!iterator0.hasNext()) {
                return;
            }
        }
        while(!Intrinsics.areEqual(((FilterItem)iterator0.next()).getId(), id));
        Object value;
        FilterStateData data;
        boolean contains;
        Set selected;
        // Membership is re-read from the freshest value on each retry, so a retried toggle works
        // on the current set rather than a stale one.
        do {
            value = z2.getValue();
            data = (FilterStateData)value;
            contains = data.selectedIds.contains(id);
            selected = data.selectedIds;
        }
        while(!z2.compareAndSet(value, FilterStateData.copy(data, null, false, false, true, contains ? SetsKt.minus(selected, id) : SetsKt.plus(selected, id), false, 39)));
        // Saved after the state update so the handle holds the set that was just written.
        this.persistSelection();
    }

    /**
     * Drops null ids and ids not among the current items, e.g. items {a, b} with request [a, null,
     * z] keeps [a]. Only a non-empty result sets deleting and launches the removal, which receives
     * the filtered list.
     */
    public final void removeHistory(List watchItemIds) {
        MutableStateFlow z = this._state;
        FilterStateData current = (FilterStateData)z.getValue();
        if(current.deleting) {
            return;
        }
        Iterable iterable = current.items;
        // The current ids go into a HashSet so each requested id is checked in constant time.
        HashSet set0 = new HashSet<>();
        for(FilterItem item: (Iterable<FilterItem>)iterable) {
            set0.add(item.getId());
        }
        Iterable iterable1 = CollectionsKt.toList(CollectionsKt.filterNotNull(watchItemIds));
        ArrayList collection1 = new ArrayList<>();
        for(Object e: iterable1) {
            if(set0.contains(((String)e))) {
                collection1.add(e);
            }
        }
        // Mask 31 (binary 011111) leaves only the last argument to apply, so only deleting
        // changes, to true.
        if(!collection1.isEmpty()) {
            Object value;
            do {
                value = z.getValue();
            }
            while(!z.compareAndSet(value, FilterStateData.copy(((FilterStateData)value), null, false, false, false, null, true, 31)));
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new FetchBlock(this, collection1, null, (byte) 28), 3);
        }
    }

    /**
     * Turning selection mode on needs no loading in progress and at least one item; turning it off
     * is allowed anytime except while deleting. Either way the selected set is emptied.
     */
    public final void setSelectionMode(boolean selected) {
        MutableStateFlow z2 = this._state;
        FilterStateData filterStateData = (FilterStateData)z2.getValue();
        if(filterStateData.deleting || selected && (filterStateData.loading || filterStateData.items.isEmpty())) {
            return;
        }
        Object value;
        do {
            value = z2.getValue();
        }
        while(!z2.compareAndSet(value, FilterStateData.copy(((FilterStateData)value), null, false, false, selected, SetsKt.emptySet(), false, 39)));
        this.persistSelection();
    }

    /**
     * The ids are saved as a List because the constructor reads that key back as a List.
     */
    public final void persistSelection() {
        MutableStateFlow z = this._state;
        this.savedStateHandle.set("watchHistorySelectionMode", ((FilterStateData)z.getValue()).selectionMode);
        this.savedStateHandle.set("watchHistorySelectedIds", CollectionsKt.toList(((Iterable)((FilterStateData)z.getValue()).selectedIds)));
    }
}
