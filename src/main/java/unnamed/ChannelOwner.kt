/*
 * Keeps the downloads screen's state in one state flow that every change goes through with update,
 * so edits from the collectors and from user actions don't overwrite each other. Two collectors
 * started at creation fold the service's download list and the download settings into that state.
 * User actions change the selection or pass removals and setting writes on to the service and the
 * settings store. A separate coroutine class clears the export folder.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltetor.model.download.groupEpisodeDownloads
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Downloads view model (the first commit's DownloadRepository in NavGraphContent; MainNavigationHost resolves it
 * by Koin as ChannelOwner, a factory in TypeSwitchFunction case 20). It has no file; its members are those the
 * callers use: [service] (ReferenceInvoker kinds 13 and 14 remove downloads through it), [selectionRef] / [state]
 * (the screen state, compare-and-set by ReferenceInvoker kind 11 and DispatchTask2 kind 7), [removeItem]
 * (kind 12: one item in or out of the selection) and the Wi-Fi-only setter (kind 15); the download settings screen
 * (ComposeSectionLambda case 4, which calls it DownloadManager2) sets the export folder and resets it (ActionFunction case 18).
 */
class ChannelOwner(
    @JvmField val service: DownloadService,
    @JvmField val settings: DownloadFactoryConfig,
) : ViewModel() {
    @JvmField val selectionRef = MutableStateFlow(DownloadsState())
    /**
     * The same flow object as selectionRef, not a copy, so writes through either name are seen
     * through both.
     */
    @JvmField val state: MutableStateFlow<DownloadsState> = selectionRef

    init {
        viewModelScope.launch {
            service.downloads.collect { list ->
                val groups = list.groupEpisodeDownloads()
                // Selection keys mix anime ids, which select a whole group, and download ids. For
                // example, a group for anime a with downloads d1 and d2 gives keys {a, d1, d2}, so
                // a selection {a, x} shrinks to {a}.
                val keys = groups.map { it.animeId }.toSet() + list.map { it.id }
                // A selected item that is gone no longer counts as selected.
                selectionRef.update { it.copy(downloads = groups, loading = false, selected = it.selected.intersect(keys)) }
            }
        }
        viewModelScope.launch {
            // The Wi-Fi flag is copied into its own field, and the whole settings object is kept
            // as well.
            settings.settings.collect { value -> selectionRef.update { it.copy(wifiOnly = value.downloadOverWifiOnly, settings = value) } }
        }
        service.sync()
    }

    /** ReferenceInvoker kind 11: turning selection off clears the selection. */
    fun setSelectionMode(enabled: Boolean) =
        selectionRef.update { it.copy(selectionMode = enabled, selected = if (enabled) it.selected else emptySet()) }

    /** ReferenceInvoker kind 12: the item (an anime's id, or a download's id) goes in or out of the selection. */
    fun removeItem(id: String) =
        selectionRef.update { it.copy(selected = if (id in it.selected) it.selected - id else it.selected + id) }

    /** ReferenceInvoker kind 14: removes each download. */
    fun removeDownloads(ids: List<String>) = ids.forEach(service::removeDownload)

    /** Removes every download of the selected anime and leaves selection mode. */
    fun deleteSelected() {
        val current = selectionRef.value
        // Reads one snapshot, so only groups selected at that moment are removed; a selected
        // download id matches no group's anime id and is ignored here.
        removeDownloads(current.downloads.filter { it.animeId in current.selected }.flatMap { group -> group.downloads.map { it.id } })
        // Leaving selection mode also empties the selection.
        setSelectionMode(false)
    }

    /** ReferenceInvoker kind 15 (FlagSetterLambda kind 1). */
    fun setDownloadOverWifiOnly(enabled: Boolean) {
        // The write runs on the view model's scope and is not awaited; the new value reaches the
        // state only through the settings collector started in init.
        viewModelScope.launch { settings.setWifiOnly(enabled) }
    }

    /** The folder the user picked (a document tree) for exported episodes. */
    fun setExternalDownloadLocation(uri: String, name: String) {
        viewModelScope.launch { settings.setExternalLocation(uri, name) }
    }
}

/** ChannelOwner's coroutine the download settings' reset (ActionFunction case 18) launches, kind 6: exports go to the default folder again. */
class DownloadManagerTask(private val manager: ChannelOwner, completion: kotlin.coroutines.Continuation<*>?, private val kind: Byte) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = manager.settings.clearExternalLocation()
}
