@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.view.SurfaceView
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import com.soltetor.android.R
import com.soltetor.model.settings.HoldAction
import com.soltetor.model.watch.WatchSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.compose.viewmodel.koinViewModel

// The pieces PlayerScreen (the first commit's video and controls) and EpisodeItemContent (its control overlay) name that
// have no file: the player box WatchScreenKt hands PlayerScreen to, the effects and actions PlayerScreen remembers, the
// video surface, and the buttons, icons and progress bar of the controls.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

private fun clock(ms: Long): String {
    val s = ms.coerceAtLeast(0L) / 1000
    return "%d:%02d".format(s / 60, s % 60)
}

/** The player settings PlayerScreen reads as composition locals; the player box provides them from the settings store. */
object ColorScheme3 {
    /** Double tap to skip. */
    @JvmField val SWIPE_SEEK = compositionLocalOf { true }
    /** Hold to speed up. */
    @JvmField val SWIPE_BRIGHTNESS = compositionLocalOf { true }
    /** What a hold does. */
    @JvmField val PLAYER_MODE = compositionLocalOf { HoldAction.FAST_FORWARD }
    /** Volume and brightness swipes. */
    @JvmField val SWIPE_VOLUME = compositionLocalOf { true }
    /** The skip intro / outro button. */
    @JvmField val SKIP_BUTTONS = compositionLocalOf { true }
}

/** The part of an episode a skip prompt is for. */
enum class SegmentType { INTRO, OUTRO }

object PlayerViews {
    /**
     * The player box of WatchScreenKt's panel: resting (compact) the mini player's picture with its title (a tap
     * maximises); else PlayerScreen's video and controls, with the Player settings provided to it and the screen lock's
     * "Tap to unlock" (LockScreenTapHandler) over it.
     */
    @JvmStatic
    fun player(
        key: String, session: WatchSession?, playerState: LockState, player: Player?, thumbnailUrl: String?, modifier: Modifier, compact: Boolean,
        dismissing: Boolean, autoPlay: Boolean, onAutoPlayChange: Function1<Any?, Any?>, statusText: String?, onScaleChange: Function1<Any?, Any?>,
        showSkip: Boolean, openCastDialog: Function0<Unit>, hasNextEpisode: Boolean, isFirstEpisode: Boolean, isLastEpisode: Boolean, autoSkip: Boolean,
        quality: String?, onSubtitlesOn: Function1<Any?, Any?>, minimize: Function0<Unit>, maximize: Function0<Unit>, onOpenTab: Function0<Unit>,
        onPrevious: Function0<Unit>, onNext: Function0<Unit>, onCastSession: Function2<Any?, Any?, Unit>, onControlsVisible: Function1<Any?, Any?>,
        onPosition: Function1<Any?, Any?>, onSeekTo: Function1<Any?, Any?>, onSeeking: Function1<Any?, Any?>, onFullscreen: Function1<Any?, Any?>,
        episodeTitle: String?, episodeNumber: Int, inIntro: Boolean, inOutro: Boolean, onSkip: Function0<Unit>, locked: Boolean, message: OverlayMessage?,
        onToggleFullscreen: Function0<Unit>, onMessageShown: Function0<Unit>, onToggleLock: Function0<Unit>, onToggleEpisodes: Function0<Unit>,
        showEpisodePanel: Boolean, fullscreen: Boolean, state: UiState, onReaction: Function1<Any?, Any?>, composer: Composer, changed: Int,
    ) = composer.compose {
        val model = koinViewModel<PlayerViewModel>()
        val title = episodeTitle ?: session?.episodeTitle.orEmpty()
        if (compact) {
            Box(modifier.background(Color.Black).clickable { maximize() }) {
                player?.let { CollectionUtils.playerSurface(it, Modifier.fillMaxSize(), 2, ContentScale.Fit, true, null, currentComposer, 0) }
                Text("$title · Episode $episodeNumber", Modifier.align(Alignment.BottomStart).padding(6.dp), color = Color.White, maxLines = 1,
                    style = MaterialTheme.typography.labelSmall)
            }
            return@compose
        }
        // The Player settings as the app-wide settings view model holds them (loaded before a player opens).
        val rules = koinViewModel<SearchViewModel>().uiState.collectAsState().value as PlayerState
        val hold = rules.holdAction
        val tapToUnlockShown = remember { mutableStateOf(false) }
        val onHold = { speed: Any?, _: Any? ->
            if (hold == HoldAction.PAUSE) model.setHoldPaused(speed != null) else model.setHoldSpeed(speed as Float?)
            model.setHoldGesture(if (speed != null) hold else null)
        }
        CompositionLocalProvider(
            ColorScheme3.SWIPE_SEEK provides rules.doubleTapToSkip, ColorScheme3.SWIPE_VOLUME provides rules.volumeBrightnessGesture,
            ColorScheme3.SWIPE_BRIGHTNESS provides rules.holdFastForward, ColorScheme3.PLAYER_MODE provides hold,
            ColorScheme3.SKIP_BUTTONS provides (rules.showSkip && showSkip),
        ) {
            Box(modifier) {
                PlayerScreen.PlayerControls(
                    key, player ?: model.player, playerState, null, thumbnailUrl, Modifier.fillMaxSize(), false, locked, true, onAutoPlayChange,
                    state.selectedScale, onScaleChange, true, minimize, true, autoPlay, state.autoNext, state.subtitlesEnabled, state.subtitleStyle,
                    onFullscreen, onPrevious, { tapToUnlockShown.value = true }, onPrevious, onNext, onToggleEpisodes, onHold as Function2<*, *, *>,
                    onControlsVisible, onPosition, onSeekTo, onSeeking, { _: Any? -> onSubtitlesOn(!state.subtitlesEnabled) }, title, episodeNumber, inIntro,
                    inOutro, onSkip, false, state, onToggleLock, onToggleLock, onToggleFullscreen, { onCastSession(openCastDialog, null) }, false, false,
                    ProgressState().apply { closed = isFirstEpisode; pinned = isLastEpisode; visible = playerState.locked }, { speed: Any? -> WatchCommandAdapter(model, 8).invoke(speed) },
                    currentComposer, 0,
                )
                if (locked && tapToUnlockShown.value) {
                    val panel = remember { SheetStateHolder(mutableStateOf(SheetPosition.Expanded)) }
                    val tap = LockScreenTapHandler({ _: Any? -> tapToUnlockShown.value = false; onToggleLock() }, model, panel, minimize, maximize, tapToUnlockShown,
                        remember { mutableStateOf(false) }, remember { mutableStateOf(LockState()) }, remember { mutableStateOf(false) })
                    TextButton({ tap.invoke() }, Modifier.align(Alignment.Center)) { Text("Tap to unlock", color = Color.White) }
                }
                message?.text?.let { Text(it, Modifier.align(Alignment.TopCenter).padding(top = 48.dp), color = Color.White) }
            }
        }
    }
}

