package unnamed;

import com.soltetor.model.download.DownloadSettings;

import android.os.Bundle;

import com.soltetor.navigation.NavigatorState;
import com.soltetor.navigation.Route;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Composable body for the navigation host: a full-size box holding the route-keyed screen graph,
 * an optional player overlay, a bottom indicator and the bottom bar. Every constructor argument is
 * captured once, so a new instance is needed whenever any of them should change.
 */
public final class NavGraphContent implements ComposeLambda {
    public final MutableValueState appState;
    public final BackgroundBrush background;
    public final NavigatorState navigator;
    public final InputHandler clickHandler;
    public final DensityScope density;
    public final IndicatorModifier indicator;
    public final float indicatorSize;
    public final boolean indicatorVisible;
    public final float navBarHeight;
    public final PlaybackItem playback;
    public final boolean fullscreenEnabled;
    public final float playerHeight;
    public final LayoutInsets insets;
    public final boolean playerExpanded;
    public final AuthController appTheme;
    public final HomeController player;
    public final FilterController filterState;
    public final MutableValueState loginSession;
    public final PreferenceStore preferences;
    public final MutableValueState downloadState;
    public final MutableValueState settingsState;
    public final MutableValueState subtitleState;
    public final TabHost tabHost;
    public final String tag;
    public final DownloadRepository downloadManager;
    public final FloatValue topBarHeight;
    public final float bottomPadding;
    public final float topPadding;
    public final MutableValueState playerOffset;
    public final FloatValue extraHeight;
    public final FloatValue footerHeight;
    public final MutableValueState playerUiState;
    public final FloatValue playerTopOffset;

