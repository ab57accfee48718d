/*
 * Hosts the Compose screen and feeds it state from outside the UI: a deep-link id and an
 * open-connected-apps flag from the launch intent and later intents, a light/dark decision for the
 * system bars, and foreground and attachment flags for the Discord presence manager. onCreate runs
 * in a fixed order: splash screen, bar styling, super.onCreate, Discord attachment, intent
 * parsing, then setContent. The two MutableState fields are Compose snapshot state, so writes made
 * in onNewIntent can reach content that reads them. The presence manager is built lazily and first
 * touched in onCreate.
 */
package com.soltetor.android;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.discord.socialsdk.DiscordSocialSdkInit;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.NoSuchElementException;

import androidx.activity.ComponentActivity;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.splashscreen.SplashScreen;

import com.soltetor.model.settings.ThemeMode;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.Api30SystemBarsStyler;
import unnamed.Api35SystemBarsStyler;
import unnamed.ConfigChangeView;
import unnamed.DiscordPresenceManager;
import unnamed.DiscordSdkState;
import unnamed.Failure;
import unnamed.MainActivityInjector;
import unnamed.MainContent;
import unnamed.StylerCache;
import unnamed.SystemBarsStyler;
import unnamed.ThemeCheck;
import unnamed.WindowStyleUpdater;

public final class MainActivity extends ComponentActivity {
    public static final int UNSET;
    /**
     * Id parsed from the latest deep link, or null when none is pending; onNewIntent only
     * overwrites it with non-null ids.
     */
    public final MutableState<String> pendingDeepLink = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Set from the open_connected_apps intent extra; onNewIntent can only raise it to true, never
     * lower it back to false.
     */
    public final MutableState<Boolean> openConnectedApps = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final Lazy viewModel;
    public final Lazy sdkState;
    public ThemeMode themeMode;

    static {
        UNSET = 0;
    }

    /**
     * Both lazies use SYNCHRONIZED mode, so each injector runs at most once even if read from
     * several threads; the byte argument picks what each MainActivityInjector produces. sdkState
     * is cast to DiscordPresenceManager wherever it is read.
     */
    public MainActivity() {
        MainActivityInjector viewModelInjector = new MainActivityInjector(this, (byte) 0);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        viewModel = LazyKt.lazy(mode, viewModelInjector);
        sdkState = LazyKt.lazy(mode, new MainActivityInjector(this, (byte) 1));
        // Default until something assigns a setting; isDarkTheme reads whatever value is here at
        // call time.
        themeMode = ThemeMode.DARK;
    }