object CollectionUtils {
    /**
     * The video surface: the player's video on a SurfaceView sized by the scale mode (Fit inside, Crop to cover, Stretch
     * to the box, Fill Width / Fill Height to one side), centred and clipped; [shutter] shows until the first frame.
     */
    @JvmStatic
    fun playerSurface(player: Player, modifier: Modifier, surfaceType: Int, scale: ContentScale, keepContentOnReset: Boolean, shutter: Function2<*, *, *>?, composer: Composer, changed: Int) =
        composer.compose {
            val video = remember(player) { mutableStateOf(player.videoSize) }
            val rendered = remember(player) { mutableStateOf(false) }
            DisposableEffect(player) {
                val listener = object : Player.Listener {
                    override fun onVideoSizeChanged(videoSize: VideoSize) { video.value = videoSize }
                    override fun onRenderedFirstFrame() { rendered.value = true }
                }
                player.addListener(listener)
                onDispose { player.removeListener(listener) }
            }
            BoxWithConstraints(modifier.clipToBounds(), contentAlignment = Alignment.Center) {
                val ratio = video.value.let { if (it.width > 0 && it.height > 0) it.width * it.pixelWidthHeightRatio / it.height else 16f / 9f }
                val wide = maxWidth / maxHeight > ratio
                val size = when (scale) {
                    ContentScale.FillBounds -> Modifier.fillMaxSize()
                    ContentScale.Crop -> if (wide) Modifier.requiredSize(maxWidth, maxWidth / ratio) else Modifier.requiredSize(maxHeight * ratio, maxHeight)
                    ContentScale.FillWidth -> Modifier.requiredSize(maxWidth, maxWidth / ratio)
                    ContentScale.FillHeight -> Modifier.requiredSize(maxHeight * ratio, maxHeight)
                    else -> if (wide) Modifier.requiredSize(maxHeight * ratio, maxHeight) else Modifier.requiredSize(maxWidth, maxWidth / ratio)
                }
                AndroidView({ SurfaceView(it).also(player::setVideoSurfaceView) }, size, onRelease = { player.clearVideoSurfaceView(it) })
                if (!rendered.value && shutter != null) (shutter as (Composer, Int) -> Unit)(currentComposer, 0)
            }
        }
}

