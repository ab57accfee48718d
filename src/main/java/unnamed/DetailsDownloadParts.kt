@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.State
import com.soltetor.model.Episode
import com.soltetor.model.watch.StreamAudioOption
import com.soltetor.model.watch.Track
import kotlinx.coroutines.CoroutineScope

// The downloads side of DownloadScreenContent2 with no file in the first commit: its bound references to
// DownloadViewModel, the effect and lambdas it remembers.

/** The bound references to DownloadViewModel's members, by the kind the first commit gives each. */
class DownloadViewModelReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Byte) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?>, Function1<Any?, Any?>, Function2<Any?, Any?, Any?> {
    private val model get() = boundReceiver as DownloadViewModel

    override fun invoke(): Any? = when (kind.toInt()) {
        15 -> model.unlockDownloads()
        16 -> model.retainDownloadRequest()
        11 -> model.dismiss()
        else -> model.cancelBulkDownload()
    }

    override fun invoke(value: Any?): Any? = when (kind.toInt()) {
        6 -> model.selectServer(value as String)
        7 -> model.selectAudio(value as StreamAudioOption)
        8 -> model.selectSubtitle(value as Track)
        9 -> model.delete(value as String)
        else -> model.selectBulkEpisode(value as Episode)
    }

    override fun invoke(id: Any?, paused: Any?): Any? = model.setPaused(id as String, paused as Boolean)
}

/** The sheet's download: to the app (false) or to the export folder (true). */
class DownloadActionLambda(private val model: DownloadViewModel, private val state: State<*>, private val kind: Byte) : Function2<Any?, Any?, Unit> {
    override fun invoke(external: Any?, request: Any?) = model.download(external as Boolean)
}

/** The sheet's two download buttons: kind 0 in the app, kind 1 to the export folder. */
class ListenerLambda(private val actions: Function2<Any?, Any?, Unit>, private val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(request: Any?) = actions(kind.toInt() == 1, request)
}

/** Kind 0: an episode's download button opens the sheet for it; kind 1: "Download all" opens it for every episode. */
class SourceLambda(private val episodes: List<*>, private val info: AnimeInfo?, private val model: DownloadViewModel, private val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(episode: Any?) = if (kind.toInt() == 0) model.open(info, episode as Episode) else model.openBulk(info, episodes as List<Episode>)
}
