package unnamed;

import android.os.Bundle;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import androidx.core.os.BundleKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation3.runtime.NavEntryDecorator;

import com.soltetor.navigation.NavigatorState;
import com.soltetor.navigation.Route;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

/**
 * Composable body for the navigation host: a full-size box holding the route-keyed screen graph,
 * an optional player overlay, a bottom indicator and the bottom bar. Every constructor argument is
 * captured once, so a new instance is needed whenever any of them should change.
 */
public final class NavGraphContent implements Function3 {
    public final MutableState appState;
    public final Brush background;
    public final NavigatorState navigator;
    public final Brush clickHandler;
    public final Density density;
    public final SnackbarHostState indicator;
    public final float indicatorSize;
    public final boolean indicatorVisible;
    public final float navBarHeight;
    public final PlaybackItem playback;
    public final boolean fullscreenEnabled;
    public final float playerHeight;
    public final VisibilityState insets;
    public final boolean playerExpanded;
    public final ThemeColors appTheme;
    public final SessionHolder player;
    public final WatchHistoryViewModel filterState;
    public final MutableState loginSession;
    public final SearchViewModel preferences;
    public final MutableState downloadState;
    public final MutableState settingsState;
    public final MutableState subtitleState;
    public final UpdateFlows tabHost;
    public final String tag;
    public final ChannelOwner downloadManager;
    public final MutableFloatState topBarHeight;
    public final float bottomPadding;
    public final float topPadding;
    public final MutableState playerOffset;
    public final MutableFloatState extraHeight;
    public final MutableFloatState footerHeight;
    public final MutableState playerUiState;
    public final MutableFloatState playerTopOffset;

