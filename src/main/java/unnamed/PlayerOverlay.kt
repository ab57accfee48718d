@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.view.SurfaceView
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.zIndex
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import com.soltetor.android.R
import com.soltetor.model.Episode
import com.soltetor.model.settings.HoldAction
import com.soltetor.model.watch.StreamAudioOption
import com.soltetor.model.watch.Track
import com.soltetor.model.watch.WatchSession
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The player overlay NavGraphContent draws over every route while a session is set: the first commit's entry is
 * WatchScreenKt.WatchPanel, which takes the same thirteen arguments (held: it is written against another version of
 * the view model). Expanded, the video with its gestures and controls; minimised, the mini player above the bottom
 * bar. [onMinimize] (NavGraphContent's offsetAction) minimises, [onMaximize] maximises, [onClose] closes, [landscape]
 * (LandscapeEffect) shows the expanded player full screen, [onOpenAnime] opens the anime's details with its id,
 * [onBack] is system back while expanded, [onMiniHeight] gets the mini player's height in px, [onSignIn] opens the
 * sign-in the episode reactions ask for.
 */
object PlayerOverlay {
    @JvmStatic
    fun show(
        session: WatchSession, insets: VisibilityState?, expanded: Boolean, overlayTop: Float, onMinimize: Function0<Unit>,
        onMaximize: Function0<Unit>, onClose: Function0<Unit>, landscape: Boolean, onOpenAnime: Function1<Any?, Unit>,
        onBack: Function0<Unit>, onMiniHeight: Function1<Float, Unit>, modifier: Modifier?, onSignIn: Function0<Unit>,
        composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            Overlay(session, expanded, onMinimize, onMaximize, onClose, landscape, onOpenAnime, onBack, onMiniHeight, modifier ?: Modifier, onSignIn)
        }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}

private fun clock(ms: Long): String {
    val s = ms / 1000
    return "%d:%02d".format(s / 60, s % 60)
}

@Composable
private fun Overlay(
    session: WatchSession, expanded: Boolean, onMinimize: () -> Unit, onMaximize: () -> Unit, onClose: () -> Unit,
    landscape: Boolean, onOpenAnime: (Any?) -> Unit, onBack: () -> Unit, onMiniHeight: (Float) -> Unit, modifier: Modifier,
    onSignIn: () -> Unit,
) {
    val model = koinViewModel<PlayerViewModel>()
    // WatchScreenKt's sign-in dialog: a reaction signed out asks for sign-in; its action minimises the player and opens it.
    if (model.signInRequested.collectAsState().value) {
        AlertDialog(
            { model.signInRequested.value = false },
            { TextButton({ model.signInRequested.value = false; onMinimize(); onSignIn() }) { Text(stringResource(R.string.reaction_sign_in_action)) } },
            title = { Text(stringResource(R.string.reaction_sign_in_title)) }, text = { Text(stringResource(R.string.reaction_sign_in_description)) },
        )
    }
    LaunchedEffect(session) { WatchCommandAdapter(model, 6).invoke(session) }
    DisposableEffect(model) { onDispose { model.player.pause() } }
    val state by model.uiState.collectAsState()
    val playback by model.playbackState.collectAsState()
    val title = state.currentEpisode?.title?.takeIf { it.isNotBlank() } ?: session.episodeTitle
    val episodeNumber = state.currentEpisode?.number ?: session.startEpisodeNumber
    val context = LocalContext.current
    // WatchScreenKt's skip toast: "Intro skipped" / "Outro skipped" as the skip flag turns on.
    val introSkipped = stringResource(R.string.intro_skipped)
    val outroSkipped = stringResource(R.string.outro_skipped)
    LaunchedEffect(state.isIntroSkipped) { if (state.isIntroSkipped) Toast.makeText(context, introSkipped, Toast.LENGTH_SHORT).show() }
    LaunchedEffect(state.isOutroSkipped) { if (state.isOutroSkipped) Toast.makeText(context, outroSkipped, Toast.LENGTH_SHORT).show() }
    // The Player settings' switches: double tap to skip, volume/brightness swipes, hold to speed up, the skip button (unset: on).
    val rules by remember { SettingsStore(context).rules }.collectAsState(AnimeRules())
    // Full screen locks the activity to landscape; leaving it hands the orientation back after a short pause
    // (ScreenOrientationController, variant 1).
    val orientationLocked = remember { mutableStateOf(false) }
    val releasing = remember { mutableStateOf(false) }
    LaunchedEffect(playback.locked) {
        if (playback.locked) {
            ResultObserver.findActivity(context)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            orientationLocked.value = true
        } else if (orientationLocked.value) {
            releasing.value = true
            (ScreenOrientationController(context, false, releasing, orientationLocked, null) as suspend (CoroutineScope) -> Any?).invoke(this)
        }
    }
    // The screen lock: while locked only taps reach the player, and a tap offers "Tap to unlock" (LockScreenTapHandler).
    val screenLocked = remember { mutableStateOf(false) }
    val tapToUnlockShown = remember { mutableStateOf(false) }
    val pendingDismiss = remember { mutableStateOf(false) }
    val lockState = remember { mutableStateOf(playback) }.also { it.value = playback }
    val panel = remember { SheetStateHolder(mutableStateOf(SheetPosition.Minimized)) }
    panel.state.value = if (expanded) SheetPosition.Expanded else SheetPosition.Minimized
    val tap = LockScreenTapHandler(
        { _: Any? -> screenLocked.value = false; tapToUnlockShown.value = false }, model, panel, onMinimize, onMaximize,
        tapToUnlockShown, pendingDismiss, lockState, screenLocked,
    )
    if (expanded) {
        BackHandler { onBack() }
        Surface(modifier.fillMaxSize().zIndex(200f), color = Color.Black) {
            Column(Modifier.fillMaxSize()) {
                Box(if (landscape || playback.locked) Modifier.fillMaxWidth().weight(1f) else Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
                    Video(model, screenLocked.value, rules, state.selectedScale ?: "Fit") { tapToUnlockShown.value = true }
                    Text("Episode $episodeNumber", Modifier.align(Alignment.TopCenter).padding(8.dp), color = Color.White)
                    if (screenLocked.value && tapToUnlockShown.value) {
                        TextButton({ tap.invoke() }, Modifier.align(Alignment.Center)) { Text("Tap to unlock") }
                    }
                }
                if (!screenLocked.value) Controls(model, state, playback, title, session, rules, onMinimize, onClose, onOpenAnime) { screenLocked.value = true }
            }
        }
    } else {
        // The mini player rests at the bottom, above the system navigation bar; its height goes to the host, which
        // lifts the bottom bar by it.
        Box(modifier.fillMaxSize().zIndex(150f), contentAlignment = Alignment.BottomCenter) {
            Surface(
                Modifier.windowInsetsPadding(WindowInsets.navigationBars).fillMaxWidth().height(64.dp)
                    .onSizeChanged { onMiniHeight(it.height.toFloat()) }.clickable { tap.invoke() },
                color = MaterialTheme.colorScheme.surfaceVariant,
            ) {
                Row(Modifier.fillMaxSize().padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("$title · Episode $episodeNumber", Modifier.weight(1f), maxLines = 1)
                    TextButton({ model.togglePlay() }) { Text(if (playback.isPlaying) "Pause" else "Play") }
                    TextButton(onClose) { Text("Close") }
                }
            }
        }
    }
}

/** PlayerScreen's scale modes, in the order the scale button cycles through them. */
val scaleModes = listOf("Fit", "Crop", "Stretch", "Fill Width")

/**
 * The video surface with the player's gestures (SeekGestureController): double tap skips, a hold plays at 2x, swipes set
 * volume and brightness. The surface takes the video's shape as the scale mode sizes it (Fit inside, Crop to cover,
 * Stretch to the box, Fill Width / Fill Height to one side), centred and clipped.
 */
@Composable
private fun Video(model: PlayerViewModel, screenLocked: Boolean, rules: AnimeRules, scale: String, onLockedTap: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val ui = remember { mutableStateOf(PlayerUiState()) }
    val holder = remember(model) { PlaybackHolder(model.player) }
    val holdActive = remember { mutableStateOf(false) }
    val holding = remember { mutableStateOf(false) }
    val lastSeekTap = remember { mutableStateOf<SeekTapState?>(null) }
    val lastTapTime = remember { mutableLongStateOf(0L) }
    val lastTapSide = remember { mutableStateOf<Boolean?>(null) }
    val previousControls = remember { mutableStateOf<Boolean?>(null) }
    val seekTarget = remember { mutableLongStateOf(-9223372036854775807L) }
    val adjusting = remember { mutableStateOf(false) }
    val indicator = remember { mutableStateOf<AdjustIndicator?>(null) }
    val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val video = remember { mutableStateOf(model.player.videoSize) }
    DisposableEffect(model) {
        val listener = object : Player.Listener { override fun onVideoSizeChanged(videoSize: VideoSize) { video.value = videoSize } }
        model.player.addListener(listener)
        onDispose { model.player.removeListener(listener) }
    }
    BoxWithConstraints(Modifier.fillMaxSize().clipToBounds(), contentAlignment = Alignment.Center) {
        val ratio = video.value.let { if (it.width > 0 && it.height > 0) it.width * it.pixelWidthHeightRatio / it.height else 16f / 9f }
        val wide = maxWidth / maxHeight > ratio
        val size = when (scale) {
            "Stretch" -> Modifier.fillMaxSize()
            "Crop" -> if (wide) Modifier.requiredSize(maxWidth, maxWidth / ratio) else Modifier.requiredSize(maxHeight * ratio, maxHeight)
            "Fill Width" -> Modifier.requiredSize(maxWidth, maxWidth / ratio)
            "Fill Height" -> Modifier.requiredSize(maxHeight * ratio, maxHeight)
            else -> if (wide) Modifier.requiredSize(maxHeight * ratio, maxHeight) else Modifier.requiredSize(maxWidth, maxWidth / ratio)
        }
        AndroidView({ SurfaceView(it).also(model.player::setVideoSurfaceView) }, size)
        // The hold indicator (TaggedLambda tag 24): "2x" with the forward icon, or "Paused while holding" for the Pause action.
        if (holding.value) {
            Row(Modifier.align(Alignment.TopCenter).padding(top = 32.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(if (rules.holdAction == HoldAction.PAUSE) stringResource(R.string.hold_paused) else "2x", color = Color.White)
                if (rules.holdAction != HoldAction.PAUSE) {
                    Icon(painterResource(R.drawable.forward), stringResource(R.string.forward_2x), Modifier.size(20.dp), tint = Color.White)
                }
            }
        }
    }
    Box(
        Modifier.fillMaxSize().pointerInput(model, screenLocked, rules) {
            awaitEachGesture {
                val gesture = playerGestures(
                    screenLocked, onLockedTap, false, rules.doubleTapToSkipEnabled != false, holder, false, 0f, rules.volumeBrightnessGestureEnabled != false,
                    true, ui.value, false, audio, context as? Activity, context, scope,
                    { speed, _ ->
                        holding.value = speed != null
                        if (rules.holdAction == HoldAction.PAUSE) model.setHoldPaused(speed != null) else model.setHoldSpeed(speed)
                    }, { ui.value = ui.value.copy(controlsVisible = it) }, lastSeekTap, lastTapTime,
                    lastTapSide, previousControls, seekTarget, { model.seekTo(it) }, holdActive, ui, rules.holdFastForwardEnabled != false, SpeedPreferences(), adjusting, indicator,
                )
                gesture()
            }
        },
    )
}

@Composable
private fun Controls(
    model: PlayerViewModel, state: UiState, playback: LockState, title: String, session: WatchSession, rules: AnimeRules,
    onMinimize: () -> Unit, onClose: () -> Unit, onOpenAnime: (Any?) -> Unit, onLock: () -> Unit,
) {
    // The player's commands (WatchCommandAdapter's kinds, bound to the view model).
    val command = { kind: Int, value: Any? -> WatchCommandAdapter(model, kind.toByte()).invoke(value) }
    Column(Modifier.fillMaxWidth().background(Color.Black).padding(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onMinimize) { Text("Minimize") }
            Text(title, Modifier.weight(1f).clickable { onOpenAnime(session.animeId) }, color = Color.White, maxLines = 1)
            TextButton(onClose) { Text("Close") }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            TextButton({ command(26, model.player.currentPosition - 10_000) }) { Text("-10s") }
            TextButton({ model.togglePlay() }) { Text(if (playback.isPlaying) "Pause" else "Play") }
            TextButton({ command(26, model.player.currentPosition + 10_000) }) { Text("+10s") }
            TextButton({ model.playNext() }) { Text("Next episode") }
        }
        Text("${clock(playback.positionMs)} / ${clock(playback.durationMs)}", color = Color.White)
        val skips = state.sourcesResponse?.skips
        PlayerViewModel.activeSkip(skips?.intro, skips?.outro, playback.positionMs)?.takeIf { rules.showSkipEnabled != false }?.let { range ->
            TextButton({ model.skip(range) }) { Text(if (range == skips?.intro) "Skip intro" else "Skip outro") }
        }
        // The player's messages (ErrorEvent): the latest is shown until another episode loads.
        val message by model.events.collectAsState(null)
        (message as? ErrorEvent)?.takeIf { !state.isLoading }?.let { Text(it.message, color = Color.White) }
        // The player's download picker (WatchScreenKt): the episode's download sheet; a download waits for the rewarded
        // ad that unlocks downloads (RewardedAdHandler's role, through the download view model).
        val downloads = koinViewModel<DownloadViewModel>(key = "player-download-${session.animeId}") { parametersOf(session.animeId) }
        val sheet by downloads.state.collectAsState()
        val unlocked by downloads.isRefreshing.collectAsState()
        // The picker's actions as DownloadScreenContent2 binds them (the unlock gate, then the view model's members); server,
        // audio, subtitle and delete through WatchCommandAdapter kinds 14-17, as WatchScreenKt binds them.
        fun ref(arity: Int, name: String, kind: Int) = DownloadViewModelReference(arity, downloads, DownloadViewModel::class.java, name, name, 0, kind.toByte())
        val actions = DetailsUi.createActions(unlocked, ref(0, "unlockDownloads", 15), DownloadActionLambda(downloads, mutableStateOf(sheet), 0),
            sheet.download.episodes(), ref(0, "retainDownloadRequest", 16), currentComposer)
        TextButton({ state.currentEpisode?.let { SourceLambda(session.episodes, null, downloads, 0).invoke(it) } }) { Text("Download") }
        EpisodeDownloadUi.EpisodeDownloadScreen(
            sheet.download, unlocked, ref(0, "dismiss", 11), WatchCommandAdapter(downloads, 14), WatchCommandAdapter(downloads, 15),
            WatchCommandAdapter(downloads, 16), ListenerLambda(actions, 0), ListenerLambda(actions, 1), WatchCommandAdapter(downloads, 17),
            ref(2, "setPaused", 4), null, ref(0, "cancelBulkDownload", 12),
            ref(1, "selectBulkEpisode", 10), currentComposer, 8, 1024,
        )
        // Cast (WatchScreenKt's cast picker and cast controls): the devices found, or the device playing and a stop.
        val devices by model.castDevices.collectAsState()
        val picking = remember { mutableStateOf(false) }
        if (playback.castDeviceName != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Casting to ${playback.castDeviceName}", color = Color.White)
                TextButton({ model.stopCasting(true) }) { Text("Stop casting") }
            }
        } else {
            TextButton({ model.findCastDevices(); picking.value = !picking.value }) { Text("Cast") }
            if (picking.value) devices.forEach { device -> TextButton({ picking.value = false; device.onSelect.invoke() }) { Text(device.name) } }
        }
        // The episode panel (EpisodeListContent): the session's episodes, the playing one selected, oldest or newest first;
        // past 100 episodes, ranges of 100 labelled "first-last" (or the one number).
        val newest = rememberSaveable(session.animeId) { mutableStateOf(false) }
        val ranges = session.episodes.sortedBy { it.number }.chunked(100)
        val range = rememberSaveable(session.animeId, ranges.size) { mutableIntStateOf(0) }
        Row {
            FilterChip(!newest.value, { newest.value = false }, { Text(stringResource(R.string.episodes_oldest)) })
            FilterChip(newest.value, { newest.value = true }, { Text(stringResource(R.string.episodes_newest)) })
        }
        if (ranges.size > 1) {
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                ranges.forEachIndexed { index, chunk ->
                    val label = if (chunk.first().number == chunk.last().number) "${chunk.first().number}" else "${chunk.first().number}-${chunk.last().number}"
                    FilterChip(index == range.intValue, { range.intValue = index }, { Text(label) })
                }
            }
        }
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            ranges.getOrElse(range.intValue) { emptyList() }.let { if (newest.value) it.asReversed() else it }.forEach { episode ->
                FilterChip(episode.number == state.currentEpisode?.number, { model.playEpisode(episode.number) }, { Text("${episode.number}") })
            }
        }
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            (state.availableQualities as List<String>).forEach { quality ->
                FilterChip(quality.equals(state.selectedQuality, true), { command(12, quality) }, { Text(quality) })
            }
            state.availableServers?.let { if (state.dubEnabled) it.dub else it.sub }.orEmpty().forEach { server ->
                FilterChip(server.name.equals(state.selectedServer, true), { command(11, server.name) }, { Text(server.name) })
            }
        }
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            // The audio choices (UiState.getAudioTracks: the source's sub and dub, a download's audio, a stream's own tracks).
            (state.audioTracks as List<AudioTrack>).forEach { audio ->
                FilterChip(audio == state.selectedAudioTrack, { command(5, audio) }, { Text(if (audio.kind == "dub") "Dub" else if (audio.kind == "sub") "Sub" else audio.label ?: audio.id) })
            }
            FilterChip(!state.subtitlesEnabled, { command(23, false) }, { Text("Subtitles off") })
            (state.subtitleTracks as List<Track>).forEach { track ->
                FilterChip(state.subtitlesEnabled && track == state.selectedSubtitleTrack, { command(13, track) }, { Text(track.label ?: track.lang ?: track.id) })
            }
        }
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            FilterChip(playback.locked, { command(20, !playback.locked) }, { Text("Full screen") })
            FilterChip(false, onLock, { Text("Lock") })
            // The scale button: the next mode, wrapping to the first (an unknown mode goes to the first too).
            TextButton({ command(21, scaleModes.getOrNull(scaleModes.indexOf(state.selectedScale) + 1) ?: scaleModes.first()) }) {
                Text("Scale: ${state.selectedScale}")
            }
            FilterChip(state.autoNext, { command(10, !state.autoNext) }, { Text("Autoplay next") })
            FilterChip(state.autoSkip, { command(9, !state.autoSkip) }, { Text("Auto skip") })
            listOf(1f, 1.5f, 2f).forEach { speed ->
                FilterChip(state.playbackSpeed == speed, { command(8, speed) }, { Text("${speed}x") })
            }
        }
    }
}
