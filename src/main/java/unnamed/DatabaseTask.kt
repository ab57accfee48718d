package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The three starts the Application launches on DatabaseHolder's scope (no file in the first commit):
 * 0 keeps the periodic tracker sync in step with the linked trackers (FlowCollector kind 13);
 * 1 follows the signed-in account, replacing another profile's tracker links with this one's (TrackerConnector.refreshProfile);
 * 2 watches the local list tables (anime_list, watch_progress, as MultiTaskSuspendLambda kind 8 does) and hands each
 * change to DatabaseHolder.update for the signed-in owner.
 */
class DatabaseTask(private val holder: DatabaseHolder, completion: Continuation<Any?>?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val connector = holder.connector
        when (kind.toInt()) {
            0 -> connector.storage.dataFlow.collect(FlowCollector(connector, 13))
            1 -> holder.sessions.data.map { it.accountId }.distinctUntilChanged().collect {
                try {
                    connector.refreshProfile()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Offline or signed out on the server: the stored links stay until the next change or launch.
                    Log.w("TrackerSync", "Unable to load the connected trackers.", e)
                }
            }
            else -> holder.database.invalidationTracker.createFlow("anime_list", "watch_progress", emitInitialState = false).collect {
                holder.update(holder.sessions.data.first().accountId, false)
            }
        }
    }
}