/** While casting, the episode's picture in place of the video. */
object ListContent {
    @JvmStatic
    fun render(posterUrl: String?, title: String?, modifier: Modifier, composer: Composer, changed: Int) = composer.compose {
        Box(modifier.background(Color.Black), contentAlignment = Alignment.Center) {
            coil3.compose.AsyncImage(posterUrl, title, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        }
    }
}

/** The double-tap seek's "+10s" / "-20s" over the video while it counts. */
object SkipOverlay {
    @JvmStatic
    fun render(skip: SkipState?, composer: Composer, changed: Int) = composer.compose {
        if (skip != null) {
            Box(Modifier.fillMaxSize(), contentAlignment = if (skip.isForward) Alignment.CenterEnd else Alignment.CenterStart) {
                Text((if (skip.isForward) "+" else "-") + "${skip.seconds}s", Modifier.padding(32.dp), color = Color.White)
            }
        }
    }
}

/** A blurred backdrop behind the controls; the player box gives none, so nothing is drawn and modifiers stay as they are. */
class BackdropState(@JvmField val source: BackdropSource?)

class BackdropSource

class BlurSourceElement(@JvmField val source: BackdropSource?)

object BackdropModifiers {
    @JvmStatic fun backdrop(state: BackdropState?, size: Long, scale: ContentScale, modifier: Modifier, composer: Composer, changed: Int) = Unit
    @JvmStatic fun blurSource(element: BlurSourceElement, state: BackdropState): Modifier = Modifier
    @JvmStatic fun withBackdrop(modifier: Modifier, source: BackdropSource?, style: Any?, composer: Composer, changed: Int): Modifier = modifier
    @JvmStatic fun clickable(modifier: Modifier, onClick: Function0<Unit>): Modifier = modifier.clickable(onClick = onClick)
}

object PlayerWidgets {
    @JvmField val BACKGROUND: Long = Color.Black.value.toLong()

    /** The swipe's level while adjusting: "Volume 40%" or "Brightness 70%". */
    @JvmStatic
    fun showIndicator(type: GestureType, percent: Int, active: Boolean, backdrop: BackdropState?, modifier: Modifier, composer: Composer, changed: Int) = composer.compose {
        Text("$type $percent%", modifier.background(Color.Black.copy(alpha = 0.5f)).padding(horizontal = 8.dp), color = Color.White)
    }

    /** The track panel: the playing server, quality, audio and subtitle; a tap closes it. */
    @JvmStatic
    fun trackOverlay(visible: Boolean, state: UiState, onClose: Function0<Unit>, onMore: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) = composer.compose {
        if (visible) {
            Column(modifier.background(Color.Black.copy(alpha = 0.7f)).clickable { onClose() }.padding(12.dp)) {
                for (line in listOfNotNull(state.selectedServer, state.selectedQuality, state.selectedAudioTrack?.label, state.selectedSubtitleTrack?.label)) Text(line, color = Color.White)
            }
        }
    }
}

/** Kind 8: while casting, "Playing on <device>" for a moment; kind 7: the end of the episode reports the position at its end. */
class ForegroundTask(private val state: LockState, private val value: Any?, private val target: Any?, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 8) {
            if (!state.isCasting) return
            val status = target as MutableState<Any?>
            status.value = value
            delay(3_000)
            if (status.value == value) status.value = null
        } else if (state.ended) {
            (value as Function1<Any?, Any?>)((target as Player).duration)
        }
    }
}

/** Kind 2: the player pauses when the screen goes to the background (not while casting). */
class ListItemBuilder(private val owner: LifecycleOwner, private val player: Player, private val state: State<*>, private val kind: Byte) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_STOP && !(state.value as LockState).isCasting) player.pause() }
        owner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult { override fun dispose() = owner.lifecycle.removeObserver(observer) }
    }
}