    /**
     * Stores the captured values unchanged; nothing is checked or copied here, and clickHandler
     * and playback may be null.
     */
    public NavGraphContent(MutableState appState, Brush background, NavigatorState navigator,
            Brush clickHandler, Density density, SnackbarHostState indicator, float indicatorSize,
            boolean indicatorVisible, float navBarHeight, PlaybackItem playback, boolean fullscreenEnabled,
            float playerHeight, VisibilityState insets, boolean playerExpanded, ThemeColors appTheme,
            SessionHolder player, WatchHistoryViewModel filterState, MutableState loginSession,
            SearchViewModel preferences, MutableState downloadState, MutableState settingsState,
            MutableState subtitleState, UpdateFlows tabHost, String tag, ChannelOwner downloadManager,
            MutableFloatState topBarHeight, float bottomPadding, float topPadding, MutableState playerOffset,
            MutableFloatState extraHeight, MutableFloatState footerHeight, MutableState playerUiState,
            MutableFloatState playerTopOffset) {
        this.appState = appState;
        this.background = background;
        this.navigator = navigator;
        this.clickHandler = clickHandler;
        this.density = density;
        this.indicator = indicator;
        this.indicatorSize = indicatorSize;
        this.indicatorVisible = indicatorVisible;
        this.navBarHeight = navBarHeight;
        this.playback = playback;
        this.fullscreenEnabled = fullscreenEnabled;
        this.playerHeight = playerHeight;
        this.insets = insets;
        this.playerExpanded = playerExpanded;
        this.appTheme = appTheme;
        this.player = player;
        this.filterState = filterState;
        this.loginSession = loginSession;
        this.preferences = preferences;
        this.downloadState = downloadState;
        this.settingsState = settingsState;
        this.subtitleState = subtitleState;
        this.tabHost = tabHost;
        this.tag = tag;
        this.downloadManager = downloadManager;
        this.topBarHeight = topBarHeight;
        this.bottomPadding = bottomPadding;
        this.topPadding = topPadding;
        this.playerOffset = playerOffset;
        this.extraHeight = extraHeight;
        this.footerHeight = footerHeight;
        this.playerUiState = playerUiState;
        this.playerTopOffset = playerTopOffset;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeObject;
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // Bits 1-3 carry the change state of the scope argument
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // The body is skipped only when no parameter changed and the composer allows skipping. The
        // mask 0x13 with 18 means bit 1 clear, bit 4 clear and bit 16 set; with changed = 18 the
        // body is skipped.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            // Only the exact pattern 4 in bits 1 to 3 counts as "scope changed"; 2 (same) and 6
            // (uncertain) both read as unchanged here.
            boolean scopeChanged = (changed & 0xe) == 4;
            MutableState appState = this.appState;
            boolean decoratorInvalid = scopeChanged | composer.changed(appState);
            Object rememberedDecorator = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Each remember block rebuilds its value when a key it depends on changed, or on the
            // first composition when the slot still holds the empty sentinel. The reads must stay
            // in the same order on every pass, because slots are matched by position.
            if (decoratorInvalid || rememberedDecorator == empty) {
                // The scope decorator captures the current scope and appState, so both are keys
                // for rebuilding it.
                ScopeDecoratorLambda decoratorContent = new ScopeDecoratorLambda(scope, appState, (byte) 0);
                Function3 decoratorBlock = ComposableLambdaKt.composableLambdaInstance(-54256933, true, decoratorContent);
                rememberedDecorator = new EntryDecorator(decoratorBlock);
                composer.updateRememberedValue(rememberedDecorator);
            }
            EntryDecorator scopeDecorator = (EntryDecorator) rememberedDecorator;
            // displayModifier starts as plain fill-max-size. It goes to the nav display, while
            // boxModifier adds the background for the outer box only.
            Modifier displayModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Modifier boxModifier = BackgroundKt.background(displayModifier, background, RectangleShapeKt.getRectangleShape(), 1.0F);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The compound key hash is a long narrowed to an int for the node setter; two
            // different longs can give the same int.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
            // Opens the outer layout node. It creates a new node on first insertion and reuses the
            // existing one otherwise. The setters below must run after this and before any child
            // content.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer keyHashValue = keyHash;
            xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            xz5.j(composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, materializedModifier);
            NavigatorState navigator = this.navigator;
            // The back stack is read once per pass. Reading the state value here subscribes this
            // composition, so a change to the stack recomposes the whole graph.
            List backStack = (List) navigator.backStack.getValue();
            Brush clickHandler = this.clickHandler;
            // The handler modifiers the display gets when clickHandler (the ambient-mode effect) is
            // given wait for that effect's part; see README "Files still held out".
            boolean backChanged = composer.changed(navigator);
            Object rememberedBack = composer.rememberedValue();
            if (backChanged || rememberedBack == empty) {
                rememberedBack = new NavigatorActionLambda(navigator, (byte) 4);
                composer.updateRememberedValue(rememberedBack);
            }
            Function0 onBack = (Function0) rememberedBack;
            // The saveable holder keeps saved UI state per entry; its decorator is rebuilt when
            // the holder instance changes.
            SaveableStateHolder saveableHolder = SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0);
            boolean holderChanged = composer.changed(saveableHolder);
            Object rememberedSaveable = composer.rememberedValue();
            if (holderChanged || rememberedSaveable == empty) {
                SaveableDecoratorLambda saveableDecoratorAction = new SaveableDecoratorLambda(saveableHolder, (byte) 1);
                DecoratorContentLambda saveableContent = new DecoratorContentLambda(saveableHolder, (byte) 15);
                Function3 saveableBlock = ComposableLambdaKt.composableLambdaInstance(-1320822745, true, saveableContent);
                rememberedSaveable = new NavEntryDecorator(saveableDecoratorAction, saveableBlock);
                composer.updateRememberedValue(rememberedSaveable);
            }
            NavEntryDecorator saveableDecorator = (NavEntryDecorator) rememberedSaveable;
            ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            // A composition with no store owner is an error. Errors.fail is called and the method
            // returns null instead of the usual unit value.
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // The bundle is built from an empty pair array, so it holds no keys.
            Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
            CreationExtras defaultViewModelCreationExtras;
            ViewModelProvider.Factory defaultViewModelProviderFactory;
            // Owners that supply their own defaults give their extras and factory. Any other owner
            // falls back to empty extras and the default factory.
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras();
                defaultViewModelProviderFactory = ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory();
            } else {
                defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
                defaultViewModelProviderFactory = new ViewModelProvider.NewInstanceFactory();
            }
            Long compoundKey = composer.getCompositeKeyHashCode();
            // The scoped store is keyed on both the owner and the compound key, so moving this
            // composable to another position in the tree yields a fresh store.
            boolean storeInvalid = composer.changed(storeOwner) | composer.changed(compoundKey);
            Object rememberedStore = composer.rememberedValue();
            if (storeInvalid || rememberedStore == empty) {
                rememberedStore = new ScopedModelStore(storeOwner, compoundKey, bundle, defaultViewModelCreationExtras,
                        defaultViewModelProviderFactory);
                composer.updateRememberedValue(rememberedStore);
            }
            ScopedModelStore modelStore = (ScopedModelStore) rememberedStore;
            Lifecycle lifecycle = ((LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle();
            // The dispose effect is rebuilt when either the store or the lifecycle instance
            // changes; disposableEffect gets the same two objects as its keys.
            boolean effectInvalid = composer.changedInstance(modelStore) | composer.changedInstance(lifecycle);
            Object rememberedEffect = composer.rememberedValue();
            if (effectInvalid || rememberedEffect == empty) {
                rememberedEffect = new StoreDisposeEffectLambda(modelStore, lifecycle, (byte) 8);
                composer.updateRememberedValue(rememberedEffect);
            }
            EffectsKt.DisposableEffect(modelStore, lifecycle, (Function1) rememberedEffect, composer, 0);
            boolean storeChanged = composer.changed(modelStore);
            Object rememberedStoreDecorator = composer.rememberedValue();
            if (storeChanged || rememberedStoreDecorator == empty) {
                StoreDecoratorLambda storeDecoratorAction = new StoreDecoratorLambda(modelStore, (byte) 27);
                DecoratorContentLambda storeContent = new DecoratorContentLambda(modelStore, (byte) 22);
                Function3 storeBlock = ComposableLambdaKt.composableLambdaInstance(-1481256515, true, storeContent);
                rememberedStoreDecorator = new NavEntryDecorator(storeDecoratorAction, storeBlock);
                composer.updateRememberedValue(rememberedStoreDecorator);
            }
            // Decorator order is saveable, then the model store, then the scope decorator; the
            // display applies them in this list order.
            List decorators = Arrays.asList(new NavEntryDecorator[]{saveableDecorator,
                    (NavEntryDecorator) rememberedStoreDecorator, scopeDecorator});
            // The forward and back transitions have no keys, so they are created once and kept for
            // the life of this slot.
            Object rememberedForward = composer.rememberedValue();
            if (rememberedForward == empty) {
                rememberedForward = new DefaultTransitionLambda((byte) 0);
                composer.updateRememberedValue(rememberedForward);
            }
            Function1 forwardTransition = (Function1) rememberedForward;
            Object rememberedBackTransition = composer.rememberedValue();
            if (rememberedBackTransition == empty) {
                rememberedBackTransition = new DefaultTransitionLambda((byte) 1);
                composer.updateRememberedValue(rememberedBackTransition);
            }
            Function1 backTransition = (Function1) rememberedBackTransition;
            // Everything from here to end(false) is a replace group holding all route entries. The
            // entry builder is fresh on each pass, but the callbacks inside it come from
            // remembered slots.
            composer.startReplaceGroup(27847579);
            EntryProviderBuilder entries = new EntryProviderBuilder((byte) 15);
            // Each route's entry(...) registration waits for its screen's part; see README "Files still
            // held out". The locals below are the ones the overlay, indicator and bottom bar read.
            MutableFloatState topBarHeight = this.topBarHeight;
            float navBarHeight = this.navBarHeight;
            Density density = this.density;
            // The entry provider gets an empty insertion-ordered map together with the builder. It
            // is created after all entries are registered, so it sees the full set.
            LinkedHashMap entryMap = new LinkedHashMap<>();
            EntryProviderLambda entryProvider = new EntryProviderLambda(entries, entryMap, (byte) 3);
            // Closes the route replace group before the display call, so the display sits outside
            // it.
            composer.endReplaceGroup();
            // 805306368 is the changed mask passed to the display for its trailing arguments.
            NavUi.display(backStack, displayModifier, null, onBack, decorators, null, null, forwardTransition,
                    backTransition, null, entryProvider, composer, 805306368);
            Object session = navigator.currentSession();
            VisibilityState insets = this.insets;
            MutableState playerOffset = this.playerOffset;
            // The two group keys differ, so adding or removing the overlay swaps the whole group
            // instead of shifting the slots that follow. With no session, the group is empty.
            if (session == null) {
                composer.startReplaceGroup(869815640);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(869815641);
                // The player overlay (PlayerOverlay.show) waits for the player part; until it lands no
                // session is ever set.
                composer.endReplaceGroup();
            }
            Alignment bottomAlignment = Alignment.Companion.getBottomCenter();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier emptyModifier = Modifier.Companion;
            // The indicator is aligned bottom-center and padded at the bottom by the top bar
            // height in dp. The mask 7 appears to leave the first three padding arguments at their
            // defaults. Its z-index of 110 places it below the bottom bar at 120.
            Modifier indicatorModifier = ZIndexModifierKt.zIndex(NavUi.padding(boxScope.align(emptyModifier, bottomAlignment),
                    0.0F, 0.0F, 0.0F, DensityScope.toDp(density, topBarHeight.getFloatValue()), 7), 110.0F);
            Object rememberedFooter = composer.rememberedValue();
            if (rememberedFooter == empty) {
                MutableFloatState footerHeight = this.footerHeight;
                rememberedFooter = new FloatStateLambda(footerHeight, (byte) 3);
                composer.updateRememberedValue(rememberedFooter);
            }
            Function1 footerHeightSetter = (Function1) rememberedFooter;
            SnackbarHostState indicator = this.indicator;
            float indicatorSize = this.indicatorSize;
            boolean indicatorVisible = this.indicatorVisible;
            IndicatorUi.showIndicator(indicator, indicatorSize, indicatorVisible, navBarHeight, indicatorModifier,
                    footerHeightSetter, composer, 196616);
            Modifier bottomBarBase = boxScope.align(SizeKt.fillMaxWidth(emptyModifier, 1.0F), bottomAlignment);
            Modifier bottomBarModifier = ZIndexModifierKt.zIndex(
                    WindowInsetsPaddingKt.windowInsetsPadding(bottomBarBase, WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 6)), 120.0F);
            Route route = navigator.getCurrentRoute();
            PlaybackItem playback = this.playback;
            int playbackNumber;
            String playbackTitle;
            // With no playback item, the bottom bar gets a null title and number 0.
            if (playback != null) {
                playbackTitle = playback.title;
                playbackNumber = playback.number;
            } else {
                playbackTitle = null;
                playbackNumber = 0;
            }
            boolean playerVisible = ((PlayerState) playerUiState.getValue()).visible;
            // The bottom bar drops its player offset to 0 only when the indicator is visible and
            // fullscreen is enabled; otherwise it is lifted by playerHeight.
            float bottomBarOffset = indicatorVisible && fullscreenEnabled ? 0.0F : playerHeight;
            boolean routeActionChanged = composer.changed(navigator);
            Object rememberedRouteAction = composer.rememberedValue();
            if (routeActionChanged || rememberedRouteAction == empty) {
                // Both player-navigator lambdas capture playerOffset but are keyed only on the
                // navigator, so a new playerOffset state is not picked up while the navigator
                // stays the same.
                rememberedRouteAction = new PlayerNavigatorLambda(navigator, playerOffset, (byte) 0);
                composer.updateRememberedValue(rememberedRouteAction);
            }
            Function1 routeAction = (Function1) rememberedRouteAction;
            Object rememberedTopOffset = composer.rememberedValue();
            if (rememberedTopOffset == empty) {
                MutableFloatState playerTopOffset = this.playerTopOffset;
                rememberedTopOffset = new OffsetLambda(playerTopOffset, topBarHeight, (byte) 8);
                composer.updateRememberedValue(rememberedTopOffset);
            }
            Function2 topOffsetSetter = (Function2) rememberedTopOffset;
            boolean playerActionChanged = composer.changed(navigator);
            Object rememberedPlayerAction = composer.rememberedValue();
            if (playerActionChanged || rememberedPlayerAction == empty) {
                rememberedPlayerAction = new PlayerNavigatorLambda(navigator, playerOffset, (byte) 1);
                composer.updateRememberedValue(rememberedPlayerAction);
            }
            Function1 playerAction = (Function1) rememberedPlayerAction;
            NavigationBarKt.BottomNavigation(route, routeAction, indicatorSize, topOffsetSetter, insets, playerExpanded,
                    bottomBarModifier, playbackTitle, playbackNumber, playerVisible, playerAction, clickHandler,
                    bottomBarOffset, composer, 3072);
            // Closes the reusable layout node opened before the setters.
            composer.endNode();
        } else {
            // When skipping, the whole group is left as it is and the remembered values stay in
            // place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
