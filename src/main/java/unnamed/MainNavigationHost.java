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

import java.util.WeakHashMap;

public abstract class MainNavigationHost {
    public static final es7 ROUTE_HIDE_SPRING = oq3.P(300, 2, i82.a);

    public static final void MainNavigationContent(int changed, tx2 onBack, tx2 onSearch, lz composer, String routeKey, boolean visible) {
        d8 modifierM;
        composer.h0(-471192349);
        int mask = (composer.f(routeKey) ? (byte) 4 : (byte) 2) | changed | (composer.h(onBack) ? (byte) 32 : (byte) 16) | (composer.g(visible) ? 256 : 128) | (composer.h(onSearch) ? 2048 : 1024);
        if (!composer.W(mask & 1, (mask & 1171) != 1170)) {
            composer.Z();
            yz5 scopeUpdateU = composer.u();
            if (scopeUpdateU != null) {
                scopeUpdateU.d = new MainNavigationRestart(routeKey, onBack, visible, onSearch, changed);
                return;
            }
            return;
        }
        a82 textInputAdapter = xb.b;
        Context context = (Context) composer.j(textInputAdapter);
        boolean contextChanged = composer.h(context);
        Object objR = com.soltetor.android.R();
        fb9 sentinelType = v71.a;
        if (contextChanged || objR == sentinelType) {
            objR = new ContextLambda(context, (byte) 2);
            composer.p0(objR);
        }
        tx2 function0 = (tx2) objR;
        NavigatorState navigatorState = (NavigatorState) ed9.P(NavigatorState.class.getName().hashCode(), function0, composer, 0);
        z48 viewModelStoreOwnerRepositoryAccess = cb4.a(composer);
        if (viewModelStoreOwnerRepositoryAccess == null) {
            nl1.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return;
        }
        eg1 defaultViewModelCreationExtras = we5.x(viewModelStoreOwnerRepositoryAccess);
        hf6 scopeRefA = lz3.a(composer);
        ThemeColors viewModel = (ThemeColors) gj1.O(g16.a(ThemeColors.class), viewModelStoreOwnerRepositoryAccess.getViewModelStore(), null, defaultViewModelCreationExtras, scopeRefA, null);
        z48 viewModelStoreOwnerRepositoryAccess2 = cb4.a(composer);
        if (viewModelStoreOwnerRepositoryAccess2 == null) {
            nl1.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return;
        }
        eg1 defaultViewModelCreationExtras2 = we5.x(viewModelStoreOwnerRepositoryAccess2);
        hf6 scopeRefA2 = lz3.a(composer);
        SessionHolder viewModel2 = (SessionHolder) gj1.O(g16.a(SessionHolder.class), viewModelStoreOwnerRepositoryAccess2.getViewModelStore(), null, defaultViewModelCreationExtras2, scopeRefA2, null);
        z48 viewModelStoreOwnerRepositoryAccess3 = cb4.a(composer);
        if (viewModelStoreOwnerRepositoryAccess3 == null) {
            nl1.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return;
        }
        eg1 defaultViewModelCreationExtras3 = we5.x(viewModelStoreOwnerRepositoryAccess3);
        hf6 scopeRefA3 = lz3.a(composer);
        WatchHistoryViewModel viewModel3 = (WatchHistoryViewModel) gj1.O(g16.a(WatchHistoryViewModel.class), viewModelStoreOwnerRepositoryAccess3.getViewModelStore(), null, defaultViewModelCreationExtras3, scopeRefA3, null);
        z48 viewModelStoreOwnerRepositoryAccess4 = cb4.a(composer);
        if (viewModelStoreOwnerRepositoryAccess4 == null) {
            nl1.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return;
        }
        eg1 defaultViewModelCreationExtras4 = we5.x(viewModelStoreOwnerRepositoryAccess4);
        hf6 scopeRefA4 = lz3.a(composer);
        SearchViewModel searchViewModel = (SearchViewModel) gj1.O(g16.a(SearchViewModel.class), viewModelStoreOwnerRepositoryAccess4.getViewModelStore(), null, defaultViewModelCreationExtras4, scopeRefA4, null);
        z07 atomicMapData = searchViewModel.uiState;
        z48 viewModelStoreOwnerRepositoryAccess5 = cb4.a(composer);
        if (viewModelStoreOwnerRepositoryAccess5 == null) {
            nl1.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return;
        }
        eg1 defaultViewModelCreationExtras5 = we5.x(viewModelStoreOwnerRepositoryAccess5);
        hf6 scopeRefA5 = lz3.a(composer);
        ChannelOwner viewModel4 = (ChannelOwner) gj1.O(g16.a(ChannelOwner.class), viewModelStoreOwnerRepositoryAccess5.getViewModelStore(), null, defaultViewModelCreationExtras5, scopeRefA5, null);
        z48 viewModelStoreOwnerRepositoryAccess6 = cb4.a(composer);
        if (viewModelStoreOwnerRepositoryAccess6 == null) {
            nl1.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return;
        }
        eg1 defaultViewModelCreationExtras6 = we5.x(viewModelStoreOwnerRepositoryAccess6);
        hf6 scopeRefA6 = lz3.a(composer);
        UpdateFlows viewModel5 = (UpdateFlows) gj1.O(g16.a(UpdateFlows.class), viewModelStoreOwnerRepositoryAccess6.getViewModelStore(), null, defaultViewModelCreationExtras6, scopeRefA6, null);
        hf6 scopeRefA7 = lz3.a(composer);
        boolean zF = composer.f(null) | composer.f(scopeRefA7);
        Object objR2 = com.soltetor.android.R();
        if (zF || objR2 == sentinelType) {
            objR2 = scopeRefA7.d(g16.a(TrackerConnector.class), null, null);
            composer.p0(objR2);
        }
        TrackerConnector trackerConnector = (TrackerConnector) objR2;
        w07 playerState = n60.q(atomicMapData, composer);
        ky4 themeColorsState = n60.q(viewModel5.e, composer);
        ky4 state = n60.q(atomicMapData, composer);
        PlaybackState playbackState = ((PlayerState) state.getValue()).b;
        PlaybackStateActive playbackStateActive = playbackState instanceof PlaybackStateActive ? (PlaybackStateActive) playbackState : null;
        PlaybackItem playbackItem = playbackStateActive != null ? (PlaybackItem) playbackStateActive.a : null;
        SettingsState settingsState = ((PlayerState) state.getValue()).H;
        boolean z = (mask & 896) == 256 | composer.f(navigatorState) | (mask & 7168) == 2048;
        Object objR3 = com.soltetor.android.R();
        if (z || objR3 == sentinelType) {
            objR3 = new VisibilityChangeLambda(visible, navigatorState, onSearch, null);
            composer.p0(objR3);
        }
        p73.g((jy2) objR3, composer, Boolean.valueOf(visible));
        Boolean boolValueOf = settingsState.e;
        boolean zF2 = composer.h(settingsState) | composer.f(navigatorState);
        Object objR4 = com.soltetor.android.R();
        if (zF2 || objR4 == sentinelType) {
            objR4 = new SuspendTask2(settingsState, navigatorState, null, (byte) 1);
            composer.p0(objR4);
        }
        p73.g((jy2) objR4, composer, boolValueOf);
        boolean zBooleanValue = ((PlayerState) playerState.getValue()).c;
        boolean zBooleanValue2 = ((PlayerState) playerState.getValue()).d;
        boolean zBooleanValue3 = ((PlayerState) playerState.getValue()).e;
        composer.f0(-363902765);
        boolean zBooleanValue4;
        // The effect needs API 31, a started lifecycle, hardware acceleration and no power-save mode.
        if (zBooleanValue3 && Build.VERSION.SDK_INT >= 31) {
            Context effectContext = (Context) composer.j(textInputAdapter);
            View view = (View) composer.j(xb.f);
            w07 lifecycleState = ug0.o(((j74) composer.j(ua4.a)).getLifecycle(), composer);
            boolean effectContextChanged = composer.f(effectContext);
            Object powerManagerSlot = com.soltetor.android.R();
            if (effectContextChanged || powerManagerSlot == sentinelType) {
                powerManagerSlot = (PowerManager) effectContext.getSystemService(PowerManager.class);
                composer.p0(powerManagerSlot);
            }
            PowerManager manager = (PowerManager) powerManagerSlot;
            boolean managerChanged = composer.f(manager);
            Object powerSaveSlot = com.soltetor.android.R();
            if (managerChanged || powerSaveSlot == sentinelType) {
                powerSaveSlot = l16.m(manager != null && manager.isPowerSaveMode());
                composer.p0(powerSaveSlot);
            }
            w07 powerSaveMode = (ky4) powerSaveSlot;
            boolean observerChanged = composer.f(powerSaveMode) | composer.h(manager) | composer.h(effectContext);
            Object powerSaveObserver = com.soltetor.android.R();
            if (observerChanged || powerSaveObserver == sentinelType) {
                powerSaveObserver = new PowerSaveLambda(effectContext, manager, powerSaveMode, (byte) 0);
                composer.p0(powerSaveObserver);
            }
            p73.d(effectContext, manager, (vx2) powerSaveObserver, composer);
            zBooleanValue4 = ((y64) lifecycleState.getValue()).compareTo(y64.STARTED) >= 0 && view.isHardwareAccelerated()
                    && !(Boolean) powerSaveMode.getValue();
            composer.q(false);
        } else {
            composer.q(false);
            zBooleanValue4 = false;
        }
        if (zBooleanValue4) {
            composer.f0(-1844223730);
            modifierM = sc5.W(navigatorState.c(), composer);
            composer.q(false);
        } else {
            composer.f0(-1336313382);
            composer.q(false);
            modifierM = null;
        }
        boolean zBooleanValue5 = ((PlayerState) playerState.getValue()).l;
        boolean zBooleanValue6 = ((PlayerState) playerState.getValue()).m;
        boolean zBooleanValue7 = ((PlayerState) playerState.getValue()).n;
        GestureDetector gestureDetectorM0value = ((PlayerState) playerState.getValue()).o;
        boolean zBooleanValue8 = ((PlayerState) playerState.getValue()).p;
        boolean zBooleanValue9 = ((PlayerState) playerState.getValue()).q;
        ky4 mutableStateRememberUpdatedState = l16.n(Boolean.valueOf(zBooleanValue), composer);
        ky4 mutableStateRememberUpdatedState2 = l16.n(Boolean.valueOf(zBooleanValue2), composer);
        Context context2 = (Context) composer.j(textInputAdapter);
        Object objR5 = com.soltetor.android.R();
        if (objR5 == sentinelType) {
            objR5 = l16.m(AvailabilityStatus.Available);
            composer.p0(objR5);
        }
        ky4 mutableState2 = (ky4) objR5;
        Object objR6 = com.soltetor.android.R();
        if (objR6 == sentinelType) {
            objR6 = l16.m(VisibilityState.Hidden);
            composer.p0(objR6);
        }
        ky4 mutableState22 = (ky4) objR6;
        boolean zH = composer.h(context2);
        Object objR7 = com.soltetor.android.R();
        if (zH || objR7 == sentinelType) {
            objR7 = new ConnectivityLambda(context2, mutableState2, (byte) 0);
            composer.p0(objR7);
        }
        p73.c(context2, (vx2) objR7, composer);
        AvailabilityStatus value = (AvailabilityStatus) mutableState2.getValue();
        Object objR8 = com.soltetor.android.R();
        if (objR8 == sentinelType) {
            objR8 = new AvailabilityLambda(mutableState2, mutableState22, null, (byte) 1);
            composer.p0(objR8);
        }
        p73.g((jy2) objR8, composer, value);
        VisibilityState value2 = (VisibilityState) mutableState22.getValue();
        Object objR9 = com.soltetor.android.R();
        if (objR9 == sentinelType) {
            objR9 = new qk();
            composer.p0(objR9);
        }
        qk sessionLoader = (qk) objR9;
        Object objR10 = com.soltetor.android.R();
        if (objR10 == sentinelType) {
            objR10 = p73.y(composer);
            composer.p0(objR10);
        }
        hf1 coroutineScope = (hf1) objR10;
        ht1 localThemeSettings = (ht1) composer.j(y81.h);
        boolean z2 = ((Configuration) composer.j(xb.a)).orientation == 2;
        Activity activity = (Activity) composer.j(qa4.a);
        boolean zBooleanValue10 = ((Boolean) composer.j(AppLocals.f)).booleanValue();
        Route currentRoute = navigatorState.b();
        boolean zF3 = composer.h(activity) | composer.g(currentRoute instanceof Route.Auth) | composer.g(zBooleanValue10);
        Object objR11 = com.soltetor.android.R();
        if (zF3 || objR11 == sentinelType) {
            objR11 = new ActivityFlagsLambda(activity, currentRoute instanceof Route.Auth, zBooleanValue10);
            composer.p0(objR11);
        }
        p73.n((tx2) objR11, composer);
        boolean zBooleanValue11 = activity != null ? Boolean.valueOf(activity.isInMultiWindowMode()).booleanValue() : false;
        WeakHashMap weakMap = wf8.w;
        float fA = tp8.c(n86.e(composer).e, composer).a();
        if (zBooleanValue11 && z32.c(fA, 0.0f)) {
            fA = 15.0f;
        }
        Object objR12 = com.soltetor.android.R();
        if (objR12 == sentinelType) {
            objR12 = new xe5(0.0f);
            composer.p0(objR12);
        }
        xe5 dimensionState = (xe5) objR12;
        Object objR13 = com.soltetor.android.R();
        if (objR13 == sentinelType) {
            objR13 = new xe5(0.0f);
            composer.p0(objR13);
        }
        xe5 dimensionState2 = (xe5) objR13;
        Object objR14 = com.soltetor.android.R();
        if (objR14 == sentinelType) {
            objR14 = new xe5(0.0f);
            composer.p0(objR14);
        }
        xe5 dimensionState3 = (xe5) objR14;
        float fH = sessionLoader.a.getValue() != null ? dimensionState3.h() : 0.0f;
        Object objR15 = com.soltetor.android.R();
        if (objR15 == sentinelType) {
            objR15 = new xe5(navigatorState.e() ? 1.0f : 0.0f);
            composer.p0(objR15);
        }
        xe5 dimensionState4 = (xe5) objR15;
        Route currentRoute2 = navigatorState.b();
        byte b2 = (currentRoute2 instanceof Route.ImportExport) || (currentRoute2 instanceof Route.Auth) || (currentRoute2 instanceof Route.EditProfile) || (currentRoute2 instanceof Route.Backup) || (currentRoute2 instanceof Route.ConnectedApps) || (currentRoute2 instanceof Route.About) || (currentRoute2 instanceof Route.Donate) || (currentRoute2 instanceof Route.BugReport) || (currentRoute2 instanceof Route.ExperimentalSettings) || (currentRoute2 instanceof Route.PlayerSettings) || (currentRoute2 instanceof Route.SubtitleSettings) || (currentRoute2 instanceof Route.DownloadSettings) || (currentRoute2 instanceof Route.NotificationSettings) || (currentRoute2 instanceof Route.Search) ? (byte) 1 : (byte) 0;
        w07 flowHolderAnimateFloatInternal = fm.b(b2 != 0 ? 1.0f : 0.0f, ROUTE_HIDE_SPRING, "routeHideProgress", composer, 3120, 20);
        w07 flowHolderAnimateFloatInternal2 = fm.b(navigatorState.a() != null ? 1.0f : 0.0f, ROUTE_HIDE_SPRING, "sessionPresenceProgress", composer, 3120, 20);
        float fFloatValue = ((Number) flowHolderAnimateFloatInternal2.getValue()).floatValue() * (1.0f - dimensionState4.h());
        Object objR16 = com.soltetor.android.R();
        if (objR16 == sentinelType) {
            objR16 = l16.m(Boolean.FALSE);
            composer.p0(objR16);
        }
        ky4 mutableState23 = (ky4) objR16;
        boolean z3 = navigatorState.a() != null;
        boolean z4 = z3 && !navigatorState.e();
        boolean z5 = z4 && z2;
        boolean z6 = z3 && navigatorState.e() && dimensionState4.h() >= 0.999f;
        ky4 mutableStateRememberUpdatedState3 = l16.n(!z3 || navigatorState.e() && dimensionState4.h() >= 1.0f, composer);
        ky4 mutableStateRememberUpdatedState4 = l16.n(Boolean.valueOf((b2 == 0 && dimensionState.h() > 0.0f) && (!z3 || z6)), composer);
        w07 flowHolderAnimateFloatInternal3 = fm.b(((Boolean) mutableState23.getValue()).booleanValue() ? 1.0f : 0.0f, ROUTE_HIDE_SPRING, "animatedScrollHideProgress", composer, 3120, 20);
        float fFloatValue2 = ((Boolean) mutableState23.getValue()).booleanValue() ? 1.0f : 0.0f;
        float fMax = Math.max(fFloatValue, Math.max(((Number) flowHolderAnimateFloatInternal.getValue()).floatValue(), ((Number) flowHolderAnimateFloatInternal3.getValue()).floatValue()));
        float f7 = b2 == 0 ? dimensionState.h() : 0.0f;
        float fH2 = dimensionState.h();
        float fFloatValue3 = (1.0f - ((Number) flowHolderAnimateFloatInternal3.getValue()).floatValue()) * fH2;
        float f = (1.0f - fFloatValue2) * f7;
        String upToDateText = zy5.r(R.string.you_re_up_to_date, composer);
        String errorMessage = zy5.r(R.string.watch_history_remove_error, composer);
        boolean zF4 = composer.h(viewModel3) | composer.f(errorMessage);
        Object objR17 = com.soltetor.android.R();
        if (zF4 || objR17 == sentinelType) {
            objR17 = new SuspendTask(viewModel3, errorMessage, null, (byte) 7);
            composer.p0(objR17);
        }
        p73.h(viewModel3, errorMessage, (jy2) objR17, composer);
        boolean zF5 = (mask & 14) == 4 | composer.f(navigatorState) | (mask & 112) == 32;
        Object objR18 = com.soltetor.android.R();
        if (zF5 || objR18 == sentinelType) {
            objR18 = new RouteKeyLambda(routeKey, navigatorState, onBack, null);
            composer.p0(objR18);
        }
        p73.g((jy2) objR18, composer, routeKey);
        boolean zH2 = composer.h(sessionLoader) | composer.h(coroutineScope);
        Object objR19 = com.soltetor.android.R();
        if (zH2 || objR19 == sentinelType) {
            objR19 = new SuspendTask(sessionLoader, coroutineScope, null, (byte) 8);
            composer.p0(objR19);
        }
        p73.g((jy2) objR19, composer, cv7.a);
        boolean zH3 = composer.h(trackerConnector) | composer.h(sessionLoader) | composer.h(coroutineScope);
        Object objR20 = com.soltetor.android.R();
        if (zH3 || objR20 == sentinelType) {
            objR20 = new CoroutineBlock(trackerConnector, sessionLoader, coroutineScope, null, (byte) 6);
            composer.p0(objR20);
        }
        p73.g((jy2) objR20, composer, trackerConnector);
        Object objR21 = com.soltetor.android.R();
        if (objR21 == sentinelType) {
            objR21 = new TaskSuspendLambda(mutableState23, null, (byte) 0);
            composer.p0(objR21);
        }
        p73.g((jy2) objR21, composer, navigatorState.b());
        Object objR22 = com.soltetor.android.R();
        if (objR22 == sentinelType) {
            objR22 = new BrushColor(mutableStateRememberUpdatedState4, mutableState23);
            composer.p0(objR22);
        }
        BrushColor brushColor = (BrushColor) objR22;
        if (!zBooleanValue4 || currentRoute instanceof Route.Auth || !(fFloatValue < 1.0f)) {
            modifierM = null;
        }
        ky4 mutableStateRememberUpdatedState5 = l16.n(Boolean.valueOf(modifierM != null), composer);
        uu5 capabilitiesA = AppLocals.c.a(zBooleanValue);
        uu5 capabilitiesA2 = AppLocals.d.a(zBooleanValue2);
        uu5 capabilitiesA3 = AppLocals.e.a(zBooleanValue4);
        uu5 capabilitiesA4 = AppLocals.g.a(zBooleanValue5);
        uu5 capabilitiesA5 = AppLocals.h.a(zBooleanValue6);
        uu5 capabilitiesA6 = AppLocals.i.a(zBooleanValue7);
        uu5 capabilitiesA7 = AppLocals.j.a(gestureDetectorM0value);
        uu5 capabilitiesA8 = AppLocals.k.a(zBooleanValue8);
        uu5 capabilitiesA9 = AppLocals.l.a(zBooleanValue9);
        uu5 providedValueA = RouteScreenKt.defaultLocalProvider.a(navigatorState.b);
        dk8.b(new uu5[]{capabilitiesA, capabilitiesA2, capabilitiesA3, capabilitiesA4, capabilitiesA5, capabilitiesA6, capabilitiesA7, capabilitiesA8, capabilitiesA9, providedValueA},
                o55.J(-352308829, new MainNavigationBody(viewModel5, currentRoute instanceof Route.Auth, settingsState, searchViewModel, context, mutableStateRememberUpdatedState5, brushColor, navigatorState, modifierM, localThemeSettings, sessionLoader, fMax, z2, fFloatValue3, playbackItem, z4, fA, value2, z5, viewModel, viewModel2, viewModel3, mutableStateRememberUpdatedState3, mutableStateRememberUpdatedState2, mutableStateRememberUpdatedState, themeColorsState, upToDateText, viewModel4, dimensionState2, f, fH, mutableState23, dimensionState4, dimensionState3, state, dimensionState), composer),
                composer, 48);
        yz5 scopeUpdateU2 = composer.u();
        if (scopeUpdateU2 != null) {
            scopeUpdateU2.d = new MainNavigationRestart(routeKey, onBack, visible, onSearch, changed);
        }
    }
}
