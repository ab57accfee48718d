/*
 * Drives the list import and export from one state flow. The screen's setters replace the
 * immutable ImportState with edited copies. importList snapshots that state into ImportOptions and
 * runs the remote request in the view model's scope, and exportList reads the database and writes
 * a file. The import's outcome reaches the state only through the two callbacks handed to
 * ImportCoroutine, which write the count or the error message. The update after the call clears
 * the running flag even when neither callback ran.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltetor.local.SolteTorDatabase
import com.soltetor.model.Status
import com.soltetor.model.animelist.AnimeListImportProvider
import com.soltetor.model.animelist.ExportResult
import com.soltetor.model.animelist.ImportedAnime
import com.soltetor.model.animelist.WatchStatus
import com.soltetor.remote.model.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/** The list repository as ImportCoroutine reaches it: the database the import writes into. */
class SyncRepositoryImpl(@JvmField val database: SolteTorDatabase)

/** One import request: the source, the user name, the statuses to import and whether to clear the list first. */
data class ImportOptions(
    @JvmField val source: AnimeListImportProvider,
    @JvmField val username: String,
    @JvmField val statuses: List<WatchStatus>,
    @JvmField val replaceExisting: Boolean,
)

/**
 * The Import/export screen's state (SharedUtils.renderImportScreen reads source, replaceExisting, the statuses and
 * importEnabled, which is set while an import runs: the screen then disables the import button and shows its
 * progress), with the user name and the outcome of the last import (a count or an error message).
 */
data class ImportState(
    @JvmField val source: AnimeListImportProvider = AnimeListImportProvider.ANILIST,
    @JvmField val username: String = "",
    @JvmField val statuses: Set<WatchStatus> = WatchStatus.values().toSet(),
    @JvmField val replaceExisting: Boolean = false,
    @JvmField val importEnabled: Boolean = false,
    @JvmField val importedCount: Int? = null,
    @JvmField val error: String? = null,
)

/**
 * Import and export of My list (the ImportExport route): the members the screen calls (setImportProvider,
 * setImportUsername, toggleErase, toggleStatus, the import action and the export to a document).
 */
class ImportViewModel(
    private val api: AnimeListImportApi,
    @JvmField val repository: SyncRepositoryImpl,
) : ViewModel() {
    /**
     * The only writable copy of the state. Every change goes through update, which applies each
     * copy atomically, so a toggle that races another edit is not lost.
     */
    private val _state = MutableStateFlow(ImportState())

    /**
     * Read-only view that the screen collects; callers cannot write through it.
     */
    @JvmField
    val state: StateFlow<ImportState> = _state.asStateFlow()

    fun setImportProvider(provider: AnimeListImportProvider) = _state.update { it.copy(source = provider) }

    fun setImportUsername(username: String) = _state.update { it.copy(username = username) }

    /**
     * Flips the replace choice, which importList copies into ImportOptions as replaceExisting.
     */
    fun toggleErase() = _state.update { it.copy(replaceExisting = !it.replaceExisting) }

    /**
     * Adds the status when it is absent and removes it when present, so toggling the same status
     * twice leaves the set as it was. An empty set makes importList return without asking.
     */
    fun toggleStatus(status: WatchStatus) =
        _state.update { it.copy(statuses = if (status in it.statuses) it.statuses - status else it.statuses + status) }

    /** Asks the server for the user's list (only the chosen statuses) and writes it into My list (ImportCoroutine). */
    fun importList() {
        // Taken once, so the options below use the values at the moment of the tap even if the
        // user edits the fields while the request runs.
        val current = _state.value
        // Nothing is asked without a user name or a status, or while an import runs.
        if (current.importEnabled || current.username.isBlank() || current.statuses.isEmpty()) return
        // Set before launching, so a second tap during the request returns at the check above. The
        // previous count and error are cleared so the screen shows no stale outcome.
        _state.update { it.copy(importEnabled = true, importedCount = null, error = null) }
        // Statuses are put into WatchStatus's declaration order rather than the set's order, and
        // the name is trimmed: " name " is sent as "name".
        val options = ImportOptions(
            current.source, current.username.trim(),
            WatchStatus.values().filter { it in current.statuses }, current.replaceExisting,
        )
        viewModelScope.launch {
            // ImportCoroutine does the writing into My list. The callbacks end the running state
            // themselves, so the screen updates as soon as an outcome is known.
            val import = ImportCoroutine(
                this@ImportViewModel, options, System.currentTimeMillis(),
                { count -> _state.update { it.copy(importEnabled = false, importedCount = count as Int) } },
                { message -> _state.update { it.copy(importEnabled = false, error = message as String) } },
                null,
            )
            try {
                import(request(options))
            } catch (e: CancellationException) {
                // Rethrown so the coroutine actually stops instead of being reported as a server
                // error.
                throw e
            } catch (e: Exception) {
                // A refused request (an unknown user's reply carries no list) ends with the import's own error text.
                import(PlaybackStateError(null, Status.SERVER_ERROR))
            }
            // Runs after either path that returns normally, clearing the flag even if the import
            // ended without calling a callback.
            _state.update { it.copy(importEnabled = false) }
        }
    }

    /**
     * Chooses the tracker endpoint from the source and folds the Response into a PlaybackState.
     * Only Status.OK yields the data; any other status keeps the server's message and status for
     * the error path.
     */
    private suspend fun request(options: ImportOptions): PlaybackState<List<ImportedAnime>> {
        val response: Response<List<ImportedAnime>> = when (options.source) {
            AnimeListImportProvider.MAL -> api.importMal(options.username, options.statuses)
            AnimeListImportProvider.ANILIST -> api.importAnilist(options.username, options.statuses)
        }
        return if (response.status == Status.OK) PlaybackStateActive(response.data)
        else PlaybackStateError(response.message, response.status)
    }

    /** Writes My list to [uri] as a MyAnimeList export file (ListExport). */
    suspend fun exportList(context: Context, uri: Uri, fileName: String): ExportResult = withContext(Dispatchers.IO) {
        // first() takes one snapshot of the observed list and stops collecting, so the export does
        // not wait for later changes.
        val entries = repository.database.animeListDao().observeAllWithProgress().first()
        val export = ListExport.write(entries)
        // Mode "wt" truncates an existing document, so a shorter export leaves no tail of an older
        // one; use closes the stream after the write.
        context.contentResolver.openOutputStream(uri, "wt")!!.use { it.write(export.xml.toByteArray(Charsets.UTF_8)) }
        // Carries the URI as a string, the caller's file name and both counts from ListExport.
        ExportResult(uri.toString(), fileName, export.exportedCount, export.skippedNoMalIdCount)
    }
}