/** Kind 0: the screen stays on while playing. */
class ViewEffect(private val kind: Byte, private val view: View, private val keepOn: Boolean) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        view.keepScreenOn = keepOn
        return object : DisposableEffectResult { override fun dispose() { view.keepScreenOn = false } }
    }
}

/** Kind 6: the window's brightness a swipe changed goes back to what it was when the player leaves. */
class ActivityEffect(private val activity: Activity?, private val brightness: Float?, private val kind: Byte) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope) = object : DisposableEffectResult {
        override fun dispose() { activity?.let { PlayerScreen.setScreenBrightness(it, brightness ?: -1f) } }
    }
}

/** Kind 0: a swipe's level stays a moment after the finger lifts. */
class StateResetTask(private val result: MutableState<*>, private val held: MutableState<*>, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (result.value == null || held.value == true) return
        delay(1_000)
        (result as MutableState<Any?>).value = null
    }
}

/** The autoplay countdown starting drops a hold and the swipe level. */
class ControlsStateTask(
    private val autoplayPending: Boolean, private val autoPip: Boolean, private val state: LockState, private val held: MutableState<*>,
    private val result: MutableState<*>, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!autoplayPending) return
        (held as MutableState<Any?>).value = false
        (result as MutableState<Any?>).value = null
    }
}

/** Kind 10: a double-tap seek's count ends a moment after the last tap, and the next one starts from the position. */
class SkipEffectTask(private val skip: MutableState<*>, private val seekTarget: MutableLongState, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (skip.value == null) return
        // On the main looper's clock, as the taps' 800 ms repeat window (SystemClock) is.
        withContext(Dispatchers.Main) { delay(800) }
        (skip as MutableState<Any?>).value = null
        seekTarget.longValue = -9223372036854775807L
    }
}

/** At the end of the episode (or near it, stopped) the controls show, and the position reported is its end. */
class PlaybackStateTask(
    private val autoplayPending: Boolean, private val state: LockState, private val setControls: Function1<Any?, Any?>, private val nearEnd: Boolean,
    private val position: Function1<Any?, Any?>, private val player: Player, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!state.ended && !nearEnd || state.isCasting || autoplayPending) return
        setControls(true)
        position(player.duration.coerceAtLeast(0L))
    }
}

/** The skip prompt goes after a few seconds unless the controls are shown. */
class SkipPromptTask(private val show: Boolean, private val controlsVisible: State<*>, private val visible: MutableState<*>, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!show) return
        delay(5_000)
        if (controlsVisible.value != true) (visible as MutableState<Any?>).value = false
    }
}

/** The video's gestures (SeekGestureController.playerGestures): double tap to seek, hold, swipes for volume and brightness. */
class PlayerGestureHandler(
    private val density: Density, private val autoplayPending: Boolean, private val onLockedTap: Function0<Unit>, private val trackPanelVisible: Boolean,
    private val volumeSwipe: Boolean, private val player: Player, private val landscape: Boolean, private val seekSwipe: Boolean, private val autoPip: Boolean,
    private val state: LockState, private val screenLocked: Boolean, private val audio: AudioManager, private val activity: Activity?, private val context: Context,
    private val scope: CoroutineScope, private val onHold: Function2<Any?, Any?, Any?>, private val setControls: Function1<Any?, Any?>,
    private val skip: MutableState<*>, private val lastTapTime: MutableLongState, private val lastTapSide: MutableState<*>, private val previousControls: MutableState<*>,
    private val seekTarget: MutableLongState, private val onSeek: Function1<Any?, Any?>, private val adjusting: MutableState<*>, private val latest: State<*>,
    private val holdToSpeedUp: Boolean, private val holdAction: HoldAction, private val held: MutableState<*>, private val indicator: MutableState<*>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The controls' visibility as the taps set it, taking the model's when that changes (it reaches [latest] a frame later).
        var seen = (latest.value as LockState).controlsShown
        val ui = mutableStateOf(PlayerUiState(controlsVisible = seen))
        awaitEachGesture {
            if ((latest.value as LockState).controlsShown != seen) {
                seen = !seen
                ui.value = ui.value.copy(controlsVisible = seen)
            }
            val gesture = playerGestures(
                screenLocked, onLockedTap, autoplayPending || trackPanelVisible, seekSwipe, PlaybackHolder(player), false, 0f, volumeSwipe, true, ui.value,
                screenLocked, audio, activity, context, scope, { speed, _ -> onHold(speed, null) }, { ui.value = ui.value.copy(controlsVisible = it); setControls(it) }, skip as MutableState<SkipState?>,
                lastTapTime, lastTapSide as MutableState<Boolean?>, previousControls as MutableState<Boolean?>, seekTarget, { onSeek(it) },
                held as MutableState<Boolean>, ui, holdToSpeedUp, SpeedPreferences(), adjusting as MutableState<Boolean>, indicator as MutableState<AdjustIndicator?>,
            )
            gesture()
        }
    }
}

