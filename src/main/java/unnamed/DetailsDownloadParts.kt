@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.State
import com.soltetor.model.Episode
import com.soltetor.model.watch.StreamAudioOption
import com.soltetor.model.watch.Track
import kotlinx.coroutines.CoroutineScope

// The downloads side of DownloadScreenContent2 with no file in the first commit: its bound references to
// DownloadViewModel, the effect and lambdas it remembers, each doing what the held merged lambdas (ReferenceInvoker,
// DispatchingFunctionReference, SuspendTask2) do for its kind.

/** The one- and two-argument bound references to DownloadViewModel's members, by the kind the first commit gives each (ActionFunction has those with none). */
class DownloadViewModelReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Byte) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?>, Function2<Any?, Any?, Any?> {
    private val model get() = boundReceiver as DownloadViewModel

    override fun invoke(value: Any?): Any? = when (kind.toInt()) {
        6 -> model.setQuery(value as String)
        7 -> model.selectLanguage(value as StreamAudioOption)
        8 -> model.applyFilter(value as Track)
        9 -> model.session.removeDownload(value as String)
        // selectBulkEpisode: "download all" takes the episode or leaves it out, and loads for what it takes.
        else -> model.uiState.value.let { state ->
            val selection = state.originalRequest ?: return null
            val picked = selection.track.items
            val items = if (value in picked) picked - value as Episode else (picked + value as Episode).sortedBy { it.number }
            model.startLoad(state.downloadRequest ?: value, selection.taking(items), null, true)
        }
    }

    override fun invoke(id: Any?, paused: Any?): Any? = if (paused as Boolean) model.session.pause(id as String) else model.session.resume(id as String)
}

/** The sheet's download: in the app (false) or to the export folder (true), at the source's first quality. */
class DownloadActionLambda(private val model: DownloadViewModel, private val state: State<*>, private val kind: Byte) : Function2<Any?, Any?, Unit> {
    override fun invoke(external: Any?, request: Any?) {
        val current = model.uiState.value
        model.prepareDownload(current.downloadParams?.formats?.firstOrNull() ?: "", current.selectedIds(), external as Boolean)
    }
}

/** The sheet's two download buttons: kind 0 in the app, kind 1 to the export folder. */
class ListenerLambda(private val actions: Function2<Any?, Any?, Unit>, private val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(request: Any?) = actions(kind.toInt() == 1, request)
}

/** Kind 0: an episode's download button opens the sheet for it; kind 1: "Download all" opens it for every episode. */
class SourceLambda(private val episodes: List<*>, private val info: AnimeInfo?, private val model: DownloadViewModel, private val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(episode: Any?) {
        val all = episodes as List<Episode>
        if (kind.toInt() == 0) {
            model.startLoad(episode as Episode, TrackSelection.of(model.rawValue, info, listOf(episode), all))
        } else if (all.isNotEmpty()) {
            model.startLoad(all.first(), TrackSelection.of(model.rawValue, info, all, all), null, true)
        }
    }
}
