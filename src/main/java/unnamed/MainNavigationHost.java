/*
 * Builds the app's main navigation screen as one composable. It resolves six view models from the
 * current ViewModelStoreOwner through Koin, fetches a TrackerConnector from the Koin scope,
 * collects their state flows, and starts effects keyed on visibility, the settings trigger, the
 * route key, connectivity, the current route and the tracker. It decides whether an ambient
 * background brush may be drawn and derives progress values for hiding the chrome from the current
 * route, session presence, player collapse and a scroll-hide flag. These values and several player
 * settings, provided as composition locals, are handed to MainNavigationBody, and
 * MainNavigationRestart is registered so the same arguments recompose later.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;

import com.soltetor.android.R;
import com.soltetor.navigation.NavigatorState;
import com.soltetor.navigation.Route;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LifecycleExtKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import com.soltetor.model.settings.HoldAction;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.CreationExtrasExtKt;
import org.koin.viewmodel.GetViewModelKt;

public abstract class MainNavigationHost {
    /**
     * A 300 ms tween with no delay and fast-out-slow-in easing, used by all three
     * animateFloatAsState calls in MainNavigationContent.
     */
    public static final AnimationSpec ROUTE_HIDE_SPRING = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());

    /**
     * The caller's changed bits are merged with one three-bit slot per parameter: routeKey uses 2
     * or 4, onBack 16 or 32, visible 128 or 256, onSearch 1024 or 2048, where the higher value
     * means the composer saw a change.
     */
    public static final void MainNavigationContent(int changed, Function0 onBack, Function0 onSearch, Composer composer, String routeKey, boolean visible) {
        Brush modifierM;
        composer.startRestartGroup(-471192349);
        // Example: only routeKey and visible changed gives 4 | 16 | 256 | 1024 = 1300, plus
        // whatever bits the caller passed.
        int mask = (composer.changed(routeKey) ? (byte) 4 : (byte) 2) | changed | (composer.changedInstance(onBack) ? (byte) 32 : (byte) 16) | (composer.changed(visible) ? 256 : 128) | (composer.changedInstance(onSearch) ? 2048 : 1024);
        // mask & 1171 equals 1170 only when all four slots carry their unchanged bit (2 + 16 + 128
        // + 1024) and bit 0 is clear; in that case, and if shouldExecute agrees, the body is
        // skipped.
        if (!composer.shouldExecute((mask & 1171) != 1170, mask & 1)) {
            composer.skipToGroupEnd();
            ScopeUpdateScope scopeUpdateU = composer.endRestartGroup();
            if (scopeUpdateU != null) {
                // Even when skipped, the restart lambda is registered with the current arguments
                // so this scope can recompose on its own; the return stops the body from running.
                scopeUpdateU.updateScope(new MainNavigationRestart(routeKey, onBack, visible, onSearch, changed));
                return;
            }
            return;
        }
        ProvidableCompositionLocal textInputAdapter = AndroidCompositionLocals_androidKt.getLocalContext();
        Context context = (Context) composer.consume(textInputAdapter);
        boolean contextChanged = composer.changedInstance(context);
        Object objR = composer.rememberedValue();
        Object sentinelType = Composer.Companion.getEmpty();
        // The lambda is rebuilt only when the Context instance changes or the slot is still empty,
        // then reused across recompositions.
        if (contextChanged || objR == sentinelType) {
            objR = new ContextLambda(context, (byte) 2);
            composer.updateRememberedValue(objR);
        }
        Function0 function0 = (Function0) objR;
        // Looked up under the hash of NavigatorState's class name, with the remembered lambda
        // passed alongside.
        NavigatorState navigatorState = (NavigatorState) ed9.P(NavigatorState.class.getName().hashCode(), function0, composer, 0);
        // Each view-model lookup repeats the same steps: read the current ViewModelStoreOwner,
        // throw if none is provided, build default creation extras from it, then resolve the class
        // from its store in the current Koin scope.
        ViewModelStoreOwner viewModelStoreOwnerRepositoryAccess = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
        if (viewModelStoreOwnerRepositoryAccess == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        CreationExtras defaultViewModelCreationExtras = CreationExtrasExtKt.defaultExtras(viewModelStoreOwnerRepositoryAccess);
        Scope scopeRefA = KoinApplicationKt.currentKoinScope(composer, 0);
        AuthViewModel viewModel = (AuthViewModel) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AuthViewModel.class), viewModelStoreOwnerRepositoryAccess.getViewModelStore(), null, defaultViewModelCreationExtras, null, scopeRefA, null);
        ViewModelStoreOwner viewModelStoreOwnerRepositoryAccess2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
        if (viewModelStoreOwnerRepositoryAccess2 == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        CreationExtras defaultViewModelCreationExtras2 = CreationExtrasExtKt.defaultExtras(viewModelStoreOwnerRepositoryAccess2);
        Scope scopeRefA2 = KoinApplicationKt.currentKoinScope(composer, 0);
        SessionHolder viewModel2 = (SessionHolder) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SessionHolder.class), viewModelStoreOwnerRepositoryAccess2.getViewModelStore(), null, defaultViewModelCreationExtras2, null, scopeRefA2, null);
        ViewModelStoreOwner viewModelStoreOwnerRepositoryAccess3 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
        if (viewModelStoreOwnerRepositoryAccess3 == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        CreationExtras defaultViewModelCreationExtras3 = CreationExtrasExtKt.defaultExtras(viewModelStoreOwnerRepositoryAccess3);
        Scope scopeRefA3 = KoinApplicationKt.currentKoinScope(composer, 0);
        WatchHistoryViewModel viewModel3 = (WatchHistoryViewModel) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(WatchHistoryViewModel.class), viewModelStoreOwnerRepositoryAccess3.getViewModelStore(), null, defaultViewModelCreationExtras3, null, scopeRefA3, null);
        ViewModelStoreOwner viewModelStoreOwnerRepositoryAccess4 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
        if (viewModelStoreOwnerRepositoryAccess4 == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        CreationExtras defaultViewModelCreationExtras4 = CreationExtrasExtKt.defaultExtras(viewModelStoreOwnerRepositoryAccess4);
        Scope scopeRefA4 = KoinApplicationKt.currentKoinScope(composer, 0);
        SearchViewModel searchViewModel = (SearchViewModel) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SearchViewModel.class), viewModelStoreOwnerRepositoryAccess4.getViewModelStore(), null, defaultViewModelCreationExtras4, null, scopeRefA4, null);
        StateFlow atomicMapData = searchViewModel.uiState;
        ViewModelStoreOwner viewModelStoreOwnerRepositoryAccess5 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
        if (viewModelStoreOwnerRepositoryAccess5 == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        CreationExtras defaultViewModelCreationExtras5 = CreationExtrasExtKt.defaultExtras(viewModelStoreOwnerRepositoryAccess5);
        Scope scopeRefA5 = KoinApplicationKt.currentKoinScope(composer, 0);
        ChannelOwner viewModel4 = (ChannelOwner) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ChannelOwner.class), viewModelStoreOwnerRepositoryAccess5.getViewModelStore(), null, defaultViewModelCreationExtras5, null, scopeRefA5, null);
        ViewModelStoreOwner viewModelStoreOwnerRepositoryAccess6 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
        if (viewModelStoreOwnerRepositoryAccess6 == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        CreationExtras defaultViewModelCreationExtras6 = CreationExtrasExtKt.defaultExtras(viewModelStoreOwnerRepositoryAccess6);
        Scope scopeRefA6 = KoinApplicationKt.currentKoinScope(composer, 0);
        UpdateFlows viewModel5 = (UpdateFlows) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(UpdateFlows.class), viewModelStoreOwnerRepositoryAccess6.getViewModelStore(), null, defaultViewModelCreationExtras6, null, scopeRefA6, null);
        Scope scopeRefA7 = KoinApplicationKt.currentKoinScope(composer, 0);
        // The TrackerConnector is fetched from the Koin scope on first composition or when the
        // scope changes, and cached in the slot otherwise.
        boolean zF = composer.changed((Object) null) | composer.changed(scopeRefA7);
        Object objR2 = composer.rememberedValue();
        if (zF || objR2 == sentinelType) {
            objR2 = scopeRefA7.get(Reflection.getOrCreateKotlinClass(TrackerConnector.class), null, null);
            composer.updateRememberedValue(objR2);
        }
        TrackerConnector trackerConnector = (TrackerConnector) objR2;
        // playerState and state both collect the same uiState flow; state supplies playback and
        // sync data, playerState the settings flags.
        State playerState = SnapshotStateKt.collectAsState(atomicMapData, null, composer, 0, 1);
        State themeColorsState = SnapshotStateKt.collectAsState(viewModel5.state, null, composer, 0, 1);
        State state = SnapshotStateKt.collectAsState(atomicMapData, null, composer, 0, 1);
        // The playback item is read only from a PlaybackStateActive; any other user state leaves
        // playbackItem null.
        PlaybackState playbackState = ((PlayerState) state.getValue()).userState;
        PlaybackStateActive playbackStateActive = playbackState instanceof PlaybackStateActive ? (PlaybackStateActive) playbackState : null;
        PlaybackItem playbackItem = playbackStateActive != null ? (PlaybackItem) playbackStateActive.data : null;
        SettingsState settingsState = ((PlayerState) state.getValue()).syncState;
        // (mask & 896) == 256 is true when visible changed and (mask & 7168) == 2048 when onSearch
        // changed, so the block is rebuilt when visible, onSearch or navigatorState changes.
        boolean z = (mask & 896) == 256 | composer.changed(navigatorState) | (mask & 7168) == 2048;
        Object objR3 = composer.rememberedValue();
        if (z || objR3 == sentinelType) {
            objR3 = new ConnectedAppsCheck(visible, navigatorState, onSearch, null);
            composer.updateRememberedValue(objR3);
        }
        // The effect restarts each time visible flips, cancelling the previous run.
        EffectsKt.LaunchedEffect(Boolean.valueOf(visible), (Function2) objR3, composer, 0);
        Boolean boolValueOf = settingsState.triggered;
        boolean zF2 = composer.changedInstance(settingsState) | composer.changed(navigatorState);
        Object objR4 = composer.rememberedValue();
        if (zF2 || objR4 == sentinelType) {
            objR4 = new SuspendTask2(settingsState, navigatorState, null, (byte) 1);
            composer.updateRememberedValue(objR4);
        }
        // Keyed on triggered, not on settingsState, so a new settingsState only swaps the block
        // and the task restarts only when triggered changes.
        EffectsKt.LaunchedEffect(boolValueOf, (Function2) objR4, composer, 0);
        boolean zBooleanValue = ((PlayerState) playerState.getValue()).hapticsEnabled;
        boolean zBooleanValue2 = ((PlayerState) playerState.getValue()).adultContentEnabled;
        boolean zBooleanValue3 = ((PlayerState) playerState.getValue()).ambientMode;
        // The replace group keeps the ambient check's remembered slots separate from the rest;
        // both branches close it before the brush is chosen.
        composer.startReplaceGroup(-363902765);
        boolean zBooleanValue4;
        // The effect needs API 31, a started lifecycle, hardware acceleration and no power-save mode.
        if (zBooleanValue3 && Build.VERSION.SDK_INT >= 31) {
            Context effectContext = (Context) composer.consume(textInputAdapter);
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            State lifecycleState = LifecycleExtKt.currentStateAsState(((LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle(), composer, 0);
            boolean effectContextChanged = composer.changed(effectContext);
            Object powerManagerSlot = composer.rememberedValue();
            if (effectContextChanged || powerManagerSlot == sentinelType) {
                // Looked up again only when the Context changes; a null manager is read as not in
                // power-save mode.
                powerManagerSlot = (PowerManager) effectContext.getSystemService(PowerManager.class);
                composer.updateRememberedValue(powerManagerSlot);
            }
            PowerManager manager = (PowerManager) powerManagerSlot;
            boolean managerChanged = composer.changed(manager);
            Object powerSaveSlot = composer.rememberedValue();
            if (managerChanged || powerSaveSlot == sentinelType) {
                // Seeded from the current power-save flag; the disposable effect below receives
                // this state and is keyed on the context and manager.
                powerSaveSlot = SnapshotStateKt.mutableStateOf(manager != null && manager.isPowerSaveMode(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(powerSaveSlot);
            }
            State powerSaveMode = (MutableState) powerSaveSlot;
            boolean observerChanged = composer.changed(powerSaveMode) | composer.changedInstance(manager) | composer.changedInstance(effectContext);
            Object powerSaveObserver = composer.rememberedValue();
            if (observerChanged || powerSaveObserver == sentinelType) {
                powerSaveObserver = new PowerSaveLambda(effectContext, manager, powerSaveMode, (byte) 0);
                composer.updateRememberedValue(powerSaveObserver);
            }
            EffectsKt.DisposableEffect(effectContext, manager, (Function1) powerSaveObserver, composer, 0);
            // Example: RESUMED lifecycle, hardware-accelerated view and power save off gives true;
            // CREATED, or power save on, gives false.
            zBooleanValue4 = ((Lifecycle.State) lifecycleState.getValue()).compareTo(Lifecycle.State.STARTED) >= 0 && view.isHardwareAccelerated()
                    && !(Boolean) powerSaveMode.getValue();
            composer.endReplaceGroup();
        } else {
            composer.endReplaceGroup();
            zBooleanValue4 = false;
        }
        if (zBooleanValue4) {
            composer.startReplaceGroup(-1844223730);
            // sc5.W builds the brush from the navigator's ambient color; when ambient cannot run
            // the brush stays null.
            modifierM = sc5.W(navigatorState.ambientColor, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1336313382);
            composer.endReplaceGroup();
            modifierM = null;
        }
        boolean zBooleanValue5 = ((PlayerState) playerState.getValue()).volumeBrightnessGesture;
        boolean zBooleanValue6 = ((PlayerState) playerState.getValue()).fullscreenSwipeGestures;
        boolean zBooleanValue7 = ((PlayerState) playerState.getValue()).holdFastForward;
        HoldAction gestureDetectorM0value = ((PlayerState) playerState.getValue()).holdAction;
        boolean zBooleanValue8 = ((PlayerState) playerState.getValue()).doubleTapToSkip;
        boolean zBooleanValue9 = ((PlayerState) playerState.getValue()).showSkip;
        // rememberUpdatedState lets long-lived lambdas in the body read the newest haptics and
        // adult-content flags without being rebuilt.
        State mutableStateRememberUpdatedState = SnapshotStateKt.rememberUpdatedState(Boolean.valueOf(zBooleanValue), composer, 0);
        State mutableStateRememberUpdatedState2 = SnapshotStateKt.rememberUpdatedState(Boolean.valueOf(zBooleanValue2), composer, 0);
        Context context2 = (Context) composer.consume(textInputAdapter);
        Object objR5 = composer.rememberedValue();
        if (objR5 == sentinelType) {
            // Starts as Available; ConnectivityLambda receives this state through a disposable
            // effect keyed on the Context.
            objR5 = SnapshotStateKt.mutableStateOf(AvailabilityStatus.Available, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(objR5);
        }
        MutableState mutableState2 = (MutableState) objR5;
        Object objR6 = composer.rememberedValue();
        if (objR6 == sentinelType) {
            objR6 = SnapshotStateKt.mutableStateOf(VisibilityState.Hidden, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(objR6);
        }
        MutableState mutableState22 = (MutableState) objR6;
        boolean zH = composer.changedInstance(context2);
        Object objR7 = composer.rememberedValue();
        if (zH || objR7 == sentinelType) {
            objR7 = new ConnectivityLambda(context2, mutableState2, (byte) 0);
            composer.updateRememberedValue(objR7);
        }
        EffectsKt.DisposableEffect(context2, (Function1) objR7, composer, 0);
        // Read during composition so that an availability change recomposes this function and
        // restarts the effect keyed on it.
        AvailabilityStatus value = (AvailabilityStatus) mutableState2.getValue();
        Object objR8 = composer.rememberedValue();
        if (objR8 == sentinelType) {
            // Built once and never replaced; it receives both the availability and the visibility
            // state.
            objR8 = new AvailabilityLambda(mutableState2, mutableState22, null, (byte) 1);
            composer.updateRememberedValue(objR8);
        }
        EffectsKt.LaunchedEffect(value, (Function2) objR8, composer, 0);
        VisibilityState value2 = (VisibilityState) mutableState22.getValue();
        Object objR9 = composer.rememberedValue();
        if (objR9 == sentinelType) {
            objR9 = new qk();
            composer.updateRememberedValue(objR9);
        }
        // Created once and kept for the life of this composition; fH below reads dimensionState3
        // only while its field a holds a value.
        qk sessionLoader = (qk) objR9;
        Object objR10 = composer.rememberedValue();
        if (objR10 == sentinelType) {
            objR10 = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            composer.updateRememberedValue(objR10);
        }
        // Scope tied to this composition, created once and shared by the two effects that also
        // take sessionLoader.
        CoroutineScope coroutineScope = (CoroutineScope) objR10;
        Density localThemeSettings = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        // 2 is Configuration.ORIENTATION_LANDSCAPE.
        boolean z2 = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).orientation == 2;
        Activity activity = (Activity) composer.consume(LocalActivityKt.getLocalActivity());
        boolean zBooleanValue10 = ((Boolean) composer.consume(AppLocals.f)).booleanValue();
        Route currentRoute = navigatorState.getCurrentRoute();
        boolean zF3 = composer.changedInstance(activity) | composer.changed(currentRoute instanceof Route.Auth) | composer.changed(zBooleanValue10);
        Object objR11 = composer.rememberedValue();
        // Rebuilt when the activity, the Auth-route test or the AppLocals.f flag changes; as a
        // SideEffect it runs after every successful composition.
        if (zF3 || objR11 == sentinelType) {
            objR11 = new ActivityFlagsLambda(activity, currentRoute instanceof Route.Auth, zBooleanValue10);
            composer.updateRememberedValue(objR11);
        }
        EffectsKt.SideEffect((Function0) objR11, composer, 0);
        // With no activity, multi-window mode is taken as false.
        boolean zBooleanValue11 = activity != null ? Boolean.valueOf(activity.isInMultiWindowMode()).booleanValue() : false;
        float fA = DensityScope.navigationBarsBottom(composer);
        // Only in multi-window mode is a zero bottom inset replaced by 15: inset 0 gives 15, inset
        // 24 stays 24.
        if (zBooleanValue11 && fA == 0.0f) {
            fA = 15.0f;
        }
        Object objR12 = composer.rememberedValue();
        if (objR12 == sentinelType) {
            // dimensionState, dimensionState2 and dimensionState3 start at 0 and are handed to
            // MainNavigationBody; this method only reads them.
            objR12 = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
            composer.updateRememberedValue(objR12);
        }
        MutableFloatState dimensionState = (MutableFloatState) objR12;
        Object objR13 = composer.rememberedValue();
        if (objR13 == sentinelType) {
            objR13 = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
            composer.updateRememberedValue(objR13);
        }
        MutableFloatState dimensionState2 = (MutableFloatState) objR13;
        Object objR14 = composer.rememberedValue();
        if (objR14 == sentinelType) {
            objR14 = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
            composer.updateRememberedValue(objR14);
        }
        MutableFloatState dimensionState3 = (MutableFloatState) objR14;
        float fH = sessionLoader.a.getValue() != null ? dimensionState3.getFloatValue() : 0.0f;
        Object objR15 = composer.rememberedValue();
        if (objR15 == sentinelType) {
            // Initial value only: 1 if the player starts collapsed, else 0; a later collapse
            // change does not reset it here.
            objR15 = PrimitiveSnapshotStateKt.mutableFloatStateOf(navigatorState.isPlayerCollapsed() ? 1.0f : 0.0f);
            composer.updateRememberedValue(objR15);
        }
        MutableFloatState dimensionState4 = (MutableFloatState) objR15;
        Route currentRoute2 = navigatorState.getCurrentRoute();
        // b2 is 1 for the listed routes, which drive routeHideProgress toward 1; any other route
        // gives 0.
        byte b2 = (currentRoute2 instanceof Route.ImportExport) || (currentRoute2 instanceof Route.Auth) || (currentRoute2 instanceof Route.EditProfile) || (currentRoute2 instanceof Route.Backup) || (currentRoute2 instanceof Route.ConnectedApps) || (currentRoute2 instanceof Route.About) || (currentRoute2 instanceof Route.Donate) || (currentRoute2 instanceof Route.BugReport) || (currentRoute2 instanceof Route.ExperimentalSettings) || (currentRoute2 instanceof Route.PlayerSettings) || (currentRoute2 instanceof Route.SubtitleSettings) || (currentRoute2 instanceof Route.DownloadSettings) || (currentRoute2 instanceof Route.NotificationSettings) || (currentRoute2 instanceof Route.Search) ? (byte) 1 : (byte) 0;
        State flowHolderAnimateFloatInternal = AnimateAsStateKt.animateFloatAsState(b2 != 0 ? 1.0f : 0.0f, ROUTE_HIDE_SPRING, 0.0f, "routeHideProgress", null, composer, 3120, 20);
        State flowHolderAnimateFloatInternal2 = AnimateAsStateKt.animateFloatAsState(navigatorState.currentSession() != null ? 1.0f : 0.0f, ROUTE_HIDE_SPRING, 0.0f, "sessionPresenceProgress", null, composer, 3120, 20);
        // Session presence scaled down by collapse progress: a session at 1.0 with collapse at
        // 0.25 gives 0.75, and a fully collapsed player gives 0.
        float fFloatValue = ((Number) flowHolderAnimateFloatInternal2.getValue()).floatValue() * (1.0f - dimensionState4.getFloatValue());
        Object objR16 = composer.rememberedValue();
        if (objR16 == sentinelType) {
            objR16 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(objR16);
        }
        MutableState mutableState23 = (MutableState) objR16;
        boolean z3 = navigatorState.currentSession() != null;
        // z4 means a session is shown expanded; z5 narrows it to landscape.
        boolean z4 = z3 && !navigatorState.isPlayerCollapsed();
        boolean z5 = z4 && z2;
        // Treats collapse progress of 0.999 or more as fully collapsed.
        boolean z6 = z3 && navigatorState.isPlayerCollapsed() && dimensionState4.getFloatValue() >= 0.999f;
        // True when there is no session, or the player is collapsed with progress at least 1.0.
        State mutableStateRememberUpdatedState3 = SnapshotStateKt.rememberUpdatedState(!z3 || navigatorState.isPlayerCollapsed() && dimensionState4.getFloatValue() >= 1.0f, composer, 0);
        // True only on a route outside the list with dimensionState above 0, and with either no
        // session or a fully collapsed one.
        State mutableStateRememberUpdatedState4 = SnapshotStateKt.rememberUpdatedState(Boolean.valueOf((b2 == 0 && dimensionState.getFloatValue() > 0.0f) && (!z3 || z6)), composer, 0);
        State flowHolderAnimateFloatInternal3 = AnimateAsStateKt.animateFloatAsState(((Boolean) mutableState23.getValue()).booleanValue() ? 1.0f : 0.0f, ROUTE_HIDE_SPRING, 0.0f, "animatedScrollHideProgress", null, composer, 3120, 20);
        float fFloatValue2 = ((Boolean) mutableState23.getValue()).booleanValue() ? 1.0f : 0.0f;
        // fMax takes the strongest hide source: session 0.75, route 0 and scroll 0.4 give 0.75.
        float fMax = Math.max(fFloatValue, Math.max(((Number) flowHolderAnimateFloatInternal.getValue()).floatValue(), ((Number) flowHolderAnimateFloatInternal3.getValue()).floatValue()));
        // f7 is 0 on listed routes; f uses the unanimated scroll flag, so it drops to 0 at once,
        // while fFloatValue3 follows the animation, e.g. dimension 80 at progress 0.5 gives 40.
        float f7 = b2 == 0 ? dimensionState.getFloatValue() : 0.0f;
        float fH2 = dimensionState.getFloatValue();
        float fFloatValue3 = (1.0f - ((Number) flowHolderAnimateFloatInternal3.getValue()).floatValue()) * fH2;
        float f = (1.0f - fFloatValue2) * f7;
        String upToDateText = StringResources_androidKt.stringResource(R.string.you_re_up_to_date, composer, 0);
        String errorMessage = StringResources_androidKt.stringResource(R.string.watch_history_remove_error, composer, 0);
        boolean zF4 = composer.changedInstance(viewModel3) | composer.changed(errorMessage);
        Object objR17 = composer.rememberedValue();
        if (zF4 || objR17 == sentinelType) {
            // Rebuilt, and the effect restarted, when the view model or the localized error text
            // changes.
            objR17 = new SuspendTask(viewModel3, errorMessage, null, (byte) 7);
            composer.updateRememberedValue(objR17);
        }
        EffectsKt.LaunchedEffect(viewModel3, errorMessage, (Function2) objR17, composer, 0);
        // (mask & 14) == 4 is true when routeKey changed and (mask & 112) == 32 when onBack
        // changed.
        boolean zF5 = (mask & 14) == 4 | composer.changed(navigatorState) | (mask & 112) == 32;
        Object objR18 = composer.rememberedValue();
        if (zF5 || objR18 == sentinelType) {
            objR18 = new RouteKeyLambda(routeKey, navigatorState, onBack, null);
            composer.updateRememberedValue(objR18);
        }
        EffectsKt.LaunchedEffect(routeKey, (Function2) objR18, composer, 0);
        boolean zH2 = composer.changedInstance(sessionLoader) | composer.changedInstance(coroutineScope);
        Object objR19 = composer.rememberedValue();
        if (zH2 || objR19 == sentinelType) {
            objR19 = new SuspendTask(sessionLoader, coroutineScope, null, (byte) 8);
            composer.updateRememberedValue(objR19);
        }
        // Keyed on Unit, so it starts when this group enters composition and does not restart on
        // recomposition, even if the block is rebuilt.
        EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) objR19, composer, 0);
        boolean zH3 = composer.changedInstance(trackerConnector) | composer.changedInstance(sessionLoader) | composer.changedInstance(coroutineScope);
        Object objR20 = composer.rememberedValue();
        if (zH3 || objR20 == sentinelType) {
            objR20 = new CoroutineBlock(trackerConnector, sessionLoader, coroutineScope, null, (byte) 6);
            composer.updateRememberedValue(objR20);
        }
        EffectsKt.LaunchedEffect(trackerConnector, (Function2) objR20, composer, 0);
        Object objR21 = composer.rememberedValue();
        if (objR21 == sentinelType) {
            // Built once; keyed on the current route, so it restarts on every navigation and
            // receives the scroll-hide flag.
            objR21 = new TaskSuspendLambda(mutableState23, null, (byte) 0);
            composer.updateRememberedValue(objR21);
        }
        EffectsKt.LaunchedEffect(navigatorState.getCurrentRoute(), (Function2) objR21, composer, 0);
        Object objR22 = composer.rememberedValue();
        if (objR22 == sentinelType) {
            // Built once; it reads the updated-state wrapper, so it sees newer values without
            // being rebuilt.
            objR22 = new BrushColor(mutableStateRememberUpdatedState4, mutableState23);
            composer.updateRememberedValue(objR22);
        }
        BrushColor brushColor = (BrushColor) objR22;
        // The ambient brush is dropped when the effect cannot run, on the Auth route, or once the
        // session progress fFloatValue reaches 1.
        if (!zBooleanValue4 || currentRoute instanceof Route.Auth || !(fFloatValue < 1.0f)) {
            modifierM = null;
        }
        State mutableStateRememberUpdatedState5 = SnapshotStateKt.rememberUpdatedState(Boolean.valueOf(modifierM != null), composer, 0);
        // Settings become composition locals for everything inside MainNavigationBody; AppLocals.e
        // gets the computed ambient result, not the raw ambientMode setting.
        ProvidedValue capabilitiesA = AppLocals.c.provides(zBooleanValue);
        ProvidedValue capabilitiesA2 = AppLocals.d.provides(zBooleanValue2);
        ProvidedValue capabilitiesA3 = AppLocals.e.provides(zBooleanValue4);
        ProvidedValue capabilitiesA4 = AppLocals.g.provides(zBooleanValue5);
        ProvidedValue capabilitiesA5 = AppLocals.h.provides(zBooleanValue6);
        ProvidedValue capabilitiesA6 = AppLocals.i.provides(zBooleanValue7);
        ProvidedValue capabilitiesA7 = AppLocals.j.provides(gestureDetectorM0value);
        ProvidedValue capabilitiesA8 = AppLocals.k.provides(zBooleanValue8);
        ProvidedValue capabilitiesA9 = AppLocals.l.provides(zBooleanValue9);
        ProvidedValue providedValueA = RouteScreenKt.defaultLocalProvider.provides(navigatorState.reselection);
        CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{capabilitiesA, capabilitiesA2, capabilitiesA3, capabilitiesA4, capabilitiesA5, capabilitiesA6, capabilitiesA7, capabilitiesA8, capabilitiesA9, providedValueA},
                (Function2) (Object) ComposableLambdaKt.rememberComposableLambda(-352308829, true, new MainNavigationBody(viewModel5, currentRoute instanceof Route.Auth, settingsState, searchViewModel, context, mutableStateRememberUpdatedState5, brushColor, navigatorState, modifierM, localThemeSettings, sessionLoader, fMax, z2, fFloatValue3, playbackItem, z4, fA, value2, z5, viewModel, viewModel2, viewModel3, mutableStateRememberUpdatedState3, mutableStateRememberUpdatedState2, mutableStateRememberUpdatedState, themeColorsState, upToDateText, viewModel4, dimensionState2, f, fH, mutableState23, dimensionState4, dimensionState3, state, dimensionState), composer, 54),
                composer, 48);
        // After a full run the restart lambda is registered again, as on the skipped path, so
        // later recompositions use the same arguments.
        ScopeUpdateScope scopeUpdateU2 = composer.endRestartGroup();
        if (scopeUpdateU2 != null) {
            scopeUpdateU2.updateScope(new MainNavigationRestart(routeKey, onBack, visible, onSearch, changed));
        }
    }
}