/** Kind 8 plays or pauses; 9 plays again from the start; 10 turns the subtitles on or off. */
class PlayerAction(private val a: Any, private val b: Any, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            8 -> (b as Player).let { it.playWhenReady = !it.playWhenReady }
            9 -> { (a as Function1<Any?, Any?>)(0L); (b as Player).play() }
            else -> (a as Function1<Any?, Any?>)(null)
        }
    }
}

/** The progress bar: kind 0 while dragging (seeking, and the position shown), kind 1 at the end (the seek, and seeking done). */
class ChainedAction(private val first: Function1<Any?, Any?>, private val second: Function1<Any?, Any?>, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(position: Any?) {
        if (kind.toInt() == 0) { first(true); second(position) } else { first(position); second(false) }
    }
}

/** Kind 2: a new swipe level shows at once; when the swipe ends it stays a moment. */
class DelayedClearTask(private val kind: Byte, completion: Any?, private val result: MutableState<*>, private val shown: MutableState<*>, private val unused: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = result.value
        if (value != null) (shown as MutableState<Any?>).value = value
        else {
            delay(600)
            (shown as MutableState<Any?>).value = null
        }
    }
}

/** The controls' time: where playback is and how long the episode is; a tap shows the time left instead. */
class TimeLabel(@JvmField val position: Long, @JvmField val duration: Long, @JvmField val remaining: MutableState<Boolean>) {
    override fun toString() = if (remaining.value) "-${clock(duration - position)} / ${clock(duration)}" else "${clock(position)} / ${clock(duration)}"
}

/**
 * PlayerScreen's controls (ButtonContent.render): EpisodeItemContent's overlay while the controls are shown (the
 * header with minimise, the title and "Episode N", autoplay, Cast, full screen, lock and the episodes; previous, play
 * or pause, next; the time, the scale, the subtitles and the progress bar), the skip prompt and the hold indicator
 * (TaggedLambda tag 24).
 */
fun playerControls(
    controlsVisible: Boolean, backdrop: BackdropState?, screenLocked: Boolean, isPlaying: Boolean, nearEnd: Boolean, position: Long, buffered: Long,
    duration: Long, isBuffering: Boolean, ended: Boolean, hasMode: Boolean, mode: HoldAction?, trackPanelVisible: Boolean, subtitleAction: Function0<Unit>,
    onLock: Function0<Unit>, autoPip: Boolean, scaleAction: Function0<Unit>, scaleEnabled: Boolean, autoplayAction: Function1<Any?, Unit>, autoplayOn: Boolean,
    autoNext: Boolean, statusText: String?, onDrag: Function1<Any?, Unit>, onDragEnd: Function1<Any?, Unit>, playPause: Function0<Unit>, replay: Function0<Unit>,
    isCasting: Boolean, backVisible: Boolean, minimize: Function0<Unit>, titleVisible: Boolean, subtitlesOn: Boolean, setFullscreen: Function1<Any?, Unit>,
    autoplayPending: Boolean, onRewind: Function0<Unit>, onPrevious: Function0<Unit>, onNext: Function0<Unit>, onEpisodes: Function0<Unit>, title: String?,
    episodeNumber: Int, skipPromptVisible: Boolean, inIntro: Boolean, inOutro: Boolean, onSkip: Function0<Unit>, unused: Any?, onCast: Function0<Unit>,
    wasm: Boolean, progress: ProgressState, onSpeed: Function1<Any?, Unit>, composer: Composer, c0: Int, c1: Int, c2: Int, c3: Int,
) = composer.compose {
    val remaining = remember { mutableStateOf(false) }
    val dragTo = remember { androidx.compose.runtime.mutableLongStateOf(-1L) }
    progress.data = longArrayOf(position, buffered, duration)
    progress.value = position
    progress.state = if (isBuffering) PlaybackStateLoading else null
    progress.enabled = duration > 0L && !isCasting
    Box(Modifier.fillMaxSize()) {
        AnimatedVisibility(controlsVisible && !screenLocked, Modifier.fillMaxSize()) {
            EpisodeItemContent(
                false, false, true, Modifier, 4f, autoplayPending, false, 16f, 8f, 4f, 4f, statusText, 40f, minimize, title, episodeNumber, !backVisible,
                autoplayOn, autoplayAction, false, onCast, true, setFullscreen, progress.visible, true, onLock, onEpisodes, backdrop?.source, 48f, progress.closed,
                onPrevious, 56f, isPlaying, playPause, if (ended) replay else playPause, progress.pinned, onNext, 0f, ended, 0f, progress,
                { p: Any? -> dragTo.longValue = p as Long; onDrag(p) }, { onDragEnd(dragTo.longValue) }, mutableStateOf(TimeLabel(position, duration, remaining)),
                Color.White.value.toLong(), Color.White.copy(alpha = 0.7f).value.toLong(), Color.White.value.toLong(), scaleAction, subtitleAction,
            ).invoke(this, currentComposer, 0)
        }
        if (skipPromptVisible && (inIntro || inOutro)) {
            TextButton(onSkip, Modifier.align(Alignment.BottomEnd).padding(bottom = 56.dp, end = 12.dp)) { Text(if (inIntro) "Skip intro" else "Skip outro", color = Color.White) }
        }
        if (hasMode) Box(Modifier.align(Alignment.TopCenter).padding(top = 32.dp)) { (TaggedLambda(mode, 24.toByte()) as (Composer, Int) -> Any?)(currentComposer, 0) }
    }
}

