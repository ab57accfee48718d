/*
 * Builds the video player screen in Compose from the shared playback state (serverSelection), the
 * media3 Player and many callbacks. It derives flags such as keepScreenOn, nearEnd, control
 * visibility and skip-button visibility, then draws everything in one centred box. Remembered
 * holders for skip, gesture and indicator state are created once and handed to the gesture
 * handler, to several launched and disposable effects, and to the overlays, so all of them share
 * the same instances. Most effect and action objects are cached in the composer's remembered slots
 * and rebuilt only when something they capture changes, which means the slot reads must happen in
 * the same order on every run. Two small helpers write a boolean into a state holder and apply a
 * clamped brightness to an activity's window.
 */
package unnamed;

import android.media.AudioManager;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import com.soltetor.model.settings.HoldAction;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.soltetor.android.R;

import java.util.List;

/**
 * Has only static members; because it is abstract, it cannot be instantiated.
 */
public abstract class PlayerScreen {
    /**
     * Display names of the scale modes. The mapping in PlayerControls compares each name by exact,
     * case-sensitive text, so a name must match these strings character for character to reach a
     * non-default scale.
     */
    public static final List scaleModes = CollectionsKt.listOf(new String[]{"Fit", "Crop", "Stretch", "Fill Width"});

    /**
     * Must run inside a composition with the caller's Composer and changed flags. serverSelection
     * supplies waiting, playing, casting, position, duration, cues and gesture. vp is read for the
     * video size and buffered position. The Function parameters are either passed down to children
     * or captured by the cached effect and action objects below.
     */
    public static final void PlayerControls(final String vpPlaceholderId, final Player vp, final LockState serverSelection, final BackdropState coordinator, final String posterUrl, final Modifier modifier, final boolean isAutoplayPending, final boolean screenLocked, final boolean scaleEnabled, final Function1 onToggleControls, final String controlsMode, final Function1 onCycleC, final boolean backVisible,
                                             final Function0 navigateBack, final boolean titleVisible, final boolean autoplayOn, final boolean autoNextEnabled,
                                             final boolean musicEnabled, final StyleSettings controlColor,
                                             final Function1 onControlColorChange, final Function0 onRewind,
                                             final Function0 onForward, final Function0 onPrevEpisode,
                                             final Function0 onNextEpisode, final Function0 onPictureInPicture,
                                             final Function2 onSkipOpening,
                                             final Function1 onPersistTime,
                                             final Function1 markCompleted,
                                             final Function1 onPersistLanguage,
                                             final Function1 audioTrackIndex,
                                             final Function1 subtitleTrackIndex, final String userId,
                                             final int allowCollapse, final boolean groupState,
                                             final boolean inOutro,
                                             final Function0 onSaveSubtitleDelay, final boolean trackPanelVisible,
                                             final UiState trackInfo, final Function0 onTrackClick,
                                             final Function0 onScreenshotClick,
                                             final Function0 multiScreenshot,
                                             final Function0 onShareTimestamp,
                                             final boolean isWasmPlatform, final boolean supportsAutoPip,
                                             final ProgressState progressState,
                                             final Function1 onPlaybackSpeedChange, Composer composer, final int changedFlags) {
        // Copies of three state fields taken once per run. keepScreenOn, nearEnd, showSkip and
        // several effect keys are built from these copies, not from fresh reads.
        boolean buffering = serverSelection.waiting;
        boolean playing = serverSelection.isPlaying;
        boolean casting = serverSelection.isCasting;
        // This restart group is closed at the bottom of the method, where the restart lambda is
        // registered. Every path in between must keep the groups balanced.
        composer.startRestartGroup(-638102852);
        // Change flags for every parameter, packed ten to an int.
        int dirty = changedFlags | (composer.changed(vpPlaceholderId) ? 4 : 2) | (composer.changedInstance(vp) ? 32 : 16) | (composer.changedInstance(serverSelection) ? 256 : 128) | (composer.changedInstance(coordinator) ? 2048 : 1024) | (composer.changed(posterUrl) ? 16384 : 8192) | (composer.changed(isAutoplayPending) ? 1048576 : 524288) | (composer.changed(screenLocked) ? 8388608 : 4194304) | (composer.changed(scaleEnabled) ? 67108864 : 33554432) | (composer.changedInstance(onToggleControls) ? 536870912 : 268435456);
        int dirty1 = (composer.changed(controlsMode) ? 4 : 2) | (composer.changedInstance(onCycleC) ? 32 : 16) | (composer.changed(backVisible) ? 256 : 128) | (composer.changedInstance(navigateBack) ? 2048 : 1024) | (composer.changed(titleVisible) ? 16384 : 8192) | (composer.changed(autoplayOn) ? 131072 : 65536) | (composer.changed(autoNextEnabled) ? 1048576 : 524288) | (composer.changed(musicEnabled) ? 8388608 : 4194304) | (composer.changedInstance(controlColor) ? 67108864 : 33554432) | (composer.changedInstance(onControlColorChange) ? 536870912 : 268435456);
        int dirty2 = (composer.changedInstance(onRewind) ? 4 : 2) | (composer.changedInstance(onForward) ? 32 : 16) | (composer.changedInstance(onPrevEpisode) ? 256 : 128) | (composer.changedInstance(onNextEpisode) ? 2048 : 1024) | (composer.changedInstance(onPictureInPicture) ? 16384 : 8192) | (composer.changedInstance(onSkipOpening) ? 131072 : 65536) | (composer.changedInstance(onPersistTime) ? 1048576 : 524288) | (composer.changedInstance(markCompleted) ? 8388608 : 4194304) | (composer.changedInstance(onPersistLanguage) ? 67108864 : 33554432) | (composer.changedInstance(audioTrackIndex) ? 536870912 : 268435456);
        int dirty3 = (composer.changedInstance(subtitleTrackIndex) ? 4 : 2) | (composer.changed(userId) ? 32 : 16) | (composer.changed(allowCollapse) ? 256 : 128) | (composer.changed(groupState) ? 2048 : 1024) | (composer.changed(inOutro) ? 16384 : 8192) | (composer.changedInstance(onSaveSubtitleDelay) ? 131072 : 65536) | (composer.changed(trackPanelVisible) ? 1048576 : 524288) | (composer.changed(trackInfo) ? 8388608 : 4194304) | (composer.changedInstance(onTrackClick) ? 67108864 : 33554432) | (composer.changedInstance(onScreenshotClick) ? 536870912 : 268435456);
        int dirty4 = 0x8000 | (composer.changedInstance(multiScreenshot) ? 4 : 2) | (composer.changedInstance(onShareTimestamp) ? 32 : 16) | (composer.changed(isWasmPlatform) ? 256 : 128) | (composer.changed(supportsAutoPip) ? 2048 : 1024) | (!composer.changedInstance(progressState) ? 8192 : 16384) | (composer.changedInstance(onPlaybackSpeedChange) ? 131072 : 65536);
        // Each parameter owns three bits, where the low bit means unchanged and the middle bit
        // means changed. The masks keep only the low bits plus bit 0. If every slot reports
        // unchanged, the masked word equals the constant and the body may be skipped; for example,
        // dirty4 with all six slots unchanged masks to 0x12492 = 74898. One changed slot clears
        // its low bit, the comparison fails and the body runs.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x12492493) != 306783378 || (dirty3 & 0x12492493) != 306783378 || (dirty4 & 0x12493) != 74898, dirty & 1)) {
            // No parameter has a default value, so this group is empty. When the caller sets bit 0
            // of changedFlags and the defaults are still valid, the group is skipped.
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // Four composition locals are read on every run. themeSettings holds the current
            // Density, which is passed both as a gesture key and into the handler.
            LifecycleOwner lifecycleHost = (LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Density themeSettings = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            // The Activity is searched for only on first composition or when the Context instance
            // changes; otherwise the remembered result is reused.
            boolean contextChanged = composer.changed(context);
            Object activityValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (contextChanged || activityValue == empty) {
                // Unwrap the context until an Activity is found.
                Context current = context;
                // Walks down through ContextWrapper base contexts. For example, a wrapper around
                // an Activity yields that Activity after one step. A null context, or a context
                // that is neither an Activity nor a wrapper, ends the walk with null.
                while (true) {
                    if (current != null) {
                        if (current instanceof Activity) {
                            activityValue = current;
                            break;
                        }
                        if (current instanceof ContextWrapper) {
                            current = ((ContextWrapper) current).getBaseContext();
                            continue;
                        }
                    }
                    activityValue = null;
                    break;
                }
                composer.updateRememberedValue(activityValue);
            }
            Activity activity = (Activity) activityValue;
            boolean audioContextChanged = composer.changed(context);
            Object audioValue = composer.rememberedValue();
            // Fetched through the audio system service and cached under the same context change
            // test as the Activity, so a new Context refreshes both.
            if (audioContextChanged || audioValue == empty) {
                audioValue = (AudioManager) context.getSystemService("audio");
                composer.updateRememberedValue(audioValue);
            }
            AudioManager audioManager = (AudioManager) audioValue;
            boolean activityChanged = composer.changed(activity);
            Object brightnessValue = composer.rememberedValue();
            // Records the window's screenBrightness when the activity first appears or changes,
            // and keeps that value until the activity changes again. It stays null when there is
            // no activity, window or attribute set. The value becomes a key of the brightness
            // DisposableEffect.
            if (activityChanged || brightnessValue == empty) {
                Window window;
                WindowManager.LayoutParams attributes;
                if (activity != null && (window = activity.getWindow()) != null
                        && (attributes = window.getAttributes()) != null) {
                    brightnessValue = attributes.screenBrightness;
                } else {
                    brightnessValue = null;
                }
                composer.updateRememberedValue(brightnessValue);
            }
            Float initialBrightness = (Float) brightnessValue;
            // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE. landscape feeds the
            // gesture handler, its keys and the indicator placement.
            boolean landscape = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).orientation == 2;
            // Created once and bound to this composition, so coroutines launched in this scope are
            // cancelled when the composable leaves the tree.
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            // skipState, gestureResult and gestureHeld start as null or false. The same instances
            // are passed to the track effect, the gesture handler, the reset and controls effects
            // and the overlays, so all of them see one value.
            Object skipStateValue = composer.rememberedValue();
            if (skipStateValue == empty) {
                skipStateValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(skipStateValue);
            }
            MutableState skipState = (MutableState) skipStateValue;
            Object gestureResultValue = composer.rememberedValue();
            if (gestureResultValue == empty) {
                gestureResultValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(gestureResultValue);
            }
            MutableState gestureResult = (MutableState) gestureResultValue;
            Object gestureHeldValue = composer.rememberedValue();
            if (gestureHeldValue == empty) {
                gestureHeldValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(gestureHeldValue);
            }
            MutableState gestureHeld = (MutableState) gestureHeldValue;
            // True while playing locally, or while buffering if vp itself still reports playing;
            // always false while casting.
            boolean keepScreenOn = !casting && (playing || buffering && vp.isPlaying());
            // Within the last second of a known duration while not playing.
            boolean nearEnd = false;
            // Example: a duration of 60000 ms and a position of 59200 ms leave 800 ms, so nearEnd
            // is true. A position past the duration also counts, while a duration of 0 or less
            // keeps nearEnd false.
            if (!playing) {
                long totalDuration = serverSelection.durationMs;
                if (totalDuration > 0L) {
                    long currentPosition = serverSelection.positionMs;
                    nearEnd = currentPosition >= totalDuration || totalDuration - currentPosition <= 1000L;
                }
            }
            // tapTracker, pendingGesture, gestureOrigin and gestureInProgress are remembered here
            // rather than inside the handler, so their values survive each time the handler object
            // is rebuilt.
            Object tapTrackerValue = composer.rememberedValue();
            if (tapTrackerValue == empty) {
                tapTrackerValue = SnapshotLongStateKt.mutableLongStateOf(0L);
                composer.updateRememberedValue(tapTrackerValue);
            }
            MutableLongState tapTracker = (MutableLongState) tapTrackerValue;
            Object pendingGestureValue = composer.rememberedValue();
            if (pendingGestureValue == empty) {
                pendingGestureValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pendingGestureValue);
            }
            MutableState pendingGesture = (MutableState) pendingGestureValue;
            Object gestureOriginValue = composer.rememberedValue();
            if (gestureOriginValue == empty) {
                gestureOriginValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(gestureOriginValue);
            }
            MutableState gestureOrigin = (MutableState) gestureOriginValue;
            Object gestureInProgressValue = composer.rememberedValue();
            if (gestureInProgressValue == empty) {
                gestureInProgressValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(gestureInProgressValue);
            }
            MutableState gestureInProgress = (MutableState) gestureInProgressValue;
            // Reset whenever a different Player instance arrives. Its start value, Long.MIN_VALUE
            // + 1, is media3's unset-time value. Because the skip effect and the gesture handler
            // both test seekTracker, a reset rebuilds them as well.
            boolean playerChanged = composer.changed(vp);
            Object seekTrackerValue = composer.rememberedValue();
            if (playerChanged || seekTrackerValue == empty) {
                seekTrackerValue = SnapshotLongStateKt.mutableLongStateOf(-9223372036854775807L);
                composer.updateRememberedValue(seekTrackerValue);
            }
            MutableLongState seekTracker = (MutableLongState) seekTrackerValue;
            int dirtyShift6 = dirty >> 6;
            // Always holds the newest serverSelection without restarting anything. This lets the
            // lifecycle callback and the gesture handler read current state from long-lived code.
            State latestState = SnapshotStateKt.rememberUpdatedState(serverSelection, composer, 0);
            // A slot value of 4 means controlsMode changed, so the content scale is recomputed
            // only then or on first composition.
            int scaleModeKey = dirty1 & 0xe;
            Object scaleValue = composer.rememberedValue();
            if (scaleModeKey == 4 || scaleValue == empty) {
                // Map the scale mode name to its content scale, Fit by default.
                scaleValue = ContentScale.Companion.getFit();
                // The switch narrows by String.hashCode and each case confirms with equals, so a
                // hash collision cannot pick the wrong scale. Null, unknown names and Fit all keep
                // the Fit default.
                if (controlsMode != null) {
                    switch (controlsMode.hashCode()) {
                        case -217219355:
                            if (controlsMode.equals("Stretch")) {
                                scaleValue = ContentScale.Companion.getFillBounds();
                                break;
                            }
                            break;
                        case -69421847:
                            if (controlsMode.equals("Fill Width")) {
                                scaleValue = ContentScale.Companion.getFillWidth();
                                break;
                            }
                            break;
                        case 70641:
                            controlsMode.equals("Fit");
                            break;
                        case 2109104:
                            if (controlsMode.equals("Crop")) {
                                scaleValue = ContentScale.Companion.getCrop();
                                break;
                            }
                            break;
                        case 1709895268:
                            if (controlsMode.equals("Fill Height")) {
                                scaleValue = ContentScale.Companion.getFillHeight();
                                break;
                            }
                            break;
                    }
                }
                composer.updateRememberedValue(scaleValue);
            }
            ContentScale selectedScale = (ContentScale) scaleValue;
            Object statusValue = composer.rememberedValue();
            if (statusValue == empty) {
                statusValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(statusValue);
            }
            MutableState statusMessage = (MutableState) statusValue;
            String autoplayOnText = StringResources_androidKt.stringResource(R.string.autoplay_is_on, composer, 0);
            String autoplayOffText = StringResources_androidKt.stringResource(R.string.autoplay_is_off, composer, 0);
            // Without a device name, a generic string resource fills the placeholder. The two
            // replace groups carry different keys so the slot table stays aligned when the name
            // appears or disappears.
            String deviceName = serverSelection.castDeviceName;
            if (deviceName == null) {
                composer.startReplaceGroup(963636544);
                deviceName = StringResources_androidKt.stringResource(R.string.cast_device, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(963635552);
                composer.endReplaceGroup();
            }
            String playingOn = StringResources_androidKt.stringResource(R.string.playing_on, new Object[]{deviceName}, composer, 0);
            String status = (String) statusMessage.getValue();
            int stateBits = dirty & 0x380;
            // A stateBits value of 256 means serverSelection was reported changed by the caller.
            // Otherwise the instance is compared here directly.
            // The changed reads below use | (not ||): every read runs on each pass, so the remembered slots keep their order.
            boolean castChanged = (stateBits == 256 | composer.changedInstance(serverSelection)) | composer.changed(playingOn);
            Object castEffect = composer.rememberedValue();
            if (castChanged || castEffect == empty) {
                castEffect = new ForegroundTask(serverSelection, playingOn, statusMessage, null, (byte) 8);
                composer.updateRememberedValue(castEffect);
            }
            // Restarts only when the status message or the casting flag changes. An object rebuilt
            // for a new state or new text is picked up at the next restart, because LaunchedEffect
            // keeps its running block until a key changes.
            EffectsKt.LaunchedEffect(status, casting, (Function2) castEffect, composer, 0);
            int trackPanelBits = dirty3 & 0x380000;
            int persistTimeBits = dirty2 & 0x380000;
            int skipOpeningBits = dirty2 & 0x70000;
            // The track effect captures trackPanelVisible, onPersistTime, serverSelection and
            // onSkipOpening, so a change to any of them, by dirty slot or direct instance test,
            // replaces the object. The effect itself is keyed on trackPanelVisible only.
            boolean trackChanged = trackPanelBits == 1048576 | persistTimeBits == 1048576 | (stateBits == 256 | composer.changedInstance(serverSelection)) | skipOpeningBits == 131072;
            Object trackEffect = composer.rememberedValue();
            if (trackChanged || trackEffect == empty) {
                trackEffect = new BackgroundWorkTask(trackPanelVisible, onPersistTime, serverSelection, onSkipOpening, skipState, gestureResult, gestureHeld, null);
                composer.updateRememberedValue(trackEffect);
            }
            int dirty3Shift18 = dirty3 >> 18;
            int trackPanelFlag = dirty3Shift18 & 0xe;
            EffectsKt.LaunchedEffect(trackPanelVisible, (Function2) trackEffect, composer, 0);
            // The callback is rebuilt for a new state holder, Player or lifecycle owner. The
            // DisposableEffect below is keyed only on vp, so a new owner alone does not dispose
            // and re-run it.
            boolean lifecycleChanged = composer.changed(latestState) | composer.changedInstance(vp) | composer.changedInstance(lifecycleHost);
            Object lifecycleEffect = composer.rememberedValue();
            if (lifecycleChanged || lifecycleEffect == empty) {
                lifecycleEffect = new ListItemBuilder(lifecycleHost, vp, latestState, (byte) 2);
                composer.updateRememberedValue(lifecycleEffect);
            }
            Function1 lifecycleCallback = (Function1) lifecycleEffect;
            int dirtyShift3 = dirty >> 3;
            int playerFlag = dirtyShift3 & 0xe;
            EffectsKt.DisposableEffect(vp, lifecycleCallback, composer, 0);
            // Keyed on the view and keepScreenOn, so each flip of keepScreenOn disposes the
            // previous effect and runs the newly built one.
            boolean screenChanged = composer.changedInstance(view) | composer.changed(keepScreenOn);
            Object screenEffect = composer.rememberedValue();
            if (screenChanged || screenEffect == empty) {
                screenEffect = new ViewEffect((byte) 0, view, keepScreenOn);
                composer.updateRememberedValue(screenEffect);
            }
            EffectsKt.DisposableEffect(view, keepScreenOn, (Function1) screenEffect, composer, 0);
            // initialBrightness is re-read only when the activity changes, so later changes to the
            // window's brightness do not restart this effect.
            boolean brightnessChanged = composer.changedInstance(activity) | composer.changed(initialBrightness);
            Object brightnessEffect = composer.rememberedValue();
            if (brightnessChanged || brightnessEffect == empty) {
                brightnessEffect = new ActivityEffect(activity, initialBrightness, (byte) 6);
                composer.updateRememberedValue(brightnessEffect);
            }
            EffectsKt.DisposableEffect(activity, initialBrightness, (Function1) brightnessEffect, composer, 0);
            AdjustIndicator currentGesture = (AdjustIndicator) gestureResult.getValue();
            Long gestureId = currentGesture != null ? Long.valueOf(currentGesture.time) : null;
            Boolean held = (Boolean) gestureHeld.getValue();
            Object resetEffect = composer.rememberedValue();
            // Remembered without keys because it captures only the two state holders. It
            // relaunches whenever the gesture time or the held flag changes; for example, a new
            // gesture with a new time restarts it even if held stays the same.
            if (resetEffect == empty) {
                resetEffect = new StateResetTask(gestureResult, gestureHeld, null, (byte) 0);
                composer.updateRememberedValue(resetEffect);
            }
            EffectsKt.LaunchedEffect(gestureId, held, (Function2) resetEffect, composer, 0);
            int autoplayPendingBits = dirty & 0x380000;
            // The changed(supportsAutoPip) test always runs so that its slot is read, but it
            // counts only when the slot xor 0xc00 exceeds 2048. A slot of 2048 counts as changed
            // directly. Example: an unchanged slot of 1024 xors to 2048, so neither term fires.
            int autoPipBits = (dirty4 & 0x1c00) ^ 0xc00;
            boolean autoPipChanged = (autoPipBits > 2048 & composer.changed(supportsAutoPip)) | (dirty4 & 0xc00) == 2048;
            boolean controlsChanged = autoplayPendingBits == 1048576 | autoPipChanged | (stateBits == 256 | composer.changedInstance(serverSelection));
            Object controlsEffect = composer.rememberedValue();
            if (controlsChanged || controlsEffect == empty) {
                controlsEffect = new ControlsStateTask(isAutoplayPending, supportsAutoPip, serverSelection, gestureHeld, gestureResult, null);
                composer.updateRememberedValue(controlsEffect);
            }
            // Keyed on pending autoplay, auto-PiP support and casting. A rebuilt object carrying a
            // newer serverSelection runs only after one of these keys changes.
            EffectsKt.LaunchedEffect(isAutoplayPending, supportsAutoPip, casting, (Function2) controlsEffect, composer, 0);
            SkipState currentSkip = (SkipState) skipState.getValue();
            // Relaunches for each distinct triggerTime, so a new SkipState with a new time
            // restarts the effect, and so does a return to null.
            Long skipId = currentSkip != null ? Long.valueOf(currentSkip.triggerTime) : null;
            // Only seekTracker decides the rebuild, since skipState is one holder for the whole
            // composition.
            boolean seekChanged = composer.changed(seekTracker);
            Object seekEffect = composer.rememberedValue();
            if (seekChanged || seekEffect == empty) {
                seekEffect = new SkipEffectTask(skipState, seekTracker, null, (byte) 10);
                composer.updateRememberedValue(seekEffect);
            }
            EffectsKt.LaunchedEffect(skipId, (Function2) seekEffect, composer, 0);
            // Eight keys. A change in controls shown, ended, playing, casting, the gesture,
            // buffering, nearEnd or pending autoplay restarts the playback effect.
            Object[] playbackKeys = new Object[]{serverSelection.controlsShown, serverSelection.ended, playing, casting, ((HoldAction) serverSelection.gesture), buffering, nearEnd, isAutoplayPending};
            // Rebuilt when anything it captures changes: pending autoplay, serverSelection,
            // onPersistTime, nearEnd, markCompleted (slot 8388608) or the Player.
            boolean playbackChanged = autoplayPendingBits == 1048576 | (stateBits == 256 | composer.changedInstance(serverSelection)) | persistTimeBits == 1048576 | composer.changed(nearEnd);
            int markBits = dirty2 & 0x1c00000;
            playbackChanged = playbackChanged | markBits == 8388608 | composer.changedInstance(vp);
            Object playbackEffect = composer.rememberedValue();
            if (playbackChanged || playbackEffect == empty) {
                playbackEffect = new PlaybackStateTask(isAutoplayPending, serverSelection, onPersistTime, nearEnd, markCompleted, vp, null);
                composer.updateRememberedValue(playbackEffect);
            }
            EffectsKt.LaunchedEffect(playbackKeys, (Function2) playbackEffect, composer, 0);
            // Keyed on the Player, playing, ended and buffering. The object captures
            // serverSelection, markCompleted and the Player and is rebuilt when any of those
            // changes.
            Object[] endKeys = {vp, playing, serverSelection.ended, buffering};
            boolean endChanged = (stateBits == 256 | composer.changedInstance(serverSelection)) | markBits == 8388608 | composer.changedInstance(vp);
            Object endEffect = composer.rememberedValue();
            if (endChanged || endEffect == empty) {
                endEffect = new ForegroundTask(serverSelection, markCompleted, vp, null, (byte) 7);
                composer.updateRememberedValue(endEffect);
            }
            EffectsKt.LaunchedEffect(endKeys, (Function2) endEffect, composer, 0);
            // Swipe and skip-button settings come from composition locals. The Boolean values are
            // unboxed, so each local must hold a non-null value, and playerMode must be non-null
            // for its ordinal test below.
            Boolean seekSwipeSetting = (Boolean) composer.consume(ColorScheme3.SWIPE_SEEK);
            boolean seekSwipe = seekSwipeSetting;
            Boolean brightnessSwipeSetting = (Boolean) composer.consume(ColorScheme3.SWIPE_BRIGHTNESS);
            boolean brightnessSwipe = brightnessSwipeSetting;
            HoldAction playerMode = (HoldAction) composer.consume(ColorScheme3.PLAYER_MODE);
            Boolean volumeSwipeSetting = (Boolean) composer.consume(ColorScheme3.SWIPE_VOLUME);
            boolean volumeSwipe = volumeSwipeSetting;
            boolean skipButtonsEnabled = (Boolean) composer.consume(ColorScheme3.SKIP_BUTTONS);
            // Controls show only when the state asks for them, the screen is unlocked, no skip is
            // in progress and the track panel is closed.
            boolean controlsVisible = serverSelection.controlsShown && !screenLocked && (SkipState) skipState.getValue() == null && !trackPanelVisible;
            SegmentType segment;
            // groupState takes precedence over inOutro, so both true gives INTRO; neither gives
            // null.
            if (groupState) {
                segment = SegmentType.INTRO;
            } else if (inOutro) {
                segment = SegmentType.OUTRO;
            } else {
                segment = null;
            }
            // Example: with buttons enabled and an intro segment, the button still hides while
            // buffering, locked, near the end, with the track panel open, or with autoplay
            // pending.
            boolean showSkip = skipButtonsEnabled && segment != null && !isAutoplayPending && !buffering && !trackPanelVisible && !screenLocked && !nearEnd;
            // skipVisible is recreated, starting from showSkip, when vpPlaceholderId's slot
            // reports changed, when the segment ordinal changes (-1 for none), or when showSkip
            // flips. Between those events it is handed only to the prompt effect.
            boolean skipKeyChanged = (dirty & 0xe) == 4 | composer.changed(segment == null ? -1 : segment.ordinal()) | composer.changed(showSkip);
            Object skipVisibleValue = composer.rememberedValue();
            if (skipKeyChanged || skipVisibleValue == empty) {
                skipVisibleValue = SnapshotStateKt.mutableStateOf(showSkip, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(skipVisibleValue);
            }
            MutableState skipVisible = (MutableState) skipVisibleValue;
            // Lets the running prompt effect see control visibility change without being
            // restarted.
            State latestControlsVisible = SnapshotStateKt.rememberUpdatedState(controlsVisible, composer, 0);
            boolean skipPromptChanged = composer.changed(showSkip) | composer.changed(latestControlsVisible) | composer.changed(skipVisible);
            Object skipPromptEffect = composer.rememberedValue();
            if (skipPromptChanged || skipPromptEffect == empty) {
                skipPromptEffect = new SkipPromptTask(showSkip, latestControlsVisible, skipVisible, null);
                composer.updateRememberedValue(skipPromptEffect);
            }
            // Restarts for a new video id, a new segment or a new showSkip value.
            EffectsKt.LaunchedEffect(vpPlaceholderId, segment, showSkip, (Function2) skipPromptEffect, composer, 0);
            Modifier backgroundModifier = mx8.g(modifier, PlayerWidgets.BACKGROUND, RectangleShapeKt.getRectangleShape());
            // Fourteen keys; a change in any of them restarts the pointer input handling. The
            // handler object is rebuilt separately, using the change tests below.
            Object[] gestureKeys = new Object[]{isAutoplayPending, screenLocked, vp, landscape, supportsAutoPip, trackPanelVisible, casting, themeSettings, activity, audioManager, seekSwipeSetting, brightnessSwipeSetting, playerMode, volumeSwipeSetting};
            // (dirty2 & 0x70) == 32 is onForward's slot. The other slot tests cover pending
            // autoplay, trackPanelVisible, onPersistTime, onPersistLanguage, screenLocked
            // (0x1c00000) and onSkipOpening. Everything else the handler captures is tested
            // directly.
            boolean gestureChanged = composer.changed(themeSettings) | autoplayPendingBits == 1048576 | (dirty2 & 0x70) == 32 | trackPanelBits == 1048576 | composer.changed(volumeSwipe)
                    | persistTimeBits == 1048576 | composer.changed(seekTracker) | composer.changedInstance(vp);
            int languageBits = dirty2 & 0xe000000;
            gestureChanged = gestureChanged | languageBits == 67108864 | composer.changed(landscape) | composer.changed(seekSwipe);
            boolean pipChanged = (autoPipBits > 2048 & composer.changed(supportsAutoPip)) | (dirty4 & 0xc00) == 2048;
            gestureChanged = gestureChanged | pipChanged | composer.changed(latestState) | (stateBits == 256 | composer.changedInstance(serverSelection)) | (dirty & 0x1c00000) == 8388608
                    | composer.changedInstance(audioManager) | composer.changedInstance(activity) | composer.changedInstance(context) | composer.changedInstance(scope) | composer.changed(brightnessSwipe)
                    | composer.changed(playerMode.ordinal()) | skipOpeningBits == 131072;
            Object handlerValue = composer.rememberedValue();
            if (gestureChanged || handlerValue == empty) {
                handlerValue = new PlayerGestureHandler(themeSettings, isAutoplayPending, onForward, trackPanelVisible, volumeSwipe, vp, landscape, seekSwipe, supportsAutoPip, serverSelection, screenLocked, audioManager,
                        activity, context, scope, onSkipOpening, onPersistTime, skipState, tapTracker, pendingGesture, gestureOrigin, seekTracker, onPersistLanguage, gestureInProgress, latestState, brightnessSwipe, playerMode,
                        gestureHeld, gestureResult);
                composer.updateRememberedValue(handlerValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
            // Installs the handler on the background modifier. A change in any of the gestureKeys
            // cancels the running gesture coroutine and starts it again.
            Modifier boxModifier = SuspendingPointerInputFilterKt.pointerInput(backgroundModifier, gestureKeys, handler);
            // A Box aligned to the centre, built inline. Its node is created on insertion and
            // reused otherwise, then given its measure policy, composition locals, key hash and
            // modifier.
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer boxedHash = keyHash;
            xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
            xz5.j(composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // While casting, ListContent renders the poster and userId at full size, and the
            // backdrop, video surface and captions are not composed.
            if (casting) {
                composer.startReplaceGroup(402641876);
                ListContent.render(posterUrl, userId, SizeKt.fillMaxSize(modifierCompanion, 1.0F), composer, dirty >> 12 & 0xe | 0x180 | dirty3 & 0x70);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(402909561);
                VideoSize size = vp.getVideoSize();
                // Applies the pixel aspect ratio, so 1440 x 1080 with a ratio of 4/3 gives 1920 x
                // 1080 for the backdrop.
                float width = size.width * size.pixelWidthHeightRatio;
                float height = size.height;
                // Width and height packed into one long, width in the upper half.
                BackdropModifiers.backdrop(coordinator, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL, selectedScale,
                        SizeKt.fillMaxSize(modifierCompanion, 1.0F), composer, 0xc08 | dirty >> 9 & 0xe);
                // Keyed on vpPlaceholderId, so the surface keeps its composition state while the
                // id stays the same, even if the group moves among its siblings.
                composer.startMovableGroup(-1649558228, vpPlaceholderId);
                Modifier fillModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
                Modifier blurModifier;
                // Without a coordinator there is no blur source, and the surface uses the plain
                // modifier.
                if (coordinator != null) {
                    BackdropSource source = coordinator.source;
                    blurModifier = BackdropModifiers.blurSource(new BlurSourceElement(source), coordinator);
                } else {
                    blurModifier = modifierCompanion;
                }
                CollectionUtils.playerSurface(vp, ClipKt.clipToBounds(fillModifier.then(blurModifier)), 2, selectedScale, true,
                        ComposableLambdaKt.rememberComposableLambda(-1337104045, true, new HistoryContent(context, posterUrl, userId, selectedScale, (byte) 0), composer, 54), composer, playerFlag | 0x36180);
                composer.endMovableGroup();
                // The first argument is true only when musicEnabled is set, autoplay is not
                // pending and the screen is unlocked. The cues come from the state.
                SubtitleBoxes.colorGrid(musicEnabled && !isAutoplayPending && !screenLocked, serverSelection.subtitleCues, controlColor, SizeKt.fillMaxSize(modifierCompanion, 1.0F), composer, dirty1 >> 18 & 0x380 | 0xc00);
                composer.endReplaceGroup();
            }
            // Receives null while the track panel is open, so a pending skip is not passed to the
            // overlay during that time.
            SkipOverlay.render(trackPanelVisible ? null : (SkipState) skipState.getValue(), composer, 0);
            // Fresh reads of serverSelection for ButtonContent. bufferedPosition comes straight
            // from the Player on each run.
            boolean isPlaying = serverSelection.isPlaying;
            boolean isBuffering = serverSelection.waiting;
            boolean ended = serverSelection.ended;
            HoldAction mode = ((HoldAction) serverSelection.gesture);
            boolean hasMode = mode != null;
            String statusText = (String) statusMessage.getValue();
            long position = serverSelection.positionMs;
            long bufferedPosition = vp.getBufferedPosition();
            long duration = serverSelection.durationMs;
            boolean isCasting = serverSelection.isCasting;
            // The prompt is passed as visible only when the setting is on and skipVisible holds
            // true.
            boolean skipPromptVisible = skipButtonsEnabled && (Boolean) skipVisible.getValue();
            // Each action object below is cached on the slots of exactly what it captures. For
            // example, subtitleAction depends on subtitleTrackIndex ((dirty3 & 0xe) == 4) and
            // serverSelection.
            boolean subtitleChanged = (dirty3 & 0xe) == 4 | (stateBits == 256 | composer.changedInstance(serverSelection));
            Object subtitleValue = composer.rememberedValue();
            if (subtitleChanged || subtitleValue == empty) {
                subtitleValue = new PlayerAction(subtitleTrackIndex, serverSelection, (byte) 10);
                composer.updateRememberedValue(subtitleValue);
            }
            Function0 subtitleAction = (Function0) subtitleValue;
            // Rebuilt when the controlsMode or onCycleC slot reports changed.
            boolean scaleCycleChanged = scaleModeKey == 4 | (dirty1 & 0x70) == 32;
            Object scaleActionValue = composer.rememberedValue();
            if (scaleCycleChanged || scaleActionValue == empty) {
                scaleActionValue = new MultiActionTask(controlsMode, onCycleC, statusMessage, (byte) 2);
                composer.updateRememberedValue(scaleActionValue);
            }
            Function0 scaleAction = (Function0) scaleActionValue;
            // (dirty & 0x70000000) == 536870912 is onToggleControls' slot. The two autoplay texts
            // are compared directly because they come from resources.
            boolean autoplayChanged = (dirty & 0x70000000) == 536870912 | composer.changed(autoplayOnText) | composer.changed(autoplayOffText);
            Object autoplayValue = composer.rememberedValue();
            if (autoplayChanged || autoplayValue == empty) {
                autoplayValue = new TaggedLambda3(onToggleControls, autoplayOnText, autoplayOffText, statusMessage, (byte) 0);
                composer.updateRememberedValue(autoplayValue);
            }
            Function1 autoplayAction = (Function1) autoplayValue;
            int audioBits = dirty2 & 0x70000000;
            // audioAction pairs audioTrackIndex with markCompleted, and languageAction pairs
            // onPersistLanguage with audioTrackIndex. Each is rebuilt only on its own two slots.
            boolean audioChanged = audioBits == 536870912 | markBits == 8388608;
            Object audioActionValue = composer.rememberedValue();
            if (audioChanged || audioActionValue == empty) {
                audioActionValue = new ChainedAction(audioTrackIndex, markCompleted, (byte) 0);
                composer.updateRememberedValue(audioActionValue);
            }
            Function1 audioAction = (Function1) audioActionValue;
            boolean languageChanged = languageBits == 67108864 | audioBits == 536870912;
            Object languageActionValue = composer.rememberedValue();
            if (languageChanged || languageActionValue == empty) {
                languageActionValue = new ChainedAction(onPersistLanguage, audioTrackIndex, (byte) 1);
                composer.updateRememberedValue(languageActionValue);
            }
            Function1 languageAction = (Function1) languageActionValue;
            // Both PlayerAction objects here capture vp, so a new Player rebuilds them.
            boolean stateActionChanged = (stateBits == 256 | composer.changedInstance(serverSelection)) | composer.changedInstance(vp);
            Object stateActionValue = composer.rememberedValue();
            if (stateActionChanged || stateActionValue == empty) {
                stateActionValue = new PlayerAction(serverSelection, vp, (byte) 8);
                composer.updateRememberedValue(stateActionValue);
            }
            Function0 stateAction = (Function0) stateActionValue;
            boolean persistLanguageChanged = languageBits == 67108864 | composer.changedInstance(vp);
            Object persistLanguageValue = composer.rememberedValue();
            if (persistLanguageChanged || persistLanguageValue == empty) {
                persistLanguageValue = new PlayerAction(onPersistLanguage, vp, (byte) 9);
                composer.updateRememberedValue(persistLanguageValue);
            }
            Function0 persistLanguageAction = (Function0) persistLanguageValue;
            // Shifted copies of the dirty words, shared by the repacking for ButtonContent below.
            int dirty4Shift6 = dirty4 << 6;
            int dirty2Shift6 = dirty2 << 6;
            int dirty3ShiftLeft18 = dirty3 << 18;
            int dirty4Shift9 = dirty4 << 9;
            // The trailing ints repack this method's dirty slots into the positions of
            // ButtonContent's parameters, passing on which inputs changed. Moving a parameter
            // means its bits must move to match.
            ButtonContent.render(controlsVisible, coordinator, screenLocked, isPlaying, nearEnd, position, bufferedPosition, duration, isBuffering, ended, hasMode, mode, trackPanelVisible, subtitleAction, onTrackClick, supportsAutoPip, scaleAction, scaleEnabled, autoplayAction, autoplayOn, autoNextEnabled, statusText,
                    audioAction, languageAction, stateAction, persistLanguageAction, isCasting, backVisible, navigateBack, titleVisible, musicEnabled, onControlColorChange, isAutoplayPending, onRewind, onPrevEpisode, onNextEpisode, onPictureInPicture, userId, allowCollapse, skipPromptVisible, groupState, inOutro, onSaveSubtitleDelay,
                    null, onShareTimestamp, isWasmPlatform, progressState, onPlaybackSpeedChange, composer, 0x40 | dirtyShift6 & 0x70 | dirty >> 15 & 0x380,
                    dirty3 >> 12 & 0xe380 | dirty4Shift6 & 0x70000 | dirtyShift3 & 0x1c00000 | dirty1 << 12 & 0x70000000,
                    dirty1 >> 21 & 0xe | dirty1 >> 24 & 0x70 | dirty >> 12 & 0x380 | dirty2 << 9 & 0x1c00 | dirty2Shift6 & 0xe000
                    | dirty2Shift6 & 0x70000 | dirty2Shift6 & 0x380000 | dirty3ShiftLeft18 & 0x1c00000 | dirty3ShiftLeft18 & 0xe000000,
                    dirty3 >> 9 & 0x3fe | 0xe000 & dirty4Shift9 | dirty4Shift9 & 0x70000 | 0x200000 | dirty4Shift6 & 0x380000 | dirty4Shift6 & 0x1c00000);
            // Kept apart from gestureResult, so the indicator can still be drawn, with
            // gestureActive false, after gestureResult becomes null.
            Object indicatorValue = composer.rememberedValue();
            if (indicatorValue == empty) {
                indicatorValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(indicatorValue);
            }
            MutableState indicatorState = (MutableState) indicatorValue;
            AdjustIndicator latestGesture = (AdjustIndicator) gestureResult.getValue();
            Object clearEffect = composer.rememberedValue();
            if (clearEffect == empty) {
                clearEffect = new DelayedClearTask((byte) 2, null, gestureResult, indicatorState, false);
                composer.updateRememberedValue(clearEffect);
            }
            // Remembered once and relaunched for each new gesture result, including a change to
            // null.
            EffectsKt.LaunchedEffect(latestGesture, (Function2) clearEffect, composer, 0);
            AdjustIndicator shownGesture = (AdjustIndicator) indicatorState.getValue();
            if (shownGesture == null) {
                composer.startReplaceGroup(408660339);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(408660340);
                GestureType kind = shownGesture.type;
                int amount = shownGesture.percent;
                boolean gestureActive = (AdjustIndicator) gestureResult.getValue() != null;
                Alignment alignment = Alignment.Companion.getTopCenter();
                // Aligned to the top centre. The second numeric argument of the inner call is 18
                // in landscape and 28 in portrait.
                PlayerWidgets.showIndicator(kind, amount, gestureActive, coordinator, sc5.T(sc5.V(BoxScopeInstance.INSTANCE.align(modifierCompanion, alignment), 0.0F, landscape ? 18.0F : 28.0F, 0.0F, 0.0F, 13), 20.0F, 20.0F, 0),
                        composer, 0x31000 | dirty & 0x1c00);
                composer.endReplaceGroup();
            }
            // Composed on every run, with trackPanelVisible as its first argument. endNode then
            // closes the box node opened above.
            PlayerWidgets.trackOverlay(trackPanelVisible, trackInfo, onScreenshotClick, multiScreenshot, sc5.T(modifierCompanion, 30.0F, 30.0F, 0), composer,
                    trackPanelFlag | 0x6000 | dirty3Shift18 & 0x70 | dirty3 >> 21 & 0x380 | dirty4Shift9 & 0x1c00);
            composer.endNode();
        } else {
            // When nothing changed, the whole group is skipped and the previous UI stays as it
            // was.
            composer.skipToGroupEnd();
        }
        // A null scope means nothing read here can invalidate it. Otherwise, ParamsInvoker replays
        // this call with the same arguments when the runtime restarts the function.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ParamsInvoker(vpPlaceholderId, vp, serverSelection, coordinator, posterUrl, modifier, isAutoplayPending, screenLocked, scaleEnabled, onToggleControls, controlsMode, onCycleC, backVisible, navigateBack, titleVisible, autoplayOn, autoNextEnabled, musicEnabled, controlColor, onControlColorChange, onRewind, onForward, onPrevEpisode, onNextEpisode, onPictureInPicture, onSkipOpening, onPersistTime, markCompleted, onPersistLanguage, audioTrackIndex, subtitleTrackIndex, userId, allowCollapse, groupState, inOutro, onSaveSubtitleDelay, trackPanelVisible, trackInfo, onTrackClick, onScreenshotClick, multiScreenshot, onShareTimestamp, isWasmPlatform, supportsAutoPip, progressState, onPlaybackSpeedChange, changedFlags));
        }
    }

    /**
     * Stores the flag as a boxed Boolean, matching holders such as gestureHeld that start at
     * Boolean.FALSE.
     */
    public static final void updateState(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * The activity must have a window, or getWindow() fails. Non-negative values are clamped to
     * 0.02..1.0; for example, 0 becomes 0.02, 1.4 becomes 1.0 and 0.6 stays.
     */
    public static final void setScreenBrightness(Activity activity, float brightness) {
        float clamped;
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // A negative value restores the system brightness.
        if (brightness < 0.0f) {
            clamped = -1.0f;
        } else {
            clamped = RangesKt.coerceIn(brightness, 0.02f, 1.0f);
        }
        // Assigning the field alone does not change the window; the attributes take effect only
        // once they are passed back through Window.setAttributes.
        attributes.screenBrightness = clamped;
        activity.getWindow().setAttributes(attributes);
    }
}