    public static String parseDeepLinkId(Intent intent) {
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null && (Intrinsics.areEqual(data.getHost(), "streaming.example")
                    || Intrinsics.areEqual(data.getHost(), "www.streaming.example"))) {
                List<String> pathSegments = data.getPathSegments();
                if (!Intrinsics.areEqual(CollectionsKt.getOrNull(pathSegments, 0), "anime")) {
                    List<String> segments = data.getPathSegments();
                    if (!Intrinsics.areEqual(CollectionsKt.getOrNull(segments, 0), "details")) {
                        return null;
                    }
                }
                List<String> segments = data.getPathSegments();
                return (String) CollectionsKt.getOrNull(segments, 1);
            }
        }
        return null;
    }

    /**
     * Ordinal 1 is always light and ordinal 2 always dark; ordinal 0 follows the system by masking
     * uiMode with 0x30 (UI_MODE_NIGHT_MASK) and comparing with 32 (UI_MODE_NIGHT_YES). Any other
     * ordinal throws NoWhenBranchMatchedException.
     */
    public final boolean isDarkTheme(Resources resources) {
        int ordinal = themeMode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return false;
            }
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
        } else if ((resources.getConfiguration().uiMode & 0x30) != 32) {
            // Follow the system night mode
            return false;
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // ── Splash screen theme ───────────────────────────────────────────────
        int sdkInt = Build.VERSION.SDK_INT;
        // Called before super.onCreate so the splash screen is set up before the activity's own
        // creation runs.
        SplashScreen.installSplashScreen(this);

        // ── Edge-to-Edge ─────────────────────────────────────────────────────
        ThemeCheck statusBarCheck = new ThemeCheck(this, (byte) 0);
        // Zero scrim colors for both bars; the ThemeCheck passed as the detector decides, from the
        // Resources, whether each bar is treated as dark.
        SystemBarStyle statusBarStyle = SystemBarStyle.auto(0, 0, statusBarCheck);
        ThemeCheck navigationBarCheck = new ThemeCheck(this, (byte) 1);
        SystemBarStyle navigationBarStyle = SystemBarStyle.auto(0, 0, navigationBarCheck);
        View decorView = getWindow().getDecorView();
        // The styler is picked once per process by API level (35 and up, 30 and up, otherwise the
        // base class) and kept in the static StylerCache, so later activities reuse the same
        // instance.
        SystemBarsStyler styler = StylerCache.styler;
        if (styler == null) {
            if (sdkInt >= 35) {
                styler = new Api35SystemBarsStyler();
            } else if (sdkInt >= 30) {
                styler = new Api30SystemBarsStyler();
            } else {
                styler = new SystemBarsStyler();
            }
            StylerCache.styler = styler;
        }
        WindowStyleUpdater updater = new WindowStyleUpdater(styler, statusBarStyle, navigationBarStyle, this, decorView);
        ViewGroup group = (ViewGroup) decorView;
        // Add a hidden view that reapplies the styles, unless one is already attached
        int index = 0;
        while (true) {
            // Reaching the end of the children means no tagged view exists; the new view is tagged
            // with the styler so the next onCreate on this decor view finds it and adds no second
            // one.
            if (index >= group.getChildCount()) {
                Context context = group.getContext();
                View view = new ConfigChangeView(updater, context);
                view.setTag(styler);
                // 8 is View.GONE; together with setWillNotDraw the view takes no layout space and
                // draws nothing.
                view.setVisibility(8);
                view.setWillNotDraw(true);
                group.addView(view);
                break;
            }
            int next = index + 1;
            View childAt = group.getChildAt(index);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            // Any child whose tag is a SystemBarsStyler counts as already installed, whichever
            // updater it holds.
            if (childAt.getTag() instanceof SystemBarsStyler) {
                break;
            }
            index = next;
        }
        // Applies the bar styles immediately during this onCreate.
        updater.run();
        Window window = getWindow();
        styler.applyWindow(window);

        // ── Discord Social SDK ────────────────────────────────────────────────
        super.onCreate(bundle);
        // First read of sdkState, which builds the presence manager if it does not yet exist.
        DiscordPresenceManager presenceManager = (DiscordPresenceManager) sdkState.getValue();
        MutableStateFlow activityAttached = presenceManager.activityAttached;
        DiscordSdkState state = presenceManager.sdkState;
        boolean attached;
        // When the SDK is disabled, engineActivitySet is left as it was and only the flow receives
        // false.
        if (!state.enabled) {
            attached = false;
        } else {
            Object result;
            try {
                int sdkInitMarker = DiscordSocialSdkInit.a;
                // Looked up reflectively so a missing method only marks the SDK as unavailable
                Method[] methods = DiscordSocialSdkInit.class.getMethods();
                int length = methods.length;
                int methodIndex = 0;
                // Takes the first public method named setEngineActivity with one parameter; a
                // static one is invoked with no receiver, otherwise on the object in the public
                // static INSTANCE field. No match throws NoSuchElementException, which, like any
                // invoke or field failure, is caught and becomes a Failure.
                while (true) {
                    if (methodIndex >= length) {
                        throw new NoSuchElementException("Array contains no element matching the predicate.");
                    }
                    Method method = methods[methodIndex];
                    if (Intrinsics.areEqual(method.getName(), "setEngineActivity") && method.getParameterCount() == 1) {
                        result = method.invoke(Modifier.isStatic(method.getModifiers()) ? null
                                : DiscordSocialSdkInit.class.getField("INSTANCE").get(null), this);
                        break;
                    }
                    methodIndex++;
                }
            } catch (Throwable e) {
                result = new Failure(e);
            }
            // Only a completed lookup and call counts as attached; the method's return value is
            // otherwise ignored.
            state.engineActivitySet = !(result instanceof Failure);
            attached = state.engineActivitySet;
        }
        Boolean attachedValue = attached;
        // Published on every onCreate, including false when disabled, so observers see the state
        // for the current activity.
        activityAttached.setValue(attachedValue);

        // ── Deep links ────────────────────────────────────────────────────────
        String deepLinkId = parseDeepLinkId(getIntent());
        pendingDeepLink.setValue(deepLinkId);
        boolean openApps = getIntent().getBooleanExtra("open_connected_apps", false);
        openConnectedApps.setValue(openApps);
        // Removed after reading so later reads of this same intent report false.
        getIntent().removeExtra("open_connected_apps");
        MainContent content = new MainContent(this, (byte) 0);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(168424188, true, content));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the launch
        // one.
        setIntent(intent);
        // The extra is removed once consumed so the stored intent no longer carries it.
        if (intent.getBooleanExtra("open_connected_apps", false)) {
            openConnectedApps.setValue(Boolean.TRUE);
            intent.removeExtra("open_connected_apps");
        }
        String deepLinkId = parseDeepLinkId(intent);
        // An intent without a matching deep link leaves any pending id in place rather than
        // clearing it.
        if (deepLinkId != null) {
            pendingDeepLink.setValue(deepLinkId);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        MutableStateFlow foreground = ((DiscordPresenceManager) sdkState.getValue()).foreground;
        Boolean value = Boolean.TRUE;
        // Marks the app as visible to the presence manager while the activity is started.
        foreground.setValue(value);
    }

    @Override
    public final void onStop() {
        MutableStateFlow foreground = ((DiscordPresenceManager) sdkState.getValue()).foreground;
        Boolean value = Boolean.FALSE;
        // Cleared before super.onStop, mirroring onStart, which sets it after super.onStart.
        foreground.setValue(value);
        super.onStop();
    }
}