/** The controls' colours: a colour as a box (a gradient's stop), and the gradient EpisodeItemContent draws behind them. */
class ColorFormat(@JvmField val value: Long) {
    companion object {
        @JvmField val black: Long = Color.Black.value.toLong()
        @JvmField val white: Long = Color.White.value.toLong()
        @JvmField val transparent: Long = Color.Transparent.value.toLong()

        @JvmStatic
        fun gradient(stops: Array<kotlin.Pair<Float, ColorFormat>>, startY: Float, mask: Int): androidx.compose.ui.graphics.Brush =
            androidx.compose.ui.graphics.Brush.verticalGradient(*stops.map { it.first to Color(it.second.value.toULong()) }.toTypedArray(), startY = startY)
    }
}

object ComposerComponent {
    /** An icon button of the controls: [content] its icon; [background] behind it (mask bit 5 unset), [tint] its colour (bit 6 unset), enabled by bit 1. */
    @JvmStatic
    fun iconButton(
        modifier: Modifier?, enabled: Boolean, a: Boolean, b: Any?, c: Any?, background: Long, tint: Long, onClick: Function0<Unit>, padding: Any?,
        content: Function2<*, *, *>, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose {
        val base = modifier ?: Modifier
        IconButton(onClick, if (mask and 0x20 == 0) base.background(Color(background.toULong()), androidx.compose.foundation.shape.CircleShape) else base,
            enabled = mask and 2 != 0 || enabled) {
            CompositionLocalProvider(androidx.compose.material3.LocalContentColor provides if (mask and 0x40 == 0) Color(tint.toULong()) else Color.White) {
                (content as (Composer, Int) -> Unit)(currentComposer, 0)
            }
        }
    }
}

object ItemIcons {
    @Composable
    fun Button(icon: Int, description: String, size: Float, onClick: () -> Unit) =
        IconButton(onClick, Modifier.size(size.dp)) { Icon(painterResource(icon), description, tint = Color.White) }

    private fun icon(id: Int, description: String): (Composer, Int) -> Unit = { composer, _ -> composer.compose { Icon(painterResource(id), description) } }

