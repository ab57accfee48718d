package unnamed;

import com.soltetor.model.Episode;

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

/**
 * Composable helpers and layout constants for the watch screen: the player panel, the mini player,
 * the episode side panel and the dialogs around them.
 */
public abstract class WatchScreenKt {

    // Spring specs for the panel animations.
    public static final AnchorPolicy highStiffnessSpring = FlowUtils.spring(1.0F, 340.0F, null, 4);
    public static final AnchorPolicy mediumStiffnessSpring = FlowUtils.spring(0.75F, 400.0F, null, 4);
    public static final AnchorPolicy lowStiffnessSpring = FlowUtils.spring(0.5F, 620.0F, null, 4);

    // Tween for the mini player fade-in.
    public static final Duration2 shortTweenSpec;

    // Tween for the animated bottom inset.
    public static final Duration2 longTweenSpec;

    // Spacing between the player and the side panel in the side-by-side layout.
    public static final float innerSpacingDp;

    // Bounds of the side panel width in the side-by-side layout.
    public static final float minCardWidthDp;
    public static final float maxCardWidthDp;

    static {
        EasingCurve easing = Easings.standard;
        shortTweenSpec = FlowUtils.tween(200, 2, easing);
        longTweenSpec = FlowUtils.tween(300, 2, easing);
        innerSpacingDp = 12.0F;
        minCardWidthDp = 300.0F;
        maxCardWidthDp = 420.0F;
    }