    /**
     * Stores the captured values unchanged; nothing is checked or copied here, and clickHandler
     * and playback may be null.
     */
    public NavGraphContent(MutableValueState appState, BackgroundBrush background, NavigatorState navigator,
            InputHandler clickHandler, DensityScope density, IndicatorModifier indicator, float indicatorSize,
            boolean indicatorVisible, float navBarHeight, PlaybackItem playback, boolean fullscreenEnabled,
            float playerHeight, LayoutInsets insets, boolean playerExpanded, AuthController appTheme,
            HomeController player, FilterController filterState, MutableValueState loginSession,
            PreferenceStore preferences, MutableValueState downloadState, MutableValueState settingsState,
            MutableValueState subtitleState, TabHost tabHost, String tag, DownloadRepository downloadManager,
            FloatValue topBarHeight, float bottomPadding, float topPadding, MutableValueState playerOffset,
            FloatValue extraHeight, FloatValue footerHeight, MutableValueState playerUiState,
            FloatValue playerTopOffset) {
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
        ConstraintsScope scope = (ConstraintsScope) scopeObject;
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // Bits 1-3 carry the change state of the scope argument
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // The body is skipped only when no parameter changed and the composer allows skipping. The
        // mask 0x13 with 18 means bit 1 clear, bit 4 clear and bit 16 set; with changed = 18 the
        // body is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // Only the exact pattern 4 in bits 1 to 3 counts as "scope changed"; 2 (same) and 6
            // (uncertain) both read as unchanged here.
            boolean scopeChanged = (changed & 0xe) == 4;
            MutableValueState appState = this.appState;
            boolean decoratorInvalid = scopeChanged | composer.changed(appState);
            Object rememberedDecorator = composer.rememberedValue();
            EmptySentinel empty = ComposerCompanion.empty;
            // Each remember block rebuilds its value when a key it depends on changed, or on the
            // first composition when the slot still holds the empty sentinel. The reads must stay
            // in the same order on every pass, because slots are matched by position.
            if (decoratorInvalid || rememberedDecorator == empty) {
                // The scope decorator captures the current scope and appState, so both are keys
                // for rebuilding it.
                ScopeDecoratorLambda decoratorContent = new ScopeDecoratorLambda(scope, appState, (byte) 0);
                ComposableBlock decoratorBlock = new ComposableBlock(-54256933, true, decoratorContent);
                rememberedDecorator = new EntryDecorator(decoratorBlock);
                composer.updateRememberedValue(rememberedDecorator);
            }
            EntryDecorator scopeDecorator = (EntryDecorator) rememberedDecorator;
            // displayModifier starts as plain fill-max-size. It goes to the nav display, while
            // boxModifier adds the background for the outer box only.
            Modifier displayModifier = SizeModifiers.fillMaxSize;
            Modifier boxModifier = BackgroundModifiers.background(displayModifier, background, null);
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
            // The compound key hash is a long narrowed to an int for the node setter; two
            // different longs can give the same int.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materializedModifier = ModifierMaterializer.materialize(composer, boxModifier);
            // Opens the outer layout node. It creates a new node on first insertion and reuses the
            // existing one otherwise. The setters below must run after this and before any child
            // content.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            ComposeUtils.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeUtils.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
            ComposeUtils.applyKeyHash(composer);
            ComposeUtils.set(NodeSetters.setModifier, composer, materializedModifier);
            NavigatorState navigator = this.navigator;
            // The back stack is read once per pass. Reading the state value here subscribes this
            // composition, so a change to the stack recomposes the whole graph.
            List backStack = (List) navigator.backStack.getValue();
            InputHandler clickHandler = this.clickHandler;
            // Handler modifiers are chained only when a click handler is given; with null the
            // display keeps fill-max-size alone. The three lambdas differ only by their byte
            // selector (1, 2, 0).
            if (clickHandler != null) {
                displayModifier = IndicatorUi.attachHandler(MiscUtils.chainHandler(
                        HandlerModifiers.withHandler(displayModifier, new HandlerLambda(clickHandler, (byte) 1)),
                        new HandlerLambda(clickHandler, (byte) 2)), new HandlerLambda(clickHandler, (byte) 0));
            }
            boolean backChanged = composer.changed(navigator);
            Object rememberedBack = composer.rememberedValue();
            if (backChanged || rememberedBack == empty) {
                rememberedBack = new NavigatorActionLambda(navigator, (byte) 4);
                composer.updateRememberedValue(rememberedBack);
            }
            Callback0 onBack = (Callback0) rememberedBack;
            // The saveable holder keeps saved UI state per entry; its decorator is rebuilt when
            // the holder instance changes.
            SaveableHolder saveableHolder = SaveableHelpers.rememberHolder(composer);
            boolean holderChanged = composer.changed(saveableHolder);
            Object rememberedSaveable = composer.rememberedValue();
            if (holderChanged || rememberedSaveable == empty) {
                SaveableDecoratorLambda saveableDecoratorAction = new SaveableDecoratorLambda(saveableHolder, (byte) 1);
                DecoratorContentLambda saveableContent = new DecoratorContentLambda(saveableHolder, (byte) 15);
                ComposableBlock saveableBlock = new ComposableBlock(-1320822745, true, saveableContent);
                rememberedSaveable = new SaveableDecorator(saveableDecoratorAction, saveableBlock);
                composer.updateRememberedValue(rememberedSaveable);
            }
            SaveableDecorator saveableDecorator = (SaveableDecorator) rememberedSaveable;
            StoreOwner storeOwner = StoreOwnerLocal.current(composer);
            // A composition with no store owner is an error. Errors.fail is called and the method
            // returns null instead of the usual unit value.
            if (storeOwner == null) {
                Errors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return null;
            }
            // The bundle is built from an empty pair array, so it holds no keys.
            Bundle bundle = BundleUtils.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
            ModelCreationExtras defaultViewModelCreationExtras;
            ModelFactory defaultViewModelProviderFactory;
            // Owners that supply their own defaults give their extras and factory. Any other owner
            // falls back to empty extras and the default factory.
            if (storeOwner instanceof DefaultFactoryProvider) {
                defaultViewModelCreationExtras = ((DefaultFactoryProvider) storeOwner).getDefaultViewModelCreationExtras();
                defaultViewModelProviderFactory = ((DefaultFactoryProvider) storeOwner).getDefaultViewModelProviderFactory();
            } else {
                defaultViewModelCreationExtras = EmptyExtras.instance;
                defaultViewModelProviderFactory = DefaultModelFactory.instance;
            }
            Long compoundKey = composer.compoundKeyHash;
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
            LifecycleRef lifecycle = ((LifecycleSource) composer.consume(LifecycleLocals.owner)).getLifecycle();
            // The dispose effect is rebuilt when either the store or the lifecycle instance
            // changes; disposableEffect gets the same two objects as its keys.
            boolean effectInvalid = composer.changedInstance(modelStore) | composer.changedInstance(lifecycle);
            Object rememberedEffect = composer.rememberedValue();
            if (effectInvalid || rememberedEffect == empty) {
                rememberedEffect = new StoreDisposeEffectLambda(modelStore, lifecycle, (byte) 8);
                composer.updateRememberedValue(rememberedEffect);
            }
            Effects.disposableEffect(modelStore, lifecycle, (Callback1) rememberedEffect, composer);
            boolean storeChanged = composer.changed(modelStore);
            Object rememberedStoreDecorator = composer.rememberedValue();
            if (storeChanged || rememberedStoreDecorator == empty) {
                StoreDecoratorLambda storeDecoratorAction = new StoreDecoratorLambda(modelStore, (byte) 27);
                DecoratorContentLambda storeContent = new DecoratorContentLambda(modelStore, (byte) 22);
                ComposableBlock storeBlock = new ComposableBlock(-1481256515, true, storeContent);
                rememberedStoreDecorator = new ModelStoreDecorator(storeDecoratorAction, storeBlock);
                composer.updateRememberedValue(rememberedStoreDecorator);
            }
            // Decorator order is saveable, then the model store, then the scope decorator; the
            // display applies them in this list order.
            List decorators = MiscUtils.listOf(new EntryDecorator[]{saveableDecorator,
                    (ModelStoreDecorator) rememberedStoreDecorator, scopeDecorator});
            // The forward and back transitions have no keys, so they are created once and kept for
            // the life of this slot.
            Object rememberedForward = composer.rememberedValue();
            if (rememberedForward == empty) {
                rememberedForward = new DefaultTransitionLambda((byte) 0);
                composer.updateRememberedValue(rememberedForward);
            }
            Callback1 forwardTransition = (Callback1) rememberedForward;
            Object rememberedBackTransition = composer.rememberedValue();
            if (rememberedBackTransition == empty) {
                rememberedBackTransition = new DefaultTransitionLambda((byte) 1);
                composer.updateRememberedValue(rememberedBackTransition);
            }
            Callback1 backTransition = (Callback1) rememberedBackTransition;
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
            Callback0 navAction14 = (Callback0) remembered14;
            boolean navChanged15 = composer.changed(navigator);
            Object remembered15 = composer.rememberedValue();
            if (navChanged15 || remembered15 == empty) {
                remembered15 = new NavigatorActionLambda(navigator, (byte) 15);
                composer.updateRememberedValue(remembered15);
            }
            Callback0 navAction15 = (Callback0) remembered15;
            AuthController appTheme = this.appTheme;
            Boolean statusBarFlag = Boolean.TRUE;
            // Auth, Details and DownloadList get a metadata map with a single true flag under
            // their own key; the other routes use plain entry lambdas.
            Map loginMetadata = Collections.singletonMap("loginStatusBarBackground", statusBarFlag);
            ScreenContentLambda authContent = new ScreenContentLambda(appTheme, navAction14, navAction15, (byte) 2);
            ComposableBlock authBlock = new ComposableBlock(-1117832963, true, authContent);
            KeyLambda authKey = KeyLambda.authKey;
            // Each route class is registered once with its key function, metadata lambda and
            // content block.
            entries.entry(ReflectionUtils.classOf(Route.Auth.class), authKey, new MetadataLambda(loginMetadata, (byte) 0), authBlock);
            boolean navChangedCallback9 = composer.changed(navigator);
            Object rememberedCallback9 = composer.rememberedValue();
            if (navChangedCallback9 || rememberedCallback9 == empty) {
                rememberedCallback9 = new NavigatorCallbackLambda(navigator, (byte) 9);
                composer.updateRememberedValue(rememberedCallback9);
            }
            Callback1 navCallback9 = (Callback1) rememberedCallback9;
            boolean navChangedCallback10 = composer.changed(navigator);
            Object rememberedCallback10 = composer.rememberedValue();
            if (navChangedCallback10 || rememberedCallback10 == empty) {
                rememberedCallback10 = new NavigatorCallbackLambda(navigator, (byte) 10);
                composer.updateRememberedValue(rememberedCallback10);
            }
            Callback1 navCallback10 = (Callback1) rememberedCallback10;
            boolean navChanged16 = composer.changed(navigator);
            Object remembered16 = composer.rememberedValue();
            if (navChanged16 || remembered16 == empty) {
                remembered16 = new NavigatorActionLambda(navigator, (byte) 16);
                composer.updateRememberedValue(remembered16);
            }
            Callback0 navAction16 = (Callback0) remembered16;
            boolean navChanged17 = composer.changed(navigator);
            Object remembered17 = composer.rememberedValue();
            if (navChanged17 || remembered17 == empty) {
                remembered17 = new NavigatorActionLambda(navigator, (byte) 17);
                composer.updateRememberedValue(remembered17);
            }
            Callback0 navAction17 = (Callback0) remembered17;
            MutableValueState loginSession = this.loginSession;
            boolean loginChanged5 = composer.changed(loginSession);
            Object rememberedLogin5 = composer.rememberedValue();
            if (loginChanged5 || rememberedLogin5 == empty) {
                rememberedLogin5 = new StateActionLambda(loginSession, (byte) 5);
                composer.updateRememberedValue(rememberedLogin5);
            }
            Callback0 loginAction5 = (Callback0) rememberedLogin5;
            boolean navChanged18 = composer.changed(navigator);
            Object remembered18 = composer.rememberedValue();
            if (navChanged18 || remembered18 == empty) {
                remembered18 = new NavigatorActionLambda(navigator, (byte) 18);
                composer.updateRememberedValue(remembered18);
            }
            Callback0 navAction18 = (Callback0) remembered18;
            HomeController player = this.player;
            FilterController filterState = this.filterState;
            HomeScreenLambda homeContent = new HomeScreenLambda(player, filterState, loginAction5, navCallback9,
                    navCallback10, navAction16, navAction17);
            ComposableBlock homeBlock = new ComposableBlock(-621811907, true, homeContent);
            KeyLambda homeKey = KeyLambda.homeKey;
            entries.entry(ReflectionUtils.classOf(Route.Home.class), homeKey, new EntryLambda((byte) 7), homeBlock);
            WatchHistoryScreenLambda historyContent = new WatchHistoryScreenLambda(filterState, navCallback10,
                    navAction18, loginAction5, (byte) 7);
            ComposableBlock historyBlock = new ComposableBlock(836155968, true, historyContent);
            KeyLambda watchHistoryKey = KeyLambda.watchHistoryKey;
            entries.entry(ReflectionUtils.classOf(Route.WatchHistory.class), watchHistoryKey, new EntryLambda((byte) 8), historyBlock);
            // Details gets the box's maximum height and a top inset. The inset is the top bar
            // height plus the nav bar height, converted to dp; for example, 56 + 24 px at density
            // 2 gives 40 dp. The heights are read at composition time, so this stays current only
            // while this body recomposes.
            float detailsMaxHeight = scope.maxHeight();
            FloatValue topBarHeight = this.topBarHeight;
            float topBarValue = topBarHeight.getFloatValue();
            float navBarHeight = this.navBarHeight;
            DensityScope density = this.density;
            float detailsTopInset = density.toDp(topBarValue + navBarHeight);
            boolean navChangedCallback0 = composer.changed(navigator);
            Object rememberedCallback0 = composer.rememberedValue();
            if (navChangedCallback0 || rememberedCallback0 == empty) {
                rememberedCallback0 = new NavigatorCallbackLambda(navigator, (byte) 0);
                composer.updateRememberedValue(rememberedCallback0);
            }
            Callback1 navCallback0 = (Callback1) rememberedCallback0;
            boolean navChangedCallback1 = composer.changed(navigator);
            Object rememberedCallback1 = composer.rememberedValue();
            if (navChangedCallback1 || rememberedCallback1 == empty) {
                rememberedCallback1 = new NavigatorCallbackLambda(navigator, (byte) 1);
                composer.updateRememberedValue(rememberedCallback1);
            }
            Callback1 navCallback1 = (Callback1) rememberedCallback1;
            boolean navChanged0 = composer.changed(navigator);
            Object remembered0 = composer.rememberedValue();
            if (navChanged0 || remembered0 == empty) {
                remembered0 = new NavigatorActionLambda(navigator, (byte) 0);
                composer.updateRememberedValue(remembered0);
            }
            Callback0 navAction0 = (Callback0) remembered0;
            boolean navChanged1 = composer.changed(navigator);
            Object remembered1 = composer.rememberedValue();
            if (navChanged1 || remembered1 == empty) {
                remembered1 = new NavigatorActionLambda(navigator, (byte) 1);
                composer.updateRememberedValue(remembered1);
            }
            Callback0 navAction1 = (Callback0) remembered1;
            Map detailsMetadata = Collections.singletonMap("detailsStatusBarBackground", statusBarFlag);
            DetailsScreenLambda detailsContent = new DetailsScreenLambda(detailsTopInset, detailsMaxHeight,
                    navCallback0, navCallback1, navAction0, navAction1);
            ComposableBlock detailsBlock = new ComposableBlock(785216133, true, detailsContent);
            KeyLambda detailsKey = KeyLambda.detailsKey;
            entries.entry(ReflectionUtils.classOf(Route.Details.class), detailsKey, new MetadataLambda(detailsMetadata, (byte) 1), detailsBlock);
            boolean navChangedCallback2 = composer.changed(navigator);
            Object rememberedCallback2 = composer.rememberedValue();
            if (navChangedCallback2 || rememberedCallback2 == empty) {
                rememberedCallback2 = new NavigatorCallbackLambda(navigator, (byte) 2);
                composer.updateRememberedValue(rememberedCallback2);
            }
            Callback1 navCallback2 = (Callback1) rememberedCallback2;
            boolean navChanged2 = composer.changed(navigator);
            Object remembered2 = composer.rememberedValue();
            if (navChanged2 || remembered2 == empty) {
                remembered2 = new NavigatorActionLambda(navigator, (byte) 2);
                composer.updateRememberedValue(remembered2);
            }
            Callback0 navAction2 = (Callback0) remembered2;
            ListScreenLambda myListContent = new ListScreenLambda(navCallback2, navAction2, (byte) 0);
            ComposableBlock myListBlock = new ComposableBlock(1879721578, true, myListContent);
            KeyLambda myListKey = KeyLambda.myListKey;
            entries.entry(ReflectionUtils.classOf(Route.MyList.class), myListKey, new EntryLambda((byte) 9), myListBlock);
            boolean navChangedCallback3 = composer.changed(navigator);
            Object rememberedCallback3 = composer.rememberedValue();
            if (navChangedCallback3 || rememberedCallback3 == empty) {
                rememberedCallback3 = new NavigatorCallbackLambda(navigator, (byte) 3);
                composer.updateRememberedValue(rememberedCallback3);
            }
            Callback1 navCallback3 = (Callback1) rememberedCallback3;
            boolean navChanged3 = composer.changed(navigator);
            Object remembered3 = composer.rememberedValue();
            if (navChanged3 || remembered3 == empty) {
                remembered3 = new NavigatorActionLambda(navigator, (byte) 3);
                composer.updateRememberedValue(remembered3);
            }
            Callback0 navAction3 = (Callback0) remembered3;
            ListScreenLambda scheduleContent = new ListScreenLambda(navCallback3, navAction3, (byte) 1);
            ComposableBlock scheduleBlock = new ComposableBlock(385004368, true, scheduleContent);
            // Schedule and Search take their key functions from EntryLambda, not KeyLambda.
            EntryLambda scheduleKey = EntryLambda.scheduleKey;
            entries.entry(ReflectionUtils.classOf(Route.Schedule.class), scheduleKey, new EntryLambda((byte) 22), scheduleBlock);
            boolean navChangedCallback4 = composer.changed(navigator);
            Object rememberedCallback4 = composer.rememberedValue();
            if (navChangedCallback4 || rememberedCallback4 == empty) {
                rememberedCallback4 = new NavigatorCallbackLambda(navigator, (byte) 4);
                composer.updateRememberedValue(rememberedCallback4);
            }
            Callback1 navCallback4 = (Callback1) rememberedCallback4;
            boolean navChanged5 = composer.changed(navigator);
            Object remembered5 = composer.rememberedValue();
            if (navChanged5 || remembered5 == empty) {
                remembered5 = new NavigatorActionLambda(navigator, (byte) 5);
                composer.updateRememberedValue(remembered5);
            }
            Callback0 navAction5 = (Callback0) remembered5;
            ListScreenLambda searchContent = new ListScreenLambda(navCallback4, navAction5, (byte) 2);
            ComposableBlock searchBlock = new ComposableBlock(1290027918, true, searchContent);
            EntryLambda searchKey = EntryLambda.searchKey;
            entries.entry(ReflectionUtils.classOf(Route.Search.class), searchKey, new EntryLambda((byte) 23), searchBlock);
            MutableValueState downloadState = this.downloadState;
            boolean downloadChanged = composer.changed(downloadState);
            Object rememberedDownload = composer.rememberedValue();
            if (downloadChanged || rememberedDownload == empty) {
                rememberedDownload = new StateActionLambda(downloadState, (byte) 1);
                composer.updateRememberedValue(rememberedDownload);
            }
            Callback0 downloadAction = (Callback0) rememberedDownload;
            MutableValueState settingsState = this.settingsState;
            boolean settingsChanged = composer.changed(settingsState);
            Object rememberedSettings = composer.rememberedValue();
            if (settingsChanged || rememberedSettings == empty) {
                rememberedSettings = new StateActionLambda(settingsState, (byte) 2);
                composer.updateRememberedValue(rememberedSettings);
            }
            Callback0 settingsAction = (Callback0) rememberedSettings;
            MutableValueState subtitleState = this.subtitleState;
            boolean subtitleChanged = composer.changed(subtitleState);
            Object rememberedSubtitle = composer.rememberedValue();
            if (subtitleChanged || rememberedSubtitle == empty) {
                rememberedSubtitle = new StateActionLambda(subtitleState, (byte) 3);
                composer.updateRememberedValue(rememberedSubtitle);
            }
            Callback0 subtitleAction = (Callback0) rememberedSubtitle;
            TabHost tabHost = this.tabHost;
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
            Callback0 tabAction = (Callback0) rememberedTab;
            boolean navChanged6 = composer.changed(navigator);
            Object remembered6 = composer.rememberedValue();
            if (navChanged6 || remembered6 == empty) {
                remembered6 = new NavigatorActionLambda(navigator, (byte) 6);
                composer.updateRememberedValue(remembered6);
            }
            Callback0 navAction6 = (Callback0) remembered6;
            boolean navChangedCallback5 = composer.changed(navigator);
            Object rememberedCallback5 = composer.rememberedValue();
            if (navChangedCallback5 || rememberedCallback5 == empty) {
                rememberedCallback5 = new NavigatorCallbackLambda(navigator, (byte) 5);
                composer.updateRememberedValue(rememberedCallback5);
            }
            Callback1 navCallback5 = (Callback1) rememberedCallback5;
            boolean navChanged7 = composer.changed(navigator);
            Object remembered7 = composer.rememberedValue();
            if (navChanged7 || remembered7 == empty) {
                remembered7 = new NavigatorActionLambda(navigator, (byte) 7);
                composer.updateRememberedValue(remembered7);
            }
            Callback0 navAction7 = (Callback0) remembered7;
            boolean navChanged8 = composer.changed(navigator);
            Object remembered8 = composer.rememberedValue();
            if (navChanged8 || remembered8 == empty) {
                remembered8 = new NavigatorActionLambda(navigator, (byte) 8);
                composer.updateRememberedValue(remembered8);
            }
            Callback0 navAction8 = (Callback0) remembered8;
            boolean navChanged9 = composer.changed(navigator);
            Object remembered9 = composer.rememberedValue();
            if (navChanged9 || remembered9 == empty) {
                remembered9 = new NavigatorActionLambda(navigator, (byte) 9);
                composer.updateRememberedValue(remembered9);
            }
            Callback0 navAction9 = (Callback0) remembered9;
            SimpleScreenLambda connectedAppsContent = new SimpleScreenLambda(navAction9, (byte) 2);
            ComposableBlock connectedAppsBlock = new ComposableBlock(-843644389, true, connectedAppsContent);
            KeyLambda connectedAppsKey = KeyLambda.connectedAppsKey;
            ClassRef connectedAppsClass = ReflectionUtils.classOf(Route.ConnectedApps.class);
            // subtitleState is kept under a second name for the player overlay below; it is only
            // read there, inside the non-null-session branch.
            ValueState subtitleValue = subtitleState;
            entries.entry(connectedAppsClass, connectedAppsKey, new EntryLambda((byte) 18), connectedAppsBlock);
            PreferenceStore preferences = this.preferences;
            ProfileScreenLambda profileContent = new ProfileScreenLambda(preferences, settingsAction, downloadAction,
                    subtitleAction, tabAction, navAction6, navCallback5, navAction7, navAction8);
            ComposableBlock profileBlock = new ComposableBlock(919566262, true, profileContent);
            KeyLambda profileKey = KeyLambda.profileKey;
            entries.entry(ReflectionUtils.classOf(Route.Profile.class), profileKey, new EntryLambda((byte) 19), profileBlock);
            SettingsScreenLambda editProfileContent = new SettingsScreenLambda((byte) 4, navAction9, preferences);
            ComposableBlock editProfileBlock = new ComposableBlock(-2009187521, true, editProfileContent);
            KeyLambda editProfileKey = KeyLambda.editProfileKey;
            entries.entry(ReflectionUtils.classOf(Route.EditProfile.class), editProfileKey, new EntryLambda((byte) 20), editProfileBlock);
            SettingsScreenLambda importExportContent = new SettingsScreenLambda((byte) 5, navAction9, preferences);
            ComposableBlock importExportBlock = new ComposableBlock(164916558, true, importExportContent);
            KeyLambda importExportKey = KeyLambda.importExportKey;
            entries.entry(ReflectionUtils.classOf(Route.ImportExport.class), importExportKey, new EntryLambda((byte) 21), importExportBlock);
            // Backup and DownloadSettings capture the entry builder itself, which is still being
            // filled at this point.
            ScreenContentLambda backupContent = new ScreenContentLambda(preferences, entries, navAction9, (byte) 10);
            ComposableBlock backupBlock = new ComposableBlock(1324715972, true, backupContent);
            KeyLambda backupKey = KeyLambda.backupKey;
            entries.entry(ReflectionUtils.classOf(Route.Backup.class), backupKey, new EntryLambda((byte) 10), backupBlock);
            ScreenContentLambda aboutContent = new ScreenContentLambda(preferences, navCallback5, navAction9, (byte) 11);
            ComposableBlock aboutBlock = new ComposableBlock(492084110, true, aboutContent);
            KeyLambda aboutKey = KeyLambda.aboutKey;
            entries.entry(ReflectionUtils.classOf(Route.About.class), aboutKey, new EntryLambda((byte) 11), aboutBlock);
            SimpleScreenLambda donateContent = new SimpleScreenLambda(navAction9, (byte) 3);
            ComposableBlock donateBlock = new ComposableBlock(-971275083, true, donateContent);
            KeyLambda donateKey = KeyLambda.donateKey;
            entries.entry(ReflectionUtils.classOf(Route.Donate.class), donateKey, new EntryLambda((byte) 12), donateBlock);
            SettingsScreenLambda bugReportContent = new SettingsScreenLambda((byte) 6, navAction9, preferences);
            ComposableBlock bugReportBlock = new ComposableBlock(-1384248399, true, bugReportContent);
            KeyLambda bugReportKey = KeyLambda.bugReportKey;
            entries.entry(ReflectionUtils.classOf(Route.BugReport.class), bugReportKey, new EntryLambda((byte) 13), bugReportBlock);
            SettingsScreenLambda playerSettingsContent = new SettingsScreenLambda((byte) 0, navAction9, preferences);
            ComposableBlock playerSettingsBlock = new ComposableBlock(-455701346, true, playerSettingsContent);
            KeyLambda playerSettingsKey = KeyLambda.playerSettingsKey;
            entries.entry(ReflectionUtils.classOf(Route.PlayerSettings.class), playerSettingsKey, new EntryLambda((byte) 14), playerSettingsBlock);
            SettingsScreenLambda notificationSettingsContent = new SettingsScreenLambda((byte) 1, navAction9, preferences);
            ComposableBlock notificationSettingsBlock = new ComposableBlock(1949175795, true, notificationSettingsContent);
            KeyLambda notificationSettingsKey = KeyLambda.notificationSettingsKey;
            entries.entry(ReflectionUtils.classOf(Route.NotificationSettings.class), notificationSettingsKey, new EntryLambda((byte) 15), notificationSettingsBlock);
            SettingsScreenLambda experimentalSettingsContent = new SettingsScreenLambda((byte) 2, navAction9, preferences);
            ComposableBlock experimentalSettingsBlock = new ComposableBlock(1458397658, true, experimentalSettingsContent);
            KeyLambda experimentalSettingsKey = KeyLambda.experimentalSettingsKey;
            entries.entry(ReflectionUtils.classOf(Route.ExperimentalSettings.class), experimentalSettingsKey, new EntryLambda((byte) 16), experimentalSettingsBlock);
            SettingsScreenLambda subtitleSettingsContent = new SettingsScreenLambda((byte) 3, navAction9, preferences);
            ComposableBlock subtitleSettingsBlock = new ComposableBlock(-2080072215, true, subtitleSettingsContent);
            KeyLambda subtitleSettingsKey = KeyLambda.subtitleSettingsKey;
            entries.entry(ReflectionUtils.classOf(Route.SubtitleSettings.class), subtitleSettingsKey, new EntryLambda((byte) 17), subtitleSettingsBlock);
            float downloadListMaxHeight = scope.maxHeight();
            boolean loginChanged4 = composer.changed(loginSession);
            Object rememberedLogin4 = composer.rememberedValue();
            if (loginChanged4 || rememberedLogin4 == empty) {
                rememberedLogin4 = new StateActionLambda(loginSession, (byte) 4);
                composer.updateRememberedValue(rememberedLogin4);
            }
            Callback0 loginAction4 = (Callback0) rememberedLogin4;
            boolean navChangedCallback6 = composer.changed(navigator);
            Object rememberedCallback6 = composer.rememberedValue();
            if (navChangedCallback6 || rememberedCallback6 == empty) {
                rememberedCallback6 = new NavigatorCallbackLambda(navigator, (byte) 6);
                composer.updateRememberedValue(rememberedCallback6);
            }
            Callback1 navCallback6 = (Callback1) rememberedCallback6;
            boolean navChangedCallback7 = composer.changed(navigator);
            Object rememberedCallback7 = composer.rememberedValue();
            if (navChangedCallback7 || rememberedCallback7 == empty) {
                rememberedCallback7 = new NavigatorCallbackLambda(navigator, (byte) 7);
                composer.updateRememberedValue(rememberedCallback7);
            }
            Callback1 navCallback7 = (Callback1) rememberedCallback7;
            boolean navChanged10 = composer.changed(navigator);
            Object remembered10 = composer.rememberedValue();
            if (navChanged10 || remembered10 == empty) {
                remembered10 = new NavigatorActionLambda(navigator, (byte) 10);
                composer.updateRememberedValue(remembered10);
            }
            Callback0 navAction10 = (Callback0) remembered10;
            boolean navChanged11 = composer.changed(navigator);
            Object remembered11 = composer.rememberedValue();
            if (navChanged11 || remembered11 == empty) {
                remembered11 = new NavigatorActionLambda(navigator, (byte) 11);
                composer.updateRememberedValue(remembered11);
            }
            Callback0 navAction11 = (Callback0) remembered11;
            DownloadRepository downloadManager = this.downloadManager;
            DownloadsScreenLambda downloadsContent = new DownloadsScreenLambda(downloadManager, navAction11,
                    loginAction4, navCallback7, navAction10);
            ComposableBlock downloadsBlock = new ComposableBlock(1331884686, true, downloadsContent);
            KeyLambda downloadsKey = KeyLambda.downloadsKey;
            entries.entry(ReflectionUtils.classOf(Route.Downloads.class), downloadsKey, new EntryLambda((byte) 5), downloadsBlock);
            Map downloadListMetadata = Collections.singletonMap("downloadListStatusBarBackground", statusBarFlag);
            DownloadListScreenLambda downloadListContent = new DownloadListScreenLambda(downloadManager, loginAction4,
                    navCallback6, navAction11, downloadListMaxHeight);
            ComposableBlock downloadListBlock = new ComposableBlock(-445047946, true, downloadListContent);
            KeyLambda downloadListKey = KeyLambda.downloadListKey;
            entries.entry(ReflectionUtils.classOf(Route.DownloadList.class), downloadListKey, new MetadataLambda(downloadListMetadata, (byte) 2), downloadListBlock);
            ScreenContentLambda downloadSettingsContent = new ScreenContentLambda(downloadManager, entries, navAction11, (byte) 4);
            ComposableBlock downloadSettingsBlock = new ComposableBlock(1463443836, true, downloadSettingsContent);
            KeyLambda downloadSettingsKey = KeyLambda.downloadSettingsKey;
            entries.entry(ReflectionUtils.classOf(Route.DownloadSettings.class), downloadSettingsKey, new EntryLambda((byte) 6), downloadSettingsBlock);
            // The entry provider gets an empty insertion-ordered map together with the builder. It
            // is created after all entries are registered, so it sees the full set.
            LinkedHashMap entryMap = new LinkedHashMap<>();
            EntryProviderLambda entryProvider = new EntryProviderLambda(entries, entryMap, (byte) 3);
            // Closes the route replace group before the display call, so the display sits outside
            // it.
            composer.end(false);
            // 805306368 is the changed mask passed to the display for its trailing arguments.
            NavUi.display(backStack, displayModifier, null, onBack, decorators, null, null, forwardTransition,
                    backTransition, null, entryProvider, composer, 805306368);
            PlayerSession session = navigator.currentSession();
            LayoutInsets insets = this.insets;
            MutableValueState playerOffset = this.playerOffset;
            // The two group keys differ, so adding or removing the overlay swaps the whole group
            // instead of shifting the slots that follow. With no session, the group is empty.
            if (session == null) {
                composer.startReplaceGroup(869815640);
                composer.end(false);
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
                FunctionRef maximizeRef = (FunctionRef) rememberedMaximize;
                boolean closeChanged = composer.changed(navigator);
                Object rememberedClose = composer.rememberedValue();
                if (closeChanged || rememberedClose == empty) {
                    rememberedClose = new FunctionReferenceLambda(0, navigator, NavigatorState.class, "closePlayer",
                            "closePlayer()V", 0, (byte) 2);
                    composer.updateRememberedValue(rememberedClose);
                }
                FunctionRef closeRef = (FunctionRef) rememberedClose;
                // The unboxing throws if the subtitle state holds null.
                boolean subtitleEnabled = (Boolean) subtitleValue.getValue();
                boolean offsetActionChanged = composer.changed(navigator);
                Object rememberedOffsetAction = composer.rememberedValue();
                if (offsetActionChanged || rememberedOffsetAction == empty) {
                    rememberedOffsetAction = new PairActionLambda(navigator, playerOffset, (byte) 7);
                    composer.updateRememberedValue(rememberedOffsetAction);
                }
                Callback0 offsetAction = (Callback0) rememberedOffsetAction;
                Callback0 maximizeAction = (Callback0) maximizeRef;
                Callback0 closeAction = (Callback0) closeRef;
                boolean navChangedCallback8 = composer.changed(navigator);
                Object rememberedCallback8 = composer.rememberedValue();
                if (navChangedCallback8 || rememberedCallback8 == empty) {
                    rememberedCallback8 = new NavigatorCallbackLambda(navigator, (byte) 8);
                    composer.updateRememberedValue(rememberedCallback8);
                }
                Callback1 navCallback8 = (Callback1) rememberedCallback8;
                boolean navChanged12 = composer.changed(navigator);
                Object remembered12 = composer.rememberedValue();
                if (navChanged12 || remembered12 == empty) {
                    remembered12 = new NavigatorActionLambda(navigator, (byte) 12);
                    composer.updateRememberedValue(remembered12);
                }
                Callback0 navAction12 = (Callback0) remembered12;
                // The extra and footer height setters and the top-offset setter have no keys, so
                // they keep the first FloatValue instances they captured even if new ones are
                // passed later.
                Object rememberedExtra = composer.rememberedValue();
                if (rememberedExtra == empty) {
                    FloatValue extraHeight = this.extraHeight;
                    rememberedExtra = new FloatStateLambda(extraHeight, (byte) 2);
                    composer.updateRememberedValue(rememberedExtra);
                }
                Callback1 extraHeightSetter = (Callback1) rememberedExtra;
                boolean navChanged13 = composer.changed(navigator);
                Object remembered13 = composer.rememberedValue();
                if (navChanged13 || remembered13 == empty) {
                    remembered13 = new NavigatorActionLambda(navigator, (byte) 13);
                    composer.updateRememberedValue(remembered13);
                }
                PlayerOverlay.show(session, insets, expanded, overlayTop, offsetAction, maximizeAction, closeAction,
                        subtitleEnabled, navCallback8, navAction12, extraHeightSetter, null, (Callback0) remembered13,
                        composer, 0);
                composer.end(false);
            }
            AlignmentValue bottomAlignment = Alignments.bottomCenter;
            BoxScopeImpl boxScope = BoxScopeImpl.instance;
            EmptyModifier emptyModifier = EmptyModifier.instance;
            // The indicator is aligned bottom-center and padded at the bottom by the top bar
            // height in dp. The mask 7 appears to leave the first three padding arguments at their
            // defaults. Its z-index of 110 places it below the bottom bar at 120.
            Modifier indicatorModifier = ComposeUtils.zIndex(NavUi.padding(boxScope.align(emptyModifier, bottomAlignment),
                    0.0F, 0.0F, 0.0F, density.toDp(topBarHeight.getFloatValue()), 7), 110.0F);
            Object rememberedFooter = composer.rememberedValue();
            if (rememberedFooter == empty) {
                FloatValue footerHeight = this.footerHeight;
                rememberedFooter = new FloatStateLambda(footerHeight, (byte) 3);
                composer.updateRememberedValue(rememberedFooter);
            }
            Callback1 footerHeightSetter = (Callback1) rememberedFooter;
            IndicatorModifier indicator = this.indicator;
            float indicatorSize = this.indicatorSize;
            boolean indicatorVisible = this.indicatorVisible;
            IndicatorUi.showIndicator(indicator, indicatorSize, indicatorVisible, navBarHeight, indicatorModifier,
                    footerHeightSetter, composer, 196616);
            Modifier bottomBarBase = boxScope.align(SizeModifiers.fillWidth(emptyModifier, 1.0F), bottomAlignment);
            // The insets cache is fetched but not used further in this body.
            WeakHashMap insetsCache = InsetsCache.views;
            Modifier bottomBarModifier = ComposeUtils.zIndex(
                    InsetsModifiers.insetsPadding(bottomBarBase, InsetsHolder.current(composer).insets), 120.0F);
            Route route = navigator.currentRoute();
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
            boolean playerVisible = ((PlayerUiState) playerUiState.getValue()).visible;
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
            Callback1 routeAction = (Callback1) rememberedRouteAction;
            Object rememberedTopOffset = composer.rememberedValue();
            if (rememberedTopOffset == empty) {
                FloatValue playerTopOffset = this.playerTopOffset;
                rememberedTopOffset = new OffsetLambda(playerTopOffset, topBarHeight, (byte) 8);
                composer.updateRememberedValue(rememberedTopOffset);
            }
            Callback2 topOffsetSetter = (Callback2) rememberedTopOffset;
            boolean playerActionChanged = composer.changed(navigator);
            Object rememberedPlayerAction = composer.rememberedValue();
            if (playerActionChanged || rememberedPlayerAction == empty) {
                rememberedPlayerAction = new PlayerNavigatorLambda(navigator, playerOffset, (byte) 1);
                composer.updateRememberedValue(rememberedPlayerAction);
            }
            Callback1 playerAction = (Callback1) rememberedPlayerAction;
            BottomBar.show(route, routeAction, indicatorSize, topOffsetSetter, insets, playerExpanded,
                    bottomBarModifier, playbackTitle, playbackNumber, playerVisible, playerAction, clickHandler,
                    bottomBarOffset, composer, 3072);
            // Closes the reusable layout node opened before the setters.
            composer.end(true);
        } else {
            // When skipping, the whole group is left as it is and the remembered values stay in
            // place.
            composer.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