    @JvmField val titleActionIcon = icon(R.drawable.arrow_down, "Minimize")
    @JvmField val secondaryActionIcon = icon(R.drawable.player, "Cast")
    @JvmField val moreIcon = icon(R.drawable.episodes, "Episodes")
    @JvmField val deleteIcon = icon(R.drawable.tune, "Scale")
    @JvmField val closeIcon = icon(R.drawable.close, "Close episodes")
}

/** Icons that follow a flag: kind 3 the subtitles (on or off), 4 full screen (on or off), 5 the lock. */
class ContentBlock(private val kind: Byte, private val flag: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        when (kind.toInt()) {
            3 -> Icon(painterResource(R.drawable.closed_caption), if (flag) "Subtitles" else "Subtitles off")
            4 -> Icon(painterResource(if (flag) R.drawable.minus else R.drawable.maximize), if (flag) "Exit full screen" else "Full screen")
            else -> Icon(painterResource(R.drawable.lock), "Lock")
        }
    }
}

/** Kind 0 the previous episode, kind 1 the next (dimmed when there is none). */
class ActiveIndicator(private val progress: Float, private val disabled: Boolean, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        Icon(painterResource(if (kind.toInt() == 0) R.drawable.arrow_left else R.drawable.next_outlined), if (kind.toInt() == 0) "Previous episode" else "Next episode",
            tint = if (disabled) Color.White.copy(alpha = 0.38f) else Color.White)
    }
}

/** Play, pause, or play again at the end. */
class ProgressIndicator(private val progress: Float, private val playing: Boolean, private val ended: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        Icon(painterResource(if (playing) R.drawable.pause_outlined else R.drawable.play_filled), if (ended) "Replay" else if (playing) "Pause" else "Play", Modifier.size(36.dp))
    }
}

/** Kind 12: the player's message under the header. */
class StringLambda(private val text: String?, private val kind: Byte) : (androidx.compose.animation.AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope, composer: Composer, changed: Int) = composer.compose {
        Text(text.orEmpty(), Modifier.padding(horizontal = 12.dp), color = Color.White, style = MaterialTheme.typography.bodySmall)
    }
}

/** The time of the controls. */
class LabelContent(private val color: Long, private val secondary: Long, private val accent: Long, private val state: MutableState<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        Text(state.value.toString(), Modifier.padding(horizontal = 8.dp, vertical = 4.dp), color = Color(color.toULong()), style = MaterialTheme.typography.labelMedium)
    }
}

/** Kind 7: a tap on the time shows the time left, or the position again. */
class Function0Holder(private val state: MutableState<*>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        val remaining = (state.value as TimeLabel).remaining
        remaining.value = !remaining.value
    }
}

/** Kind 3: full screen on or off. */
class FavoriteClickHandler(private val kind: Byte, private val set: Function1<Any?, Unit>, private val on: Boolean) : () -> Unit {
    override fun invoke() = set(!on)
}

/** Kind 2: pause while playing, else play (or play again). */
class ClickHandlers(private val playing: Boolean, private val pause: Function0<Unit>, private val play: Function0<Unit>, private val kind: Byte) : () -> Unit {
    override fun invoke() = if (playing) pause() else play()
}

object ToggleButtons {
    /** Autoplay on or off. */
    @JvmStatic
    fun toggle(checked: Boolean, onChange: Function1<Any?, Unit>, modifier: Modifier?, composer: Composer, changed: Int) = composer.compose {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Autoplay", color = Color.White, style = MaterialTheme.typography.labelSmall)
            Switch(checked, { onChange(it) }, modifier ?: Modifier)
        }
    }
}

object SurfaceContainer {
    @JvmStatic
    fun surface(modifier: Modifier, shape: Any?, color: Long, contentColor: Long, border: Any?, content: Function2<*, *, *>, composer: Composer, changed: Int, mask: Int) =
        composer.compose {
            Surface(modifier, color = Color(color.toULong()), shape = MaterialTheme.shapes.small) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
        }
}

object ProgressBarHolder {
    /** The progress bar: the position over the duration; a drag seeks ([onDrag] while dragging, [onDragEnd] at its end). */
    @JvmStatic
    fun progressBar(
        data: Any?, enabled: Boolean, onDrag: Function1<Any?, Unit>, onDragEnd: Function0<Unit>, modifier: Modifier?, loading: Boolean, position: Long,
        backdrop: BackdropSource?, composer: Composer, changed: Int,
    ) = composer.compose {
        val duration = (data as LongArray)[2].coerceAtLeast(1L)
        Slider(position.coerceIn(0L, duration).toFloat(), { onDrag((it * 1).toLong()) }, (modifier ?: Modifier).fillMaxWidth(), enabled,
            valueRange = 0f..duration.toFloat(), onValueChangeFinished = { onDragEnd() })
    }
}
