package unnamed;

import com.soltetor.model.Episode;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.LocalActivityKt;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.gestures.DraggableAnchors;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.interaction.DragInteractionKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.LayoutModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnPlacedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.util.MathHelpersKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.media3.common.Player;
import com.soltetor.model.CoverImage;
import com.soltetor.model.Title;
import com.soltetor.model.watch.Skips;
import com.soltetor.model.watch.SourcesResponse;
import com.soltetor.model.watch.WatchSession;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.CreationExtrasExtKt;
import org.koin.viewmodel.GetViewModelKt;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.soltetor.android.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WatchScreenKt {

    // Spring specs for the panel animations.
    public static final SpringSpec highStiffnessSpring = AnimationSpecKt.spring(1.0F, 340.0F, null);
    /**
     * The spring arguments are damping ratio, stiffness and visibility threshold. A ratio below
     * 1.0 lets the value overshoot and bounce back before it settles, so this spec bounces a
     * little, while the 1.0 spec above settles with no overshoot. A null threshold keeps the
     * library default.
     */
    public static final SpringSpec mediumStiffnessSpring = AnimationSpecKt.spring(0.75F, 400.0F, null);
    /**
     * With a damping ratio of 0.5 this spec bounces more visibly than the two above, and its
     * stiffness of 620 is the highest of the three, so it reaches its target fastest.
     */
    public static final SpringSpec lowStiffnessSpring = AnimationSpecKt.spring(0.5F, 620.0F, null);

    // Tween for the mini player fade-in.
    public static final TweenSpec shortTweenSpec;

    // Tween for the animated bottom inset.
    public static final TweenSpec longTweenSpec;

    // Spacing between the player and the side panel in the side-by-side layout.
    public static final float innerSpacingDp;

    // Bounds of the side panel width in the side-by-side layout.
    public static final float minCardWidthDp;
    public static final float maxCardWidthDp;

    static {
        // Both tweens share the fast-out-slow-in curve. The tween arguments are duration in
        // milliseconds, delay and easing, so the short tween runs 200 ms, the long one 300 ms, and
        // neither waits before it starts.
        Easing easing = EasingKt.getFastOutSlowInEasing();
        shortTweenSpec = AnimationSpecKt.tween(200, 0, easing);
        longTweenSpec = AnimationSpecKt.tween(300, 0, easing);
        // These are dp amounts stored as bare floats. WatchScaffoldContent wraps them in
        // DpValue.of when it clamps and subtracts, so changing any of them directly changes how
        // the side-by-side layout splits the width between the player and the card.
        innerSpacingDp = 12.0F;
        minCardWidthDp = 300.0F;
        maxCardWidthDp = 420.0F;
    }

    /**
     * Draws a thin horizontal bar: a track box matching the parent's size, plus a fill box whose
     * width fraction is the playback progress. Progress is positionMs / durationMs clamped to [0,
     * 1]. For example, 45000 of 90000 ms gives 0.5, and 120000 of 90000 ms is clamped to 1.0. Any
     * duration of zero or below leaves progress at 0, which keeps the division from ever running.
     */
    public static final void ProgressBar(long positionMs, long durationMs, Modifier modifier, Composer composer,
            int changed) {
        composer.startRestartGroup(2124044931);
        // Each parameter takes a group of bits in flags. The first takes 4 if it changed and 2 if
        // not, the second 32 or 16, and the third 256 or 128. Whatever bits the caller already
        // passed in through `changed` are OR-ed in as well.
        int flags = (composer.changed(positionMs) ? 4 : 2) | changed | (composer.changed(durationMs) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        // The mask 0x93 keeps bits 1, 2, 16 and 128, so the test equals 146 only when all three
        // slots read "unchanged" (2 + 16 + 128) and bit 1 is clear. Any changed argument shows 4,
        // 32 or 256 instead. Those bits fall outside the mask, so the sum drops below 146 and the
        // body runs again.
        if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            float progress = 0.0F;
            if (durationMs > 0L) {
                progress = RangesKt.coerceIn((float) positionMs / durationMs, 0.0F, 1.0F);
            }
            Modifier barModifier = mu6.f(mu6.d(modifier, 1.0F), 3.0F);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The Box layout node is emitted by hand. The key hash, the current locals and the
            // materialized modifier are captured first, then a node is created while inserting or
            // the existing one is reused, and its policy, locals, key hash and modifier are set in
            // that order before the children run.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, barModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer keyHash = compositeKeyHash;
            xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            xz5.j(composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion root = Modifier.Companion;
            Modifier trackModifier = boxScope.matchParentSize(root);
            long trackColor = u21.b(0.4F, Color2.BASE);
            Shape shape = RectangleShapeKt.getRectangleShape();
            // The track is emitted first and the fill second. Later children draw on top, so the
            // fill covers the left part of the track. Both use the same rectangle shape, so their
            // edges line up.
            BoxKt.Box(mx8.g(trackModifier, trackColor, shape), composer, 0);
            // The fill's width fraction is progress and it spans the full height. At progress 0 it
            // has no width and only the track shows. At progress 1 it covers the whole track.
            BoxKt.Box(mx8.g(mu6.d(root, progress).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F)),
                    f31.primary(composer), shape), composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // When this group can be recomposed on its own, endRestartGroup returns a scope. A
        // ProgressBarRestarter built from the same four arguments and the original `changed` is
        // registered on it as the recomposition callback.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ProgressBarRestarter(positionMs, durationMs, modifier, changed));
        }
    }

    /**
     * Top-level composable of the watch screen. tab names the anime through getAnimeId and
     * getAnilistId. showWatchPanel drives the minimized target and panelHeight the bottom offset,
     * while the callbacks are handed down to the scaffold, back handler and effects. It returns
     * nothing; everything it builds is either emitted or registered as effects.
     */
    public static final void WatchPanel(WatchSession tab, VisibilityState state, boolean showWatchPanel,
            float panelHeight, Function0 onPlay, Function0 onPlayPause, Function0 onStop, boolean isLandscape,
            Function1 onStateChanged, Function0 onPlayNext, Function1 onToggleWatchtime, Modifier modifier,
            Function0 onStopPlayer, Composer composer, int changed) {
        composer.startRestartGroup(-260439553);
        // The bit slots are three bits apart and go up by a factor of eight per parameter, from
        // tab (4/2) through onPlayNext (0x20000000/0x10000000). state is compared by its ordinal,
        // so two VisibilityState values count as equal exactly when their ordinals match. The
        // later tests on flags & 0x380, 0xe000, 0x70000, 0x380000, 0x1c00000 and 0x70000000 read
        // single slots back out of this word.
        int flags = changed | (composer.changedInstance(tab) ? 4 : 2) | (composer.changed(state.ordinal()) ? 32 : 16)
                | (composer.changed(showWatchPanel) ? 256 : 128)
                | (composer.changed(panelHeight) ? 2048 : 1024)
                | (composer.changedInstance(onPlay) ? 16384 : 8192)
                | (composer.changedInstance(onPlayPause) ? 131072 : 65536)
                | (composer.changedInstance(onStop) ? 1048576 : 524288)
                | (composer.changed(isLandscape) ? 8388608 : 4194304)
                | (composer.changedInstance(onStateChanged) ? 67108864 : 33554432)
                | (composer.changedInstance(onPlayNext) ? 536870912 : 268435456);
        // 0x36 fills the first two slots of the second word with fixed bits. onStopPlayer adds 256
        // when it changed and 128 when not. Since 0x36 & 0x93 is 18, the second half of the skip
        // test below comes to 18 + 128 = 146, which means skip, only when onStopPlayer is
        // unchanged.
        int flags1 = 0x36 | (composer.changedInstance(onStopPlayer) ? 256 : 128);
        Modifier resultModifier;
        // 0x12492493 keeps the low bit and the "unchanged" bit of every slot in the first word.
        // 306783378 is that mask without its low bit, so the body is skipped only when every
        // parameter in the first word and onStopPlayer report unchanged and no forced-run bit is
        // set.
        if (composer.shouldExecute((flags & 0x12492493) != 306783378 || (flags1 & 0x93) != 146, flags & 1)) {
            // The watch key, "watch-" plus the anime id (for example "watch-abc"), is the reset
            // key for most of the state below. Every holder remembered with
            // composer.changed(watchKey) is rebuilt as soon as the id changes, so switching anime
            // starts them fresh.
            String watchKey = "watch-".concat(tab.getAnimeId());
            boolean keyChanged = composer.changed(watchKey);
            // Each rememberedValue/updateRememberedValue pair reads and writes the next slot in
            // sequence. Composer.Companion.getEmpty() marks a slot filled for the first time.
            // Adding, removing, reordering or wrapping any of these blocks in a condition shifts
            // every later slot and hands the wrong objects to the later casts.
            Object ownerValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (keyChanged || ownerValue == empty) {
                ownerValue = new WatchStoreOwner();
                composer.updateRememberedValue(ownerValue);
            }
            WatchStoreOwner storeOwner = (WatchStoreOwner) ownerValue;
            boolean ownerChanged = composer.changedInstance(storeOwner);
            Object disposeValue = composer.rememberedValue();
            if (ownerChanged || disposeValue == empty) {
                // The disposal callback is rebuilt only when a new owner instance appears. The
                // DisposableEffect keyed on storeOwner then disposes the previous owner's effect
                // and starts one for the new owner, so each per-anime owner has its own effect
                // lifetime.
                disposeValue = new StoreCallbacks(storeOwner, (byte) 1);
                composer.updateRememberedValue(disposeValue);
            }
            EffectsKt.DisposableEffect(storeOwner, (Function1) disposeValue, composer, 0);
            // The creation extras come from the per-key owner, while the Koin scope is read from
            // the composition. Both are passed to resolveViewModel below.
            CreationExtras extras = CreationExtrasExtKt.defaultExtras(storeOwner);
            ViewModelStore store = storeOwner.store;
            Scope koinScope = KoinApplicationKt.currentKoinScope(composer, 0);
            // The main view model is looked up under the watch key in the tab's own store, with no
            // extra parameters.
            // The player's view model is the activity's (under its own key), which the Details page's reactions and
            // the download list's offline play use too.
            PlayerViewModel viewModel = (PlayerViewModel) GetViewModelKt.resolveViewModel(
                    Reflection.getOrCreateKotlinClass(PlayerViewModel.class),
                    LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6).getViewModelStore(), null, extras, null, koinScope, null);
            // The download view model lives in the per-key owner's store under
            // "download-<animeId>". Its parameter provider is rebuilt whenever the tab instance
            // changes. A new anime id brings a new owner and store, so it also brings a fresh
            // DownloadViewModel.
            String downloadKey = "download-".concat(tab.getAnimeId());
            boolean tabChanged = composer.changedInstance(tab);
            Object parametersValue = composer.rememberedValue();
            if (tabChanged || parametersValue == empty) {
                parametersValue = new ParameterProviders(tab, (byte) 6);
                composer.updateRememberedValue(parametersValue);
            }
            Function0 downloadParameters = (Function0) parametersValue;
            CreationExtras downloadExtras = CreationExtrasExtKt.defaultExtras(storeOwner);
            Scope downloadScope = KoinApplicationKt.currentKoinScope(composer, 0);
            DownloadViewModel downloadViewModel = (DownloadViewModel) GetViewModelKt.resolveViewModel(
                    Reflection.getOrCreateKotlinClass(DownloadViewModel.class), store, downloadKey, downloadExtras,
                    null, downloadScope, downloadParameters);
            // session is taken from the flow's current value at the moment of composition; reading
            // it does not subscribe. It is picked up again only when this group recomposes for
            // another reason, unlike uiState a few lines below, which is collected as state.
            WatchSession session = ((UiState) viewModel.uiState.getValue()).session;
            Object tabStateFactoryValue = composer.rememberedValue();
            if (tabStateFactoryValue == empty) {
                tabStateFactoryValue = new StateFactories((byte) 23);
                composer.updateRememberedValue(tabStateFactoryValue);
            }
            Function0 tabStateFactory = (Function0) tabStateFactoryValue;
            // The factories for the selected content tab and the cast-dialog flag are remembered
            // with no key. The holders they produce are read later through selectedTabOf and
            // castDialogVisible.getValue().
            State tabState = (State) ObjectUtils.rememberKeyed(
                    State.class.getName().hashCode(), tabStateFactory, composer, 48);
            Object castDialogFactoryValue = composer.rememberedValue();
            if (castDialogFactoryValue == empty) {
                castDialogFactoryValue = new StateFactories((byte) 24);
                composer.updateRememberedValue(castDialogFactoryValue);
            }
            Function0 castDialogFactory = (Function0) castDialogFactoryValue;
            State castDialogVisible = (State) ObjectUtils.rememberKeyed(
                    State.class.getName().hashCode(), castDialogFactory, composer, 48);
            Object[] episodePanelInputs = {watchKey};
            Object episodePanelFactory = composer.rememberedValue();
            if (episodePanelFactory == empty) {
                episodePanelFactory = new StateFactories((byte) 25);
                composer.updateRememberedValue(episodePanelFactory);
            }
            // rememberSaveable stores the episode-panel flag in saved instance state, so it
            // survives configuration changes such as rotation. Because watchKey is its input, it
            // is recreated from the factory when the anime id changes.
            State episodePanelOpen = (State) RememberSaveableKt.rememberSaveable(episodePanelInputs, (Saver) null, (String) null, (Function0<Object>) episodePanelFactory, composer, 0, 6);
            Object[] signInInputs = {watchKey};
            Object signInFactory = composer.rememberedValue();
            if (signInFactory == empty) {
                signInFactory = new StateFactories((byte) 26);
                composer.updateRememberedValue(signInFactory);
            }
            State signInVisible = (State) RememberSaveableKt.rememberSaveable(signInInputs, (Saver) null, (String) null, (Function0<Object>) signInFactory, composer, 0, 6);
            // Collecting uiState and playbackState subscribes this composition to both flows.
            // watchStateOf and playerStateOf read these holders, so any new emission recomposes
            // the readers.
            State uiState = SnapshotStateKt.collectAsState(viewModel.uiState, null, composer, 0, 1);
            State playerStateValue = SnapshotStateKt.collectAsState(viewModel.playbackState, null, composer, 0, 1);
            Player player;
            // A local player exists only while the playbackEnabled feature local is true and the
            // playback state is not casting. Otherwise player is null, and the scaffold, mini
            // player and episode panel all receive null.
            if ((Boolean) composer.consume(FeatureLocals.playbackEnabled)
                    && !((LockState) playerStateValue.getValue()).isCasting) {
                composer.startReplaceGroup(-2042234799);
                Episode current = watchStateOf(uiState).currentEpisode;
                // Before the current episode has loaded, the tab's start episode number is used.
                // For example, with no current episode and start episode 3 on "watch-abc", the
                // player handle key is "watch-abc-3". Moving to episode 4 gives "watch-abc-4", and
                // so a different handle.
                int episodeNumber = current != null ? current.getNumber() : tab.getStartEpisodeNumber();
                player = PlayerHandles.remember(new StringBuilder(watchKey).append("-").append(episodeNumber).toString(),
                        composer);
                composer.endReplaceGroup();
            } else {
                // The empty replace group with its own key keeps this branch's slots apart from
                // the player branch's slots, so toggling casting doesn't leave the player handle's
                // remembered slots misaligned.
                composer.startReplaceGroup(-2042119170);
                composer.endReplaceGroup();
                player = null;
            }
            State downloadState = SnapshotStateKt.collectAsState(downloadViewModel.getState(), null, composer, 0, 1);
            CompositionLocal resourcesKey = AndroidCompositionLocals_androidKt.getLocalResources();
            Resources resources = (Resources) composer.consume(resourcesKey);
            Integer mediaId = tab.getAnilistId();
            boolean loadChanged = composer.changedInstance(downloadViewModel) | composer.changedInstance(tab);
            Object loadEffect = composer.rememberedValue();
            if (loadChanged || loadEffect == empty) {
                // The load block is rebuilt when the download view model or tab instance changes.
                // LaunchedEffect, however, keeps running the block it started with until mediaId
                // (the AniList id) changes, so a new block alone does not restart the work.
                loadEffect = new WatchEffects(downloadViewModel, tab, null, (byte) 6);
                composer.updateRememberedValue(loadEffect);
            }
            EffectsKt.LaunchedEffect(mediaId, (Function2) loadEffect, composer, 0);
            String downloadMessage = ((InitialState) downloadState.getValue()).message;
            boolean messageChanged = composer.changed(downloadState) | composer.changedInstance(downloadViewModel);
            Object messageEffect = composer.rememberedValue();
            if (messageChanged || messageEffect == empty) {
                // The download message effect is keyed on the message text itself, null included.
                // Each distinct message starts a new run, while the same text emitted twice in a
                // row does not.
                messageEffect = new DownloadEffects(downloadViewModel, downloadState, null, (byte) 1);
                composer.updateRememberedValue(messageEffect);
            }
            EffectsKt.LaunchedEffect(downloadMessage, (Function2) messageEffect, composer, 0);
            MutableSharedFlow events = viewModel.events;
            boolean overlayKeyChanged = composer.changed(watchKey);
            Object overlayValue = composer.rememberedValue();
            if (overlayKeyChanged || overlayValue == empty) {
                // The overlay flag, the current overlay message and messageCounter are all reset
                // when watchKey changes. showMessage is built from the counter and the message
                // holder, so every part of the screen that posts a message writes through this one
                // pair.
                overlayValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(overlayValue);
            }
            State overlayShown = (State) overlayValue;
            boolean messageKeyChanged = composer.changed(watchKey);
            Object messageValue = composer.rememberedValue();
            if (messageKeyChanged || messageValue == empty) {
                messageValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(messageValue);
            }
            State overlayMessage = (State) messageValue;
            boolean counterKeyChanged = composer.changed(watchKey);
            Object counterValue = composer.rememberedValue();
            if (counterKeyChanged || counterValue == empty) {
                counterValue = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(counterValue);
            }
            MutableIntState messageCounter = (MutableIntState) counterValue;
            boolean showMessageChanged = composer.changed(messageCounter) | composer.changed(overlayMessage);
            Object showMessageValue = composer.rememberedValue();
            if (showMessageChanged || showMessageValue == empty) {
                showMessageValue = new ValueSetters(messageCounter, overlayMessage, (byte) 5);
                composer.updateRememberedValue(showMessageValue);
            }
            Function1 showMessage = (Function1) showMessageValue;
            OverlayMessage currentMessage = (OverlayMessage) overlayMessage.getValue();
            boolean clearChanged = composer.changed(overlayMessage);
            Object clearEffect = composer.rememberedValue();
            if (clearChanged || clearEffect == empty) {
                // The clear effect is keyed on the current OverlayMessage value. Setting a new
                // message cancels the previous run and starts another, so only the latest
                // message's run stays active.
                clearEffect = new ClearEffects(overlayMessage, null, (byte) 14);
                composer.updateRememberedValue(clearEffect);
            }
            EffectsKt.LaunchedEffect(currentMessage, (Function2) clearEffect, composer, 0);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Activity activity = (Activity) composer.consume(LocalActivityKt.getLocalActivity());
            Resources localResources = (Resources) composer.consume(resourcesKey);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                // The coroutine scope is created once on the first composition and remembered with
                // no key. The minimize, tap and drag handlers below launch their animations in it.
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            Scope appScope = KoinApplicationKt.currentKoinScope(composer, 0);
            boolean containerChanged = composer.changed(null) | composer.changed(appScope);
            Object containerValue = composer.rememberedValue();
            if (containerChanged || containerValue == empty) {
                // The AdProvider is fetched from the current Koin scope. It is fetched again only
                // when that scope instance changes.
                containerValue = appScope.get(Reflection.getOrCreateKotlinClass(AdProvider.class), null, null);
                composer.updateRememberedValue(containerValue);
            }
            AdProvider appContainer = (AdProvider) containerValue;
            // These message strings are resolved during composition, so they follow the current
            // locale. They are passed to the handlers below as plain strings, and each handler is
            // rebuilt when its string changes.
            String notificationPermissionMessage = StringResources_androidKt.stringResource(R.string.notification_permission_required, composer, 0);
            String localNetworkPermissionMessage = StringResources_androidKt.stringResource(R.string.cast_local_network_permission_required, composer, 0);
            String adSkippedMessage = StringResources_androidKt.stringResource(R.string.rewarded_ad_skipped, composer, 0);
            String adUnavailableMessage = StringResources_androidKt.stringResource(R.string.rewarded_ad_unavailable, composer, 0);
            String adAlreadyShowingMessage = StringResources_androidKt.stringResource(R.string.rewarded_ad_already_showing, composer, 0);
            String adsNotConfiguredMessage = StringResources_androidKt.stringResource(R.string.rewarded_ads_not_configured, composer, 0);
            boolean pendingKeyChanged = composer.changed(watchKey);
            Object pendingValue = composer.rememberedValue();
            if (pendingKeyChanged || pendingValue == empty) {
                pendingValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pendingValue);
            }
            // pendingDownload and pickerVisible are reset when watchKey changes. The download
            // starter, the notification permission callback and the rewarded-ad handler share
            // them, so a request made for one anime never carries over to the next.
            State pendingDownload = (State) pendingValue;
            boolean pickerKeyChanged = composer.changed(watchKey);
            Object pickerValue = composer.rememberedValue();
            if (pickerKeyChanged || pickerValue == empty) {
                pickerValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pickerValue);
            }
            State pickerVisible = (State) pickerValue;
            boolean downloadViewModelChanged = composer.changedInstance(downloadViewModel);
            Object unlockValue = composer.rememberedValue();
            if (downloadViewModelChanged || unlockValue == empty) {
                // The build's downloads are the download view model's.
                unlockValue = new StoreCallbacks(downloadViewModel, (byte) 0);
                composer.updateRememberedValue(unlockValue);
            }
            Function1 unlockDownloads = (Function1) unlockValue;
            boolean adHandlerChanged = composer.changed(unlockDownloads) | composer.changedInstance(activity)
                    | composer.changed(adUnavailableMessage) | composer.changedInstance(appContainer)
                    | composer.changedInstance(session) | composer.changed(pickerVisible)
                    | composer.changed(adSkippedMessage) | composer.changed(adAlreadyShowingMessage)
                    | composer.changed(adsNotConfiguredMessage);
            Object adHandlerValue = composer.rememberedValue();
            if (adHandlerChanged || adHandlerValue == empty) {
                // requestDownload is built from the download-unlock callback, the activity, the
                // AdProvider, the session, the picker flag and the four ad messages. It is rebuilt
                // whenever any of those change by instance or value.
                adHandlerValue = new RewardedAdHandler(unlockDownloads, activity, adUnavailableMessage, appContainer,
                        session, adSkippedMessage, adAlreadyShowingMessage, adsNotConfiguredMessage, pickerVisible,
                        (byte) 1);
                composer.updateRememberedValue(adHandlerValue);
            }
            Function1 requestDownload = (Function1) adHandlerValue;
            ActivityResultContract notificationContract = new ActivityResultContracts.RequestPermission();
            boolean notificationChanged = composer.changed(pendingDownload) | composer.changed(requestDownload)
                    | composer.changed(notificationPermissionMessage);
            Object notificationCallback = composer.rememberedValue();
            if (notificationChanged || notificationCallback == empty) {
                // The notification permission result callback holds requestDownload, its message
                // and pendingDownload. A download can therefore reach requestDownload either
                // directly or after the permission prompt returns with the request that was parked
                // in pendingDownload.
                notificationCallback = new CallbackLambdas(requestDownload, notificationPermissionMessage,
                        pendingDownload, (byte) 10);
                composer.updateRememberedValue(notificationCallback);
            }
            // rememberLauncherForActivityResult registers the launcher while composing, so both
            // launcher calls must run on every composition and cannot be moved behind a condition.
            ManagedActivityResultLauncher notificationLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(notificationContract,
                    (Function1) notificationCallback, composer, 0);
            ActivityResultContract networkContract = new ActivityResultContracts.RequestPermission();
            boolean networkChanged = composer.changed(castDialogVisible) | composer.changed(localNetworkPermissionMessage);
            Object networkCallback = composer.rememberedValue();
            if (networkChanged || networkCallback == empty) {
                networkCallback = new ValueSetters(localNetworkPermissionMessage, castDialogVisible, (byte) 6);
                composer.updateRememberedValue(networkCallback);
            }
            ManagedActivityResultLauncher networkLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(networkContract,
                    (Function1) networkCallback, composer, 0);
            boolean castDialogChanged = composer.changedInstance(context) | composer.changedInstance(networkLauncher)
                    | composer.changed(castDialogVisible);
            Object castDialogValue = composer.rememberedValue();
            if (castDialogChanged || castDialogValue == empty) {
                // openCastDialog holds the context, the local-network permission launcher and the
                // cast-dialog flag. The launcher's own result callback (message plus flag) writes
                // to the same flag, so both paths act on castDialogVisible.
                castDialogValue = new CastCallbacks(context, networkLauncher, castDialogVisible, (byte) 0);
                composer.updateRememberedValue(castDialogValue);
            }
            Function0 openCastDialog = (Function0) castDialogValue;
            boolean startChanged = composer.changed(pickerVisible) | composer.changedInstance(context)
                    | composer.changed(pendingDownload) | composer.changedInstance(notificationLauncher)
                    | composer.changed(requestDownload);
            Object startValue = composer.rememberedValue();
            if (startChanged || startValue == empty) {
                // The download starter combines the context, the notification launcher,
                // requestDownload, the picker flag and pendingDownload. downloadEpisode and
                // downloadAll below wrap this same starter with two different tags, so changing
                // the starter changes both entry points.
                startValue = new DownloadStarter(context, notificationLauncher, requestDownload, pickerVisible,
                        pendingDownload, (byte) 6);
                composer.updateRememberedValue(startValue);
            }
            Function2 startDownload = (Function2) startValue;
            boolean episodeActionChanged = composer.changed(startDownload);
            Object episodeActionValue = composer.rememberedValue();
            if (episodeActionChanged || episodeActionValue == empty) {
                episodeActionValue = new DownloadActions(startDownload, (byte) 5);
                composer.updateRememberedValue(episodeActionValue);
            }
            Function1 downloadEpisode = (Function1) episodeActionValue;
            boolean allActionChanged = composer.changed(startDownload);
            Object allActionValue = composer.rememberedValue();
            if (allActionChanged || allActionValue == empty) {
                allActionValue = new DownloadActions(startDownload, (byte) 6);
                composer.updateRememberedValue(allActionValue);
            }
            Function1 downloadAll = (Function1) allActionValue;
            boolean pickerOpen = (Boolean) pickerVisible.getValue();
            boolean dismissPickerChanged = composer.changed(pickerVisible);
            Object dismissPickerValue = composer.rememberedValue();
            if (dismissPickerChanged || dismissPickerValue == empty) {
                dismissPickerValue = new DismissActions(pickerVisible, (byte) 24);
                composer.updateRememberedValue(dismissPickerValue);
            }
            Function0 dismissPicker = (Function0) dismissPickerValue;
            boolean qualityChanged = composer.changedInstance(downloadViewModel) | composer.changed(downloadState);
            Object qualityValue = composer.rememberedValue();
            if (qualityChanged || qualityValue == empty) {
                qualityValue = new QualityActions(downloadViewModel, downloadState, (byte) 1);
                composer.updateRememberedValue(qualityValue);
            }
            Function2 selectQuality = (Function2) qualityValue;
            List qualities = ((InitialState) downloadState.getValue()).download.episodes();
            boolean pickerActionChanged = composer.changedInstance(downloadViewModel);
            Object pickerActionValue = composer.rememberedValue();
            if (pickerActionChanged || pickerActionValue == empty) {
                pickerActionValue = new ViewModelActions(downloadViewModel, (byte) 12);
                composer.updateRememberedValue(pickerActionValue);
            }
            // The download picker gets the picker flag, its dismiss action, a quality selector
            // bound to the current download state, the list from download.episodes() and a
            // view-model action. It returns the two-argument function that the download sheet's
            // episode and all actions wrap later.
            Function2 downloadPicker = Coroutine.rememberDownloadPicker(pickerOpen, dismissPicker, selectQuality,
                    qualities, (Function0) pickerActionValue, composer);
            Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            // An orientation value of 2 is Configuration.ORIENTATION_LANDSCAPE. A smallest width
            // of 600 dp or more counts as a tablet.
            boolean landscapeOrientation = configuration.orientation == 2;
            boolean tablet = configuration.smallestScreenWidthDp >= 600;
            boolean gesturesEnabled = (Boolean) composer.consume(FeatureLocals.gesturesEnabled);
            boolean miniPlayerEnabled = (Boolean) composer.consume(FeatureLocals.miniPlayerEnabled);
            boolean fullscreen;
            float controlSize;
            // On tablets, fullscreen follows the player state's locked flag and controls are 35 in
            // size. On phones, fullscreen simply follows landscape orientation and controls are
            // 30. So a phone turned sideways goes fullscreen, while a tablet turned sideways does
            // not until locked becomes true.
            if (tablet) {
                fullscreen = playerStateOf(playerStateValue).locked;
                controlSize = 35.0F;
            } else {
                controlSize = 30.0F;
                fullscreen = landscapeOrientation;
            }
            Boolean fullscreenKey = fullscreen;
            Boolean minimizedKey = showWatchPanel;
            Boolean overlayKey = isOverlayShown(overlayShown);
            boolean fullscreenChanged = composer.changed(fullscreen);
            // flags & 0x380 is showWatchPanel's slot, and a value of 256 means it changed. The
            // effect and factory checks below reuse that slot rather than calling composer.changed
            // on the same value a second time.
            int minimizedBits = flags & 0x380;
            boolean fullscreenEffectChanged = fullscreenChanged | minimizedBits == 256 | composer.changed(overlayShown)
                    | composer.changed(episodePanelOpen);
            Object fullscreenEffect = composer.rememberedValue();
            if (fullscreenEffectChanged || fullscreenEffect == empty) {
                fullscreenEffect = new FullscreenEffect(fullscreen, showWatchPanel, overlayShown, episodePanelOpen, null);
                composer.updateRememberedValue(fullscreenEffect);
            }
            // This effect restarts only when fullscreen, showWatchPanel or the overlay flag
            // changes. A change to episodePanelOpen rebuilds the block, but the running effect
            // keeps the one it started with until one of the three keys changes.
            EffectsKt.LaunchedEffect(fullscreenKey, minimizedKey, overlayKey, (Function2) fullscreenEffect, composer, 0);
            Boolean fullscreenKey1 = fullscreen;
            Boolean minimizedKey1 = showWatchPanel;
            // The panel effect is keyed on fullscreen, showWatchPanel and the casting flag, while
            // its block also receives the overlay holders and the playback state holder.
            Boolean castKey = playerStateOf(playerStateValue).isCasting;
            boolean panelEffectChanged = composer.changed(overlayShown) | composer.changed(fullscreen)
                    | minimizedBits == 256 | composer.changed(playerStateValue) | composer.changed(overlayMessage);
            Object panelEffect = composer.rememberedValue();
            if (panelEffectChanged || panelEffect == empty) {
                panelEffect = new PanelEffect(fullscreen, showWatchPanel, overlayShown, playerStateValue,
                        overlayMessage, null);
                composer.updateRememberedValue(panelEffect);
            }
            EffectsKt.LaunchedEffect(fullscreenKey1, minimizedKey1, castKey, (Function2) panelEffect, composer, 0);
            String introSkippedMessage = StringResources_androidKt.stringResource(R.string.intro_skipped, composer, 0);
            String outroSkippedMessage = StringResources_androidKt.stringResource(R.string.outro_skipped, composer, 0);
            // The thumbnail is the current episode's image, or null before an episode is known.
            Episode thumbnailEpisode = watchStateOf(uiState).currentEpisode;
            String thumbnailUrl;
            if (thumbnailEpisode != null) {
                thumbnailUrl = thumbnailEpisode.getImage();
            } else {
                thumbnailUrl = null;
            }
            PlaybackState detailsResult = watchStateOf(uiState).info;
            PlaybackStateActive detailsSuccess;
            if (detailsResult instanceof PlaybackStateActive) {
                detailsSuccess = (PlaybackStateActive) detailsResult;
            } else {
                detailsSuccess = null;
            }
            AnimeInfo details;
            Title titles;
            if (detailsSuccess != null && (details = (AnimeInfo) detailsSuccess.data) != null) {
                titles = details.title;
            } else {
                titles = null;
            }
            // The fallback title comes from the details' titles when info is a loaded
            // PlaybackStateActive with data, and TitleFormatter.preferred otherwise gets null. The
            // episode title uses the current episode's own title when present. For example,
            // episode 5 with a null title shows the anime's preferred title instead.
            String fallbackTitle = TitleFormatter.preferred(titles);
            Episode currentEpisode = watchStateOf(uiState).currentEpisode;
            String episodeTitle;
            if (currentEpisode == null || (episodeTitle = currentEpisode.getTitle()) == null) {
                episodeTitle = fallbackTitle;
            }
            Object[] noInputs = new Object[0];
            PanelSaveFunction saveFunction = new PanelSaveFunction((byte) 4);
            PanelRestoreFunction restoreFunction = new PanelRestoreFunction((byte) 11);
            // The panel state is saved through a list saver so its value survives configuration
            // changes.
            Saver panelSaver = ListSaverKt.listSaver(saveFunction, restoreFunction);
            boolean minimizedChanged = minimizedBits == 256;
            Object panelStateFactory = composer.rememberedValue();
            if (minimizedChanged || panelStateFactory == empty) {
                // The factory is rebuilt when showWatchPanel changes. rememberSaveable has no
                // inputs here, though, and calls a factory only when nothing is stored, so only
                // the showWatchPanel value at first creation or restore sets the starting value.
                panelStateFactory = new PanelStateFactory((byte) 1, showWatchPanel);
                composer.updateRememberedValue(panelStateFactory);
            }
            PanelState panelState = (PanelState) RememberSaveableKt.rememberSaveable(noInputs, panelSaver, (String) null, (Function0<Object>) panelStateFactory, composer, 0, 4);
            Object interactionsValue = composer.rememberedValue();
            if (interactionsValue == empty) {
                interactionsValue = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(interactionsValue);
            }
            MutableInteractionSource interactions = (MutableInteractionSource) interactionsValue;
            // The interaction source is remembered once and handed to the draggable modifier, so
            // collectIsDraggedAsState reports true while a drag started through that modifier is
            // in progress.
            State dragged = DragInteractionKt.collectIsDraggedAsState(interactions, composer, 0);
            boolean offsetKeyChanged = composer.changed(watchKey);
            Object offsetValue = composer.rememberedValue();
            if (offsetKeyChanged || offsetValue == empty) {
                // The mini player's offset animator, its corner (starting at BottomRight), its
                // scale animator (starting at 1.0, settling within 0.01) and the drag offset are
                // rebuilt when watchKey changes. A new anime therefore starts from the default
                // corner and full scale.
                offsetValue = Flings.offsetAnimatable();
                composer.updateRememberedValue(offsetValue);
            }
            Animatable offsetAnimator = (Animatable) offsetValue;
            Object savedOffsetValue = composer.rememberedValue();
            if (savedOffsetValue == empty) {
                savedOffsetValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(savedOffsetValue);
            }
            State savedOffset = (State) savedOffsetValue;
            boolean cornerKeyChanged = composer.changed(watchKey);
            Object cornerValue = composer.rememberedValue();
            if (cornerKeyChanged || cornerValue == empty) {
                cornerValue = SnapshotStateKt.mutableStateOf(Corner.BottomRight, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cornerValue);
            }
            State corner = (State) cornerValue;
            boolean scaleKeyChanged = composer.changed(watchKey);
            Object scaleValue = composer.rememberedValue();
            if (scaleKeyChanged || scaleValue == empty) {
                scaleValue = AnimatableKt.Animatable(1.0F, 0.01F);
                composer.updateRememberedValue(scaleValue);
            }
            Animatable scaleAnimator = (Animatable) scaleValue;
            boolean dragOffsetKeyChanged = composer.changed(watchKey);
            Object dragOffsetValue = composer.rememberedValue();
            if (dragOffsetKeyChanged || dragOffsetValue == empty) {
                dragOffsetValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(dragOffsetValue);
            }
            MutableFloatState dragOffset = (MutableFloatState) dragOffsetValue;
            // The drag start, the screen lock flag, snapRequests and minimizedState have no key.
            // Unlike the watchKey-keyed holders above, they keep their values across anime
            // switches for as long as this composable stays composed.
            Object dragStartValue = composer.rememberedValue();
            if (dragStartValue == empty) {
                dragStartValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(dragStartValue);
            }
            State dragStart = (State) dragStartValue;
            boolean pipKeyChanged = composer.changed(watchKey);
            Object pipValue = composer.rememberedValue();
            if (pipKeyChanged || pipValue == empty) {
                pipValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pipValue);
            }
            State pipActive = (State) pipValue;
            Object lockedValue = composer.rememberedValue();
            if (lockedValue == empty) {
                lockedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(lockedValue);
            }
            State screenLocked = (State) lockedValue;
            Object snapValue = composer.rememberedValue();
            if (snapValue == empty) {
                snapValue = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(snapValue);
            }
            MutableIntState snapRequests = (MutableIntState) snapValue;
            Object minimizedValue = composer.rememberedValue();
            if (minimizedValue == empty) {
                // minimizedState takes showWatchPanel only at creation. Afterwards it changes only
                // through the holders that receive it (PanelStateEffect and CornerSnapEffect), not
                // through later arguments.
                minimizedValue = SnapshotStateKt.mutableStateOf(showWatchPanel, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(minimizedValue);
            }
            State minimizedState = (State) minimizedValue;
            boolean minimizeChanged = composer.changed(pipActive) | composer.changedInstance(coroutineScope)
                    | composer.changedInstance(scaleAnimator) | composer.changedInstance(viewModel);
            // flags & 0x380000 is onStop's slot, and 1048576 means it changed. The minimize action
            // is rebuilt on that or on a new pip holder, coroutine scope, scale animator or view
            // model.
            int stopBits = flags & 0x380000;
            boolean minimizeActionChanged = minimizeChanged | stopBits == 1048576;
            Object minimizeValue = composer.rememberedValue();
            if (minimizeActionChanged || minimizeValue == empty) {
                minimizeValue = new MinimizeAction(coroutineScope, pipActive, savedOffset, scaleAnimator, viewModel,
                        onStop);
                composer.updateRememberedValue(minimizeValue);
            }
            Function0 enterPip = (Function0) minimizeValue;
            // rememberUpdatedState keeps one holder per value and updates it on each composition.
            // Long-running effects such as PanelStateEffect read the newest showWatchPanel,
            // callbacks, view model and player state through these holders without being
            // restarted.
            State latestMinimized = SnapshotStateKt.rememberUpdatedState(showWatchPanel, composer, 0);
            State latestOnPlay = SnapshotStateKt.rememberUpdatedState(onPlay, composer, 0);
            State latestOnPlayPause = SnapshotStateKt.rememberUpdatedState(onPlayPause, composer, 0);
            State latestToggleWatchtime = SnapshotStateKt.rememberUpdatedState(onToggleWatchtime, composer, 0);
            State latestViewModel = SnapshotStateKt.rememberUpdatedState(viewModel, composer, 0);
            State latestPlayerState = SnapshotStateKt.rememberUpdatedState(playerStateOf(playerStateValue), composer, 0);
            // flags & 0xe000 is onPlay's slot and flags & 0x70000 is onPlayPause's. The two
            // PlayActions share pipActive, screenLocked and snapRequests and differ only in the
            // callback and tag.
            boolean playChanged = composer.changed(pipActive) | (flags & 0xe000) == 16384;
            Object playValue = composer.rememberedValue();
            if (playChanged || playValue == empty) {
                playValue = new PlayActions(onPlay, pipActive, screenLocked, snapRequests, (byte) 0);
                composer.updateRememberedValue(playValue);
            }
            Function0 playAction = (Function0) playValue;
            boolean pauseChanged = composer.changed(pipActive) | (flags & 0x70000) == 131072;
            Object pauseValue = composer.rememberedValue();
            if (pauseChanged || pauseValue == empty) {
                PlayActions pauseActions = new PlayActions(onPlayPause, pipActive, screenLocked, snapRequests, (byte) 1);
                composer.updateRememberedValue(pauseActions);
                pauseValue = pauseActions;
            }
            Function0 pauseAction = (Function0) pauseValue;
            boolean panelStateChanged = composer.changed(panelState) | composer.changed(latestMinimized)
                    | composer.changed(pipActive) | composer.changed(latestPlayerState)
                    | composer.changed(latestViewModel) | composer.changed(latestOnPlay)
                    | composer.changed(latestOnPlayPause);
            Object panelStateEffect = composer.rememberedValue();
            if (panelStateChanged || panelStateEffect == empty) {
                PanelStateEffect effect = new PanelStateEffect(panelState, screenLocked, minimizedState,
                        latestMinimized, pipActive, latestPlayerState, latestViewModel, latestOnPlay,
                        latestOnPlayPause, null);
                composer.updateRememberedValue(effect);
                panelStateEffect = effect;
            }
            // PanelStateEffect is keyed only on panelState, so it runs for the panel's whole
            // lifetime. It gets the changing inputs through the updated-state holders above.
            EffectsKt.LaunchedEffect(panelState, (Function2) panelStateEffect, composer, 0);
            Boolean landscapeKey = isLandscape;
            // flags & 0x1c00000 is isLandscape's slot, and 8388608 means it changed. The landscape
            // effect itself restarts only when isLandscape changes.
            boolean landscapeChanged = (flags & 0x1c00000) == 8388608 | composer.changedInstance(viewModel);
            Object landscapeEffect = composer.rememberedValue();
            if (landscapeChanged || landscapeEffect == empty) {
                landscapeEffect = new LandscapeEffect(isLandscape, viewModel, null);
                composer.updateRememberedValue(landscapeEffect);
            }
            EffectsKt.LaunchedEffect(landscapeKey, (Function2) landscapeEffect, composer, 0);
            boolean eventsChanged = composer.changedInstance(events) | composer.changed(signInVisible)
                    | composer.changedInstance(localResources) | stopBits == 1048576;
            Object eventsEffect = composer.rememberedValue();
            if (eventsChanged || eventsEffect == empty) {
                // The events effect collects viewModel.events for as long as that flow instance
                // stays the same. It also receives the resources, onStop and the sign-in flag, so
                // it can show the sign-in dialog.
                eventsEffect = new EffectBlocks(events, localResources, onStop, signInVisible, null, (byte) 18);
                composer.updateRememberedValue(eventsEffect);
            }
            EffectsKt.LaunchedEffect(events, (Function2) eventsEffect, composer, 0);
            boolean signInShown = (Boolean) signInVisible.getValue();
            String signInTitle = StringResources_androidKt.stringResource(R.string.reaction_sign_in_title, composer, 0);
            String signInDescription = StringResources_androidKt.stringResource(R.string.reaction_sign_in_description, composer, 0);
            String signInAction = StringResources_androidKt.stringResource(R.string.reaction_sign_in_action, composer, 0);
            // (flags1 & 0x380) == 256 means onStopPlayer changed. The confirm action is rebuilt
            // with the view model, playAction, onStopPlayer and the sign-in flag.
            boolean signInChanged = composer.changed(signInVisible) | composer.changedInstance(viewModel)
                    | composer.changed(playAction) | (flags1 & 0x380) == 256;
            Object signInConfirmValue = composer.rememberedValue();
            if (signInChanged || signInConfirmValue == empty) {
                signInConfirmValue = new SignInActions(viewModel, playAction, onStopPlayer, signInVisible, (byte) 7);
                composer.updateRememberedValue(signInConfirmValue);
            }
            Function0 signInConfirm = (Function0) signInConfirmValue;
            boolean signInDismissChanged = composer.changed(signInVisible);
            Object signInDismiss = composer.rememberedValue();
            if (signInDismissChanged || signInDismiss == empty) {
                signInDismiss = new DismissActions(signInVisible, (byte) 18);
                composer.updateRememberedValue(signInDismiss);
            }
            // The sign-in dialog is visible exactly when signInVisible holds true. Confirm runs
            // the SignInActions built above, and dismiss runs a DismissActions bound to the same
            // flag.
            Dialogs.confirm(signInShown, signInTitle, signInDescription, null, signInAction, null, false, false, 0L, 0L,
                    0L, 0L, signInConfirm, (Function0) signInDismiss, null, composer, 0, 0, 20456);
            Boolean introSkipped = watchStateOf(uiState).isIntroSkipped;
            Boolean outroSkipped = watchStateOf(uiState).isOutroSkipped;
            boolean skipToastChanged = composer.changed(uiState) | composer.changedInstance(context)
                    | composer.changed(introSkippedMessage) | composer.changed(outroSkippedMessage);
            Object skipToastEffect = composer.rememberedValue();
            if (skipToastChanged || skipToastEffect == empty) {
                skipToastEffect = new SkipToastEffect(context, introSkippedMessage, outroSkippedMessage, uiState, null);
                composer.updateRememberedValue(skipToastEffect);
            }
            // The skip toast effect restarts whenever the intro-skipped or outro-skipped flag in
            // uiState changes, null included. It receives the context and both messages so it can
            // show the matching toast.
            EffectsKt.LaunchedEffect(introSkipped, outroSkipped, (Function2) skipToastEffect, composer, 0);
            Object[] sourceKeys = {watchStateOf(uiState).sourcesResponse, watchStateOf(uiState).info,
                    watchStateOf(uiState).selectedServer, watchStateOf(uiState).watchProgressList};
            boolean sourceChanged = composer.changed(uiState) | composer.changedInstance(viewModel);
            Object sourceEffect = composer.rememberedValue();
            if (sourceChanged || sourceEffect == empty) {
                sourceEffect = new WatchEffects(viewModel, uiState, null, (byte) 5);
                composer.updateRememberedValue(sourceEffect);
            }
            // The source effect restarts when any of the sources response, info, selected server
            // or watch progress list changes.
            EffectsKt.LaunchedEffect(sourceKeys, (Function2) sourceEffect, composer, 0);
            // Playback position goes from milliseconds to seconds. For example, 95500 ms becomes
            // 95.5 s.
            double positionSeconds = playerStateOf(playerStateValue).positionMs / 1000.0;
            SourcesResponse skipData = watchStateOf(uiState).sourcesResponse;
            Skips skipTimes;
            // Skip times come from the streamed sources response when it has any. Otherwise they
            // come from the latest download's offline metadata, and they stay null when neither
            // exists.
            if (skipData == null || (skipTimes = skipData.getSkips()) == null) {
                EpisodeDownload source = watchStateOf(uiState).getLatestDownload();
                if (source != null) {
                    OfflineDownloadMetadata stream = source.metadata;
                    if (stream != null) {
                        skipTimes = stream.skips;
                    } else {
                        skipTimes = null;
                    }
                } else {
                    skipTimes = null;
                }
            }
            SkipRange outro;
            SkipRange intro;
            if (skipTimes != null) {
                intro = skipTimes.getIntro();
                outro = skipTimes.getOutro();
            } else {
                intro = null;
                outro = null;
            }
            // The skip ranges are half-open [start, end). With an intro of 90 to 180 s, a position
            // of 179999 ms (179.999 s) counts as inside, while 180000 ms (exactly 180 s) does not.
            // A missing intro or outro makes the matching flag false.
            boolean inIntro = intro != null && positionSeconds >= intro.start && positionSeconds < intro.end;
            boolean inOutro = outro != null && positionSeconds >= outro.start && positionSeconds < outro.end;
            boolean formatterChanged = composer.changedInstance(viewModel) | composer.changedInstance(resources);
            Object formatterValue = composer.rememberedValue();
            if (formatterChanged || formatterValue == empty) {
                formatterValue = new ResourceFormatter(viewModel, resources, (byte) 16);
                composer.updateRememberedValue(formatterValue);
            }
            Function2 formatter = (Function2) formatterValue;
            boolean selectEpisodeChanged = composer.changed(uiState) | composer.changedInstance(downloadViewModel)
                    | composer.changedInstance(tab);
            Object selectEpisodeValue = composer.rememberedValue();
            if (selectEpisodeChanged || selectEpisodeValue == empty) {
                selectEpisodeValue = new CallbackLambdas(downloadViewModel, tab, uiState, (byte) 9);
                composer.updateRememberedValue(selectEpisodeValue);
            }
            Function1 selectEpisode = (Function1) selectEpisodeValue;
            Modifier.Companion root = Modifier.Companion;
            // The whole scaffold fills the screen and sits at z-index 100 when fullscreen and 50
            // otherwise, so in fullscreen it draws above siblings with lower z-index.
            Modifier scaffoldModifier = ZIndexModifierKt.zIndex(SizeKt.fillMaxSize(root, 1.0F), fullscreen ? 100.0F : 50.0F);
            // The scaffold lambda is remembered with a fixed key and receives nearly every value
            // and holder built above. The values it captures are refreshed on each composition,
            // while the lambda identity stays stable.
            BoxWithConstraintsKt.BoxWithConstraints(scaffoldModifier, null, false,
                    (Function3) (Object) ComposableLambdaKt.rememberComposableLambda(1006189269, true,
                            new WatchScaffold(fullscreen, showWatchPanel, panelHeight, configuration, tablet,
                                    landscapeOrientation, miniPlayerEnabled, panelState, watchKey, corner,
                                    offsetAnimator, player, latestToggleWatchtime, viewModel, dragOffset,
                                    overlayShown, playerStateValue, pipActive, downloadViewModel, downloadPicker,
                                    interactions, gesturesEnabled, latestPlayerState, coroutineScope, scaleAnimator,
                                    onStop, tab, fallbackTitle, episodePanelOpen, formatter, selectEpisode,
                                    screenLocked, snapRequests, savedOffset, minimizedState, dragged, uiState,
                                    dragStart, state, tabState, downloadEpisode, downloadAll, playAction,
                                    onStateChanged, context, pickerVisible, downloadState, session, thumbnailUrl,
                                    openCastDialog, pauseAction, episodeTitle, inIntro, inOutro, intro, outro,
                                    showMessage, overlayMessage, controlSize, enterPip), composer, 54),
                    composer, 3072, 6);
            // The cast-dialog flag drives two mutually exclusive views. While not casting it shows
            // the device picker, and while casting it shows the cast controls with the device
            // name, thumbnail, titles and a disconnect action from the view model.
            boolean showCastPicker = (Boolean) castDialogVisible.getValue()
                    && !playerStateOf(playerStateValue).isCasting;
            boolean castPickerChanged = composer.changed(castDialogVisible);
            Object dismissCastPicker = composer.rememberedValue();
            if (castPickerChanged || dismissCastPicker == empty) {
                dismissCastPicker = new DismissActions(castDialogVisible, (byte) 19);
                composer.updateRememberedValue(dismissCastPicker);
            }
            Coroutine.castDevicePicker(showCastPicker, (Function0) dismissCastPicker, fullscreen, null, composer, 0);
            boolean showCastControls = (Boolean) castDialogVisible.getValue()
                    && playerStateOf(playerStateValue).isCasting;
            boolean castControlsChanged = composer.changed(castDialogVisible);
            Object dismissCastControlsValue = composer.rememberedValue();
            if (castControlsChanged || dismissCastControlsValue == empty) {
                dismissCastControlsValue = new DismissActions(castDialogVisible, (byte) 20);
                composer.updateRememberedValue(dismissCastControlsValue);
            }
            Function0 dismissCastControls = (Function0) dismissCastControlsValue;
            String castDeviceName = playerStateOf(playerStateValue).castDeviceName;
            boolean disconnectChanged = composer.changedInstance(viewModel);
            Object disconnectCast = composer.rememberedValue();
            if (disconnectChanged || disconnectCast == empty) {
                disconnectCast = new ViewModelActions(viewModel, (byte) 11);
                composer.updateRememberedValue(disconnectCast);
            }
            Coroutine.castControls(showCastControls, dismissCastControls, fullscreen, session, castDeviceName,
                    thumbnailUrl, episodeTitle, fallbackTitle, (Function0) disconnectCast, null, composer, 0);
            // Back is intercepted only while something can be closed or undone: the overlay, the
            // episode panel, the player's locked state, the screen lock, or a panel that is not in
            // the Minimized state. Otherwise the back press passes through to the next handler.
            boolean backEnabled = isOverlayShown(overlayShown) || (Boolean) episodePanelOpen.getValue()
                    || playerStateOf(playerStateValue).locked || isScreenLocked(screenLocked)
                    || panelState.valueState.getValue() != PanelValue.Minimized;
            // flags & 0x70000000 is onPlayNext's slot, and 536870912 means it changed.
            boolean backChanged = composer.changed(overlayShown) | composer.changed(showMessage)
                    | composer.changed(episodePanelOpen) | composer.changed(playerStateValue)
                    | composer.changedInstance(viewModel) | composer.changed(panelState) | composer.changed(playAction)
                    | (flags & 0x70000000) == 536870912;
            Object backValue = composer.rememberedValue();
            if (backChanged || backValue == empty) {
                backValue = new BackPressHandler(showMessage, viewModel, panelState, playAction, onPlayNext,
                        overlayShown, episodePanelOpen, playerStateValue, screenLocked);
                composer.updateRememberedValue(backValue);
            }
            BackHandlerKt.BackHandler(backEnabled, (Function0) backValue, composer, 0, 0);
            // The restarter receives Modifier.Companion after a run and the caller's modifier
            // after a skip.
            resultModifier = root;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new WatchPanelRestarter(tab, state, showWatchPanel, panelHeight, onPlay,
                    onPlayPause, onStop, isLandscape, onStateChanged, onPlayNext, onToggleWatchtime, resultModifier,
                    onStopPlayer, changed));
        }
    }

    /**
     * These readers cast the holder's value straight to the expected type. A holder carrying
     * another type throws ClassCastException, and a Boolean holder carrying null throws on
     * unboxing, so each holder must be created with the type its reader expects.
     */
    public static final UiState watchStateOf(State mapState) {
        return (UiState) mapState.getValue();
    }

    public static final LockState playerStateOf(State mapState) {
        return (LockState) mapState.getValue();
    }

    public static final boolean isOverlayShown(State mapState) {
        return (Boolean) mapState.getValue();
    }

    public static final ContentTab selectedTabOf(State mapState) {
        return (ContentTab) mapState.getValue();
    }

    public static final boolean isDragged(State mapState) {
        return (Boolean) mapState.getValue();
    }

    public static final boolean isPictureInPicture(State mapState) {
        return (Boolean) mapState.getValue();
    }

    public static final boolean isScreenLocked(State mapState) {
        return (Boolean) mapState.getValue();
    }

    public static final int intOf(MutableIntState counter) {
        return counter.getIntValue();
    }

    /**
     * Lays out the watch screen inside the constraints scope. It turns the scope's size, density,
     * insets and the panel's drag progress into the player frame, the details area beneath or
     * beside it, the fullscreen episode panel and the mini-player box, and registers the effects
     * and gesture handlers that keep them in step. The numerous arguments are the holders and
     * callbacks WatchPanel built, so a new shared value has to be threaded through WatchScaffold
     * as well.
     */
    public static final void WatchScaffoldContent(boolean fullscreen, boolean minimized, float panelHeight,
            Configuration configuration, boolean tablet, boolean landscape, boolean miniPlayerEnabled,
            PanelState panelState, String watchKey, State corner, Animatable offsetAnimator,
            Player player, State latestToggleWatchtime, PlayerViewModel viewModel,
            MutableFloatState dragOffset, State overlayShown, State playerStateValue,
            State pipActive, DownloadViewModel downloadViewModel, Function2 downloadPicker,
            MutableInteractionSource interactions, boolean gesturesEnabled, State latestPlayerState,
            CoroutineScope coroutineScope, Animatable scaleAnimator, Function0 onStop, WatchSession tab,
            String fallbackTitle, State episodePanelOpen, Function2 formatter, Function1 selectEpisode,
            State screenLocked, MutableIntState snapRequests, State savedOffset,
            State minimizedState, State dragged, State uiState,
            State dragStart, VisibilityState state, State tabState, Function1 downloadEpisode,
            Function1 downloadAll, Function0 playAction, Function1 onStateChanged, Context context,
            State pickerVisible, State downloadState, WatchSession session, String thumbnailUrl,
            Function0 openCastDialog, Function0 pauseAction, String episodeTitle, boolean inIntro, boolean inOutro,
            SkipRange intro, SkipRange outro, Function1 showMessage, State overlayMessage,
            float controlSize, Function0 enterPip, BoxWithConstraintsScope scope, Composer composer, int changed) {
        // If the caller did not settle the scope's slot, it is compared here: 4 if it changed, 2
        // if not. The 0x13 test then skips the body only when the scope is unchanged and no
        // forced-run bit is set.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            float maxWidthPx = DpValue.toPx(density, DpValue.maxWidth(scope));
            float maxHeightPx = DpValue.toPx(density, DpValue.maxHeight(scope));
            // The episode panel is targeted open only when its flag is set, the player is
            // fullscreen, not minimized, with no overlay, and not in picture-in-picture. The
            // target animates its progress between 0 and 1 over 300 ms.
            boolean episodePanelTarget = (Boolean) episodePanelOpen.getValue() && fullscreen && !minimized
                    && !isOverlayShown(overlayShown) && !isPictureInPicture(pipActive);
            float targetProgress = episodePanelTarget ? 1.0F : 0.0F;
            State episodePanelProgress = AnimateAsStateKt.animateFloatAsState(targetProgress,
                    AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.01F, "episodePanelProgress", null, composer, 3072, 20);
            Object panelVisibleValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (panelVisibleValue == empty) {
                panelVisibleValue = SnapshotStateKt.derivedStateOf(new StateReaders(episodePanelProgress, (byte) 2));
                composer.updateRememberedValue(panelVisibleValue);
            }
            State episodePanelVisible = (State) panelVisibleValue;
            // The panel stays shown while either the target is true or the derived visibility of
            // the progress still reports true. This keeps the panel composed while its closing
            // animation plays out.
            boolean showEpisodePanel = fullscreen && !minimized && !isOverlayShown(overlayShown)
                    && !isPictureInPicture(pipActive)
                    && (episodePanelTarget || isEpisodePanelVisible(episodePanelVisible));
            // The panel width is 40% of the maximum width, clamped to 340 to 420 dp, then capped
            // at half the width. At a width of 900 dp: 360 fits the clamp and is under the half of
            // 450, so 360. At 600 dp: 240 clamps up to 340, which exceeds the half of 300, so 300.
            Comparable clampedPanelWidth = RangesKt.coerceIn(DpValue.of(DpValue.maxWidth(scope) * 0.4F), DpValue.of(340.0F),
                    DpValue.of(420.0F));
            DpValue halfWidth = DpValue.of(DpValue.maxWidth(scope) * 0.5F);
            float episodePanelWidth = ((DpValue) (((DpValue) clampedPanelWidth).compareTo(halfWidth) > 0 ? halfWidth
                    : clampedPanelWidth)).value;
            float episodePanelWidthPx = DpValue.toPx(density, episodePanelWidth);
            WeakHashMap insetsCache = null;
            // The safe-drawing insets are read in px. The left and right insets follow the layout
            // direction, and the left, right and top insets are also converted to dp for the
            // dp-based math below.
            WindowInsets insets = WindowInsets_androidKt.getSafeDrawing(WindowInsets.Companion, composer, 6);
            float leftInset = insets.getLeft(density, layoutDirection);
            float rightInset = insets.getRight(density, layoutDirection);
            float topInset = insets.getTop(density);
            float bottomInset = insets.getBottom(density);
            float leftInsetDp = DpValue.toDp(density, leftInset);
            float rightInsetDp = DpValue.toDp(density, rightInset);
            float topInsetDp = DpValue.toDp(density, topInset);
            // bottomOffset is the animated panel height (300 ms tween, floored at 0) plus the
            // bottom inset in px. It moves frame by frame as the panel height animates.
            float bottomOffset = RangesKt.coerceAtLeast(animatedValueOf(AnimateAsStateKt.animateFloatAsState(panelHeight,
                    WatchScreenKt.longTweenSpec, 0.01F, "animatedBottomInsetPx", null, composer, 3120, 20)), 0.0F) + bottomInset;
            // bottomInsetState starts at panelHeight floored at 0. After that, only InsetEffect
            // writes to it, and that effect restarts when the height or the lock flag changes.
            // stableBottom adds the bottom inset to it without animation, so layout math keyed on
            // stableBottom does not rerun on every animation frame.
            Object bottomInsetValue = composer.rememberedValue();
            if (bottomInsetValue == empty) {
                float initialInset = RangesKt.coerceAtLeast(panelHeight, 0.0F);
                MutableFloatState initialState = PrimitiveSnapshotStateKt.mutableFloatStateOf(initialInset);
                composer.updateRememberedValue(initialState);
                bottomInsetValue = initialState;
            }
            MutableFloatState bottomInsetState = (MutableFloatState) bottomInsetValue;
            Float heightKey = panelHeight;
            Boolean lockedKey = isScreenLocked(screenLocked);
            boolean heightChanged = composer.changed(panelHeight);
            Object insetEffect = composer.rememberedValue();
            if (heightChanged || insetEffect == empty) {
                insetEffect = new InsetEffect(panelHeight, screenLocked, bottomInsetState, null);
                composer.updateRememberedValue(insetEffect);
            }
            EffectsKt.LaunchedEffect(heightKey, lockedKey, (Function2) insetEffect, composer, 0);
            float stableBottom = floatOf(bottomInsetState) + bottomInset;
            int smallestWidth = configuration.smallestScreenWidthDp;
            // The mini player's width target is 360 dp from a smallest width of 840 dp up, 310 dp
            // from 600 dp up, and 220 dp below that.
            float miniWidthTarget = smallestWidth >= 840 ? 360.0F : smallestWidth >= 600 ? 310.0F : 220.0F;
            float marginPx = DpValue.toPx(density, 12.0F);
            // The available width is the max width minus two 12 dp margins and the side insets,
            // but never below 1 dp, and the mini width is the smaller of the target and that. For
            // example, on a 411 dp phone with no side insets, 411 - 24 = 387, so the width stays
            // 220 and the 16:9 height is 123.75 dp.
            float availableWidth = ((DpValue) RangesKt.coerceAtLeast(
                    DpValue.of(DpValue.maxWidth(scope) - DpValue.toDp(density, 2.0F * marginPx + (leftInset + rightInset))),
                    DpValue.of(1.0F))).value;
            DpValue targetDp = DpValue.of(miniWidthTarget);
            DpValue availableDp = DpValue.of(availableWidth);
            float miniWidth = (targetDp.compareTo(availableDp) > 0 ? availableDp : targetDp).value;
            float miniWidthPx = DpValue.toPx(density, miniWidth);
            float miniHeightPx = DpValue.toPx(density, miniWidth * 9.0F / 16.0F);
            // These are the mini player's allowed top-left positions in px: between the left inset
            // plus margin and the right edge minus the inset, width and margin, and between the
            // top inset plus margin and the bottom minus height, bottom offset and margin.
            // coerceAtLeast keeps each maximum at or above its minimum, so a window narrower than
            // the mini player collapses the range to its minimum instead of inverting it.
            float minX = leftInset + marginPx;
            float rightX = maxWidthPx - rightInset - miniWidthPx - marginPx;
            float maxX = RangesKt.coerceAtLeast(rightX, minX);
            float minY = topInset + marginPx;
            float bottomY = maxHeightPx - miniHeightPx;
            float maxY = RangesKt.coerceAtLeast(bottomY - bottomOffset - marginPx, minY);
            boolean cornerChanged = composer.changed(((Corner) corner.getValue()).ordinal())
                    | composer.changed(minX) | composer.changed(maxX) | composer.changed(minY)
                    | composer.changed(maxY);
            Object cornerValue = composer.rememberedValue();
            if (cornerChanged || cornerValue == empty) {
                // cornerTarget is recomputed only when the corner or any of the four bounds
                // changes. It packs x and y into one long through cornerOffset.
                long packedCorner = cornerOffset((Corner) corner.getValue(), minX, maxX, minY, maxY);
                Long cornerPoint = Long.valueOf(packedCorner);
                composer.updateRememberedValue(cornerPoint);
                cornerValue = cornerPoint;
            }
            long cornerTarget = ((Long) cornerValue);
            // The side-by-side player width is the content width (the max width less the side
            // insets, at least 1 dp) minus a card of 34% of it clamped to 300 to 420 dp, minus the
            // 12 dp gap. At 1280 dp: 435.2 clamps to 420, so 1280 - 420 - 12 = 848. At 900 dp: the
            // card is 306, so 582.
            float contentWidth = ((DpValue) RangesKt.coerceAtLeast(DpValue.of(DpValue.maxWidth(scope) - leftInsetDp - rightInsetDp),
                    DpValue.of(1.0F))).value;
            float sidePlayerWidth = ((DpValue) RangesKt.coerceAtLeast(DpValue.of(contentWidth
                    - ((DpValue) RangesKt.coerceIn(DpValue.of(0.34F * contentWidth),
                            DpValue.of(WatchScreenKt.minCardWidthDp), DpValue.of(WatchScreenKt.maxCardWidthDp))).value
                    - WatchScreenKt.innerSpacingDp), DpValue.of(1.0F))).value;
            // The side-by-side layout needs all four: a tablet, landscape orientation, not
            // fullscreen, and a max width of at least 840 dp.
            boolean sideBySide = tablet && landscape && !fullscreen && DpValue.compare(DpValue.maxWidth(scope), 840.0F) >= 0;
            float playerWidth;
            // The player fills the constraints when fullscreen and otherwise takes the side width
            // or the full width at 16:9. For example, a width of 411 dp gives a height of 231.19
            // dp.
            if (fullscreen) {
                playerWidth = DpValue.maxWidth(scope);
            } else if (sideBySide) {
                playerWidth = sidePlayerWidth;
            } else {
                playerWidth = DpValue.maxWidth(scope);
            }
            float playerHeight;
            if (fullscreen) {
                playerHeight = DpValue.maxHeight(scope);
            } else {
                playerHeight = playerWidth * 9.0F / 16.0F;
            }
            float playerWidthPx = DpValue.toPx(density, playerWidth);
            float playerHeightPx = DpValue.toPx(density, playerHeight);
            // Dragging the panel past this distance counts as a dismiss. The distance is 55% of
            // the player's pixel height, but no less than 96 dp. With a 600 px player at density
            // 2.625 that is max(330, 252) = 330 px.
            float dismissThreshold = RangesKt.coerceAtLeast(playerHeightPx * 0.55F, DpValue.toPx(density, 96.0F));
            boolean restingChanged = composer.changed(maxWidthPx) | composer.changed(maxHeightPx)
                    | composer.changed(leftInset) | composer.changed(rightInset)
                    | composer.changed(topInset) | composer.changed(stableBottom);
            Object restingValue = composer.rememberedValue();
            if (restingChanged || restingValue == empty) {
                // The resting point is the mini player's bottom-right position. It is computed
                // from stableBottom rather than the animated bottomOffset, so this cached value
                // changes only when the layout or the settled inset changes, not on every
                // animation frame.
                float anchorX = RangesKt.coerceAtLeast(rightX, minX);
                float anchorY = RangesKt.coerceAtLeast(bottomY - stableBottom - marginPx, minY);
                // x in the high 32 bits, y in the low 32 bits
                long packedResting = (long) Float.floatToRawIntBits(anchorX) << 32
                        | Float.floatToRawIntBits(anchorY) & 0xffffffffL;
                restingValue = Long.valueOf(packedResting);
                composer.updateRememberedValue(restingValue);
            }
            long restingOffset = ((Long) restingValue);
            State latestBottomOffset = SnapshotStateKt.rememberUpdatedState(bottomOffset, composer, 0);
            // The low 32 bits of the resting point hold y, and restingY floors it at 1 px. It
            // feeds the anchors, so a resting y of 0 or below still leaves the anchor at 1 px.
            float restingY = RangesKt.coerceAtLeast(Float.intBitsToFloat((int) (restingOffset & 0xffffffffL)), 1.0F);
            boolean anchorsChanged = composer.changed(restingY) | composer.changed(dismissThreshold)
                    | composer.changed(miniPlayerEnabled);
            Object anchorsValue = composer.rememberedValue();
            if (anchorsChanged || anchorsValue == empty) {
                // The draggable anchors are rebuilt from the mini-player flag, the dismiss
                // threshold and restingY whenever any of the three changes.
                anchorsValue = AnchoredDraggableKt.DraggableAnchors(new MiniPlayerFlow(miniPlayerEnabled, dismissThreshold, restingY));
                composer.updateRememberedValue(anchorsValue);
            }
            DraggableAnchors anchors = (DraggableAnchors) anchorsValue;
            PanelValue targetValue;
            if (minimized) {
                targetValue = PanelValue.Minimized;
            } else {
                targetValue = PanelValue.Expanded;
            }
            Object settledValue = composer.rememberedValue();
            if (settledValue == empty) {
                settledValue = SnapshotStateKt.derivedStateOf(new PanelStateReaders(panelState, (byte) 4));
                composer.updateRememberedValue(settledValue);
            }
            // PanelSyncEffect restarts when the anchors, the target value (Minimized when
            // showWatchPanel-derived minimized is true, Expanded otherwise), the derived settled
            // flag or the screen lock flag changes.
            Object[] anchorKeys = new Object[4];
            anchorKeys[0] = anchors;
            anchorKeys[1] = targetValue;
            State settled = (State) settledValue;
            anchorKeys[2] = (Boolean) settled.getValue();
            anchorKeys[3] = isScreenLocked(screenLocked);
            boolean syncChanged = composer.changed(miniPlayerEnabled) | composer.changed(panelState)
                    | composer.changed(fullscreen) | composer.changed(targetValue.ordinal())
                    | composer.changedInstance(anchors);
            Object syncEffect = composer.rememberedValue();
            if (syncChanged || syncEffect == empty) {
                syncEffect = new PanelSyncEffect(miniPlayerEnabled, panelState, fullscreen, targetValue, anchors,
                        settled, screenLocked, null);
                composer.updateRememberedValue(syncEffect);
            }
            EffectsKt.LaunchedEffect(anchorKeys, (Function2) syncEffect, composer, 0);
            Boolean minimizedKey = minimized;
            // snapRequests is an effect key, so any write that increments the counter reruns
            // CornerSnapEffect even when minimized and watchKey stay the same.
            Integer snapKey = intOf(snapRequests);
            boolean snapChanged = composer.changed(panelState) | composer.changed(targetValue.ordinal())
                    | composer.changed(minimized) | composer.changed(corner)
                    | composer.changedInstance(offsetAnimator);
            Object snapEffect = composer.rememberedValue();
            if (snapChanged || snapEffect == empty) {
                CornerSnapEffect cornerSnap = new CornerSnapEffect(panelState, targetValue, minimized, offsetAnimator,
                        screenLocked, savedOffset, corner, minimizedState, null);
                composer.updateRememberedValue(cornerSnap);
                snapEffect = cornerSnap;
            }
            EffectsKt.LaunchedEffect(minimizedKey, watchKey, snapKey, (Function2) snapEffect, composer, 0);
            boolean progressChanged = composer.changed(restingY) | composer.changed(minimized);
            Object progressValue = composer.rememberedValue();
            if (progressChanged || progressValue == empty) {
                // progress is derived from the panel state, restingY and minimized. The
                // mini-player, compact, dismissing, shift, collapsed and controller holders below
                // all derive from it, which makes it the single source the layout reads for drag
                // position.
                progressValue = SnapshotStateKt.derivedStateOf(new PanelProgress(panelState, restingY, minimized));
                composer.updateRememberedValue(progressValue);
            }
            State progress = (State) progressValue;
            boolean dismissChanged = composer.changed(dismissThreshold);
            Object dismissValue = composer.rememberedValue();
            if (dismissChanged || dismissValue == empty) {
                dismissValue = SnapshotStateKt.derivedStateOf(new ProgressDerivation((byte) 2, dismissThreshold, panelState));
                composer.updateRememberedValue(dismissValue);
            }
            State dismissProgress = (State) dismissValue;
            Object compactValue = composer.rememberedValue();
            if (compactValue == empty) {
                compactValue = SnapshotStateKt.derivedStateOf(new StateReaders(progress, (byte) 5));
                composer.updateRememberedValue(compactValue);
            }
            State compactPlayer = (State) compactValue;
            Object miniShownValue = composer.rememberedValue();
            if (miniShownValue == empty) {
                miniShownValue = SnapshotStateKt.derivedStateOf(new StateReaders(progress, (byte) 6));
                composer.updateRememberedValue(miniShownValue);
            }
            State miniPlayerShown = (State) miniShownValue;
            Object dismissingValue = composer.rememberedValue();
            if (dismissingValue == empty) {
                // The dismissing flag is derived from progress, the dismiss progress and the drag
                // offset. It later keeps the player controller hidden and is passed to the player
                // view.
                dismissingValue = SnapshotStateKt.derivedStateOf(new CastCallbacks(progress, dismissProgress, dragOffset, (byte) 2));
                composer.updateRememberedValue(dismissingValue);
            }
            State dismissing = (State) dismissingValue;
            Object shiftValue = composer.rememberedValue();
            if (shiftValue == empty) {
                shiftValue = SnapshotStateKt.derivedStateOf(new StateReaders(progress, (byte) 7));
                composer.updateRememberedValue(shiftValue);
            }
            State panelShift = (State) shiftValue;
            Object collapsedValue = composer.rememberedValue();
            if (collapsedValue == empty) {
                collapsedValue = SnapshotStateKt.derivedStateOf(new StateReaders(progress, (byte) 8));
                composer.updateRememberedValue(collapsedValue);
            }
            State playerCollapsed = (State) collapsedValue;
            boolean controllerCompactChanged = composer.changed(progress);
            Object controllerCompactValue = composer.rememberedValue();
            if (controllerCompactChanged || controllerCompactValue == empty) {
                controllerCompactValue = SnapshotStateKt.derivedStateOf(new StateReaders(progress, (byte) 3));
                composer.updateRememberedValue(controllerCompactValue);
            }
            State controllerCompact = (State) controllerCompactValue;
            boolean controllerAllowedChanged = composer.changed(progress) | composer.changed(panelState);
            Object controllerAllowedValue = composer.rememberedValue();
            if (controllerAllowedChanged || controllerAllowedValue == empty) {
                controllerAllowedValue = SnapshotStateKt.derivedStateOf(new PanelStateChecks(progress, panelState));
                composer.updateRememberedValue(controllerAllowedValue);
            }
            State controllerAllowed = (State) controllerAllowedValue;
            // The player is attached to the inline surface only when it exists, the layout is not
            // fullscreen and not in picture-in-picture. The controller is allowed only when the
            // derived check passes and the panel is not minimized, not locked, not being dragged
            // or dismissed, and the player is not seeking.
            PlayerPresence presence = PlayerVisibility.remember(player,
                    player != null && !fullscreen && !isPictureInPicture(pipActive),
                    isControllerAllowed(controllerAllowed) && !minimized && !isScreenLocked(screenLocked)
                            && !isDragged(dragged) && !(Boolean) dismissing.getValue()
                            && !playerStateOf(playerStateValue).seeking,
                    isControllerCompact(controllerCompact), composer);
            // attachedPlayer is null unless the presence reports attached. The surface and the
            // details column both receive this value rather than player.
            Player attachedPlayer = presence.isAttached() ? player : null;
            Object draggingValue = composer.rememberedValue();
            if (draggingValue == empty) {
                draggingValue = SnapshotStateKt.derivedStateOf(new PanelStateChecks(panelState, progress));
                composer.updateRememberedValue(draggingValue);
            }
            State panelDragging = (State) draggingValue;
            boolean watchtimeChanged = composer.changed(progress) | composer.changed(latestToggleWatchtime);
            Object watchtimeEffect = composer.rememberedValue();
            if (watchtimeChanged || watchtimeEffect == empty) {
                watchtimeEffect = new ClearEffects(progress, latestToggleWatchtime, null, (byte) 13);
                composer.updateRememberedValue(watchtimeEffect);
            }
            // The watch-time effect is keyed on panelState and reads the toggle callback through
            // its updated-state holder, so a new callback takes effect without a restart.
            EffectsKt.LaunchedEffect(panelState, (Function2) watchtimeEffect, composer, 0);
            float sideInsetPx;
            // Only the side-by-side layout shifts the panel by the left inset, converted back to
            // px. The other layouts use 0.
            if (!fullscreen && sideBySide) {
                sideInsetPx = DpValue.toPx(density, leftInsetDp);
            } else {
                sideInsetPx = 0.0F;
            }
            float playerTop;
            // The player's top is 0 in fullscreen and the top inset otherwise. The side-by-side
            // branch goes px to dp and back to px, which lands on the same inset.
            if (fullscreen) {
                playerTop = 0.0F;
            } else if (sideBySide) {
                playerTop = DpValue.toPx(density, topInsetDp);
            } else {
                playerTop = topInset;
            }
                        Object thresholdsValue = composer.rememberedValue();
            if (thresholdsValue == empty) {
                thresholdsValue = new FlingThresholds((byte) 21);
                composer.updateRememberedValue(thresholdsValue);
            }
            // The fling behavior uses the fixed thresholds and the damping-1.0 spring, so a fling
            // settles on an anchor with no overshoot.
            TargetedFlingBehavior fling = Flings.rememberFlingBehavior(panelState, (Function1) thresholdsValue,
                    WatchScreenKt.highStiffnessSpring, composer);
            boolean showMini = isMiniPlayerShown(miniPlayerShown) && !isPictureInPicture(pipActive);
            // Panel dragging is allowed only when the screen is unlocked, no derived panel drag is
            // already under way, the player is not fullscreen, the player reports no error and
            // picture-in-picture is off.
            boolean dragEnabled = !isScreenLocked(screenLocked) && !(Boolean) panelDragging.getValue() && !fullscreen
                    && playerStateOf(playerStateValue).error == null && !isPictureInPicture(pipActive);
            PlaybackState episodesResult = watchStateOf(uiState).episodes;
            PlaybackStateActive episodesSuccess;
            if (episodesResult instanceof PlaybackStateActive) {
                episodesSuccess = (PlaybackStateActive) episodesResult;
            } else {
                episodesSuccess = null;
            }
            Iterable episodes;
            if (episodesSuccess != null) {
                episodes = (List) episodesSuccess.data;
            } else {
                episodes = null;
            }
            Iterator iterator;
            Integer firstNumber;
            // The first and last episodes are the smallest and largest episode numbers in the
            // loaded list, whatever its order. For example, [3, 1, 2] gives 1 and 3. A list that
            // is not loaded or is empty gives null for both, which makes both flags below false.
            if (episodes != null && (iterator = episodes.iterator()).hasNext()) {
                firstNumber = ((Episode) iterator.next()).getNumber();
                while (iterator.hasNext()) {
                    Integer number = ((Episode) iterator.next()).getNumber();
                    if (firstNumber.compareTo(number) > 0) {
                        firstNumber = number;
                    }
                }
            } else {
                firstNumber = null;
            }
            Integer lastNumber;
            Iterator lastIterator;
            if (episodes != null && (lastIterator = episodes.iterator()).hasNext()) {
                lastNumber = ((Episode) lastIterator.next()).getNumber();
                while (lastIterator.hasNext()) {
                    Integer number = ((Episode) lastIterator.next()).getNumber();
                    if (lastNumber.compareTo(number) < 0) {
                        lastNumber = number;
                    }
                }
            } else {
                lastNumber = null;
            }
            Episode shownEpisode = watchStateOf(uiState).currentEpisode;
            Integer currentNumber;
            if (shownEpisode != null) {
                currentNumber = shownEpisode.getNumber();
            } else {
                currentNumber = null;
            }
            // The current episode counts as first or last only when its number equals that minimum
            // or maximum. With numbers 1 to 12 and current 12, isLastEpisode is true and
            // isFirstEpisode is false.
            boolean isFirstEpisode;
            if (firstNumber != null) {
                int first = firstNumber;
                isFirstEpisode = currentNumber != null && currentNumber.intValue() == first;
            } else {
                isFirstEpisode = false;
            }
            boolean isLastEpisode;
            if (lastNumber != null) {
                int last = lastNumber;
                isLastEpisode = currentNumber != null && currentNumber.intValue() == last;
            } else {
                isLastEpisode = false;
            }
            float playerTopDp = DpValue.toDp(density, playerTop);
            float contentHeight;
            // Content height is 0 in fullscreen, the full height side by side, and otherwise what
            // remains below the player, floored at 0. For example, 800 dp minus a 24 dp top and a
            // 231 dp player leaves 545 dp. In the stacked layout the content starts right under
            // the player's bottom edge, in px.
            if (fullscreen) {
                contentHeight = 0.0F;
            } else if (sideBySide) {
                contentHeight = DpValue.maxHeight(scope);
            } else {
                contentHeight = ((DpValue) RangesKt.coerceAtLeast(DpValue.of(DpValue.maxHeight(scope) - playerTopDp - playerHeight),
                        DpValue.of(0.0F))).value;
            }
            float contentTop = sideBySide ? 0.0F : playerTop + playerHeightPx;
            Object expandedValue = composer.rememberedValue();
            if (expandedValue == empty) {
                expandedValue = SnapshotStateKt.derivedStateOf(new PanelStateReaders(panelState, (byte) 3));
                composer.updateRememberedValue(expandedValue);
            }
            State panelExpanded = (State) expandedValue;
            boolean playerFullscreen = playerStateOf(playerStateValue).locked;
            boolean overlay = isOverlayShown(overlayShown);
            boolean fullscreenActionChanged = composer.changedInstance(viewModel);
            Object fullscreenActionValue = composer.rememberedValue();
            if (fullscreenActionChanged || fullscreenActionValue == empty) {
                fullscreenActionValue = new WatchCommandAdapter(viewModel, (byte) 27);
                composer.updateRememberedValue(fullscreenActionValue);
            }
            Function1 onFullscreenChange = (Function1) fullscreenActionValue;
            boolean barsEnabled = !minimized && isPanelExpanded(panelExpanded) && !isPictureInPicture(pipActive);
            boolean phone = !tablet;
            // System bar handling gets the player's locked flag, the overlay flag and a fullscreen
            // callback bound to the view model. It is enabled only when the panel is not
            // minimized, the derived expanded flag holds and picture-in-picture is off. The two
            // phone arguments are true only on phones.
            ScreenEffects.systemBars(playerFullscreen, overlay, onFullscreenChange, barsEnabled, 0, phone, phone, false,
                    composer, 0);
            Boolean fullscreenKey = fullscreen;
            boolean dragResetChanged = composer.changed(dragOffset) | composer.changed(panelState);
            Object dragResetEffect = composer.rememberedValue();
            if (dragResetChanged || dragResetEffect == empty) {
                DragResetEffect resetEffect = new DragResetEffect(panelState, dragStart, dragOffset, null, (byte) 23);
                composer.updateRememberedValue(resetEffect);
                dragResetEffect = resetEffect;
            }
            // The drag reset is keyed on fullscreen, so entering or leaving fullscreen restarts it
            // with the panel state, drag start and drag offset.
            EffectsKt.LaunchedEffect(fullscreenKey, (Function2) dragResetEffect, composer, 0);
            // The overlay reset restarts when the overlay flag, the player error,
            // picture-in-picture, minimized or the mini-player flag changes. The size effect
            // restarts when the screen size or insets change, and it receives the offset animator
            // and saved offset so it can move the mini player into the new bounds.
            Object[] overlayKeys = {isOverlayShown(overlayShown), playerStateOf(playerStateValue).error,
                    isPictureInPicture(pipActive), minimized, miniPlayerEnabled};
            boolean overlayResetChanged = composer.changed(overlayShown) | composer.changed(playerStateValue)
                    | composer.changed(pipActive) | composer.changed(minimized)
                    | composer.changed(miniPlayerEnabled) | composer.changed(dragOffset);
            Object overlayResetValue = composer.rememberedValue();
            if (overlayResetChanged || overlayResetValue == empty) {
                OverlayResetEffect overlayReset = new OverlayResetEffect(minimized, miniPlayerEnabled, overlayShown,
                        playerStateValue, pipActive, dragStart, dragOffset, null);
                composer.updateRememberedValue(overlayReset);
                overlayResetValue = overlayReset;
            }
            EffectsKt.LaunchedEffect(overlayKeys, (Function2) overlayResetValue, composer, 0);
            Object[] sizeKeys = {maxWidthPx, maxHeightPx, leftInset, rightInset, topInset};
            boolean sizeChanged = composer.changedInstance(offsetAnimator) | composer.changed(dragOffset);
            Object sizeEffect = composer.rememberedValue();
            if (sizeChanged || sizeEffect == empty) {
                EffectBlocks sizeBlock = new EffectBlocks(offsetAnimator, savedOffset, dragStart, dragOffset, null,
                        (byte) 17);
                composer.updateRememberedValue(sizeBlock);
                sizeEffect = sizeBlock;
            }
            EffectsKt.LaunchedEffect(sizeKeys, (Function2) sizeEffect, composer, 0);
            Modifier.Companion root = Modifier.Companion;
            Modifier contentModifier = sideBySide ? SizeKt.fillMaxSize(root, 1.0F)
                    : mu6.f(SizeKt.fillMaxWidth(root, 1.0F), contentHeight);
            boolean progressReaderChanged = composer.changed(progress);
            Object progressReaderValue = composer.rememberedValue();
            if (progressReaderChanged || progressReaderValue == empty) {
                progressReaderValue = new StateReaders(progress, (byte) 4);
                composer.updateRememberedValue(progressReaderValue);
            }
            Function0 progressReader = (Function0) progressReaderValue;
            boolean dragOffsetReaderChanged = composer.changed(dragOffset);
            Object dragOffsetReaderValue = composer.rememberedValue();
            if (dragOffsetReaderChanged || dragOffsetReaderValue == empty) {
                dragOffsetReaderValue = new ParameterProviders(dragOffset, (byte) 7);
                composer.updateRememberedValue(dragOffsetReaderValue);
            }
            Function0 dragOffsetReader = (Function0) dragOffsetReaderValue;
            boolean presenceChanged = composer.changed(presence);
            Object detachValue = composer.rememberedValue();
            if (presenceChanged || detachValue == empty) {
                detachValue = new ControllerActions(presence, (byte) 0);
                composer.updateRememberedValue(detachValue);
            }
            // Progress and drag offset are passed as functions rather than values, so reading them
            // happens inside the callee and not in this composition. The detach action is bound to
            // the current presence.
            LayoutHelper.playerSurface(attachedPlayer, fullscreen, topInsetDp, progressReader, dragOffsetReader, null,
                    (Function0) detachValue, composer, 8);
            boolean contentOffsetChanged = composer.changed(progress) | composer.changed(restingOffset)
                    | composer.changed(miniHeightPx) | composer.changed(contentTop)
                    | composer.changedInstance(offsetAnimator) | composer.changed(maxHeightPx)
                    | composer.changed(sideBySide) | composer.changed(cornerTarget)
                    | composer.changed(playerTop) | composer.changed(playerHeightPx);
            Object contentOffsetValue = composer.rememberedValue();
            if (contentOffsetChanged || contentOffsetValue == empty) {
                contentOffsetValue = new PlayerOffset(progress, restingOffset, miniHeightPx, contentTop, offsetAnimator,
                        maxHeightPx, sideBySide, panelShift, cornerTarget, playerTop, playerHeightPx);
                composer.updateRememberedValue(contentOffsetValue);
            }
            // The offset lambda form of offset is read while the content is being placed, so
            // progress and animator changes move the details area without recomposing this
            // function.
            Modifier offsetContent = OffsetKt.offset(contentModifier, (Function1) contentOffsetValue);
            boolean placementChanged = composer.changed(progress);
            Object placementValue = composer.rememberedValue();
            if (placementChanged || placementValue == empty) {
                placementValue = new PlacementCallbacks(progress, (byte) 4);
                composer.updateRememberedValue(placementValue);
            }
            Modifier placedContent = OnPlacedModifierKt.onPlaced(offsetContent, (Function1) placementValue);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int contentKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, placedContent);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            xz5.l(setPolicy, composer, contentPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            xz5.l(setLocals, composer, contentLocals);
            Integer contentKey = contentKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            xz5.l(setKeyHash, composer, contentKey);
            xz5.j(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            xz5.l(setModifier, composer, contentMaterialized);
            String tabKey = tab.getAnimeId();
            int defaultEpisode = tab.getStartEpisodeNumber();
            // The movable group keyed "watch-content-<animeId>" ties the details column's
            // composition state to the anime id. Its start must match the endMovableGroup further
            // down, and the surrounding node must end after it.
            composer.startMovableGroup(1552828437, "watch-content-" + tabKey);
            UiState currentState = watchStateOf(uiState);
            boolean collapsed = (Boolean) playerCollapsed.getValue();
            boolean castConnected = playerStateOf(playerStateValue).isCasting;
            boolean pickerOpen = (Boolean) pickerVisible.getValue();
            ContentTab selectedTab = selectedTabOf(tabState);
            // Each details action below is a WatchCommandAdapter, ViewModelActions or one of the
            // single-purpose action classes bound to the view model. The tag picks the command,
            // and each is rebuilt only when the view model instance changes.
            boolean retryChanged = composer.changedInstance(viewModel);
            Object retryValue = composer.rememberedValue();
            if (retryChanged || retryValue == empty) {
                retryValue = new WatchCommandAdapter(viewModel, (byte) 5);
                composer.updateRememberedValue(retryValue);
            }
            boolean favoriteChanged = composer.changedInstance(viewModel);
            Object favoriteValue = composer.rememberedValue();
            if (favoriteChanged || favoriteValue == empty) {
                favoriteValue = new WatchCommandAdapter(viewModel, (byte) 8);
                composer.updateRememberedValue(favoriteValue);
            }
            boolean shareChanged = composer.changedInstance(viewModel);
            Object shareValue = composer.rememberedValue();
            if (shareChanged || shareValue == empty) {
                shareValue = new WatchCommandAdapter(viewModel, (byte) 9);
                composer.updateRememberedValue(shareValue);
            }
            boolean detailsChanged = composer.changedInstance(viewModel);
            Object detailsValue = composer.rememberedValue();
            if (detailsChanged || detailsValue == empty) {
                detailsValue = new WatchCommandAdapter(viewModel, (byte) 10);
                composer.updateRememberedValue(detailsValue);
            }
            boolean seasonChanged = composer.changedInstance(viewModel);
            Object seasonValue = composer.rememberedValue();
            if (seasonChanged || seasonValue == empty) {
                seasonValue = new WatchCommandAdapter(viewModel, (byte) 11);
                composer.updateRememberedValue(seasonValue);
            }
            boolean languageChanged = composer.changedInstance(viewModel);
            Object languageValue = composer.rememberedValue();
            if (languageChanged || languageValue == empty) {
                languageValue = new WatchCommandAdapter(viewModel, (byte) 12);
                composer.updateRememberedValue(languageValue);
            }
            boolean serverChanged = composer.changedInstance(viewModel);
            Object serverValue = composer.rememberedValue();
            if (serverChanged || serverValue == empty) {
                serverValue = new WatchCommandAdapter(viewModel, (byte) 13);
                composer.updateRememberedValue(serverValue);
            }
            boolean refreshChanged = composer.changedInstance(viewModel);
            Object refreshValue = composer.rememberedValue();
            if (refreshChanged || refreshValue == empty) {
                refreshValue = new ViewModelActions(viewModel, (byte) 6);
                composer.updateRememberedValue(refreshValue);
            }
            boolean watchedChanged = composer.changedInstance(viewModel);
            Object watchedValue = composer.rememberedValue();
            if (watchedChanged || watchedValue == empty) {
                watchedValue = new ViewModelActions(viewModel, (byte) 7);
                composer.updateRememberedValue(watchedValue);
            }
            boolean seekChanged = composer.changedInstance(viewModel);
            Object seekValue = composer.rememberedValue();
            if (seekChanged || seekValue == empty) {
                seekValue = new SeekAction(viewModel);
                composer.updateRememberedValue(seekValue);
            }
            boolean sourceChanged = composer.changedInstance(viewModel);
            Object sourceValue = composer.rememberedValue();
            if (sourceChanged || sourceValue == empty) {
                sourceValue = new WatchCommandAdapter(viewModel, (byte) 6);
                composer.updateRememberedValue(sourceValue);
            }
            boolean reportChanged = composer.changedInstance(viewModel);
            Object reportValue = composer.rememberedValue();
            if (reportChanged || reportValue == empty) {
                reportValue = new ServerSelectAction(viewModel);
                composer.updateRememberedValue(reportValue);
            }
            boolean subtitleChanged = composer.changedInstance(viewModel);
            Object subtitleValue = composer.rememberedValue();
            if (subtitleChanged || subtitleValue == empty) {
                subtitleValue = new SubtitleAction(viewModel);
                composer.updateRememberedValue(subtitleValue);
            }
            boolean episodeClickChanged = composer.changedInstance(viewModel);
            Object episodeClickValue = composer.rememberedValue();
            if (episodeClickChanged || episodeClickValue == empty) {
                episodeClickValue = new EpisodeActions(viewModel, (byte) 3);
                composer.updateRememberedValue(episodeClickValue);
            }
            Function1 onEpisodeClick = (Function1) episodeClickValue;
            Map downloads = ((InitialState) downloadState.getValue()).progress;
            boolean sortChanged = composer.changedInstance(viewModel);
            Object sortValue = composer.rememberedValue();
            if (sortChanged || sortValue == empty) {
                sortValue = new WatchCommandAdapter(viewModel, (byte) 7);
                composer.updateRememberedValue(sortValue);
            }
            boolean tabSelectChanged = composer.changed(tabState);
            Object tabSelectValue = composer.rememberedValue();
            if (tabSelectChanged || tabSelectValue == empty) {
                // The tab selector writes to the same holder selectedTabOf reads just above, so
                // picking a tab recomposes the details with the new selection.
                tabSelectValue = new CornerActions(tabState, (byte) 29);
                composer.updateRememberedValue(tabSelectValue);
            }
            Function1 onSelectTab = (Function1) tabSelectValue;
            Function1 onRetry = (Function1) retryValue;
            Function1 onToggleFavorite = (Function1) favoriteValue;
            Function1 onShare = (Function1) shareValue;
            Function1 onOpenDetails = (Function1) detailsValue;
            Function1 onSelectSeason = (Function1) seasonValue;
            Function1 onSelectLanguage = (Function1) languageValue;
            Function1 onSelectServer = (Function1) serverValue;
            Function0 onRefresh = (Function0) refreshValue;
            Function0 onMarkWatched = (Function0) watchedValue;
            Function2 onSeekTo = (Function2) seekValue;
            Function1 onSelectSource = (Function1) sourceValue;
            Function3 onReport = (Function3) reportValue;
            Function4 onRate = (Function4) subtitleValue;
            boolean playRequestChanged = composer.changed(playAction) | composer.changed(onStateChanged);
            Object playRequestValue = composer.rememberedValue();
            if (playRequestChanged || playRequestValue == empty) {
                // A play request in the details column runs through a holder built from both
                // playAction and onStateChanged, so it is rebuilt when either of them changes.
                playRequestValue = new ValueSetters(playAction, onStateChanged, (byte) 7);
                composer.updateRememberedValue(playRequestValue);
            }
            Function1 onPlayRequest = (Function1) playRequestValue;
            boolean contextChanged = composer.changedInstance(context);
            Object openLinkValue = composer.rememberedValue();
            if (contextChanged || openLinkValue == empty) {
                openLinkValue = new ContextActions(context, (byte) 3);
                composer.updateRememberedValue(openLinkValue);
            }
            Function1 onOpenLink = (Function1) openLinkValue;
            Function1 onSortChange = (Function1) sortValue;
            boolean reattachChanged = composer.changed(presence);
            Object reattachValue = composer.rememberedValue();
            if (reattachChanged || reattachValue == empty) {
                reattachValue = new ControllerActions(presence, (byte) 1);
                composer.updateRememberedValue(reattachValue);
            }
            Function0 reattachPlayer = (Function0) reattachValue;
            // The details column gets the layout values (side-by-side flag, side player width,
            // player height, insets in dp, the 12 dp spacing) so it can position itself beside the
            // player or below it, and it gets attachedPlayer with a reattach action bound to the
            // presence.
            WatchPanels.details(currentState, tab, fullscreen, collapsed, castConnected, pickerOpen, state,
                    selectedTab, onSelectTab, onRetry, onToggleFavorite, onShare, onOpenDetails, onSelectSeason,
                    onSelectLanguage, onSelectServer, downloadEpisode, onRefresh, downloadAll, onMarkWatched, onSeekTo,
                    onSelectSource, onReport, onRate, onEpisodeClick, downloads, formatter, selectEpisode,
                    onPlayRequest, onOpenLink, onSortChange, sideBySide, sidePlayerWidth, playerHeight, leftInsetDp,
                    rightInsetDp, topInsetDp, WatchScreenKt.innerSpacingDp, attachedPlayer, reattachPlayer, composer,
                    8);
            composer.endMovableGroup();
            composer.endNode();
            // The download sheet is driven by the download view model's current download state and
            // the same picker flag used by the download starter. Its episode and all actions wrap
            // downloadPicker rather than startDownload.
            DownloadState downloadOptions = ((InitialState) downloadState.getValue()).download;
            boolean sheetOpen = (Boolean) pickerVisible.getValue();
            boolean sheetDismissChanged = composer.changedInstance(downloadViewModel);
            Object sheetDismissValue = composer.rememberedValue();
            if (sheetDismissChanged || sheetDismissValue == empty) {
                sheetDismissValue = new ViewModelActions(downloadViewModel, (byte) 8);
                composer.updateRememberedValue(sheetDismissValue);
            }
            Function0 onSheetDismiss = (Function0) sheetDismissValue;
            boolean sheetQualityChanged = composer.changedInstance(downloadViewModel);
            Object sheetQualityValue = composer.rememberedValue();
            if (sheetQualityChanged || sheetQualityValue == empty) {
                sheetQualityValue = new WatchCommandAdapter(downloadViewModel, (byte) 14);
                composer.updateRememberedValue(sheetQualityValue);
            }
            Function1 onSheetQuality = (Function1) sheetQualityValue;
            boolean sheetServerChanged = composer.changedInstance(downloadViewModel);
            Object sheetServerValue = composer.rememberedValue();
            if (sheetServerChanged || sheetServerValue == empty) {
                sheetServerValue = new WatchCommandAdapter(downloadViewModel, (byte) 15);
                composer.updateRememberedValue(sheetServerValue);
            }
            Function1 onSheetServer = (Function1) sheetServerValue;
            boolean sheetLanguageChanged = composer.changedInstance(downloadViewModel);
            Object sheetLanguageValue = composer.rememberedValue();
            if (sheetLanguageChanged || sheetLanguageValue == empty) {
                sheetLanguageValue = new WatchCommandAdapter(downloadViewModel, (byte) 16);
                composer.updateRememberedValue(sheetLanguageValue);
            }
            Function1 onSheetLanguage = (Function1) sheetLanguageValue;
            boolean sheetEpisodeChanged = composer.changed(downloadPicker);
            Object sheetEpisodeValue = composer.rememberedValue();
            if (sheetEpisodeChanged || sheetEpisodeValue == empty) {
                sheetEpisodeValue = new DownloadActions(downloadPicker, (byte) 3);
                composer.updateRememberedValue(sheetEpisodeValue);
            }
            Function1 onSheetEpisode = (Function1) sheetEpisodeValue;
            boolean sheetAllChanged = composer.changed(downloadPicker);
            Object sheetAllValue = composer.rememberedValue();
            if (sheetAllChanged || sheetAllValue == empty) {
                sheetAllValue = new DownloadActions(downloadPicker, (byte) 4);
                composer.updateRememberedValue(sheetAllValue);
            }
            Function1 onSheetAll = (Function1) sheetAllValue;
            boolean sheetCancelChanged = composer.changedInstance(downloadViewModel);
            Object sheetCancelValue = composer.rememberedValue();
            if (sheetCancelChanged || sheetCancelValue == empty) {
                sheetCancelValue = new WatchCommandAdapter(downloadViewModel, (byte) 17);
                composer.updateRememberedValue(sheetCancelValue);
            }
            Function1 onSheetCancel = (Function1) sheetCancelValue;
            boolean sheetSeekChanged = composer.changedInstance(downloadViewModel);
            Object sheetSeekValue = composer.rememberedValue();
            if (sheetSeekChanged || sheetSeekValue == empty) {
                sheetSeekValue = new SeekAction(downloadViewModel);
                composer.updateRememberedValue(sheetSeekValue);
            }
            DownloadSheets.sheet(downloadOptions, sheetOpen, onSheetDismiss, onSheetQuality, onSheetServer,
                    onSheetLanguage, onSheetEpisode, onSheetAll, onSheetCancel, (Function2) sheetSeekValue, null, null,
                    null, composer, 8, 7168);
            boolean panelOffsetChanged = composer.changed(progress) | composer.changed(cornerTarget)
                    | composer.changedInstance(offsetAnimator) | composer.changed(sideInsetPx)
                    | composer.changed(playerTop);
            Object panelOffsetValue = composer.rememberedValue();
            if (panelOffsetChanged || panelOffsetValue == empty) {
                // The player box is offset by a PanelOffset with tag 0 and the mini player below
                // by one with tag 1. Both are built from the same progress, corner target,
                // animator, side inset and player top.
                PanelOffset offset = new PanelOffset(progress, cornerTarget, offsetAnimator, sideInsetPx, playerTop,
                        (byte) 0);
                composer.updateRememberedValue(offset);
                panelOffsetValue = offset;
            }
            // The modifiers are stacked in order: offset, then the vertical drag gestures, then
            // the anchored draggable with the interaction source and fling. The tap and
            // mini-player drag handlers wrap these in turn.
            Modifier draggableModifier = Effects.draggable(
                    panelDragGestures(OffsetKt.offset(root, (Function1) panelOffsetValue), panelState, dragEnabled),
                    panelState, dragEnabled, interactions, fling);
            // The tap handler's pointer coroutine restarts whenever any of these 14 values
            // changes, including the screen size in px. A state change that the handler needs
            // therefore has to appear among these keys.
            Object[] tapKeys = new Object[14];
            tapKeys[0] = fullscreen;
            tapKeys[1] = playerStateOf(playerStateValue).locked;
            tapKeys[2] = playerStateOf(playerStateValue).isPlaying;
            tapKeys[3] = isOverlayShown(overlayShown);
            String playerError = playerStateOf(playerStateValue).error;
            Boolean minimizedValue = minimized;
            Boolean collapsedValueKey = (Boolean) playerCollapsed.getValue();
            Boolean lockedValue = isScreenLocked(screenLocked);
            Boolean gesturesValue = gesturesEnabled;
            Boolean miniPlayerValue = miniPlayerEnabled;
            Boolean episodePanelValue = showEpisodePanel;
            Boolean pipValue = isPictureInPicture(pipActive);
            Float widthValue = maxWidthPx;
            Float heightValue = maxHeightPx;
            tapKeys[4] = playerError;
            tapKeys[5] = minimizedValue;
            tapKeys[6] = collapsedValueKey;
            tapKeys[7] = lockedValue;
            tapKeys[8] = gesturesValue;
            tapKeys[9] = miniPlayerValue;
            tapKeys[10] = episodePanelValue;
            tapKeys[11] = pipValue;
            tapKeys[12] = widthValue;
            tapKeys[13] = heightValue;
            boolean tapChanged = composer.changed(fullscreen) | composer.changed(showEpisodePanel)
                    | composer.changed(playerStateValue) | composer.changed(miniPlayerEnabled)
                    | composer.changed(minimized) | composer.changed(overlayShown) | composer.changed(pipActive)
                    | composer.changed(gesturesEnabled) | composer.changed(latestPlayerState)
                    | composer.changedInstance(viewModel) | composer.changed(dragOffset)
                    | composer.changedInstance(coroutineScope);
            Object tapValue = composer.rememberedValue();
            if (tapChanged || tapValue == empty) {
                tapValue = new PlayerTapHandler(fullscreen, showEpisodePanel, miniPlayerEnabled, minimized,
                        playerStateValue, playerCollapsed, screenLocked, overlayShown, pipActive, gesturesEnabled,
                        viewModel, coroutineScope, latestPlayerState, dragStart, dragOffset);
                composer.updateRememberedValue(tapValue);
            }
            PointerInputEventHandler tapHandler = (PointerInputEventHandler) tapValue;
            Modifier withTaps = SuspendingPointerInputFilterKt.pointerInput(draggableModifier, tapKeys, tapHandler);
            // The mini-player drag handler restarts only when the derived dragging flag,
            // picture-in-picture or the screen size changes. Other inputs reach it only when the
            // handler object is rebuilt after its composer.changed checks.
            Object[] dragKeys = new Object[4];
            dragKeys[0] = (Boolean) panelDragging.getValue();
            dragKeys[1] = isPictureInPicture(pipActive);
            dragKeys[2] = maxWidthPx;
            dragKeys[3] = maxHeightPx;
            boolean dragChanged = composer.changed(pipActive) | composer.changed(corner)
                    | composer.changedInstance(coroutineScope) | composer.changed(latestBottomOffset)
                    | composer.changed(leftInset) | composer.changed(marginPx)
                    | composer.changed(maxWidthPx) | composer.changed(rightInset)
                    | composer.changed(miniWidthPx) | composer.changed(topInset)
                    | composer.changed(maxHeightPx) | composer.changed(miniHeightPx)
                    | composer.changedInstance(offsetAnimator) | composer.changedInstance(scaleAnimator)
                    | composer.changedInstance(viewModel) | composer.changed(onStop);
            Object dragValue = composer.rememberedValue();
            if (dragChanged || dragValue == empty) {
                dragValue = new MiniPlayerDragHandler(pipActive, panelDragging, corner, savedOffset, coroutineScope,
                        leftInset, marginPx, maxWidthPx, rightInset, miniWidthPx, topInset, maxHeightPx, miniHeightPx,
                        offsetAnimator, viewModel, onStop, latestBottomOffset, scaleAnimator);
                composer.updateRememberedValue(dragValue);
            }
            PointerInputEventHandler dragHandler = (PointerInputEventHandler) dragValue;
            Modifier withDrag = SuspendingPointerInputFilterKt.pointerInput(withTaps, dragKeys, dragHandler);
            boolean scaleChanged = composer.changed(progress) | composer.changed(dismissProgress)
                    | composer.changedInstance(scaleAnimator) | composer.changed(dragOffset);
            Object scaleValue = composer.rememberedValue();
            if (scaleChanged || scaleValue == empty) {
                scaleValue = new ScaleCallbacks(progress, dismissProgress, scaleAnimator, dragOffset, (byte) 16);
                composer.updateRememberedValue(scaleValue);
            }
            // onPlaced runs the scale callback each time the player box is placed, with progress,
            // the dismiss progress, the scale animator and the drag offset.
            Modifier scaledModifier = OnPlacedModifierKt.onPlaced(withDrag, (Function1) scaleValue);
            boolean layoutChanged = composer.changed(fullscreen) | composer.changed(episodePanelWidthPx)
                    | composer.changed(episodePanelProgress) | composer.changed(playerWidthPx)
                    | composer.changed(playerHeightPx) | composer.changed(progress)
                    | composer.changed(miniWidthPx) | composer.changed(miniHeightPx)
                    | composer.changed(dismissProgress);
            Object layoutValue = composer.rememberedValue();
            if (layoutChanged || layoutValue == empty) {
                PlayerLayout playerLayout = new PlayerLayout(fullscreen, episodePanelWidthPx, episodePanelProgress,
                        playerWidthPx, playerHeightPx, progress, miniWidthPx, miniHeightPx, dismissProgress);
                composer.updateRememberedValue(playerLayout);
                layoutValue = playerLayout;
            }
            // The layout lambda measures and places the player box from fullscreen, the episode
            // panel's width and animated progress, the full and mini sizes, and the dismiss
            // progress. It is rebuilt when any of these changes.
            Modifier playerModifier = LayoutModifierKt.layout(scaledModifier, (Function3) layoutValue);
            MeasurePolicy playerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int playerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap playerLocals = composer.getCurrentCompositionLocalMap();
            Modifier playerMaterialized = ComposedModifierKt.materializeModifier(composer, playerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            xz5.l(setPolicy, composer, playerPolicy);
            xz5.l(setLocals, composer, playerLocals);
            fc5.p(playerKeyHash, composer, setKeyHash, composer);
            xz5.l(setModifier, composer, playerMaterialized);
            Episode playingEpisode = watchStateOf(uiState).currentEpisode;
            int playingNumber = playingEpisode != null ? playingEpisode.getNumber() : defaultEpisode;
            // This key has the same "watch-<id>-<episode>" form as the player handle key in
            // WatchPanel, falling back to the tab's start episode in both, so the player view and
            // the remembered handle stay paired.
            String playerKey = new StringBuilder(watchKey).append("-").append(playingNumber).toString();
            LockState playerState = playerStateOf(playerStateValue);
            UiState playback = watchStateOf(uiState);
            boolean errorActionChanged = composer.changedInstance(viewModel);
            Object errorActionValue = composer.rememberedValue();
            if (errorActionChanged || errorActionValue == empty) {
                errorActionValue = new WatchCommandAdapter(viewModel, (byte) 18);
                composer.updateRememberedValue(errorActionValue);
            }
            boolean compact = isCompactPlayer(compactPlayer);
            boolean dismissingNow = (Boolean) dismissing.getValue();
            String statusText = watchStateOf(uiState).selectedServer;
            boolean statusActionChanged = composer.changedInstance(viewModel);
            Object statusActionValue = composer.rememberedValue();
            if (statusActionChanged || statusActionValue == empty) {
                statusActionValue = new WatchCommandAdapter(viewModel, (byte) 21);
                composer.updateRememberedValue(statusActionValue);
            }
            boolean autoPlay = watchStateOf(uiState).autoPlay;
            boolean autoPlayActionChanged = composer.changedInstance(viewModel);
            Object autoPlayActionValue = composer.rememberedValue();
            if (autoPlayActionChanged || autoPlayActionValue == empty) {
                autoPlayActionValue = new WatchCommandAdapter(viewModel, (byte) 22);
                composer.updateRememberedValue(autoPlayActionValue);
            }
            // The manual skip control appears only when auto-skip is off and a sources response
            // has loaded. Offline skip times alone do not enable it.
            boolean showSkip = !watchStateOf(uiState).autoSkip && watchStateOf(uiState).sourcesResponse != null;
            boolean hasNextEpisode = watchStateOf(uiState).hasNextEpisode();
            boolean autoSkip = watchStateOf(uiState).autoSkip;
            String videoQuality = watchStateOf(uiState).selectedQuality;
            boolean qualityActionChanged = composer.changedInstance(viewModel);
            Object qualityActionValue = composer.rememberedValue();
            if (qualityActionChanged || qualityActionValue == empty) {
                qualityActionValue = new WatchCommandAdapter(viewModel, (byte) 23);
                composer.updateRememberedValue(qualityActionValue);
            }
            Modifier playerFill = SizeKt.fillMaxSize(root, 1.0F);
            boolean previousChanged = composer.changedInstance(viewModel);
            Object previousValue = composer.rememberedValue();
            if (previousChanged || previousValue == empty) {
                previousValue = new ViewModelActions(viewModel, (byte) 9);
                composer.updateRememberedValue(previousValue);
            }
            boolean nextChanged = composer.changedInstance(viewModel);
            Object nextValue = composer.rememberedValue();
            if (nextChanged || nextValue == empty) {
                nextValue = new ViewModelActions(viewModel, (byte) 10);
                composer.updateRememberedValue(nextValue);
            }
            boolean speedChanged = composer.changedInstance(viewModel);
            Object speedValue = composer.rememberedValue();
            if (speedChanged || speedValue == empty) {
                speedValue = new WatchCommandAdapter(viewModel, (byte) 24);
                composer.updateRememberedValue(speedValue);
            }
            boolean aspectChanged = composer.changedInstance(viewModel);
            Object aspectValue = composer.rememberedValue();
            if (aspectChanged || aspectValue == empty) {
                aspectValue = new WatchCommandAdapter(viewModel, (byte) 25);
                composer.updateRememberedValue(aspectValue);
            }
            boolean captionChanged = composer.changedInstance(viewModel);
            Object captionValue = composer.rememberedValue();
            if (captionChanged || captionValue == empty) {
                captionValue = new WatchCommandAdapter(viewModel, (byte) 26);
                composer.updateRememberedValue(captionValue);
            }
            boolean audioChanged = composer.changedInstance(viewModel);
            Object audioValue = composer.rememberedValue();
            if (audioChanged || audioValue == empty) {
                audioValue = new WatchCommandAdapter(viewModel, (byte) 19);
                composer.updateRememberedValue(audioValue);
            }
            boolean volumeChanged = composer.changedInstance(viewModel);
            Object volumeValue = composer.rememberedValue();
            if (volumeChanged || volumeValue == empty) {
                volumeValue = new WatchCommandAdapter(viewModel, (byte) 20);
                composer.updateRememberedValue(volumeValue);
            }
            Episode numberedEpisode = watchStateOf(uiState).currentEpisode;
            // The number shown on the player falls back to 0 when there is no current episode,
            // while the player key above falls back to the tab's start episode.
            int episodeNumber = numberedEpisode != null ? numberedEpisode.getNumber() : 0;
            boolean overlayVisible = isOverlayShown(overlayShown);
            OverlayMessage message = (OverlayMessage) overlayMessage.getValue();
            Function1 onAutoPlayChange = (Function1) autoPlayActionValue;
            Function1 onStatusAction = (Function1) statusActionValue;
            Function1 onQualityChange = (Function1) qualityActionValue;
            boolean openTabChanged = composer.changed(tabState);
            Object openTabValue = composer.rememberedValue();
            if (openTabChanged || openTabValue == empty) {
                openTabValue = new DismissActions(tabState, (byte) 21);
                composer.updateRememberedValue(openTabValue);
            }
            Function0 onOpenTab = (Function0) openTabValue;
            Function0 onPrevious = (Function0) previousValue;
            Function0 onNext = (Function0) nextValue;
            boolean castSessionChanged = composer.changedInstance(viewModel) | composer.changedInstance(session)
                    | composer.changed(uiState);
            Object castSessionValue = composer.rememberedValue();
            if (castSessionChanged || castSessionValue == empty) {
                castSessionValue = new CastSessionAction(viewModel, session, uiState);
                composer.updateRememberedValue(castSessionValue);
            }
            Function2 onCastSession = (Function2) castSessionValue;
            Function1 onSpeedChange = (Function1) speedValue;
            Function1 onAspectChange = (Function1) aspectValue;
            Function1 onCaptionChange = (Function1) captionValue;
            Function1 onAudioChange = (Function1) audioValue;
            Function1 onVolumeChange = (Function1) volumeValue;
            boolean skipChanged = composer.changed(inIntro) | composer.changedInstance(viewModel)
                    | composer.changedInstance(intro) | composer.changed(inOutro)
                    | composer.changedInstance(outro);
            Object skipValue = composer.rememberedValue();
            if (skipChanged || skipValue == empty) {
                // The skip action holds both range flags and both ranges, so pressing skip can
                // tell whether the position is in the intro or the outro.
                skipValue = new SkipAction(inIntro, viewModel, intro, inOutro, outro);
                composer.updateRememberedValue(skipValue);
            }
            Function0 onSkip = (Function0) skipValue;
            boolean fullscreenToggleChanged = composer.changed(fullscreen) | composer.changed(playerStateValue)
                    | composer.changed(overlayShown) | composer.changedInstance(viewModel)
                    | composer.changed(showMessage);
            Object fullscreenToggleValue = composer.rememberedValue();
            if (fullscreenToggleChanged || fullscreenToggleValue == empty) {
                // The fullscreen toggle reads the current fullscreen flag, the player state and
                // the overlay holder, and it can post a message through showMessage.
                fullscreenToggleValue = new FullscreenToggle(fullscreen, viewModel, showMessage, playerStateValue,
                        overlayShown);
                composer.updateRememberedValue(fullscreenToggleValue);
            }
            Function0 onToggleFullscreen = (Function0) fullscreenToggleValue;
            boolean adCallbackChanged = composer.changed(showMessage);
            Object adCallbackValue = composer.rememberedValue();
            if (adCallbackChanged || adCallbackValue == empty) {
                adCallbackValue = new AdCallbacks(showMessage, (byte) 15);
                composer.updateRememberedValue(adCallbackValue);
            }
            Function0 onAdEvent = (Function0) adCallbackValue;
            boolean overlayToggleChanged = composer.changed(overlayShown) | composer.changedInstance(viewModel)
                    | composer.changed(showMessage);
            Object overlayToggleValue = composer.rememberedValue();
            if (overlayToggleChanged || overlayToggleValue == empty) {
                overlayToggleValue = new CastCallbacks(viewModel, showMessage, overlayShown, (byte) 1);
                composer.updateRememberedValue(overlayToggleValue);
            }
            Function0 onToggleOverlay = (Function0) overlayToggleValue;
            boolean episodePanelToggleChanged = composer.changed(episodePanelOpen);
            Object episodePanelToggleValue = composer.rememberedValue();
            if (episodePanelToggleChanged || episodePanelToggleValue == empty) {
                episodePanelToggleValue = new DismissActions(episodePanelOpen, (byte) 22);
                composer.updateRememberedValue(episodePanelToggleValue);
            }
            PlayerViews.player(playerKey, session, playerState, player, thumbnailUrl, playerFill, compact,
                    dismissingNow, autoPlay, onAutoPlayChange, statusText, onStatusAction, showSkip, openCastDialog,
                    hasNextEpisode, isFirstEpisode, isLastEpisode, autoSkip, videoQuality, onQualityChange, playAction,
                    pauseAction, onOpenTab, onPrevious, onNext, onCastSession, onSpeedChange, onAspectChange,
                    onCaptionChange, onAudioChange, onVolumeChange, episodeTitle, episodeNumber, inIntro, inOutro,
                    onSkip, overlayVisible, message, onToggleFullscreen, onAdEvent, onToggleOverlay,
                    (Function0) episodePanelToggleValue, showEpisodePanel, fullscreen, playback,
                    (Function1) errorActionValue, composer, 201216);
            // This endNode closes the player box opened a little earlier. The details node was
            // already closed after its movable group.
            composer.endNode();
            // The episode panel is composed only while showEpisodePanel is true, inside its own
            // replace group. The empty else group keeps slot positions stable when it closes.
            if (showEpisodePanel) {
                composer.startReplaceGroup(856125529);
                String panelKey = tab.getAnimeId();
                int panelMediaId = tab.getAnilistId();
                PlaybackState panelEpisodes = watchStateOf(uiState).episodes;
                Episode panelEpisode = watchStateOf(uiState).currentEpisode;
                int panelEpisodeNumber = panelEpisode != null ? panelEpisode.getNumber() : defaultEpisode;
                List sources = watchStateOf(uiState).watchProgressList;
                PlaybackState panelDetails = watchStateOf(uiState).info;
                PlaybackStateActive panelDetailsSuccess;
                if (panelDetails instanceof PlaybackStateActive) {
                    panelDetailsSuccess = (PlaybackStateActive) panelDetails;
                } else {
                    panelDetailsSuccess = null;
                }
                AnimeInfo animeDetails;
                CoverImage images;
                String posterUrl;
                // The poster URL is the large cover image when info is loaded and has a cover, and
                // null otherwise.
                if (panelDetailsSuccess != null && (animeDetails = (AnimeInfo) panelDetailsSuccess.data) != null
                        && (images = animeDetails.coverImage) != null) {
                    posterUrl = images.getLarge();
                } else {
                    posterUrl = null;
                }
                boolean panelEpisodeClickChanged = composer.changedInstance(viewModel);
                Object panelEpisodeClickValue = composer.rememberedValue();
                if (panelEpisodeClickChanged || panelEpisodeClickValue == empty) {
                    panelEpisodeClickValue = new EpisodeActions(viewModel, (byte) 4);
                    composer.updateRememberedValue(panelEpisodeClickValue);
                }
                Function1 onPanelEpisodeClick = (Function1) panelEpisodeClickValue;
                Map panelDownloads = ((InitialState) downloadState.getValue()).progress;
                boolean panelOffsetKeyChanged = composer.changed(maxWidthPx)
                        | composer.changed(episodePanelWidthPx) | composer.changed(episodePanelProgress);
                Object panelOffsetFunction = composer.rememberedValue();
                if (panelOffsetKeyChanged || panelOffsetFunction == empty) {
                    // The panel's offset uses the max width, the panel width and the animated
                    // progress, so the panel slides in from the right edge as progress goes from 0
                    // to 1.
                    panelOffsetFunction = new EpisodePanelOffset(maxWidthPx, episodePanelWidthPx, episodePanelProgress);
                    composer.updateRememberedValue(panelOffsetFunction);
                }
                Modifier panelModifier = SizeKt.fillMaxHeight(
                        mu6.n(OffsetKt.offset(root, (Function1) panelOffsetFunction), episodePanelWidth), 1.0F);
                boolean closePanelChanged = composer.changed(episodePanelOpen);
                Object closePanelValue = composer.rememberedValue();
                if (closePanelChanged || closePanelValue == empty) {
                    closePanelValue = new DismissActions(episodePanelOpen, (byte) 23);
                    composer.updateRememberedValue(closePanelValue);
                }
                Function0 closePanel = (Function0) closePanelValue;
                boolean selectChanged = composer.changedInstance(viewModel) | composer.changedInstance(tab);
                Object selectValue = composer.rememberedValue();
                if (selectChanged || selectValue == empty) {
                    selectValue = new EpisodeSelectAction(viewModel, tab, (byte) 23);
                    composer.updateRememberedValue(selectValue);
                }
                EpisodePanels.panel(panelKey, panelMediaId, fallbackTitle, panelEpisodes, panelEpisodeNumber, sources,
                        posterUrl, onPanelEpisodeClick, closePanel, (Function0) selectValue, panelModifier, player,
                        panelDownloads, formatter, selectEpisode, null, composer, 0, 64, 32768);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(857384749);
                composer.endReplaceGroup();
            }
            // The mini player fades in over the 200 ms tween and fades out on a damping-1.0,
            // stiffness-400 spring. Its box is offset by the tag-1 PanelOffset and sized from the
            // mini width and height converted back to dp.
            EnterTransition enter = EnterExitTransitionKt.fadeIn(WatchScreenKt.shortTweenSpec, 0.0F);
            ExitTransition exit = EnterExitTransitionKt.fadeOut(AnimationSpecKt.spring(1.0F, 400.0F, null), 0.0F);
            boolean miniOffsetChanged = composer.changed(progress) | composer.changed(cornerTarget)
                    | composer.changedInstance(offsetAnimator) | composer.changed(sideInsetPx)
                    | composer.changed(playerTop);
            Object miniOffsetValue = composer.rememberedValue();
            if (miniOffsetChanged || miniOffsetValue == empty) {
                miniOffsetValue = new PanelOffset(progress, cornerTarget, offsetAnimator, sideInsetPx, playerTop,
                        (byte) 1);
                composer.updateRememberedValue(miniOffsetValue);
            }
            AnimatedVisibilityKt.AnimatedVisibility(showMini,
                    mu6.f(mu6.n(OffsetKt.offset(root, (Function1) miniOffsetValue),
                            DpValue.toDp(density, miniWidthPx)), DpValue.toDp(density, miniHeightPx)),
                    enter, exit, null,
                    (Function3) (Object) ComposableLambdaKt.rememberComposableLambda(1643272621, true, new MiniPlayerContent(showMini, player, controlSize,
                            playerStateValue, viewModel, openCastDialog, enterPip), composer, 54),
                    composer, 196992, 16);
            // While the screen is locked and picture-in-picture is off, a full-size box at z-index
            // 1000 is placed above the scaffold's 100 or 50 and consumes every pointer event. Both
            // branches return, and skipToGroupEnd runs only when the whole body was skipped.
            if (isScreenLocked(screenLocked) && !isPictureInPicture(pipActive)) {
                composer.startReplaceGroup(862261235);
                // Full-screen layer that swallows touches while the screen is locked.
                Modifier blocker = ZIndexModifierKt.zIndex(SizeKt.fillMaxSize(root, 1.0F), 1000.0F);
                Object blockValue = composer.rememberedValue();
                if (blockValue == empty) {
                    blockValue = TouchBlockers.consumeAll;
                    composer.updateRememberedValue(blockValue);
                }
                PointerInputEventHandler blockHandler = (PointerInputEventHandler) blockValue;
                BoxKt.Box(SuspendingPointerInputFilterKt.pointerInput(blocker, Unit.INSTANCE, blockHandler), composer, 0);
                composer.endReplaceGroup();
                return;
            }
            composer.startReplaceGroup(862839757);
            composer.endReplaceGroup();
            return;
        }
        composer.skipToGroupEnd();
    }

    public static final float floatOf(MutableFloatState value) {
        return value.getFloatValue();
    }

    public static final boolean isEpisodePanelVisible(State derivedStateOf) {
        return (Boolean) derivedStateOf.getValue();
    }

    public static final boolean isCompactPlayer(State derivedStateOf) {
        return (Boolean) derivedStateOf.getValue();
    }

    public static final boolean isMiniPlayerShown(State derivedStateOf) {
        return (Boolean) derivedStateOf.getValue();
    }

    public static final boolean isControllerCompact(State derivedStateOf) {
        return (Boolean) derivedStateOf.getValue();
    }

    public static final boolean isControllerAllowed(State derivedStateOf) {
        return (Boolean) derivedStateOf.getValue();
    }

    public static final boolean isPanelExpanded(State derivedStateOf) {
        return (Boolean) derivedStateOf.getValue();
    }

    /**
     * The value is read as a Number and converted to float, so it works for any numeric holder,
     * such as the animated bottom inset.
     */
    public static final float animatedValueOf(State derivedStateOf) {
        return ((Number) derivedStateOf.getValue()).floatValue();
    }

    /**
     * Linear interpolation from start to stop with no clamping. For example, (0, 100, 0.25) gives
     * 25, and a fraction of 1.5 gives 150.
     */
    public static final float interpolate(float start, float stop, float fraction) {
        return MathHelpersKt.lerp(start, stop, fraction);
    }

    /**
     * Adds a pointer input keyed on panelState and enabled, so the gesture coroutine restarts when
     * either changes. A new DragGestureFactory is built on every call, but it replaces the running
     * handler only when a key changes.
     */
    public static final Modifier panelDragGestures(Modifier modifier, PanelState panelState, boolean enabled) {
        Boolean enabledKey = enabled;
        DragGestureFactory handler = new DragGestureFactory(enabled, panelState);
                return SuspendingPointerInputFilterKt.pointerInput(modifier, panelState, enabledKey, handler);
    }

    // Packs the chosen corner's x into the high 32 bits and y into the low 32 bits.
    public static final long cornerOffset(Corner orientation, float compactStart, float compactEnd,
            float landscapeStart, float landscapeEnd) {
        // Picks x and y by the corner's ordinal. Ordinal 0 takes (compactStart, landscapeStart), 1
        // takes (compactEnd, landscapeStart), 2 takes (compactStart, landscapeEnd) and 3 takes
        // (compactEnd, landscapeEnd). The caller passes minX, maxX, minY and maxY, so 0 gives the
        // top-left bound and 3 the bottom-right bound.
        int ordinal = orientation.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        // The & 0xffffffffL mask keeps the low word's sign bits from spreading
                        // into the high word. Without it, a negative y would become a negative int
                        // and be sign-extended, overwriting x's 32 bits with ones.
                        return (long) Float.floatToRawIntBits(compactEnd) << 32
                                | Float.floatToRawIntBits(landscapeEnd) & 0xffffffffL;
                    }
                    // Any ordinal above 3 falls through every branch and throws instead of
                    // returning a position.
                    throw new NoWhenBranchMatchedException();
                }
                return (long) Float.floatToRawIntBits(compactStart) << 32
                        | Float.floatToRawIntBits(landscapeEnd) & 0xffffffffL;
            }
            return (long) Float.floatToRawIntBits(compactEnd) << 32
                    | Float.floatToRawIntBits(landscapeStart) & 0xffffffffL;
        }
        return (long) Float.floatToRawIntBits(compactStart) << 32
                | Float.floatToRawIntBits(landscapeStart) & 0xffffffffL;
    }
}
