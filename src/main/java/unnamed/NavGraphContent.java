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
import androidx.compose.runtime.internal.ComposableLambda;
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

import com.soltetor.model.watch.WatchSession;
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
import kotlin.reflect.KClass;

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
    public final AuthViewModel appTheme;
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
            float playerHeight, VisibilityState insets, boolean playerExpanded, AuthViewModel appTheme,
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
            // Every navigator callback below is remembered under the navigator alone and tells its
            // action apart by a byte selector; a new navigator rebuilds every one of them.
            boolean navChanged14 = composer.changed(navigator);
            Object remembered14 = composer.rememberedValue();
            if (navChanged14 || remembered14 == empty) {
                remembered14 = new NavigatorActionLambda(navigator, (byte) 14);
                composer.updateRememberedValue(remembered14);
            }
            Function0 navAction14 = (Function0) remembered14;
            boolean navChanged15 = composer.changed(navigator);
            Object remembered15 = composer.rememberedValue();
            if (navChanged15 || remembered15 == empty) {
                remembered15 = new NavigatorActionLambda(navigator, (byte) 15);
                composer.updateRememberedValue(remembered15);
            }
            Function0 navAction15 = (Function0) remembered15;
            AuthViewModel appTheme = this.appTheme;
            Boolean statusBarFlag = Boolean.TRUE;
            // Auth, Details and DownloadList get a metadata map with a single true flag under
            // their own key; the other routes use plain entry lambdas.
            Map loginMetadata = Collections.singletonMap("loginStatusBarBackground", statusBarFlag);
            ScreenContentLambda authContent = new ScreenContentLambda(appTheme, navAction14, navAction15, (byte) 2);
            ComposableLambda authBlock = ComposableLambdaKt.composableLambdaInstance(-1117832963, true, authContent);
            KeyLambda authKey = KeyLambda.authKey;
            // Each route class is registered once with its key function, metadata lambda and
            // content block.
            entries.entry(Reflection.getOrCreateKotlinClass(Route.Auth.class), authKey, new MetadataLambda(loginMetadata, (byte) 0), authBlock);
            boolean navChangedCallback9 = composer.changed(navigator);
            Object rememberedCallback9 = composer.rememberedValue();
            if (navChangedCallback9 || rememberedCallback9 == empty) {
                rememberedCallback9 = new NavigatorCallbackLambda(navigator, (byte) 9);
                composer.updateRememberedValue(rememberedCallback9);
            }
            Function1 navCallback9 = (Function1) rememberedCallback9;
            boolean navChangedCallback10 = composer.changed(navigator);
            Object rememberedCallback10 = composer.rememberedValue();
            if (navChangedCallback10 || rememberedCallback10 == empty) {
                rememberedCallback10 = new NavigatorCallbackLambda(navigator, (byte) 10);
                composer.updateRememberedValue(rememberedCallback10);
            }
            Function1 navCallback10 = (Function1) rememberedCallback10;
            boolean navChanged16 = composer.changed(navigator);
            Object remembered16 = composer.rememberedValue();
            if (navChanged16 || remembered16 == empty) {
                remembered16 = new NavigatorActionLambda(navigator, (byte) 16);
                composer.updateRememberedValue(remembered16);
            }
            Function0 navAction16 = (Function0) remembered16;
            boolean navChanged17 = composer.changed(navigator);
            Object remembered17 = composer.rememberedValue();
            if (navChanged17 || remembered17 == empty) {
                remembered17 = new NavigatorActionLambda(navigator, (byte) 17);
                composer.updateRememberedValue(remembered17);
            }
            Function0 navAction17 = (Function0) remembered17;
            MutableState loginSession = this.loginSession;
            boolean loginChanged5 = composer.changed(loginSession);
            Object rememberedLogin5 = composer.rememberedValue();
            if (loginChanged5 || rememberedLogin5 == empty) {
                rememberedLogin5 = new StateActionLambda(loginSession, (byte) 5);
                composer.updateRememberedValue(rememberedLogin5);
            }
            Function0 loginAction5 = (Function0) rememberedLogin5;
            boolean navChanged18 = composer.changed(navigator);
            Object remembered18 = composer.rememberedValue();
            if (navChanged18 || remembered18 == empty) {
                remembered18 = new NavigatorActionLambda(navigator, (byte) 18);
                composer.updateRememberedValue(remembered18);
            }
            Function0 navAction18 = (Function0) remembered18;
            SessionHolder player = this.player;
            WatchHistoryViewModel filterState = this.filterState;
            HomeScreenLambda homeContent = new HomeScreenLambda(player, filterState, loginAction5, navCallback9,
                    navCallback10, navAction16, navAction17);
            ComposableLambda homeBlock = ComposableLambdaKt.composableLambdaInstance(-621811907, true, homeContent);
            KeyLambda homeKey = KeyLambda.homeKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.Home.class), homeKey, new EntryLambda((byte) 7), homeBlock);
            WatchHistoryScreenLambda historyContent = new WatchHistoryScreenLambda(filterState, navCallback10,
                    navAction18, loginAction5, (byte) 7);
            ComposableLambda historyBlock = ComposableLambdaKt.composableLambdaInstance(836155968, true, historyContent);
            KeyLambda watchHistoryKey = KeyLambda.watchHistoryKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.WatchHistory.class), watchHistoryKey, new EntryLambda((byte) 8), historyBlock);
            // Details gets the box's maximum height and a top inset. The inset is the top bar
            // height plus the nav bar height, converted to dp; for example, 56 + 24 px at density
            // 2 gives 40 dp. The heights are read at composition time, so this stays current only
            // while this body recomposes.
            float detailsMaxHeight = DensityScope.maxHeight(scope);
            MutableFloatState topBarHeight = this.topBarHeight;
            float topBarValue = topBarHeight.getFloatValue();
            float navBarHeight = this.navBarHeight;
            Density density = this.density;
            float detailsTopInset = DensityScope.toDp(density, topBarValue + navBarHeight);
            boolean navChangedCallback0 = composer.changed(navigator);
            Object rememberedCallback0 = composer.rememberedValue();
            if (navChangedCallback0 || rememberedCallback0 == empty) {
                rememberedCallback0 = new NavigatorCallbackLambda(navigator, (byte) 0);
                composer.updateRememberedValue(rememberedCallback0);
            }
            Function1 navCallback0 = (Function1) rememberedCallback0;
            boolean navChangedCallback1 = composer.changed(navigator);
            Object rememberedCallback1 = composer.rememberedValue();
            if (navChangedCallback1 || rememberedCallback1 == empty) {
                rememberedCallback1 = new NavigatorCallbackLambda(navigator, (byte) 1);
                composer.updateRememberedValue(rememberedCallback1);
            }
            Function1 navCallback1 = (Function1) rememberedCallback1;
            boolean navChanged0 = composer.changed(navigator);
            Object remembered0 = composer.rememberedValue();
            if (navChanged0 || remembered0 == empty) {
                remembered0 = new NavigatorActionLambda(navigator, (byte) 0);
                composer.updateRememberedValue(remembered0);
            }
            Function0 navAction0 = (Function0) remembered0;
            boolean navChanged1 = composer.changed(navigator);
            Object remembered1 = composer.rememberedValue();
            if (navChanged1 || remembered1 == empty) {
                remembered1 = new NavigatorActionLambda(navigator, (byte) 1);
                composer.updateRememberedValue(remembered1);
            }
            Function0 navAction1 = (Function0) remembered1;
            Map detailsMetadata = Collections.singletonMap("detailsStatusBarBackground", statusBarFlag);
            DetailsScreenLambda detailsContent = new DetailsScreenLambda(detailsTopInset, detailsMaxHeight,
                    navCallback0, navCallback1, navAction0, navAction1);
            ComposableLambda detailsBlock = ComposableLambdaKt.composableLambdaInstance(785216133, true, detailsContent);
            KeyLambda detailsKey = KeyLambda.detailsKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.Details.class), detailsKey, new MetadataLambda(detailsMetadata, (byte) 1), detailsBlock);
            boolean navChangedCallback2 = composer.changed(navigator);
            Object rememberedCallback2 = composer.rememberedValue();
            if (navChangedCallback2 || rememberedCallback2 == empty) {
                rememberedCallback2 = new NavigatorCallbackLambda(navigator, (byte) 2);
                composer.updateRememberedValue(rememberedCallback2);
            }
            Function1 navCallback2 = (Function1) rememberedCallback2;
            boolean navChanged2 = composer.changed(navigator);
            Object remembered2 = composer.rememberedValue();
            if (navChanged2 || remembered2 == empty) {
                remembered2 = new NavigatorActionLambda(navigator, (byte) 2);
                composer.updateRememberedValue(remembered2);
            }
            Function0 navAction2 = (Function0) remembered2;
            ListScreenLambda myListContent = new ListScreenLambda(navCallback2, navAction2, (byte) 0);
            ComposableLambda myListBlock = ComposableLambdaKt.composableLambdaInstance(1879721578, true, myListContent);
            KeyLambda myListKey = KeyLambda.myListKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.MyList.class), myListKey, new EntryLambda((byte) 9), myListBlock);
            boolean navChangedCallback3 = composer.changed(navigator);
            Object rememberedCallback3 = composer.rememberedValue();
            if (navChangedCallback3 || rememberedCallback3 == empty) {
                rememberedCallback3 = new NavigatorCallbackLambda(navigator, (byte) 3);
                composer.updateRememberedValue(rememberedCallback3);
            }
            Function1 navCallback3 = (Function1) rememberedCallback3;
            boolean navChanged3 = composer.changed(navigator);
            Object remembered3 = composer.rememberedValue();
            if (navChanged3 || remembered3 == empty) {
                remembered3 = new NavigatorActionLambda(navigator, (byte) 3);
                composer.updateRememberedValue(remembered3);
            }
            Function0 navAction3 = (Function0) remembered3;
            ListScreenLambda scheduleContent = new ListScreenLambda(navCallback3, navAction3, (byte) 1);
            ComposableLambda scheduleBlock = ComposableLambdaKt.composableLambdaInstance(385004368, true, scheduleContent);
            // Schedule and Search take their key functions from EntryLambda, not KeyLambda.
            EntryLambda scheduleKey = EntryLambda.scheduleKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.Schedule.class), scheduleKey, new EntryLambda((byte) 22), scheduleBlock);
            boolean navChangedCallback4 = composer.changed(navigator);
            Object rememberedCallback4 = composer.rememberedValue();
            if (navChangedCallback4 || rememberedCallback4 == empty) {
                rememberedCallback4 = new NavigatorCallbackLambda(navigator, (byte) 4);
                composer.updateRememberedValue(rememberedCallback4);
            }
            Function1 navCallback4 = (Function1) rememberedCallback4;
            boolean navChanged5 = composer.changed(navigator);
            Object remembered5 = composer.rememberedValue();
            if (navChanged5 || remembered5 == empty) {
                remembered5 = new NavigatorActionLambda(navigator, (byte) 5);
                composer.updateRememberedValue(remembered5);
            }
            Function0 navAction5 = (Function0) remembered5;
            ListScreenLambda searchContent = new ListScreenLambda(navCallback4, navAction5, (byte) 2);
            ComposableLambda searchBlock = ComposableLambdaKt.composableLambdaInstance(1290027918, true, searchContent);
            EntryLambda searchKey = EntryLambda.searchKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.Search.class), searchKey, new EntryLambda((byte) 23), searchBlock);
            MutableState downloadState = this.downloadState;
            boolean downloadChanged = composer.changed(downloadState);
            Object rememberedDownload = composer.rememberedValue();
            if (downloadChanged || rememberedDownload == empty) {
                rememberedDownload = new StateActionLambda(downloadState, (byte) 1);
                composer.updateRememberedValue(rememberedDownload);
            }
            Function0 downloadAction = (Function0) rememberedDownload;
            MutableState settingsState = this.settingsState;
            boolean settingsChanged = composer.changed(settingsState);
            Object rememberedSettings = composer.rememberedValue();
            if (settingsChanged || rememberedSettings == empty) {
                rememberedSettings = new StateActionLambda(settingsState, (byte) 2);
                composer.updateRememberedValue(rememberedSettings);
            }
            Function0 settingsAction = (Function0) rememberedSettings;
            MutableState subtitleState = this.subtitleState;
            boolean subtitleChanged = composer.changed(subtitleState);
            Object rememberedSubtitle = composer.rememberedValue();
            if (subtitleChanged || rememberedSubtitle == empty) {
                rememberedSubtitle = new StateActionLambda(subtitleState, (byte) 3);
                composer.updateRememberedValue(rememberedSubtitle);
            }
            Function0 subtitleAction = (Function0) rememberedSubtitle;
            UpdateFlows tabHost = this.tabHost;
            // The tab action is keyed on the tab host by instance identity and on the tag by
            // equality.
            boolean tabHostChanged = composer.changedInstance(tabHost);
            String tag = this.tag;
            boolean tabActionInvalid = tabHostChanged | composer.changed(tag);
            Object rememberedTab = composer.rememberedValue();
            if (tabActionInvalid || rememberedTab == empty) {
                rememberedTab = new PairActionLambda(tabHost, tag, (byte) 6);
                composer.updateRememberedValue(rememberedTab);
            }
            Function0 tabAction = (Function0) rememberedTab;
            boolean navChanged6 = composer.changed(navigator);
            Object remembered6 = composer.rememberedValue();
            if (navChanged6 || remembered6 == empty) {
                remembered6 = new NavigatorActionLambda(navigator, (byte) 6);
                composer.updateRememberedValue(remembered6);
            }
            Function0 navAction6 = (Function0) remembered6;
            boolean navChangedCallback5 = composer.changed(navigator);
            Object rememberedCallback5 = composer.rememberedValue();
            if (navChangedCallback5 || rememberedCallback5 == empty) {
                rememberedCallback5 = new NavigatorCallbackLambda(navigator, (byte) 5);
                composer.updateRememberedValue(rememberedCallback5);
            }
            Function1 navCallback5 = (Function1) rememberedCallback5;
            boolean navChanged7 = composer.changed(navigator);
            Object remembered7 = composer.rememberedValue();
            if (navChanged7 || remembered7 == empty) {
                remembered7 = new NavigatorActionLambda(navigator, (byte) 7);
                composer.updateRememberedValue(remembered7);
            }
            Function0 navAction7 = (Function0) remembered7;
            boolean navChanged8 = composer.changed(navigator);
            Object remembered8 = composer.rememberedValue();
            if (navChanged8 || remembered8 == empty) {
                remembered8 = new NavigatorActionLambda(navigator, (byte) 8);
                composer.updateRememberedValue(remembered8);
            }
            Function0 navAction8 = (Function0) remembered8;
            boolean navChanged9 = composer.changed(navigator);
            Object remembered9 = composer.rememberedValue();
            if (navChanged9 || remembered9 == empty) {
                remembered9 = new NavigatorActionLambda(navigator, (byte) 9);
                composer.updateRememberedValue(remembered9);
            }
            Function0 navAction9 = (Function0) remembered9;
            SimpleScreenLambda connectedAppsContent = new SimpleScreenLambda(navAction9, (byte) 2);
            ComposableLambda connectedAppsBlock = ComposableLambdaKt.composableLambdaInstance(-843644389, true, connectedAppsContent);
            KeyLambda connectedAppsKey = KeyLambda.connectedAppsKey;
            KClass connectedAppsClass = Reflection.getOrCreateKotlinClass(Route.ConnectedApps.class);
            // subtitleState is kept under a second name for the player overlay below; it is only
            // read there, inside the non-null-session branch.
            MutableState subtitleValue = subtitleState;
            entries.entry(connectedAppsClass, connectedAppsKey, new EntryLambda((byte) 18), connectedAppsBlock);
            SearchViewModel preferences = this.preferences;
            ProfileScreenLambda profileContent = new ProfileScreenLambda(preferences, settingsAction, downloadAction,
                    subtitleAction, tabAction, navAction6, navCallback5, navAction7, navAction8);
            ComposableLambda profileBlock = ComposableLambdaKt.composableLambdaInstance(919566262, true, profileContent);
            KeyLambda profileKey = KeyLambda.profileKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.Profile.class), profileKey, new EntryLambda((byte) 19), profileBlock);
            SettingsScreenContent editProfileContent = new SettingsScreenContent((byte) 4, navAction9, preferences);
            ComposableLambda editProfileBlock = ComposableLambdaKt.composableLambdaInstance(-2009187521, true, editProfileContent);
            KeyLambda editProfileKey = KeyLambda.editProfileKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.EditProfile.class), editProfileKey, new EntryLambda((byte) 20), editProfileBlock);
            SettingsScreenContent importExportContent = new SettingsScreenContent((byte) 5, navAction9, preferences);
            ComposableLambda importExportBlock = ComposableLambdaKt.composableLambdaInstance(164916558, true, importExportContent);
            KeyLambda importExportKey = KeyLambda.importExportKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.ImportExport.class), importExportKey, new EntryLambda((byte) 21), importExportBlock);
            // Backup and DownloadSettings capture the entry builder itself, which is still being
            // filled at this point.
            ScreenContentLambda backupContent = new ScreenContentLambda(preferences, entries, navAction9, (byte) 10);
            ComposableLambda backupBlock = ComposableLambdaKt.composableLambdaInstance(1324715972, true, backupContent);
            KeyLambda backupKey = KeyLambda.backupKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.Backup.class), backupKey, new EntryLambda((byte) 10), backupBlock);
            ScreenContentLambda aboutContent = new ScreenContentLambda(preferences, navCallback5, navAction9, (byte) 11);
            ComposableLambda aboutBlock = ComposableLambdaKt.composableLambdaInstance(492084110, true, aboutContent);
            KeyLambda aboutKey = KeyLambda.aboutKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.About.class), aboutKey, new EntryLambda((byte) 11), aboutBlock);
            SimpleScreenLambda donateContent = new SimpleScreenLambda(navAction9, (byte) 3);
            ComposableLambda donateBlock = ComposableLambdaKt.composableLambdaInstance(-971275083, true, donateContent);
            KeyLambda donateKey = KeyLambda.donateKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.Donate.class), donateKey, new EntryLambda((byte) 12), donateBlock);
            SettingsScreenContent bugReportContent = new SettingsScreenContent((byte) 6, navAction9, preferences);
            ComposableLambda bugReportBlock = ComposableLambdaKt.composableLambdaInstance(-1384248399, true, bugReportContent);
            KeyLambda bugReportKey = KeyLambda.bugReportKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.BugReport.class), bugReportKey, new EntryLambda((byte) 13), bugReportBlock);
            SettingsScreenContent playerSettingsContent = new SettingsScreenContent((byte) 0, navAction9, preferences);
            ComposableLambda playerSettingsBlock = ComposableLambdaKt.composableLambdaInstance(-455701346, true, playerSettingsContent);
            KeyLambda playerSettingsKey = KeyLambda.playerSettingsKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.PlayerSettings.class), playerSettingsKey, new EntryLambda((byte) 14), playerSettingsBlock);
            SettingsScreenContent notificationSettingsContent = new SettingsScreenContent((byte) 1, navAction9, preferences);
            ComposableLambda notificationSettingsBlock = ComposableLambdaKt.composableLambdaInstance(1949175795, true, notificationSettingsContent);
            KeyLambda notificationSettingsKey = KeyLambda.notificationSettingsKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.NotificationSettings.class), notificationSettingsKey, new EntryLambda((byte) 15), notificationSettingsBlock);
            SettingsScreenContent experimentalSettingsContent = new SettingsScreenContent((byte) 2, navAction9, preferences);
            ComposableLambda experimentalSettingsBlock = ComposableLambdaKt.composableLambdaInstance(1458397658, true, experimentalSettingsContent);
            KeyLambda experimentalSettingsKey = KeyLambda.experimentalSettingsKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.ExperimentalSettings.class), experimentalSettingsKey, new EntryLambda((byte) 16), experimentalSettingsBlock);
            SettingsScreenContent subtitleSettingsContent = new SettingsScreenContent((byte) 3, navAction9, preferences);
            ComposableLambda subtitleSettingsBlock = ComposableLambdaKt.composableLambdaInstance(-2080072215, true, subtitleSettingsContent);
            KeyLambda subtitleSettingsKey = KeyLambda.subtitleSettingsKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.SubtitleSettings.class), subtitleSettingsKey, new EntryLambda((byte) 17), subtitleSettingsBlock);
            float downloadListMaxHeight = DensityScope.maxHeight(scope);
            boolean loginChanged4 = composer.changed(loginSession);
            Object rememberedLogin4 = composer.rememberedValue();
            if (loginChanged4 || rememberedLogin4 == empty) {
                rememberedLogin4 = new StateActionLambda(loginSession, (byte) 4);
                composer.updateRememberedValue(rememberedLogin4);
            }
            Function0 loginAction4 = (Function0) rememberedLogin4;
            boolean navChangedCallback6 = composer.changed(navigator);
            Object rememberedCallback6 = composer.rememberedValue();
            if (navChangedCallback6 || rememberedCallback6 == empty) {
                rememberedCallback6 = new NavigatorCallbackLambda(navigator, (byte) 6);
                composer.updateRememberedValue(rememberedCallback6);
            }
            Function1 navCallback6 = (Function1) rememberedCallback6;
            boolean navChangedCallback7 = composer.changed(navigator);
            Object rememberedCallback7 = composer.rememberedValue();
            if (navChangedCallback7 || rememberedCallback7 == empty) {
                rememberedCallback7 = new NavigatorCallbackLambda(navigator, (byte) 7);
                composer.updateRememberedValue(rememberedCallback7);
            }
            Function1 navCallback7 = (Function1) rememberedCallback7;
            boolean navChanged10 = composer.changed(navigator);
            Object remembered10 = composer.rememberedValue();
            if (navChanged10 || remembered10 == empty) {
                remembered10 = new NavigatorActionLambda(navigator, (byte) 10);
                composer.updateRememberedValue(remembered10);
            }
            Function0 navAction10 = (Function0) remembered10;
            boolean navChanged11 = composer.changed(navigator);
            Object remembered11 = composer.rememberedValue();
            if (navChanged11 || remembered11 == empty) {
                remembered11 = new NavigatorActionLambda(navigator, (byte) 11);
                composer.updateRememberedValue(remembered11);
            }
            Function0 navAction11 = (Function0) remembered11;
            ChannelOwner downloadManager = this.downloadManager;
            DownloadsScreenLambda downloadsContent = new DownloadsScreenLambda(downloadManager, navAction11,
                    loginAction4, navCallback7, navAction10);
            ComposableLambda downloadsBlock = ComposableLambdaKt.composableLambdaInstance(1331884686, true, downloadsContent);
            KeyLambda downloadsKey = KeyLambda.downloadsKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.Downloads.class), downloadsKey, new EntryLambda((byte) 5), downloadsBlock);
            Map downloadListMetadata = Collections.singletonMap("downloadListStatusBarBackground", statusBarFlag);
            DownloadListScreenLambda downloadListContent = new DownloadListScreenLambda(downloadManager, loginAction4,
                    navCallback6, navAction11, downloadListMaxHeight);
            ComposableLambda downloadListBlock = ComposableLambdaKt.composableLambdaInstance(-445047946, true, downloadListContent);
            KeyLambda downloadListKey = KeyLambda.downloadListKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.DownloadList.class), downloadListKey, new MetadataLambda(downloadListMetadata, (byte) 2), downloadListBlock);
            ScreenContentLambda downloadSettingsContent = new ScreenContentLambda(downloadManager, entries, navAction11, (byte) 4);
            ComposableLambda downloadSettingsBlock = ComposableLambdaKt.composableLambdaInstance(1463443836, true, downloadSettingsContent);
            KeyLambda downloadSettingsKey = KeyLambda.downloadSettingsKey;
            entries.entry(Reflection.getOrCreateKotlinClass(Route.DownloadSettings.class), downloadSettingsKey, new EntryLambda((byte) 6), downloadSettingsBlock);
            // The entry provider gets an empty insertion-ordered map together with the builder. It
            // is created after all entries are registered, so it sees the full set.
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
            WatchSession session = navigator.currentSession();
            VisibilityState insets = this.insets;
            MutableState playerOffset = this.playerOffset;
            // The two group keys differ, so adding or removing the overlay swaps the whole group
            // instead of shifting the slots that follow. With no session, the group is empty.
            if (session == null) {
                composer.startReplaceGroup(869815640);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(869815641);
                // The overlay top is the top bar height plus the bottom and top padding, all in
                // raw units with no dp conversion; for example, 100 + 16 + 24 = 140.
                float overlayTop = topBarHeight.getFloatValue() + this.bottomPadding + this.topPadding;
                boolean expanded = navigator.isPlayerExpanded();
                boolean maximizeChanged = composer.changed(navigator);
                Object rememberedMaximize = composer.rememberedValue();
                if (maximizeChanged || rememberedMaximize == empty) {
                    // Function references point to maximizePlayer and closePlayer on the
                    // navigator. They are rebuilt when the navigator changes.
                    rememberedMaximize = new FunctionReferenceLambda(0, navigator, NavigatorState.class,
                            "maximizePlayer", "maximizePlayer()V", 0, (byte) 1);
                    composer.updateRememberedValue(rememberedMaximize);
                }
                Function0 maximizeRef = (Function0) rememberedMaximize;
                boolean closeChanged = composer.changed(navigator);
                Object rememberedClose = composer.rememberedValue();
                if (closeChanged || rememberedClose == empty) {
                    rememberedClose = new FunctionReferenceLambda(0, navigator, NavigatorState.class, "closePlayer",
                            "closePlayer()V", 0, (byte) 2);
                    composer.updateRememberedValue(rememberedClose);
                }
                Function0 closeRef = (Function0) rememberedClose;
                // The unboxing throws if the subtitle state holds null.
                boolean subtitleEnabled = (Boolean) subtitleValue.getValue();
                boolean offsetActionChanged = composer.changed(navigator);
                Object rememberedOffsetAction = composer.rememberedValue();
                if (offsetActionChanged || rememberedOffsetAction == empty) {
                    rememberedOffsetAction = new PairActionLambda(navigator, playerOffset, (byte) 7);
                    composer.updateRememberedValue(rememberedOffsetAction);
                }
                Function0 offsetAction = (Function0) rememberedOffsetAction;
                Function0 maximizeAction = (Function0) maximizeRef;
                Function0 closeAction = (Function0) closeRef;
                boolean navChangedCallback8 = composer.changed(navigator);
                Object rememberedCallback8 = composer.rememberedValue();
                if (navChangedCallback8 || rememberedCallback8 == empty) {
                    rememberedCallback8 = new NavigatorCallbackLambda(navigator, (byte) 8);
                    composer.updateRememberedValue(rememberedCallback8);
                }
                Function1 navCallback8 = (Function1) rememberedCallback8;
                boolean navChanged12 = composer.changed(navigator);
                Object remembered12 = composer.rememberedValue();
                if (navChanged12 || remembered12 == empty) {
                    remembered12 = new NavigatorActionLambda(navigator, (byte) 12);
                    composer.updateRememberedValue(remembered12);
                }
                Function0 navAction12 = (Function0) remembered12;
                // The extra and footer height setters and the top-offset setter have no keys, so
                // they keep the first MutableFloatState instances they captured even if new ones are
                // passed later.
                Object rememberedExtra = composer.rememberedValue();
                if (rememberedExtra == empty) {
                    MutableFloatState extraHeight = this.extraHeight;
                    rememberedExtra = new FloatStateLambda(extraHeight, (byte) 2);
                    composer.updateRememberedValue(rememberedExtra);
                }
                Function1 extraHeightSetter = (Function1) rememberedExtra;
                boolean navChanged13 = composer.changed(navigator);
                Object remembered13 = composer.rememberedValue();
                if (navChanged13 || remembered13 == empty) {
                    remembered13 = new NavigatorActionLambda(navigator, (byte) 13);
                    composer.updateRememberedValue(remembered13);
                }
                // The first commit's overlay: its third argument is the panel resting minimised.
                WatchScreenKt.WatchPanel(session, insets, !expanded, overlayTop, offsetAction, maximizeAction, closeAction,
                        subtitleEnabled, navCallback8, navAction12, extraHeightSetter, null, (Function0) remembered13,
                        composer, 0);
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
