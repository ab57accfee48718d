// Stand-in for a Cast device on the local network (a receiver can't be had here): one media route, published through
// the real androidx.mediarouter as a provider, that answers the remote-playback control requests (play, stop, status).
// Playing a URL fetches it as a receiver would: an HLS playlist (the first variant of a master playlist), then every
// segment from the requested position on, each checked to be MPEG-TS and played for its duration; the status follows.
package com.soltetor.stubs.cast

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaItemStatus
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.mediarouter.media.MediaRouter
import java.net.HttpURLConnection
import java.net.URI
import java.util.Collections

class StandInCastDevice(context: Context, val name: String) : MediaRouteProvider(context) {
    /** Every URL the device fetched, in order. */
    val fetched: MutableList<String> = Collections.synchronizedList(ArrayList())
    @Volatile var state = MediaItemStatus.PLAYBACK_STATE_PENDING
        private set
    @Volatile var positionMs = 0L
        private set
    @Volatile var segments = 0
        private set
    private var itemId = 0
    private var playback: Thread? = null

    init {
        val filter = IntentFilter().apply {
            addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
            addAction(MediaControlIntent.ACTION_PLAY)
            addAction(MediaControlIntent.ACTION_STOP)
            addAction(MediaControlIntent.ACTION_GET_STATUS)
            addDataScheme("http")
            addDataScheme("https")
        }
        val route = MediaRouteDescriptor.Builder(ROUTE_ID, name)
            .addControlFilter(filter)
            .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
            .setPlaybackStream(android.media.AudioManager.STREAM_MUSIC)
            .setVolumeHandling(MediaRouter.RouteInfo.PLAYBACK_VOLUME_FIXED)
            .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
            .setEnabled(true)
            .build()
        descriptor = MediaRouteProviderDescriptor.Builder().addRoute(route).build()
    }

    override fun onCreateRouteController(routeId: String): RouteController? = if (routeId == ROUTE_ID) Controller() else null

    private fun status(): Bundle =
        MediaItemStatus.Builder(state).setContentPosition(positionMs).setTimestamp(SystemClock.elapsedRealtime()).build().asBundle()

    private fun get(url: String): ByteArray {
        fetched += url
        val connection = URI(url).toURL().openConnection() as HttpURLConnection
        try {
            if (connection.responseCode !in 200..299) error("HTTP ${connection.responseCode} for $url")
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    /** Fetches the playlist and its segments from [startMs] on, as playing them would. */
    private fun play(url: String, startMs: Long) {
        try {
            var base = URI(url)
            var lines = String(get(url)).lines()
            val variant = lines.indexOfFirst { it.startsWith("#EXT-X-STREAM-INF") }
            if (variant >= 0) {
                base = base.resolve(lines.drop(variant + 1).first { it.isNotBlank() && !it.startsWith("#") }.trim())
                lines = String(get(base.toString())).lines()
            }
            var clock = 0L
            var duration = 0L
            positionMs = startMs
            state = MediaItemStatus.PLAYBACK_STATE_PLAYING
            for (line in lines) {
                if (Thread.interrupted()) return
                if (line.startsWith("#EXTINF:")) duration = (line.substringAfter(':').substringBefore(',').toDouble() * 1000).toLong()
                if (line.isBlank() || line.startsWith("#")) continue
                clock += duration
                if (clock <= startMs) continue
                val bytes = get(base.resolve(line.trim()).toString())
                if (bytes.isEmpty() || bytes[0] != 0x47.toByte()) error("not an MPEG-TS segment: $line")
                segments++
                // A receiver plays in real time: the next segment is fetched when this one has played.
                Thread.sleep(duration)
                positionMs = clock
            }
            state = MediaItemStatus.PLAYBACK_STATE_FINISHED
        } catch (e: InterruptedException) {
            // stopped
        } catch (e: Exception) {
            if (state != MediaItemStatus.PLAYBACK_STATE_CANCELED) state = MediaItemStatus.PLAYBACK_STATE_ERROR
        }
    }

    private fun stop() {
        playback?.interrupt()
        playback = null
        state = MediaItemStatus.PLAYBACK_STATE_CANCELED
    }

    private inner class Controller : RouteController() {
        override fun onControlRequest(intent: Intent, callback: MediaRouter.ControlRequestCallback?): Boolean {
            when (intent.action) {
                MediaControlIntent.ACTION_PLAY -> {
                    val url = intent.dataString ?: return false
                    stop()
                    state = MediaItemStatus.PLAYBACK_STATE_BUFFERING
                    segments = 0
                    val start = intent.getLongExtra(MediaControlIntent.EXTRA_ITEM_CONTENT_POSITION, 0L)
                    playback = Thread { play(url, start) }.also { it.start() }
                    callback?.onResult(Bundle().apply {
                        putString(MediaControlIntent.EXTRA_ITEM_ID, (++itemId).toString())
                        putBundle(MediaControlIntent.EXTRA_ITEM_STATUS, status())
                    })
                }
                MediaControlIntent.ACTION_STOP -> {
                    stop()
                    callback?.onResult(Bundle())
                }
                MediaControlIntent.ACTION_GET_STATUS -> callback?.onResult(Bundle().apply { putBundle(MediaControlIntent.EXTRA_ITEM_STATUS, status()) })
                else -> return false
            }
            return true
        }

        override fun onUnselect(reason: Int) = stop()
    }

    private companion object {
        const val ROUTE_ID = "stand-in-cast-device"
    }
}