    /**
     * Thin bar showing playback progress: a track at 40% alpha across the full width with a
     * primary-colored fill on top, 3 high.
     */
    public static final void ProgressBar(long positionMs, long durationMs, Modifier3 modifier, Composer composer,
            int changed) {
        composer.startRestartGroup(2124044931);
        // Each parameter gets a pair of bits in the change mask: 4/2 for positionMs, 32/16 for
        // durationMs and 256/128 for modifier. The higher value means changed, the lower means
        // unchanged. Bit 0 of the incoming mask is combined with this mask.
        int flags = (composer.changedLong(positionMs) ? 4 : 2) | changed | (composer.changedLong(durationMs) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        // If every bit pair reports "unchanged" (masked value 146), the body can be skipped and
        // the previous output kept.
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            float progress = 0.0F;
            // A zero or negative duration leaves progress at 0, so there is no division by zero
            // and no NaN width. Example: 30000 of 120000 ms gives 0.25. A position past the
            // duration is clamped to 1.
            if (durationMs > 0L) {
                progress = MathUtil.clamp((float) positionMs / durationMs, 0.0F, 1.0F);
            }
            Modifier3 barModifier = Modifier2.height(Modifier2.fillMaxWidth(modifier, 1.0F), 3.0F);
            BoxMeasurePolicy measurePolicy = ScrollModifier.boxPolicy(ColorToken.topStart, false);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            Modifier3 materialized = LayoutHelper.materialize(composer, barModifier);
            composer.startReusableNode();
            // A new node is created only on first insertion. On recomposition the existing node is
            // reused, and the setters below update it in place.
            if (composer.inserting) {
                composer.createNode(Composer2.nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(Node.setMeasurePolicy, composer, measurePolicy);
            ComposerSetter.set(Node.setLocalMap, composer, localMap);
            Integer keyHash = compositeKeyHash;
            ComposerSetter.set(Node.setCompositeKeyHash, composer, keyHash);
            ComposerSetter.applyKeyHash(composer);
            ComposerSetter.set(Node.setModifier, composer, materialized);
            Theme boxScope = Theme.INSTANCE;
            Kt root = Kt.EMPTY;
            Modifier3 trackModifier = boxScope.matchParentSize(root);
            long trackColor = Color2.withAlpha(0.4F, Color2.BASE);
            Shape2 shape = Shapes.RECTANGLE;
            ScrollModifier.box(PaddingModifier.background(trackModifier, trackColor, shape), composer, 0);
            // The fill width is the clamped fraction, so the bar never draws past the track.
            ScrollModifier.box(PaddingModifier.background(Modifier2.fillMaxWidth(root, progress).then(Modifier2.FILL_WHOLE_HEIGHT),
                    ((Density2) composer.consume(ColorLocals.scheme)).primary, shape), composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When this group can be recomposed on its own, the restarter captures the same arguments
        // so the bar can redraw without its caller.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new ProgressBarRestarter(positionMs, durationMs, modifier, changed);
        }
    }

    /**
     * Root of the watch screen for one tab. It resolves the view models, remembers the per-tab UI
     * state, wires permissions, downloads, cast and back handling, and lays out the player through
     * WatchScaffoldContent.
     */
    public static final void WatchPanel(ConnectionInfo tab, VisibilityState state, boolean showWatchPanel,
            float panelHeight, Function0 onPlay, Function0 onPlayPause, Function0 onStop, boolean isLandscape,
            Function1 onStateChanged, Function0 onPlayNext, Function1 onToggleWatchtime, Modifier3 modifier,
            Function0 onStopPlayer, Composer composer, int changed) {
        composer.startRestartGroup(-260439553);
        // Change bits for the first ten parameters, two bits each. The higher value of each pair
        // marks a changed argument. Later checks test single pairs from this mask, for example
        // (flags & 0x380) == 256 for showWatchPanel.
        int flags = changed | (composer.changedInstance(tab) ? 4 : 2) | (composer.changedInt(state.ordinal()) ? 32 : 16)
                | (composer.changedBoolean(showWatchPanel) ? 256 : 128)
                | (composer.changedFloat(panelHeight) ? 2048 : 1024)
                | (composer.changedInstance(onPlay) ? 16384 : 8192)
                | (composer.changedInstance(onPlayPause) ? 131072 : 65536)
                | (composer.changedInstance(onStop) ? 1048576 : 524288)
                | (composer.changedBoolean(isLandscape) ? 8388608 : 4194304)
                | (composer.changedInstance(onStateChanged) ? 67108864 : 33554432)
                | (composer.changedInstance(onPlayNext) ? 536870912 : 268435456);
        // Second change mask for the parameters that do not fit in the first int. Only
        // onStopPlayer is tested here (256 changed, 128 unchanged). The other bits are fixed at
        // 0x36.
        int flags1 = 0x36 | (composer.changedInstance(onStopPlayer) ? 256 : 128);
        Modifier3 resultModifier;
        // The body is skipped only when every tracked parameter in both masks is unchanged.
        if (composer.shouldExecute(flags & 1, (flags & 0x12492493) != 306783378 || (flags1 & 0x93) != 146)) {
            // "watch-" plus the tab key identifies all per-tab state. Several remembered values
            // below are rebuilt when this key changes, so switching tabs resets them.
            String watchKey = Strings.concat("watch-", tab.key());
            boolean keyChanged = composer.changed(watchKey);
            Object ownerValue = composer.rememberedValue();
            EmptyValue empty = Composer3.EMPTY;
            // A new store owner is made for each watch key. The view models resolved from it
            // belong to that tab and are not shared with other tabs.
            if (keyChanged || ownerValue == empty) {
                ownerValue = new WatchStoreOwner();
                composer.updateRememberedValue(ownerValue);
            }
            WatchStoreOwner storeOwner = (WatchStoreOwner) ownerValue;
            boolean ownerChanged = composer.changedInstance(storeOwner);
            Object disposeValue = composer.rememberedValue();
            if (ownerChanged || disposeValue == empty) {
                disposeValue = new StoreCallbacks(storeOwner, (byte) 1);
                composer.updateRememberedValue(disposeValue);
            }
            // The disposable effect is keyed on the store owner. When the owner is replaced or
            // leaves composition, its callbacks run, so the old tab's view models are released.
            Effects.disposableEffect(storeOwner, (Function1) disposeValue, composer);
            ModelExtras extras = ViewModelScope.extrasOf(storeOwner);
            ModelStore store = storeOwner.store;
            KoinScope koinScope = KoinLocals.currentScope(composer);
            // The main view model is looked up under the watch key in the tab's own store, with no
            // extra parameters.
            DownloadHost viewModel = (DownloadHost) Coroutine.resolveViewModel(
                    Reflection.getOrCreateKotlinClass(DownloadHost.class), store, watchKey, extras, koinScope, null);
            // The download view model uses a separate "download-" key in the same store, so the
            // two never collide. It receives the tab through the parameter provider.
            String downloadKey = Strings.concat("download-", tab.key());
            boolean tabChanged = composer.changedInstance(tab);
            Object parametersValue = composer.rememberedValue();
            // The parameter provider is rebuilt when the tab instance changes, so a new tab never
            // resolves with the old tab's parameters.
            if (tabChanged || parametersValue == empty) {
                parametersValue = new ParameterProviders(tab, (byte) 6);
                composer.updateRememberedValue(parametersValue);
            }
            Function0 downloadParameters = (Function0) parametersValue;
            ModelExtras downloadExtras = ViewModelScope.extrasOf(storeOwner);
            KoinScope downloadScope = KoinLocals.currentScope(composer);
            DownloadViewModel downloadViewModel = (DownloadViewModel) Coroutine.resolveViewModel(
                    Reflection.getOrCreateKotlinClass(DownloadViewModel.class), store, downloadKey, downloadExtras,
                    downloadScope, downloadParameters);
            SessionHandle session = viewModel.session;
            Object tabStateFactoryValue = composer.rememberedValue();
            if (tabStateFactoryValue == empty) {
                tabStateFactoryValue = new StateFactories((byte) 23);
                composer.updateRememberedValue(tabStateFactoryValue);
            }
            Function0 tabStateFactory = (Function0) tabStateFactoryValue;
            // The selected content tab survives recomposition but is not saved across process
            // death, unlike the saveable states below.
            ObservableValue tabState = (ObservableValue) ObjectUtils.rememberKeyed(
                    ObservableValue.class.getName().hashCode(), tabStateFactory, composer, 48);
            Object castDialogFactoryValue = composer.rememberedValue();
            if (castDialogFactoryValue == empty) {
                castDialogFactoryValue = new StateFactories((byte) 24);
                composer.updateRememberedValue(castDialogFactoryValue);
            }
            Function0 castDialogFactory = (Function0) castDialogFactoryValue;
            ObservableValue castDialogVisible = (ObservableValue) ObjectUtils.rememberKeyed(
                    ObservableValue.class.getName().hashCode(), castDialogFactory, composer, 48);
            Object[] episodePanelInputs = {watchKey};
            Object episodePanelFactory = composer.rememberedValue();
            if (episodePanelFactory == empty) {
                episodePanelFactory = new StateFactories((byte) 25);
                composer.updateRememberedValue(episodePanelFactory);
            }
            // The episode panel's open flag is saveable and keyed on the watch key. It survives
            // configuration changes, but resets to its initial value for a different tab.
            ObservableValue episodePanelOpen = (ObservableValue) ArrayUtils.rememberSaveable(episodePanelInputs,
                    (Function0) episodePanelFactory, composer, 48);
            Object[] signInInputs = {watchKey};
            Object signInFactory = composer.rememberedValue();
            if (signInFactory == empty) {
                signInFactory = new StateFactories((byte) 26);
                composer.updateRememberedValue(signInFactory);
            }
            ObservableValue signInVisible = (ObservableValue) ArrayUtils.rememberSaveable(signInInputs,
                    (Function0) signInFactory, composer, 48);
            ObservableValue uiState = ComposeUtils.collectAsState(viewModel.uiState, composer);
            ObservableValue playerStateValue = ComposeUtils.collectAsState(viewModel.playerState, composer);
            PlayerHandle player;
            // A local player is set up only when playback is enabled and no cast session is
            // connected. While casting, player stays null and playback is handled by the cast
            // session.
            if ((Boolean) composer.consume(FeatureLocals.playbackEnabled)
                    && !((PlayerState) playerStateValue.getValue()).castConnected) {
                composer.startReplaceGroup(-2042234799);
                Episode current = ((WatchState) uiState.getValue()).currentEpisode;
                // If no episode is selected yet, the tab's own episode number is used, so the key
                // is always defined.
                int episodeNumber = current != null ? current.number : tab.episodeNumber;
                // Keyed by watch key and episode number, for example "watch-<key>-3". Moving to
                // another episode asks for the handle under a different key.
                player = PlayerHandles.remember(new StringBuilder(watchKey).append("-").append(episodeNumber).toString(),
                        composer);
                composer.end(false);
            } else {
                // The empty replace group keeps the group structure the same in both branches, so
                // state after this point stays in the same slots.
                composer.startReplaceGroup(-2042119170);
                composer.endReplaceGroup();
                player = null;
            }
            ObservableValue downloadState = ComposeUtils.collectAsState(downloadViewModel.state, composer);
            LocalKey resourcesKey = AndroidLocals.resources;
            Resources resources = (Resources) composer.consume(resourcesKey);
            Integer mediaId = tab.mediaId;
            boolean loadChanged = composer.changedInstance(downloadViewModel) | composer.changedInstance(tab);
            Object loadEffect = composer.rememberedValue();
            if (loadChanged || loadEffect == empty) {
                loadEffect = new WatchEffects(downloadViewModel, tab, null, (byte) 6);
                composer.updateRememberedValue(loadEffect);
            }
            // The load effect is keyed on mediaId. It restarts when the tab points at another
            // media item, not on every recomposition.
            Effects.launchedEffect((Function2) loadEffect, composer, mediaId);
            String downloadMessage = ((InitialState) downloadState.getValue()).message;
            boolean messageChanged = composer.changed(downloadState) | composer.changedInstance(downloadViewModel);
            Object messageEffect = composer.rememberedValue();
            if (messageChanged || messageEffect == empty) {
                messageEffect = new DownloadEffects(downloadViewModel, downloadState, null, (byte) 1);
                composer.updateRememberedValue(messageEffect);
            }
            // Keyed on the message text, so each new download message is handled once. A repeated
            // identical message does not retrigger it.
            Effects.launchedEffect((Function2) messageEffect, composer, downloadMessage);
            EventChannel events = viewModel.events;
            boolean overlayKeyChanged = composer.changed(watchKey);
            Object overlayValue = composer.rememberedValue();
            if (overlayKeyChanged || overlayValue == empty) {
                // The overlay flag, overlay message and message counter are all rebuilt when the
                // watch key changes. A message from one tab never shows on another.
                overlayValue = Logger2.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(overlayValue);
            }
            ObservableValue overlayShown = (ObservableValue) overlayValue;
            boolean messageKeyChanged = composer.changed(watchKey);
            Object messageValue = composer.rememberedValue();
            if (messageKeyChanged || messageValue == empty) {
                messageValue = Logger2.stateOf(null);
                composer.updateRememberedValue(messageValue);
            }
            ObservableValue overlayMessage = (ObservableValue) messageValue;
            boolean counterKeyChanged = composer.changed(watchKey);
            Object counterValue = composer.rememberedValue();
            if (counterKeyChanged || counterValue == empty) {
                counterValue = new IntState(0);
                composer.updateRememberedValue(counterValue);
            }
            IntState messageCounter = (IntState) counterValue;
            // showMessage updates both the counter and the message. The counter bump lets the same
            // text be shown again as a new event.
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
                clearEffect = new ClearEffects(overlayMessage, null, (byte) 14);
                composer.updateRememberedValue(clearEffect);
            }
            // Keyed on the current message. Every new message restarts the clear effect, which
            // replaces any pending clear for the previous one.
            Effects.launchedEffect((Function2) clearEffect, composer, currentMessage);
            Context context = (Context) composer.consume(AndroidLocals.context);
            Activity activity = (Activity) composer.consume(Activity2.current);
            Resources localResources = (Resources) composer.consume(resourcesKey);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                // The coroutine scope is created once and kept for the life of this composition.
                // Work launched from callbacks is cancelled when the screen leaves composition.
                scopeValue = Effects.createCompositionScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            LaunchScope coroutineScope = (LaunchScope) scopeValue;
            KoinScope appScope = KoinLocals.currentScope(composer);
            // Resolved from the current DI scope. It is looked up again only when that scope
            // instance changes.
            boolean containerChanged = composer.changed(null) | composer.changed(appScope);
            Object containerValue = composer.rememberedValue();
            if (containerChanged || containerValue == empty) {
                containerValue = appScope.get(Reflection.getOrCreateKotlinClass(AppContainer.class), null, null);
                composer.updateRememberedValue(containerValue);
            }
            AppContainer appContainer = (AppContainer) containerValue;
            // Message strings are read during composition so callbacks built below get the texts
            // for the current locale.
            String notificationPermissionMessage = StringResources.get(R.string.notification_permission_required, composer);
            String localNetworkPermissionMessage = StringResources.get(R.string.cast_local_network_permission_required,
                    composer);
            String adSkippedMessage = StringResources.get(R.string.rewarded_ad_skipped, composer);
            String adUnavailableMessage = StringResources.get(R.string.rewarded_ad_unavailable, composer);
            String adAlreadyShowingMessage = StringResources.get(R.string.rewarded_ad_already_showing, composer);
            String adsNotConfiguredMessage = StringResources.get(R.string.rewarded_ads_not_configured, composer);
            boolean pendingKeyChanged = composer.changed(watchKey);
            Object pendingValue = composer.rememberedValue();
            // Holds the download waiting for the notification permission result. It is cleared
            // when the tab changes.
            if (pendingKeyChanged || pendingValue == empty) {
                pendingValue = Logger2.stateOf(null);
                composer.updateRememberedValue(pendingValue);
            }
            ObservableValue pendingDownload = (ObservableValue) pendingValue;
            boolean pickerKeyChanged = composer.changed(watchKey);
            Object pickerValue = composer.rememberedValue();
            if (pickerKeyChanged || pickerValue == empty) {
                pickerValue = Logger2.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(pickerValue);
            }
            ObservableValue pickerVisible = (ObservableValue) pickerValue;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object unlockValue = composer.rememberedValue();
            if (viewModelChanged || unlockValue == empty) {
                unlockValue = new StoreCallbacks(viewModel, (byte) 0);
                composer.updateRememberedValue(unlockValue);
            }
            Function1 unlockDownloads = (Function1) unlockValue;
            // The rewarded ad handler captures the messages, activity, session and picker state.
            // It is rebuilt when any of these change, so it never shows a stale string or uses an
            // old activity.
            boolean adHandlerChanged = composer.changed(unlockDownloads) | composer.changedInstance(activity)
                    | composer.changed(adUnavailableMessage) | composer.changedInstance(appContainer)
                    | composer.changedInstance(session) | composer.changed(pickerVisible)
                    | composer.changed(adSkippedMessage) | composer.changed(adAlreadyShowingMessage)
                    | composer.changed(adsNotConfiguredMessage);
            Object adHandlerValue = composer.rememberedValue();
            if (adHandlerChanged || adHandlerValue == empty) {
                adHandlerValue = new RewardedAdHandler(unlockDownloads, activity, adUnavailableMessage, appContainer,
                        session, adSkippedMessage, adAlreadyShowingMessage, adsNotConfiguredMessage, pickerVisible,
                        (byte) 1);
                composer.updateRememberedValue(adHandlerValue);
            }
            Function1 requestDownload = (Function1) adHandlerValue;
            // The notification and local network launchers use separate contract instances, so
            // each result comes back to its own callback.
            PermissionContract notificationContract = new PermissionContract((byte) 3);
            boolean notificationChanged = composer.changed(pendingDownload) | composer.changed(requestDownload)
                    | composer.changed(notificationPermissionMessage);
            Object notificationCallback = composer.rememberedValue();
            if (notificationChanged || notificationCallback == empty) {
                // After a permission result, the pending download is retried through
                // requestDownload, or the permission message is shown.
                notificationCallback = new CallbackLambdas(requestDownload, notificationPermissionMessage,
                        pendingDownload, (byte) 10);
                composer.updateRememberedValue(notificationCallback);
            }
            ResultLauncher notificationLauncher = ActivityResults.rememberLauncher(notificationContract,
                    (Function1) notificationCallback, composer, 0);
            PermissionContract networkContract = new PermissionContract((byte) 3);
            boolean networkChanged = composer.changed(castDialogVisible) | composer.changed(localNetworkPermissionMessage);
            Object networkCallback = composer.rememberedValue();
            if (networkChanged || networkCallback == empty) {
                // After the local network permission result, the cast dialog is opened, or the
                // permission message is shown.
                networkCallback = new ValueSetters(localNetworkPermissionMessage, castDialogVisible, (byte) 6);
                composer.updateRememberedValue(networkCallback);
            }
            ResultLauncher networkLauncher = ActivityResults.rememberLauncher(networkContract,
                    (Function1) networkCallback, composer, 0);
            boolean castDialogChanged = composer.changedInstance(context) | composer.changedInstance(networkLauncher)
                    | composer.changed(castDialogVisible);
            Object castDialogValue = composer.rememberedValue();
            if (castDialogChanged || castDialogValue == empty) {
                castDialogValue = new CastCallbacks(context, networkLauncher, castDialogVisible, (byte) 0);
                composer.updateRememberedValue(castDialogValue);
            }
            Function0 openCastDialog = (Function0) castDialogValue;
            boolean startChanged = composer.changed(pickerVisible) | composer.changedInstance(context)
                    | composer.changed(pendingDownload) | composer.changedInstance(notificationLauncher)
                    | composer.changed(requestDownload);
            Object startValue = composer.rememberedValue();
            if (startChanged || startValue == empty) {
                // Starting a download may first ask for the notification permission, keeping the
                // request in pendingDownload until the result arrives.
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
            // Quality options come from the current download state and are read again on every
            // recomposition.
            List qualities = ((InitialState) downloadState.getValue()).options.entries();
            boolean pickerActionChanged = composer.changedInstance(downloadViewModel);
            Object pickerActionValue = composer.rememberedValue();
            if (pickerActionChanged || pickerActionValue == empty) {
                pickerActionValue = new ViewModelActions(downloadViewModel, (byte) 12);
                composer.updateRememberedValue(pickerActionValue);
            }
            Function2 downloadPicker = Coroutine.rememberDownloadPicker(pickerOpen, dismissPicker, selectQuality,
                    qualities, (Function0) pickerActionValue, composer);
            Configuration configuration = (Configuration) composer.consume(AndroidLocals.configuration);
            // The value 2 is ORIENTATION_LANDSCAPE. A smallest width of 600dp or more counts as a
            // tablet.
            boolean landscapeOrientation = configuration.orientation == 2;
            boolean tablet = configuration.smallestScreenWidthDp >= 600;
            boolean gesturesEnabled = (Boolean) composer.consume(FeatureLocals.gesturesEnabled);
            boolean miniPlayerEnabled = (Boolean) composer.consume(FeatureLocals.miniPlayerEnabled);
            boolean fullscreen;
            float controlSize;
            // Tablets go fullscreen only when the player state says so, and use larger controls
            // (35 vs 30). Phones go fullscreen whenever they are in landscape.
            if (tablet) {
                fullscreen = playerStateOf(playerStateValue).fullscreen;
                controlSize = 35.0F;
            } else {
                controlSize = 30.0F;
                fullscreen = landscapeOrientation;
            }
            Boolean fullscreenKey = fullscreen;
            Boolean minimizedKey = showWatchPanel;
            Boolean overlayKey = isOverlayShown(overlayShown);
            boolean fullscreenChanged = composer.changedBoolean(fullscreen);
            // The showWatchPanel bit pair. A value of 256 means the caller passed a changed value,
            // so effects that captured it must be rebuilt.
            int minimizedBits = flags & 0x380;
            boolean fullscreenEffectChanged = fullscreenChanged | minimizedBits == 256 | composer.changed(overlayShown)
                    | composer.changed(episodePanelOpen);
            Object fullscreenEffect = composer.rememberedValue();
            if (fullscreenEffectChanged || fullscreenEffect == empty) {
                fullscreenEffect = new FullscreenEffect(fullscreen, showWatchPanel, overlayShown, episodePanelOpen, null);
                composer.updateRememberedValue(fullscreenEffect);
            }
            // Restarts when fullscreen, the minimized flag or the overlay flag changes. A change
            // to the episode panel flag alone only rebuilds the block without restarting it.
            Effects.launchedEffectThreeKeys(fullscreenKey, minimizedKey, overlayKey, (Function2) fullscreenEffect,
                    composer);
            Boolean fullscreenKey1 = fullscreen;
            Boolean minimizedKey1 = showWatchPanel;
            // The panel effect also restarts when the cast connection flips, because a connected
            // cast session changes what the panel shows.
            Boolean castKey = playerStateOf(playerStateValue).castConnected;
            boolean panelEffectChanged = composer.changed(overlayShown) | composer.changedBoolean(fullscreen)
                    | minimizedBits == 256 | composer.changed(playerStateValue) | composer.changed(overlayMessage);
            Object panelEffect = composer.rememberedValue();
            if (panelEffectChanged || panelEffect == empty) {
                panelEffect = new PanelEffect(fullscreen, showWatchPanel, overlayShown, playerStateValue,
                        overlayMessage, null);
                composer.updateRememberedValue(panelEffect);
            }
            Effects.launchedEffectThreeKeys(fullscreenKey1, minimizedKey1, castKey, (Function2) panelEffect, composer);
            String introSkippedMessage = StringResources.get(R.string.intro_skipped, composer);
            String outroSkippedMessage = StringResources.get(R.string.outro_skipped, composer);
            // The thumbnail comes from the current episode, or is null when none is selected.
            Episode thumbnailEpisode = watchStateOf(uiState).currentEpisode;
            String thumbnailUrl;
            if (thumbnailEpisode != null) {
                thumbnailUrl = thumbnailEpisode.thumbnailUrl;
            } else {
                thumbnailUrl = null;
            }
            LoadResult detailsResult = watchStateOf(uiState).detailsResult;
            LoadSuccess detailsSuccess;
            if (detailsResult instanceof LoadSuccess) {
                detailsSuccess = (LoadSuccess) detailsResult;
            } else {
                detailsSuccess = null;
            }
            AnimeDetails details;
            Titles titles;
            // The title is taken only from successfully loaded details. Loading or failed results
            // give null titles, and TitleFormatter decides the fallback.
            if (detailsSuccess != null && (details = (AnimeDetails) detailsSuccess.data) != null) {
                titles = details.titles;
            } else {
                titles = null;
            }
            String fallbackTitle = TitleFormatter.preferred(titles);
            Episode currentEpisode = watchStateOf(uiState).currentEpisode;
            String episodeTitle;
            // A missing episode, or an episode with no title, falls back to the series title.
            if (currentEpisode == null || (episodeTitle = currentEpisode.title) == null) {
                episodeTitle = fallbackTitle;
            }
            Object[] noInputs = new Object[0];
            PanelSaveFunction saveFunction = new PanelSaveFunction((byte) 4);
            PanelRestoreFunction restoreFunction = new PanelRestoreFunction((byte) 11);
            // The panel state is saved through a list saver with no inputs, so it survives
            // configuration changes and process recreation.
            ListSaver panelSaver = new ListSaver(saveFunction, restoreFunction, (byte) 3);
            boolean minimizedChanged = minimizedBits == 256;
            Object panelStateFactory = composer.rememberedValue();
            // The factory is rebuilt when showWatchPanel changes. It only affects the initial
            // value when the saved state is first created.
            if (minimizedChanged || panelStateFactory == empty) {
                panelStateFactory = new PanelStateFactory((byte) 1, showWatchPanel);
                composer.updateRememberedValue(panelStateFactory);
            }
            PanelState panelState = (PanelState) ArrayUtils.rememberSaveableWith(noInputs, panelSaver,
                    (Function0) panelStateFactory, composer, 0);
            Object interactionsValue = composer.rememberedValue();
            if (interactionsValue == empty) {
                interactionsValue = Layouts.newInteractionSource();
                composer.updateRememberedValue(interactionsValue);
            }
            DragInteractions interactions = (DragInteractions) interactionsValue;
            ObservableValue dragged = Interactions.collectIsDragged(interactions, composer);
            boolean offsetKeyChanged = composer.changed(watchKey);
            Object offsetValue = composer.rememberedValue();
            if (offsetKeyChanged || offsetValue == empty) {
                // The mini player offset starts at (0,0) and is reset when the tab changes.
                offsetValue = new Animator(new Offset(0L), Composition3.offsetConverter, null, 12);
                composer.updateRememberedValue(offsetValue);
            }
            Animator offsetAnimator = (Animator) offsetValue;
            Object savedOffsetValue = composer.rememberedValue();
            if (savedOffsetValue == empty) {
                savedOffsetValue = Logger2.stateOf(null);
                composer.updateRememberedValue(savedOffsetValue);
            }
            ObservableValue savedOffset = (ObservableValue) savedOffsetValue;
            boolean cornerKeyChanged = composer.changed(watchKey);
            Object cornerValue = composer.rememberedValue();
            if (cornerKeyChanged || cornerValue == empty) {
                // The mini player starts in the bottom right corner for each tab.
                cornerValue = Logger2.stateOf(Corner.BottomRight);
                composer.updateRememberedValue(cornerValue);
            }
            ObservableValue corner = (ObservableValue) cornerValue;
            boolean scaleKeyChanged = composer.changed(watchKey);
            Object scaleValue = composer.rememberedValue();
            if (scaleKeyChanged || scaleValue == empty) {
                // Scale starts at 1, meaning no shrink, and is reset per tab.
                scaleValue = ButtonContent.animatableOf(1.0F);
                composer.updateRememberedValue(scaleValue);
            }
            Animator scaleAnimator = (Animator) scaleValue;
            boolean dragOffsetKeyChanged = composer.changed(watchKey);
            Object dragOffsetValue = composer.rememberedValue();
            if (dragOffsetKeyChanged || dragOffsetValue == empty) {
                dragOffsetValue = new DimensionState(0.0F);
                composer.updateRememberedValue(dragOffsetValue);
            }
            DimensionState dragOffset = (DimensionState) dragOffsetValue;
            Object dragStartValue = composer.rememberedValue();
            if (dragStartValue == empty) {
                dragStartValue = Logger2.stateOf(null);
                composer.updateRememberedValue(dragStartValue);
            }
            ObservableValue dragStart = (ObservableValue) dragStartValue;
            boolean pipKeyChanged = composer.changed(watchKey);
            Object pipValue = composer.rememberedValue();
            if (pipKeyChanged || pipValue == empty) {
                pipValue = Logger2.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(pipValue);
            }
            ObservableValue pipActive = (ObservableValue) pipValue;
            Object lockedValue = composer.rememberedValue();
            // Screen lock and snap requests are kept for the whole composition, not per tab.
            if (lockedValue == empty) {
                lockedValue = Logger2.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(lockedValue);
            }
            ObservableValue screenLocked = (ObservableValue) lockedValue;
            Object snapValue = composer.rememberedValue();
            if (snapValue == empty) {
                snapValue = new IntState(0);
                composer.updateRememberedValue(snapValue);
            }
            IntState snapRequests = (IntState) snapValue;
            Object minimizedValue = composer.rememberedValue();
            if (minimizedValue == empty) {
                // Seeded from the first showWatchPanel value only. Later changes reach it through
                // the panel state effect.
                minimizedValue = Logger2.stateOf(showWatchPanel);
                composer.updateRememberedValue(minimizedValue);
            }
            ObservableValue minimizedState = (ObservableValue) minimizedValue;
            boolean minimizeChanged = composer.changed(pipActive) | composer.changedInstance(coroutineScope)
                    | composer.changedInstance(scaleAnimator) | composer.changedInstance(viewModel);
            // The onStop bit pair. A value of 1048576 means onStop changed, so the minimize action
            // is rebuilt to call the new one.
            int stopBits = flags & 0x380000;
            boolean minimizeActionChanged = minimizeChanged | stopBits == 1048576;
            Object minimizeValue = composer.rememberedValue();
            if (minimizeActionChanged || minimizeValue == empty) {
                minimizeValue = new MinimizeAction(coroutineScope, pipActive, savedOffset, scaleAnimator, viewModel,
                        onStop);
                composer.updateRememberedValue(minimizeValue);
            }
            Function0 enterPip = (Function0) minimizeValue;
            // The "latest" holders always read the newest value. Long-running effects can call
            // current callbacks without restarting when the callbacks change.
            ObservableValue latestMinimized = Logger2.rememberLatest(showWatchPanel, composer);
            ObservableValue latestOnPlay = Logger2.rememberLatest(onPlay, composer);
            ObservableValue latestOnPlayPause = Logger2.rememberLatest(onPlayPause, composer);
            ObservableValue latestToggleWatchtime = Logger2.rememberLatest(onToggleWatchtime, composer);
            ObservableValue latestViewModel = Logger2.rememberLatest(viewModel, composer);
            ObservableValue latestPlayerState = Logger2.rememberLatest(playerStateOf(playerStateValue), composer);
            // (flags & 0xe000) == 16384 means onPlay changed.
            boolean playChanged = composer.changed(pipActive) | (flags & 0xe000) == 16384;
            Object playValue = composer.rememberedValue();
            if (playChanged || playValue == empty) {
                playValue = new PlayActions(onPlay, pipActive, screenLocked, snapRequests, (byte) 0);
                composer.updateRememberedValue(playValue);
            }
            Function0 playAction = (Function0) playValue;
            // (flags & 0x70000) == 131072 means onPlayPause changed.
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
            // Keyed on panelState only. It reads the other values through the latest holders and
            // state objects, so it keeps running across their changes.
            Effects.launchedEffect((Function2) panelStateEffect, composer, panelState);
            Boolean landscapeKey = isLandscape;
            // (flags & 0x1c00000) == 8388608 means isLandscape changed.
            boolean landscapeChanged = (flags & 0x1c00000) == 8388608 | composer.changedInstance(viewModel);
            Object landscapeEffect = composer.rememberedValue();
            if (landscapeChanged || landscapeEffect == empty) {
                landscapeEffect = new LandscapeEffect(isLandscape, viewModel, null);
                composer.updateRememberedValue(landscapeEffect);
            }
            Effects.launchedEffect((Function2) landscapeEffect, composer, landscapeKey);
            // Events are collected in an effect keyed on the channel. Each channel is collected by
            // one running block, which restarts only when the channel instance changes.
            boolean eventsChanged = composer.changedInstance(events) | composer.changed(signInVisible)
                    | composer.changedInstance(localResources) | stopBits == 1048576;
            Object eventsEffect = composer.rememberedValue();
            if (eventsChanged || eventsEffect == empty) {
                eventsEffect = new EffectBlocks(events, localResources, onStop, signInVisible, null, (byte) 18);
                composer.updateRememberedValue(eventsEffect);
            }
            Effects.launchedEffect((Function2) eventsEffect, composer, events);
            boolean signInShown = (Boolean) signInVisible.getValue();
            String signInTitle = StringResources.get(R.string.reaction_sign_in_title, composer);
            String signInDescription = StringResources.get(R.string.reaction_sign_in_description, composer);
            String signInAction = StringResources.get(R.string.reaction_sign_in_action, composer);
            // (flags1 & 0x380) == 256 means onStopPlayer changed, so the sign-in confirm callback
            // is rebuilt.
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
            // The sign-in dialog is always composed and controlled by signInShown, so its place in
            // the slot table never moves.
            Dialogs.confirm(signInShown, signInTitle, signInDescription, null, signInAction, null, false, false, 0L, 0L,
                    0L, 0L, signInConfirm, (Function0) signInDismiss, null, composer, 0, 0, 20456);
            Boolean introSkipped = watchStateOf(uiState).introSkipped;
            Boolean outroSkipped = watchStateOf(uiState).outroSkipped;
            boolean skipToastChanged = composer.changed(uiState) | composer.changedInstance(context)
                    | composer.changed(introSkippedMessage) | composer.changed(outroSkippedMessage);
            Object skipToastEffect = composer.rememberedValue();
            if (skipToastChanged || skipToastEffect == empty) {
                skipToastEffect = new SkipToastEffect(context, introSkippedMessage, outroSkippedMessage, uiState, null);
                composer.updateRememberedValue(skipToastEffect);
            }
            // Keyed on the two skip flags, so a toast is considered only when one of them changes
            // value.
            Effects.launchedEffectTwoKeys(introSkipped, outroSkipped, (Function2) skipToastEffect, composer);
            // The source effect restarts when the source id, details result, server id or source
            // list changes.
            Object[] sourceKeys = {watchStateOf(uiState).sourceId, watchStateOf(uiState).detailsResult,
                    watchStateOf(uiState).serverId, watchStateOf(uiState).sources};
            boolean sourceChanged = composer.changed(uiState) | composer.changedInstance(viewModel);
            Object sourceEffect = composer.rememberedValue();
            if (sourceChanged || sourceEffect == empty) {
                sourceEffect = new WatchEffects(viewModel, uiState, null, (byte) 5);
                composer.updateRememberedValue(sourceEffect);
            }
            Effects.launchedEffectKeys(sourceKeys, (Function2) sourceEffect, composer);
            // Player position is in milliseconds while skip ranges are compared in seconds. For
            // example, 95500 ms is 95.5 s.
            double positionSeconds = playerStateOf(playerStateValue).positionMs / 1000.0;
            SkipData skipData = watchStateOf(uiState).skipData;
            SkipTimes skipTimes;
            // Skip times from skipData take priority. Otherwise they come from the selected
            // source's stream. Either may be missing, which disables skipping.
            if (skipData == null || (skipTimes = skipData.times) == null) {
                Source source = watchStateOf(uiState).selectedSource();
                if (source != null) {
                    Stream stream = source.stream;
                    if (stream != null) {
                        skipTimes = stream.skipTimes;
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
                intro = skipTimes.intro;
                outro = skipTimes.outro;
            } else {
                intro = null;
                outro = null;
            }
            // Ranges are half-open: a position equal to start counts, a position equal to end does
            // not. With intro 80..170, 80.0 is inside and 170.0 is outside.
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
            Kt root = Kt.EMPTY;
            // Fullscreen content is drawn above other layers (z 100 vs 50).
            Modifier3 scaffoldModifier = ComposerSetter.zIndex(Modifier2.fillMaxSize(root), fullscreen ? 100.0F : 50.0F);
            Layouts.boxWithConstraints(scaffoldModifier, null,
                    Composition3.lambda(1006189269,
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
                                    showMessage, overlayMessage, controlSize, enterPip),
                            composer),
                    composer, 3072, 6);
            // The device picker is shown only while not connected, and the cast controls only
            // while connected. The same flag drives whichever one applies.
            boolean showCastPicker = (Boolean) castDialogVisible.getValue()
                    && !playerStateOf(playerStateValue).castConnected;
            boolean castPickerChanged = composer.changed(castDialogVisible);
            Object dismissCastPicker = composer.rememberedValue();
            if (castPickerChanged || dismissCastPicker == empty) {
                dismissCastPicker = new DismissActions(castDialogVisible, (byte) 19);
                composer.updateRememberedValue(dismissCastPicker);
            }
            Coroutine.castDevicePicker(showCastPicker, (Function0) dismissCastPicker, fullscreen, null, composer, 0);
            boolean showCastControls = (Boolean) castDialogVisible.getValue()
                    && playerStateOf(playerStateValue).castConnected;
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
            // Back is intercepted while any layer is open, fullscreen is on, the screen is locked
            // or the panel is not minimized. Otherwise the press goes to the next handler.
            boolean backEnabled = isOverlayShown(overlayShown) || (Boolean) episodePanelOpen.getValue()
                    || playerStateOf(playerStateValue).fullscreen || isScreenLocked(screenLocked)
                    || panelState.valueState.getValue() != PanelValue.Minimized;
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
            BackHandlers.handle(backEnabled, (Function0) backValue, composer, 0);
            // On a full run the restarter gets the default empty modifier. On a skip it keeps the
            // modifier that was passed in.
            resultModifier = root;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new WatchPanelRestarter(tab, state, showWatchPanel, panelHeight, onPlay,
                    onPlayPause, onStop, isLandscape, onStateChanged, onPlayNext, onToggleWatchtime, resultModifier,
                    onStopPlayer, changed));
        }
    }

    public static final WatchState watchStateOf(ObservableValue mapState) {
        return (WatchState) mapState.getValue();
    }

    public static final PlayerState playerStateOf(ObservableValue mapState) {
        return (PlayerState) mapState.getValue();
    }

    public static final boolean isOverlayShown(ObservableValue mapState) {
        return (Boolean) mapState.getValue();
    }

    public static final ContentTab selectedTabOf(ObservableValue mapState) {
        return (ContentTab) mapState.getValue();
    }

    public static final boolean isDragged(ObservableValue mapState) {
        return (Boolean) mapState.getValue();
    }

    public static final boolean isPictureInPicture(ObservableValue mapState) {
        return (Boolean) mapState.getValue();
    }

    public static final boolean isScreenLocked(ObservableValue mapState) {
        return (Boolean) mapState.getValue();
    }

    public static final int intOf(IntState counter) {
        return counter.intValue();
    }

    /**
     * Lays out the player, the content below or beside it, the mini player, the episode side panel
     * and the lock layer inside the given constraints scope. Pixel and dp values are mixed, so the
     * conversions through density matter.
     */
    public static final void WatchScaffoldContent(boolean fullscreen, boolean minimized, float panelHeight,
            Configuration configuration, boolean tablet, boolean landscape, boolean miniPlayerEnabled,
            PanelState panelState, String watchKey, ObservableValue corner, Animator offsetAnimator,
            PlayerHandle player, ObservableValue latestToggleWatchtime, DownloadHost viewModel,
            DimensionState dragOffset, ObservableValue overlayShown, ObservableValue playerStateValue,
            ObservableValue pipActive, DownloadViewModel downloadViewModel, Function2 downloadPicker,
            DragInteractions interactions, boolean gesturesEnabled, ObservableValue latestPlayerState,
            LaunchScope coroutineScope, Animator scaleAnimator, Function0 onStop, ConnectionInfo tab,
            String fallbackTitle, ObservableValue episodePanelOpen, Function2 formatter, Function1 selectEpisode,
            ObservableValue screenLocked, IntState snapRequests, ObservableValue savedOffset,
            ObservableValue minimizedState, ObservableValue dragged, ObservableValue uiState,
            ObservableValue dragStart, VisibilityState state, ObservableValue tabState, Function1 downloadEpisode,
            Function1 downloadAll, Function0 playAction, Function1 onStateChanged, Context context,
            ObservableValue pickerVisible, ObservableValue downloadState, SessionHandle session, String thumbnailUrl,
            Function0 openCastDialog, Function0 pauseAction, String episodeTitle, boolean inIntro, boolean inOutro,
            SkipRange intro, SkipRange outro, Function1 showMessage, ObservableValue overlayMessage,
            float controlSize, Function0 enterPip, ConstraintsScope scope, Composer composer, int changed) {
        // Only the scope argument is tracked. The other arguments are read through state objects
        // or recompose together with the caller.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            DensityScope density = (DensityScope) composer.consume(UiLocals.density);
            Direction layoutDirection = (Direction) composer.consume(UiLocals.layoutDirection);
            float maxWidthPx = density.toPx(scope.maxWidth());
            float maxHeightPx = density.toPx(scope.maxHeight());
            // The episode panel opens only in fullscreen, not minimized, with no overlay and
            // outside picture-in-picture.
            boolean episodePanelTarget = (Boolean) episodePanelOpen.getValue() && fullscreen && !minimized
                    && !isOverlayShown(overlayShown) && !isPictureInPicture(pipActive);
            float targetProgress = episodePanelTarget ? 1.0F : 0.0F;
            ReadableValue episodePanelProgress = Animations.animateFloat(targetProgress,
                    FlowUtils.tween(300, 2, Easings.standard), "episodePanelProgress", composer, 3072, 20);
            Object panelVisibleValue = composer.rememberedValue();
            EmptyValue empty = Composer3.EMPTY;
            if (panelVisibleValue == empty) {
                panelVisibleValue = Derived.of(new StateReaders(episodePanelProgress, (byte) 2));
                composer.updateRememberedValue(panelVisibleValue);
            }
            ReadableValue episodePanelVisible = (ReadableValue) panelVisibleValue;
            // The panel stays composed while its close animation is still visible, so it slides
            // out instead of disappearing at once.
            boolean showEpisodePanel = fullscreen && !minimized && !isOverlayShown(overlayShown)
                    && !isPictureInPicture(pipActive)
                    && (episodePanelTarget || isEpisodePanelVisible(episodePanelVisible));
            // Width is 40% of the available width, clamped to 340..420 and capped at half the
            // width. At 800 wide: 320 → 340, half is 400, result 340. At 600 wide: 240 → 340, half
            // is 300, result 300.
            Comparable clampedPanelWidth = MathUtil.coerceIn(DpValue.of(scope.maxWidth() * 0.4F), DpValue.of(340.0F),
                    DpValue.of(420.0F));
            DpValue halfWidth = DpValue.of(scope.maxWidth() * 0.5F);
            float episodePanelWidth = ((DpValue) (((DpValue) clampedPanelWidth).compareTo(halfWidth) > 0 ? halfWidth
                    : clampedPanelWidth)).value;
            float episodePanelWidthPx = density.toPx(episodePanelWidth);
            WeakHashMap insetsCache = InsetsHolder.cache;
            InsetValues insets = Insets.current(composer).safeArea;
            float leftInset = insets.left(density, layoutDirection);
            float rightInset = insets.right(density, layoutDirection);
            float topInset = insets.top(density);
            float bottomInset = insets.bottom(density);
            float leftInsetDp = density.toDp(leftInset);
            float rightInsetDp = density.toDp(rightInset);
            float topInsetDp = density.toDp(topInset);
            // The bottom offset follows the panel height with a 300 ms tween, never goes below 0,
            // and adds the bottom safe-area inset.
            float bottomOffset = MathUtil.coerceAtLeast(animatedValueOf(Animations.animateFloat(panelHeight,
                    WatchScreenKt.longTweenSpec, "animatedBottomInsetPx", composer, 3120, 20)), 0.0F) + bottomInset;
            Object bottomInsetValue = composer.rememberedValue();
            if (bottomInsetValue == empty) {
                // The first stored inset is the current panel height, clamped to at least 0. The
                // inset effect updates it afterwards.
                float initialInset = MathUtil.coerceAtLeast(panelHeight, 0.0F);
                DimensionState initialState = new DimensionState(initialInset);
                composer.updateRememberedValue(initialState);
                bottomInsetValue = initialState;
            }
            DimensionState bottomInsetState = (DimensionState) bottomInsetValue;
            Float heightKey = panelHeight;
            Boolean lockedKey = isScreenLocked(screenLocked);
            boolean heightChanged = composer.changedFloat(panelHeight);
            Object insetEffect = composer.rememberedValue();
            if (heightChanged || insetEffect == empty) {
                insetEffect = new InsetEffect(panelHeight, screenLocked, bottomInsetState, null);
                composer.updateRememberedValue(insetEffect);
            }
            // Restarts when the panel height or the lock state changes.
            Effects.launchedEffectTwoKeys(heightKey, lockedKey, (Function2) insetEffect, composer);
            // The stable bottom uses the stored inset instead of the animated one, so the resting
            // anchor does not move during the animation.
            float stableBottom = floatOf(bottomInsetState) + bottomInset;
            int smallestWidth = configuration.smallestScreenWidthDp;
            // Mini player target width by smallest screen width: 360 from 840dp, 310 from 600dp,
            // otherwise 220.
            float miniWidthTarget = smallestWidth >= 840 ? 360.0F : smallestWidth >= 600 ? 310.0F : 220.0F;
            float marginPx = density.toPx(12.0F);
            // Room left after 12dp margins on both sides and the horizontal insets, never less
            // than 1. On a 360dp phone with no insets: 360 − 24 = 336, so the 220 target fits.
            float availableWidth = ((DpValue) MathUtil.atLeast(
                    DpValue.of(scope.maxWidth() - density.toDp(2.0F * marginPx + (leftInset + rightInset))),
                    DpValue.of(1.0F))).value;
            DpValue targetDp = DpValue.of(miniWidthTarget);
            DpValue availableDp = DpValue.of(availableWidth);
            float miniWidth = (targetDp.compareTo(availableDp) > 0 ? availableDp : targetDp).value;
            float miniWidthPx = density.toPx(miniWidth);
            // The mini player keeps a 16:9 ratio. A width of 220 gives a height of 123.75.
            float miniHeightPx = density.toPx(miniWidth * 9.0F / 16.0F);
            float minX = leftInset + marginPx;
            float rightX = maxWidthPx - rightInset - miniWidthPx - marginPx;
            // On a very narrow screen the right edge would fall left of the left edge. Clamping
            // maxX to minX keeps the range valid.
            float maxX = MathUtil.coerceAtLeast(rightX, minX);
            float minY = topInset + marginPx;
            float bottomY = maxHeightPx - miniHeightPx;
            // The bottom limit leaves room for the bottom offset and margin. It is clamped to minY
            // when the screen is too short.
            float maxY = MathUtil.coerceAtLeast(bottomY - bottomOffset - marginPx, minY);
            boolean cornerChanged = composer.changedInt(((Corner) corner.getValue()).ordinal())
                    | composer.changedFloat(minX) | composer.changedFloat(maxX) | composer.changedFloat(minY)
                    | composer.changedFloat(maxY);
            Object cornerValue = composer.rememberedValue();
            if (cornerChanged || cornerValue == empty) {
                // Recomputed only when the corner or one of the four bounds changes.
                long packedCorner = cornerOffset((Corner) corner.getValue(), minX, maxX, minY, maxY);
                Offset cornerPoint = new Offset(packedCorner);
                composer.updateRememberedValue(cornerPoint);
                cornerValue = cornerPoint;
            }
            long cornerTarget = ((Offset) cornerValue).packedValue;
            float contentWidth = ((DpValue) MathUtil.atLeast(DpValue.of(scope.maxWidth() - leftInsetDp - rightInsetDp),
                    DpValue.of(1.0F))).value;
            // Side-by-side player width is the content width minus a side card and a 12dp gap. The
            // card is 34% of the width, clamped to 300..420. At 1000 wide: 340 → 1000 − 340 − 12 =
            // 648. The result is never less than 1.
            float sidePlayerWidth = ((DpValue) MathUtil.atLeast(DpValue.of(contentWidth
                    - ((DpValue) MathUtil.coerceIn(DpValue.of(0.34F * contentWidth),
                            DpValue.of(WatchScreenKt.minCardWidthDp), DpValue.of(WatchScreenKt.maxCardWidthDp))).value
                    - WatchScreenKt.innerSpacingDp), DpValue.of(1.0F))).value;
            // Side-by-side needs a tablet in landscape, not fullscreen, with at least 840dp of
            // width.
            boolean sideBySide = tablet && landscape && !fullscreen && DpValue.compare(scope.maxWidth(), 840.0F) >= 0;
            float playerWidth;
            if (fullscreen) {
                playerWidth = scope.maxWidth();
            } else if (sideBySide) {
                playerWidth = sidePlayerWidth;
            } else {
                playerWidth = scope.maxWidth();
            }
            float playerHeight;
            if (fullscreen) {
                playerHeight = scope.maxHeight();
            } else {
                // Outside fullscreen the player height follows 16:9. A width of 648 gives 364.5.
                playerHeight = playerWidth * 9.0F / 16.0F;
            }
            float playerWidthPx = density.toPx(playerWidth);
            float playerHeightPx = density.toPx(playerHeight);
            // Dragging down dismisses past 55% of the player height, but never less than 96dp. A
            // 200px player therefore still needs the 96dp distance.
            float dismissThreshold = MathUtil.coerceAtLeast(playerHeightPx * 0.55F, density.toPx(96.0F));
            boolean restingChanged = composer.changedFloat(maxWidthPx) | composer.changedFloat(maxHeightPx)
                    | composer.changedFloat(leftInset) | composer.changedFloat(rightInset)
                    | composer.changedFloat(topInset) | composer.changedFloat(stableBottom);
            Object restingValue = composer.rememberedValue();
            if (restingChanged || restingValue == empty) {
                float anchorX = MathUtil.coerceAtLeast(rightX, minX);
                float anchorY = MathUtil.coerceAtLeast(bottomY - stableBottom - marginPx, minY);
                // x in the high 32 bits, y in the low 32 bits
                long packedResting = (long) Float.floatToRawIntBits(anchorX) << 32
                        | Float.floatToRawIntBits(anchorY) & 0xffffffffL;
                restingValue = new Offset(packedResting);
                composer.updateRememberedValue(restingValue);
            }
            long restingOffset = ((Offset) restingValue).packedValue;
            ObservableValue latestBottomOffset = Logger2.rememberLatest(bottomOffset, composer);
            // The y value comes from the low 32 bits. It is kept at least 1 so anchors built from
            // it never collapse to zero.
            float restingY = MathUtil.coerceAtLeast(Float.intBitsToFloat((int) (restingOffset & 0xffffffffL)), 1.0F);
            boolean anchorsChanged = composer.changedFloat(restingY) | composer.changedFloat(dismissThreshold)
                    | composer.changedBoolean(miniPlayerEnabled);
            Object anchorsValue = composer.rememberedValue();
            if (anchorsChanged || anchorsValue == empty) {
                anchorsValue = Effects.anchorsOf(new MiniPlayerFlow(miniPlayerEnabled, dismissThreshold, restingY));
                composer.updateRememberedValue(anchorsValue);
            }
            PanelAnchors anchors = (PanelAnchors) anchorsValue;
            PanelValue targetValue;
            if (minimized) {
                targetValue = PanelValue.Minimized;
            } else {
                targetValue = PanelValue.Expanded;
            }
            Object settledValue = composer.rememberedValue();
            if (settledValue == empty) {
                settledValue = Derived.of(new PanelStateReaders(panelState, (byte) 4));
                composer.updateRememberedValue(settledValue);
            }
            // The sync effect restarts when the anchors, the target value, the settled flag or the
            // lock state changes.
            Object[] anchorKeys = new Object[4];
            anchorKeys[0] = anchors;
            anchorKeys[1] = targetValue;
            ReadableValue settled = (ReadableValue) settledValue;
            anchorKeys[2] = (Boolean) settled.getValue();
            anchorKeys[3] = isScreenLocked(screenLocked);
            boolean syncChanged = composer.changedBoolean(miniPlayerEnabled) | composer.changed(panelState)
                    | composer.changedBoolean(fullscreen) | composer.changedInt(targetValue.ordinal())
                    | composer.changedInstance(anchors);
            Object syncEffect = composer.rememberedValue();
            if (syncChanged || syncEffect == empty) {
                syncEffect = new PanelSyncEffect(miniPlayerEnabled, panelState, fullscreen, targetValue, anchors,
                        settled, screenLocked, null);
                composer.updateRememberedValue(syncEffect);
            }
            // Anchors are applied to the panel state only from this effect, not during
            // composition.
            Effects.launchedEffectKeys(anchorKeys, (Function2) syncEffect, composer);
            Boolean minimizedKey = minimized;
            Integer snapKey = intOf(snapRequests);
            boolean snapChanged = composer.changed(panelState) | composer.changedInt(targetValue.ordinal())
                    | composer.changedBoolean(minimized) | composer.changed(corner)
                    | composer.changedInstance(offsetAnimator);
            Object snapEffect = composer.rememberedValue();
            if (snapChanged || snapEffect == empty) {
                CornerSnapEffect cornerSnap = new CornerSnapEffect(panelState, targetValue, minimized, offsetAnimator,
                        screenLocked, savedOffset, corner, minimizedState, null);
                composer.updateRememberedValue(cornerSnap);
                snapEffect = cornerSnap;
            }
            // The snap effect restarts on minimize toggles, tab changes and each bump of the snap
            // counter. Bumping the counter forces a new snap to the corner.
            Effects.launchedEffectThreeKeys(minimizedKey, watchKey, snapKey, (Function2) snapEffect, composer);
            boolean progressChanged = composer.changedFloat(restingY) | composer.changedBoolean(minimized);
            Object progressValue = composer.rememberedValue();
            if (progressChanged || progressValue == empty) {
                // Progress of the panel between expanded and resting, rebuilt when restingY or the
                // minimized flag changes.
                progressValue = Derived.of(new PanelProgress(panelState, restingY, minimized));
                composer.updateRememberedValue(progressValue);
            }
            ReadableValue progress = (ReadableValue) progressValue;
            boolean dismissChanged = composer.changedFloat(dismissThreshold);
            Object dismissValue = composer.rememberedValue();
            if (dismissChanged || dismissValue == empty) {
                dismissValue = Derived.of(new ProgressDerivation((byte) 2, dismissThreshold, panelState));
                composer.updateRememberedValue(dismissValue);
            }
            ReadableValue dismissProgress = (ReadableValue) dismissValue;
            // These derived flags are created once. They read progress through the state object,
            // so they stay current without being rebuilt.
            Object compactValue = composer.rememberedValue();
            if (compactValue == empty) {
                compactValue = Derived.of(new StateReaders(progress, (byte) 5));
                composer.updateRememberedValue(compactValue);
            }
            ReadableValue compactPlayer = (ReadableValue) compactValue;
            Object miniShownValue = composer.rememberedValue();
            if (miniShownValue == empty) {
                miniShownValue = Derived.of(new StateReaders(progress, (byte) 6));
                composer.updateRememberedValue(miniShownValue);
            }
            ReadableValue miniPlayerShown = (ReadableValue) miniShownValue;
            Object dismissingValue = composer.rememberedValue();
            if (dismissingValue == empty) {
                dismissingValue = Derived.of(new CastCallbacks(progress, dismissProgress, dragOffset, (byte) 2));
                composer.updateRememberedValue(dismissingValue);
            }
            ReadableValue dismissing = (ReadableValue) dismissingValue;
            Object shiftValue = composer.rememberedValue();
            if (shiftValue == empty) {
                shiftValue = Derived.of(new StateReaders(progress, (byte) 7));
                composer.updateRememberedValue(shiftValue);
            }
            ReadableValue panelShift = (ReadableValue) shiftValue;
            Object collapsedValue = composer.rememberedValue();
            if (collapsedValue == empty) {
                collapsedValue = Derived.of(new StateReaders(progress, (byte) 8));
                composer.updateRememberedValue(collapsedValue);
            }
            ReadableValue playerCollapsed = (ReadableValue) collapsedValue;
            boolean controllerCompactChanged = composer.changed(progress);
            Object controllerCompactValue = composer.rememberedValue();
            if (controllerCompactChanged || controllerCompactValue == empty) {
                controllerCompactValue = Derived.of(new StateReaders(progress, (byte) 3));
                composer.updateRememberedValue(controllerCompactValue);
            }
            ReadableValue controllerCompact = (ReadableValue) controllerCompactValue;
            boolean controllerAllowedChanged = composer.changed(progress) | composer.changed(panelState);
            Object controllerAllowedValue = composer.rememberedValue();
            if (controllerAllowedChanged || controllerAllowedValue == empty) {
                controllerAllowedValue = Derived.of(new PanelStateChecks(progress, panelState));
                composer.updateRememberedValue(controllerAllowedValue);
            }
            ReadableValue controllerAllowed = (ReadableValue) controllerAllowedValue;
            // The controller is allowed only when the panel allows it, it is not minimized,
            // locked, dragged or dismissing, and the player is not seeking.
            PlayerPresence presence = PlayerVisibility.remember(player,
                    player != null && !fullscreen && !isPictureInPicture(pipActive),
                    isControllerAllowed(controllerAllowed) && !minimized && !isScreenLocked(screenLocked)
                            && !isDragged(dragged) && !(Boolean) dismissing.getValue()
                            && !playerStateOf(playerStateValue).seeking,
                    isControllerCompact(controllerCompact), composer);
            // Only an attached player is passed on. A detached one is null, so the surface never
            // draws a player it does not own.
            PlayerHandle attachedPlayer = presence.isAttached() ? player : null;
            Object draggingValue = composer.rememberedValue();
            if (draggingValue == empty) {
                draggingValue = Derived.of(new PanelStateChecks(panelState, progress));
                composer.updateRememberedValue(draggingValue);
            }
            ReadableValue panelDragging = (ReadableValue) draggingValue;
            boolean watchtimeChanged = composer.changed(progress) | composer.changed(latestToggleWatchtime);
            Object watchtimeEffect = composer.rememberedValue();
            if (watchtimeChanged || watchtimeEffect == empty) {
                watchtimeEffect = new ClearEffects(progress, latestToggleWatchtime, null, (byte) 13);
                composer.updateRememberedValue(watchtimeEffect);
            }
            // Keyed on panelState, so the watch-time toggle block runs once per panel state
            // instance.
            Effects.launchedEffect((Function2) watchtimeEffect, composer, panelState);
            float sideInsetPx;
            // The left inset applies only in side-by-side mode. In the stacked layout the content
            // is full width.
            if (!fullscreen && sideBySide) {
                sideInsetPx = density.toPx(leftInsetDp);
            } else {
                sideInsetPx = 0.0F;
            }
            float playerTop;
            if (fullscreen) {
                playerTop = 0.0F;
            } else if (sideBySide) {
                playerTop = density.toPx(topInsetDp);
            } else {
                // Outside side-by-side, topInset is already in pixels and is used as is. In
                // side-by-side it goes dp → px.
                playerTop = topInset;
            }
            Duration2 flingDefaultSpec = Flings.defaultSpec;
            Object thresholdsValue = composer.rememberedValue();
            if (thresholdsValue == empty) {
                thresholdsValue = new FlingThresholds((byte) 21);
                composer.updateRememberedValue(thresholdsValue);
            }
            PanelFling fling = Flings.rememberFlingBehavior(panelState, (Function1) thresholdsValue,
                    WatchScreenKt.highStiffnessSpring, composer);
            boolean showMini = isMiniPlayerShown(miniPlayerShown) && !isPictureInPicture(pipActive);
            // Drag is off while locked, during a programmatic drag, in fullscreen, on a player
            // error or in picture-in-picture.
            boolean dragEnabled = !isScreenLocked(screenLocked) && !(Boolean) panelDragging.getValue() && !fullscreen
                    && playerStateOf(playerStateValue).error == null && !isPictureInPicture(pipActive);
            LoadResult episodesResult = watchStateOf(uiState).episodesResult;
            LoadSuccess episodesSuccess;
            if (episodesResult instanceof LoadSuccess) {
                episodesSuccess = (LoadSuccess) episodesResult;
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
            // Smallest episode number in the list. An empty or missing list gives null, and then
            // no episode counts as first.
            if (episodes != null && (iterator = episodes.iterator()).hasNext()) {
                firstNumber = ((Episode) iterator.next()).number;
                while (iterator.hasNext()) {
                    Integer number = ((Episode) iterator.next()).number;
                    if (firstNumber.compareTo(number) > 0) {
                        firstNumber = number;
                    }
                }
            } else {
                firstNumber = null;
            }
            Integer lastNumber;
            Iterator lastIterator;
            // Largest episode number in the list, with the same rules for an empty or missing
            // list.
            if (episodes != null && (lastIterator = episodes.iterator()).hasNext()) {
                lastNumber = ((Episode) lastIterator.next()).number;
                while (lastIterator.hasNext()) {
                    Integer number = ((Episode) lastIterator.next()).number;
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
                currentNumber = shownEpisode.number;
            } else {
                currentNumber = null;
            }
            boolean isFirstEpisode;
            if (firstNumber != null) {
                int first = firstNumber;
                // With no current episode, neither first nor last is set, so both previous and
                // next stay available to the player.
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
            float playerTopDp = density.toDp(playerTop);
            float contentHeight;
            if (fullscreen) {
                contentHeight = 0.0F;
            } else if (sideBySide) {
                contentHeight = scope.maxHeight();
            } else {
                // Stacked content fills the height below the player, never less than 0. In
                // fullscreen it takes no height.
                contentHeight = ((DpValue) MathUtil.atLeast(DpValue.of(scope.maxHeight() - playerTopDp - playerHeight),
                        DpValue.of(0.0F))).value;
            }
            // In side-by-side mode the content starts at the top. Stacked, it starts below the
            // player.
            float contentTop = sideBySide ? 0.0F : playerTop + playerHeightPx;
            Object expandedValue = composer.rememberedValue();
            if (expandedValue == empty) {
                expandedValue = Derived.of(new PanelStateReaders(panelState, (byte) 3));
                composer.updateRememberedValue(expandedValue);
            }
            ReadableValue panelExpanded = (ReadableValue) expandedValue;
            boolean playerFullscreen = playerStateOf(playerStateValue).fullscreen;
            boolean overlay = isOverlayShown(overlayShown);
            boolean fullscreenActionChanged = composer.changedInstance(viewModel);
            Object fullscreenActionValue = composer.rememberedValue();
            if (fullscreenActionChanged || fullscreenActionValue == empty) {
                fullscreenActionValue = new WatchActions(viewModel, (byte) 27);
                composer.updateRememberedValue(fullscreenActionValue);
            }
            Function1 onFullscreenChange = (Function1) fullscreenActionValue;
            // System bar handling applies only when the panel is expanded, not minimized and
            // outside picture-in-picture. Phones get both phone-only flags.
            boolean barsEnabled = !minimized && isPanelExpanded(panelExpanded) && !isPictureInPicture(pipActive);
            boolean phone = !tablet;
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
            // Keyed on fullscreen, so drag offsets are reset when fullscreen toggles.
            Effects.launchedEffect((Function2) dragResetEffect, composer, fullscreenKey);
            // Drag state is reset when the overlay, error, picture-in-picture, minimized or
            // mini-player setting changes.
            Object[] overlayKeys = {isOverlayShown(overlayShown), playerStateOf(playerStateValue).error,
                    isPictureInPicture(pipActive), minimized, miniPlayerEnabled};
            boolean overlayResetChanged = composer.changed(overlayShown) | composer.changed(playerStateValue)
                    | composer.changed(pipActive) | composer.changedBoolean(minimized)
                    | composer.changedBoolean(miniPlayerEnabled) | composer.changed(dragOffset);
            Object overlayResetValue = composer.rememberedValue();
            if (overlayResetChanged || overlayResetValue == empty) {
                OverlayResetEffect overlayReset = new OverlayResetEffect(minimized, miniPlayerEnabled, overlayShown,
                        playerStateValue, pipActive, dragStart, dragOffset, null);
                composer.updateRememberedValue(overlayReset);
                overlayResetValue = overlayReset;
            }
            Effects.launchedEffectKeys(overlayKeys, (Function2) overlayResetValue, composer);
            // When the size or insets change, the saved offset and drag state are recalculated for
            // the new bounds.
            Object[] sizeKeys = {maxWidthPx, maxHeightPx, leftInset, rightInset, topInset};
            boolean sizeChanged = composer.changedInstance(offsetAnimator) | composer.changed(dragOffset);
            Object sizeEffect = composer.rememberedValue();
            if (sizeChanged || sizeEffect == empty) {
                EffectBlocks sizeBlock = new EffectBlocks(offsetAnimator, savedOffset, dragStart, dragOffset, null,
                        (byte) 17);
                composer.updateRememberedValue(sizeBlock);
                sizeEffect = sizeBlock;
            }
            Effects.launchedEffectKeys(sizeKeys, (Function2) sizeEffect, composer);
            Kt root = Kt.EMPTY;
            Modifier3 contentModifier = sideBySide ? Modifier2.fillMaxSize(root)
                    : Modifier2.height(Modifier2.fillWidth(root), contentHeight);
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
            // The surface reads progress and drag offset through lambdas. They are read at draw
            // time, so the surface need not recompose on every frame.
            LayoutHelper.playerSurface(attachedPlayer, fullscreen, topInsetDp, progressReader, dragOffsetReader, null,
                    (Function0) detachValue, composer, 8);
            boolean contentOffsetChanged = composer.changed(progress) | composer.changedLong(restingOffset)
                    | composer.changedFloat(miniHeightPx) | composer.changedFloat(contentTop)
                    | composer.changedInstance(offsetAnimator) | composer.changedFloat(maxHeightPx)
                    | composer.changedBoolean(sideBySide) | composer.changedLong(cornerTarget)
                    | composer.changedFloat(playerTop) | composer.changedFloat(playerHeightPx);
            Object contentOffsetValue = composer.rememberedValue();
            if (contentOffsetChanged || contentOffsetValue == empty) {
                contentOffsetValue = new PlayerOffset(progress, restingOffset, miniHeightPx, contentTop, offsetAnimator,
                        maxHeightPx, sideBySide, panelShift, cornerTarget, playerTop, playerHeightPx);
                composer.updateRememberedValue(contentOffsetValue);
            }
            Modifier3 offsetContent = Offsets.offset(contentModifier, (Function1) contentOffsetValue);
            boolean placementChanged = composer.changed(progress);
            Object placementValue = composer.rememberedValue();
            if (placementChanged || placementValue == empty) {
                placementValue = new PlacementCallbacks(progress, (byte) 4);
                composer.updateRememberedValue(placementValue);
            }
            Modifier3 placedContent = ScreenEffects.onPlaced(offsetContent, (Function1) placementValue);
            AlignmentValue topStart = ColorToken.topStart;
            BoxMeasurePolicy contentPolicy = ScrollModifier.boxPolicy(topStart, false);
            int contentKeyHash = Long.hashCode(Visibility.currentKeyHash(composer));
            LocalValueMap contentLocals = composer.currentCompositionLocals();
            Modifier3 contentMaterialized = LayoutHelper.materialize(composer, placedContent);
            composer.startReusableNode();
            boolean inserting = composer.isInserting();
            NodeConstructor constructor = Composer2.nodeConstructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = Node.setMeasurePolicy;
            ComposerSetter.set(setPolicy, composer, contentPolicy);
            NodeSetter setLocals = Node.setLocalMap;
            ComposerSetter.set(setLocals, composer, contentLocals);
            Integer contentKey = contentKeyHash;
            NodeSetter setKeyHash = Node.setCompositeKeyHash;
            ComposerSetter.set(setKeyHash, composer, contentKey);
            ComposerSetter.applyKeyHash(composer);
            NodeSetter setModifier = Node.setModifier;
            ComposerSetter.set(setModifier, composer, contentMaterialized);
            String tabKey = tab.key();
            int defaultEpisode = tab.episodeNumber;
            // A movable group keyed by tab key. Content state moves with its tab instead of being
            // reused by position.
            composer.startMovableGroup(1552828437, "watch-content-" + tabKey);
            WatchState currentState = watchStateOf(uiState);
            boolean collapsed = (Boolean) playerCollapsed.getValue();
            boolean castConnected = playerStateOf(playerStateValue).castConnected;
            boolean pickerOpen = (Boolean) pickerVisible.getValue();
            ContentTab selectedTab = selectedTabOf(tabState);
            boolean retryChanged = composer.changedInstance(viewModel);
            Object retryValue = composer.rememberedValue();
            if (retryChanged || retryValue == empty) {
                retryValue = new WatchActions(viewModel, (byte) 5);
                composer.updateRememberedValue(retryValue);
            }
            boolean favoriteChanged = composer.changedInstance(viewModel);
            Object favoriteValue = composer.rememberedValue();
            if (favoriteChanged || favoriteValue == empty) {
                favoriteValue = new WatchActions(viewModel, (byte) 8);
                composer.updateRememberedValue(favoriteValue);
            }
            boolean shareChanged = composer.changedInstance(viewModel);
            Object shareValue = composer.rememberedValue();
            if (shareChanged || shareValue == empty) {
                shareValue = new WatchActions(viewModel, (byte) 9);
                composer.updateRememberedValue(shareValue);
            }
            boolean detailsChanged = composer.changedInstance(viewModel);
            Object detailsValue = composer.rememberedValue();
            if (detailsChanged || detailsValue == empty) {
                detailsValue = new WatchActions(viewModel, (byte) 10);
                composer.updateRememberedValue(detailsValue);
            }
            boolean seasonChanged = composer.changedInstance(viewModel);
            Object seasonValue = composer.rememberedValue();
            if (seasonChanged || seasonValue == empty) {
                seasonValue = new WatchActions(viewModel, (byte) 11);
                composer.updateRememberedValue(seasonValue);
            }
            boolean languageChanged = composer.changedInstance(viewModel);
            Object languageValue = composer.rememberedValue();
            if (languageChanged || languageValue == empty) {
                languageValue = new WatchActions(viewModel, (byte) 12);
                composer.updateRememberedValue(languageValue);
            }
            boolean serverChanged = composer.changedInstance(viewModel);
            Object serverValue = composer.rememberedValue();
            if (serverChanged || serverValue == empty) {
                serverValue = new WatchActions(viewModel, (byte) 13);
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
                sourceValue = new WatchActions(viewModel, (byte) 6);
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
            Map downloads = ((InitialState) downloadState.getValue()).downloads;
            boolean sortChanged = composer.changedInstance(viewModel);
            Object sortValue = composer.rememberedValue();
            if (sortChanged || sortValue == empty) {
                sortValue = new WatchActions(viewModel, (byte) 7);
                composer.updateRememberedValue(sortValue);
            }
            boolean tabSelectChanged = composer.changed(tabState);
            Object tabSelectValue = composer.rememberedValue();
            if (tabSelectChanged || tabSelectValue == empty) {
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
            WatchPanels.details(currentState, tab, fullscreen, collapsed, castConnected, pickerOpen, state,
                    selectedTab, onSelectTab, onRetry, onToggleFavorite, onShare, onOpenDetails, onSelectSeason,
                    onSelectLanguage, onSelectServer, downloadEpisode, onRefresh, downloadAll, onMarkWatched, onSeekTo,
                    onSelectSource, onReport, onRate, onEpisodeClick, downloads, formatter, selectEpisode,
                    onPlayRequest, onOpenLink, onSortChange, sideBySide, sidePlayerWidth, playerHeight, leftInsetDp,
                    rightInsetDp, topInsetDp, WatchScreenKt.innerSpacingDp, attachedPlayer, reattachPlayer, composer,
                    8);
            // Closes the movable group opened above.
            composer.end(false);
            // Closes the content box node.
            composer.endNode();
            DownloadOptions downloadOptions = ((InitialState) downloadState.getValue()).options;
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
                sheetQualityValue = new WatchActions(downloadViewModel, (byte) 14);
                composer.updateRememberedValue(sheetQualityValue);
            }
            Function1 onSheetQuality = (Function1) sheetQualityValue;
            boolean sheetServerChanged = composer.changedInstance(downloadViewModel);
            Object sheetServerValue = composer.rememberedValue();
            if (sheetServerChanged || sheetServerValue == empty) {
                sheetServerValue = new WatchActions(downloadViewModel, (byte) 15);
                composer.updateRememberedValue(sheetServerValue);
            }
            Function1 onSheetServer = (Function1) sheetServerValue;
            boolean sheetLanguageChanged = composer.changedInstance(downloadViewModel);
            Object sheetLanguageValue = composer.rememberedValue();
            if (sheetLanguageChanged || sheetLanguageValue == empty) {
                sheetLanguageValue = new WatchActions(downloadViewModel, (byte) 16);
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
                sheetCancelValue = new WatchActions(downloadViewModel, (byte) 17);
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
            boolean panelOffsetChanged = composer.changed(progress) | composer.changedLong(cornerTarget)
                    | composer.changedInstance(offsetAnimator) | composer.changedFloat(sideInsetPx)
                    | composer.changedFloat(playerTop);
            Object panelOffsetValue = composer.rememberedValue();
            if (panelOffsetChanged || panelOffsetValue == empty) {
                PanelOffset offset = new PanelOffset(progress, cornerTarget, offsetAnimator, sideInsetPx, playerTop,
                        (byte) 0);
                composer.updateRememberedValue(offset);
                panelOffsetValue = offset;
            }
            // Panel drag gestures are added before the draggable modifier, and both use the same
            // enabled flag.
            Modifier3 draggableModifier = Effects.draggable(
                    panelDragGestures(Offsets.offset(root, (Function1) panelOffsetValue), panelState, dragEnabled),
                    panelState, dragEnabled, interactions, fling);
            // The tap handler restarts whenever one of these 14 values changes. Without that it
            // would act on stale state.
            Object[] tapKeys = new Object[14];
            tapKeys[0] = fullscreen;
            tapKeys[1] = playerStateOf(playerStateValue).fullscreen;
            tapKeys[2] = playerStateOf(playerStateValue).status;
            tapKeys[3] = isOverlayShown(overlayShown);
            PlayerError playerError = playerStateOf(playerStateValue).error;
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
            boolean tapChanged = composer.changedBoolean(fullscreen) | composer.changedBoolean(showEpisodePanel)
                    | composer.changed(playerStateValue) | composer.changedBoolean(miniPlayerEnabled)
                    | composer.changedBoolean(minimized) | composer.changed(overlayShown) | composer.changed(pipActive)
                    | composer.changedBoolean(gesturesEnabled) | composer.changed(latestPlayerState)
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
            // Taps are added after dragging, so both receive pointer events from the same region.
            Modifier3 withTaps = draggableModifier.then(new PointerInputElement(null, null, tapKeys, tapHandler, 3));
            // The mini player drag handler restarts only on these four values. Other inputs are
            // passed in when it is rebuilt.
            Object[] dragKeys = new Object[4];
            dragKeys[0] = (Boolean) panelDragging.getValue();
            dragKeys[1] = isPictureInPicture(pipActive);
            dragKeys[2] = maxWidthPx;
            dragKeys[3] = maxHeightPx;
            boolean dragChanged = composer.changed(pipActive) | composer.changed(corner)
                    | composer.changedInstance(coroutineScope) | composer.changed(latestBottomOffset)
                    | composer.changedFloat(leftInset) | composer.changedFloat(marginPx)
                    | composer.changedFloat(maxWidthPx) | composer.changedFloat(rightInset)
                    | composer.changedFloat(miniWidthPx) | composer.changedFloat(topInset)
                    | composer.changedFloat(maxHeightPx) | composer.changedFloat(miniHeightPx)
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
            Modifier3 withDrag = withTaps.then(new PointerInputElement(null, null, dragKeys, dragHandler, 3));
            boolean scaleChanged = composer.changed(progress) | composer.changed(dismissProgress)
                    | composer.changedInstance(scaleAnimator) | composer.changed(dragOffset);
            Object scaleValue = composer.rememberedValue();
            if (scaleChanged || scaleValue == empty) {
                scaleValue = new ScaleCallbacks(progress, dismissProgress, scaleAnimator, dragOffset, (byte) 16);
                composer.updateRememberedValue(scaleValue);
            }
            Modifier3 scaledModifier = ScreenEffects.onPlaced(withDrag, (Function1) scaleValue);
            boolean layoutChanged = composer.changedBoolean(fullscreen) | composer.changedFloat(episodePanelWidthPx)
                    | composer.changed(episodePanelProgress) | composer.changedFloat(playerWidthPx)
                    | composer.changedFloat(playerHeightPx) | composer.changed(progress)
                    | composer.changedFloat(miniWidthPx) | composer.changedFloat(miniHeightPx)
                    | composer.changed(dismissProgress);
            Object layoutValue = composer.rememberedValue();
            if (layoutChanged || layoutValue == empty) {
                PlayerLayout playerLayout = new PlayerLayout(fullscreen, episodePanelWidthPx, episodePanelProgress,
                        playerWidthPx, playerHeightPx, progress, miniWidthPx, miniHeightPx, dismissProgress);
                composer.updateRememberedValue(playerLayout);
                layoutValue = playerLayout;
            }
            // The layout places the player between full size, mini size and its dismiss position
            // using the current progress values.
            Modifier3 playerModifier = Coroutine.layoutWith(scaledModifier, (Function3) layoutValue);
            BoxMeasurePolicy playerPolicy = ScrollModifier.boxPolicy(topStart, false);
            int playerKeyHash = Long.hashCode(Visibility.currentKeyHash(composer));
            LocalValueMap playerLocals = composer.currentCompositionLocals();
            Modifier3 playerMaterialized = LayoutHelper.materialize(composer, playerModifier);
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, playerPolicy);
            ComposerSetter.set(setLocals, composer, playerLocals);
            LayoutMath.setKeyHash(playerKeyHash, composer, setKeyHash, composer);
            ComposerSetter.set(setModifier, composer, playerMaterialized);
            Episode playingEpisode = watchStateOf(uiState).currentEpisode;
            int playingNumber = playingEpisode != null ? playingEpisode.number : defaultEpisode;
            // Same key shape as the player handle, so the view matches the handle chosen in
            // WatchPanel.
            String playerKey = new StringBuilder(watchKey).append("-").append(playingNumber).toString();
            PlayerState playerState = playerStateOf(playerStateValue);
            PlaybackInfo playback = watchStateOf(uiState).playback;
            boolean errorActionChanged = composer.changedInstance(viewModel);
            Object errorActionValue = composer.rememberedValue();
            if (errorActionChanged || errorActionValue == empty) {
                errorActionValue = new WatchActions(viewModel, (byte) 18);
                composer.updateRememberedValue(errorActionValue);
            }
            boolean compact = isCompactPlayer(compactPlayer);
            boolean dismissingNow = (Boolean) dismissing.getValue();
            String statusText = watchStateOf(uiState).statusText;
            boolean statusActionChanged = composer.changedInstance(viewModel);
            Object statusActionValue = composer.rememberedValue();
            if (statusActionChanged || statusActionValue == empty) {
                statusActionValue = new WatchActions(viewModel, (byte) 21);
                composer.updateRememberedValue(statusActionValue);
            }
            boolean autoPlay = watchStateOf(uiState).autoPlay;
            boolean autoPlayActionChanged = composer.changedInstance(viewModel);
            Object autoPlayActionValue = composer.rememberedValue();
            if (autoPlayActionChanged || autoPlayActionValue == empty) {
                autoPlayActionValue = new WatchActions(viewModel, (byte) 22);
                composer.updateRememberedValue(autoPlayActionValue);
            }
            // Skip is shown only when skip data exists and has not been hidden.
            boolean showSkip = !watchStateOf(uiState).skipHidden && watchStateOf(uiState).skipData != null;
            boolean hasNextEpisode = watchStateOf(uiState).hasNextEpisode();
            boolean autoSkip = watchStateOf(uiState).autoSkip;
            VideoQuality videoQuality = watchStateOf(uiState).videoQuality;
            boolean qualityActionChanged = composer.changedInstance(viewModel);
            Object qualityActionValue = composer.rememberedValue();
            if (qualityActionChanged || qualityActionValue == empty) {
                qualityActionValue = new WatchActions(viewModel, (byte) 23);
                composer.updateRememberedValue(qualityActionValue);
            }
            Modifier3 playerFill = Modifier2.fillMaxSize(root);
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
                speedValue = new WatchActions(viewModel, (byte) 24);
                composer.updateRememberedValue(speedValue);
            }
            boolean aspectChanged = composer.changedInstance(viewModel);
            Object aspectValue = composer.rememberedValue();
            if (aspectChanged || aspectValue == empty) {
                aspectValue = new WatchActions(viewModel, (byte) 25);
                composer.updateRememberedValue(aspectValue);
            }
            boolean captionChanged = composer.changedInstance(viewModel);
            Object captionValue = composer.rememberedValue();
            if (captionChanged || captionValue == empty) {
                captionValue = new WatchActions(viewModel, (byte) 26);
                composer.updateRememberedValue(captionValue);
            }
            boolean audioChanged = composer.changedInstance(viewModel);
            Object audioValue = composer.rememberedValue();
            if (audioChanged || audioValue == empty) {
                audioValue = new WatchActions(viewModel, (byte) 19);
                composer.updateRememberedValue(audioValue);
            }
            boolean volumeChanged = composer.changedInstance(viewModel);
            Object volumeValue = composer.rememberedValue();
            if (volumeChanged || volumeValue == empty) {
                volumeValue = new WatchActions(viewModel, (byte) 20);
                composer.updateRememberedValue(volumeValue);
            }
            Episode numberedEpisode = watchStateOf(uiState).currentEpisode;
            // Shows 0 when no episode is selected, unlike the player key, which falls back to the
            // tab's episode.
            int episodeNumber = numberedEpisode != null ? numberedEpisode.number : 0;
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
            boolean skipChanged = composer.changedBoolean(inIntro) | composer.changedInstance(viewModel)
                    | composer.changedInstance(intro) | composer.changedBoolean(inOutro)
                    | composer.changedInstance(outro);
            Object skipValue = composer.rememberedValue();
            if (skipChanged || skipValue == empty) {
                skipValue = new SkipAction(inIntro, viewModel, intro, inOutro, outro);
                composer.updateRememberedValue(skipValue);
            }
            Function0 onSkip = (Function0) skipValue;
            boolean fullscreenToggleChanged = composer.changedBoolean(fullscreen) | composer.changed(playerStateValue)
                    | composer.changed(overlayShown) | composer.changedInstance(viewModel)
                    | composer.changed(showMessage);
            Object fullscreenToggleValue = composer.rememberedValue();
            if (fullscreenToggleChanged || fullscreenToggleValue == empty) {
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
            // Closes the player box node.
            composer.endNode();
            // The episode panel sits in a replace group. The empty else branch keeps the group
            // count stable for whatever follows.
            if (showEpisodePanel) {
                composer.startReplaceGroup(856125529);
                String panelKey = tab.key();
                int panelMediaId = tab.mediaId;
                LoadResult panelEpisodes = watchStateOf(uiState).episodesResult;
                Episode panelEpisode = watchStateOf(uiState).currentEpisode;
                int panelEpisodeNumber = panelEpisode != null ? panelEpisode.number : defaultEpisode;
                List sources = watchStateOf(uiState).sources;
                LoadResult panelDetails = watchStateOf(uiState).detailsResult;
                LoadSuccess panelDetailsSuccess;
                if (panelDetails instanceof LoadSuccess) {
                    panelDetailsSuccess = (LoadSuccess) panelDetails;
                } else {
                    panelDetailsSuccess = null;
                }
                AnimeDetails animeDetails;
                Images images;
                String posterUrl;
                // The poster comes only from loaded details that have images, otherwise it is
                // null.
                if (panelDetailsSuccess != null && (animeDetails = (AnimeDetails) panelDetailsSuccess.data) != null
                        && (images = animeDetails.images) != null) {
                    posterUrl = images.url;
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
                Map panelDownloads = ((InitialState) downloadState.getValue()).downloads;
                boolean panelOffsetKeyChanged = composer.changedFloat(maxWidthPx)
                        | composer.changedFloat(episodePanelWidthPx) | composer.changed(episodePanelProgress);
                Object panelOffsetFunction = composer.rememberedValue();
                if (panelOffsetKeyChanged || panelOffsetFunction == empty) {
                    panelOffsetFunction = new EpisodePanelOffset(maxWidthPx, episodePanelWidthPx, episodePanelProgress);
                    composer.updateRememberedValue(panelOffsetFunction);
                }
                Modifier3 panelModifier = Modifier2.fillMaxHeight(
                        Modifier2.width(Offsets.offset(root, (Function1) panelOffsetFunction), episodePanelWidth));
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
            // The mini player fades in over 200 ms and uses the default exit.
            EnterSpec enter = Transitions.fadeIn(WatchScreenKt.shortTweenSpec, 2);
            ExitSpec exit = ExitSpec.DEFAULT;
            boolean miniOffsetChanged = composer.changed(progress) | composer.changedLong(cornerTarget)
                    | composer.changedInstance(offsetAnimator) | composer.changedFloat(sideInsetPx)
                    | composer.changedFloat(playerTop);
            Object miniOffsetValue = composer.rememberedValue();
            if (miniOffsetChanged || miniOffsetValue == empty) {
                miniOffsetValue = new PanelOffset(progress, cornerTarget, offsetAnimator, sideInsetPx, playerTop,
                        (byte) 1);
                composer.updateRememberedValue(miniOffsetValue);
            }
            Visibility.animatedVisibility(showMini,
                    Modifier2.height(Modifier2.width(Offsets.offset(root, (Function1) miniOffsetValue),
                            density.toDp(miniWidthPx)), density.toDp(miniHeightPx)),
                    enter, exit, null,
                    Composition3.lambda(1643272621, new MiniPlayerContent(showMini, player, controlSize,
                            playerStateValue, viewModel, openCastDialog, enterPip), composer),
                    composer, 196992, 16);
            // The lock layer sits at z 1000 above everything and consumes all touches. It is not
            // shown in picture-in-picture.
            if (isScreenLocked(screenLocked) && !isPictureInPicture(pipActive)) {
                composer.startReplaceGroup(862261235);
                // Full-screen layer that swallows touches while the screen is locked.
                Modifier3 blocker = ComposerSetter.zIndex(Modifier2.fillMaxSize(root), 1000.0F);
                Object blockValue = composer.rememberedValue();
                if (blockValue == empty) {
                    blockValue = TouchBlockers.consumeAll;
                    composer.updateRememberedValue(blockValue);
                }
                PointerInputEventHandler blockHandler = (PointerInputEventHandler) blockValue;
                ScrollModifier.box(PointerInput.pointerInput(blocker, UnitValue.INSTANCE, blockHandler), composer, 0);
                composer.endReplaceGroup();
                // Both branches open and close a replace group before returning, so the group
                // structure matches either way.
                return;
            }
            composer.startReplaceGroup(862839757);
            composer.endReplaceGroup();
            return;
        }
        // Reached only when the scope is unchanged and recomposition was skipped.
        composer.skipToGroupEnd();
    }

    public static final float floatOf(DimensionState value) {
        return value.floatValue();
    }

    public static final boolean isEpisodePanelVisible(ReadableValue derivedStateOf) {
        return (Boolean) derivedStateOf.getValue();
    }

    public static final boolean isCompactPlayer(ReadableValue derivedStateOf) {
        return (Boolean) derivedStateOf.getValue();
    }

    public static final boolean isMiniPlayerShown(ReadableValue derivedStateOf) {
        return (Boolean) derivedStateOf.getValue();
    }

    public static final boolean isControllerCompact(ReadableValue derivedStateOf) {
        return (Boolean) derivedStateOf.getValue();
    }

    public static final boolean isControllerAllowed(ReadableValue derivedStateOf) {
        return (Boolean) derivedStateOf.getValue();
    }

    public static final boolean isPanelExpanded(ReadableValue derivedStateOf) {
        return (Boolean) derivedStateOf.getValue();
    }

    public static final float animatedValueOf(ReadableValue derivedStateOf) {
        return ((Number) derivedStateOf.getValue()).floatValue();
    }

    /**
     * Passes the arguments to LayoutMath.lerp in the order shown, with start given twice. Keep
     * that order when editing.
     */
    public static final float interpolate(float start, float stop, float fraction) {
        return LayoutMath.lerp(stop, start, fraction, start);
    }

    /**
     * Adds the panel's drag gesture input. The pointer input restarts when the panel state or the
     * enabled flag changes.
     */
    public static final Modifier3 panelDragGestures(Modifier3 modifier, PanelState panelState, boolean enabled) {
        Boolean enabledKey = enabled;
        DragGestureFactory handler = new DragGestureFactory(enabled, panelState);
        KeyArray noKeys = PointerInput.NO_KEYS;
        return modifier.then(new PointerInputElement(panelState, enabledKey, null, handler, 4));
    }

    // Packs the chosen corner's x into the high 32 bits and y into the low 32 bits.
    public static final long cornerOffset(Corner orientation, float compactStart, float compactEnd,
            float landscapeStart, float landscapeEnd) {
        // Corners by ordinal: 0 is (start x, start y), 1 is (end x, start y), 2 is (start x, end
        // y), 3 is (end x, end y). Any other ordinal is reported as an error and gives 0.
        int ordinal = orientation.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        return (long) Float.floatToRawIntBits(compactEnd) << 32
                                | Float.floatToRawIntBits(landscapeEnd) & 0xffffffffL;
                    }
                    Errors.noBranch();
                    return 0L;
                }
                return (long) Float.floatToRawIntBits(compactStart) << 32
                        | Float.floatToRawIntBits(landscapeEnd) & 0xffffffffL;
            }
            return (long) Float.floatToRawIntBits(compactEnd) << 32
                    | Float.floatToRawIntBits(landscapeStart) & 0xffffffffL;
        }
        // Raw float bits go into each half. The low half is masked so a negative y does not spread
        // into the high bits. For example, x = 12.0, y = 40.0 decodes back to the same two floats.
        return (long) Float.floatToRawIntBits(compactStart) << 32
                | Float.floatToRawIntBits(landscapeStart) & 0xffffffffL;
    }
}
