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

import unnamed.Api30SystemBarsStyler;
import unnamed.Api35SystemBarsStyler;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.ComposableLambda;
import unnamed.ComposeHost;
import unnamed.ConfigChangeView;
import unnamed.DiscordPresenceManager;
import unnamed.DiscordSdkState;
import unnamed.Errors;
import unnamed.Failure;
import unnamed.KotlinHelpers;
import unnamed.LazyRef;
import unnamed.LegacySplashTheme;
import unnamed.ListAccess;
import unnamed.LockMode;
import unnamed.MainActivityInjector;
import unnamed.MainContent;
import unnamed.SplashThemeApi31;
import unnamed.StateFactory;
import unnamed.StateHolder;
import unnamed.StylerCache;
import unnamed.SystemBarsStyler;
import unnamed.SystemBarsUpdater;
import unnamed.ThemeCheck;
import unnamed.ThemeMode;
import unnamed.ValueFlow;
import unnamed.WindowStyler;

/**
 * The main screen holds the pending deep link id and the connected-apps flag as observable state
 * for the composed content.
 */
public final class MainActivity extends BaseActivity {
    public static final int UNSET;
    public final StateHolder pendingDeepLink = StateFactory.mutableStateOf(null);
    public final StateHolder openConnectedApps = StateFactory.mutableStateOf(Boolean.FALSE);
    public final LazyRef viewModel;
    public final LazyRef sdkState;
    public ThemeMode themeMode;

    static {
        UNSET = 0;
    }

    public MainActivity() {
        MainActivityInjector viewModelInjector = new MainActivityInjector(this, (byte) 0);
        LockMode mode = LockMode.SYNCHRONIZED;
        // Both dependencies are resolved lazily under a lock, so the first access from any thread
        // creates them exactly once.
        viewModel = KotlinHelpers.lazy(mode, viewModelInjector);
        sdkState = KotlinHelpers.lazy(mode, new MainActivityInjector(this, (byte) 1));
        // The default is dark until some other code changes it.
        themeMode = ThemeMode.DARK;
    }

    /**
     * Returns the second path segment for links on either host whose first segment is "anime" or
     * "details". For example, a link on streaming.example with the path /anime/42 gives "42". A
     * link with only one segment gives null, and so does any other host, other first segment, or
     * missing data.
     */
    public static String parseDeepLinkId(Intent intent) {
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null && (KotlinHelpers.areEqual(data.getHost(), "streaming.example")
                    || KotlinHelpers.areEqual(data.getHost(), "www.streaming.example"))) {
                List<String> pathSegments = data.getPathSegments();
                if (!KotlinHelpers.areEqual(ListAccess.getOrNull(0, pathSegments), "anime")) {
                    List<String> segments = data.getPathSegments();
                    if (!KotlinHelpers.areEqual(ListAccess.getOrNull(0, segments), "details")) {
                        return null;
                    }
                }
                List<String> segments = data.getPathSegments();
                return (String) ListAccess.getOrNull(1, segments);
            }
        }
        return null;
    }

    /**
     * The first ordinal follows the system night-mode bits (mask 0x30, night value 32). The second
     * ordinal is always light, and the third is always dark.
     */
    public final boolean isDarkTheme(Resources resources) {
        int ordinal = themeMode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return false;
            }
            if (ordinal != 2) {
                Errors.noWhenBranchMatched();
                return false;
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
        (sdkInt >= 31 ? new SplashThemeApi31(this) : new LegacySplashTheme(this, (byte) 3)).install();

        // ── Edge-to-Edge ─────────────────────────────────────────────────────
        ThemeCheck statusBarCheck = new ThemeCheck(this, (byte) 0);
        BarStyle statusBarStyle = new BarStyle(statusBarCheck);
        ThemeCheck navigationBarCheck = new ThemeCheck(this, (byte) 1);
        BarStyle navigationBarStyle = new BarStyle(navigationBarCheck);
        View decorView = getWindow().getDecorView();
        // The styler depends only on the API level, so it is built once and shared across
        // activities.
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
        SystemBarsUpdater updater = new SystemBarsUpdater(styler, statusBarStyle, navigationBarStyle, this, decorView);
        ViewGroup group = (ViewGroup) decorView;
        // Add a hidden view that reapplies the styles, unless one is already attached
        int index = 0;
        while (true) {
            if (index >= group.getChildCount()) {
                Context context = group.getContext();
                View view = new ConfigChangeView(updater, context);
                view.setTag(styler);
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
            if (childAt.getTag() instanceof WindowStyler) {
                break;
            }
            index = next;
        }
        // The styles are applied once right away; the hidden view covers later configuration
        // changes.
        updater.run();
        Window window = getWindow();
        styler.applyWindow(window);

        // ── Discord Social SDK ────────────────────────────────────────────────
        super.onCreate(bundle);
        DiscordPresenceManager presenceManager = (DiscordPresenceManager) sdkState.getValue();
        ValueFlow activityAttached = presenceManager.activityAttached;
        DiscordSdkState state = presenceManager.sdkState;
        boolean attached;
        // When the SDK is disabled, the activity is reported as not attached and no call into the
        // SDK is made.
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
                while (true) {
                    if (methodIndex >= length) {
                        throw new NoSuchElementException("Array contains no element matching the predicate.");
                    }
                    Method method = methods[methodIndex];
                    if (KotlinHelpers.areEqual(method.getName(), "setEngineActivity") && method.getParameterCount() == 1) {
                        result = method.invoke(Modifier.isStatic(method.getModifiers()) ? null
                                : DiscordSocialSdkInit.class.getField("INSTANCE").get(null), this);
                        break;
                    }
                    methodIndex++;
                }
            } catch (Throwable e) {
                // Any failure marks the engine activity as not set, including a missing method, a
                // missing INSTANCE field, or an exception from the call itself.
                result = new Failure(e);
            }
            state.engineActivitySet = !(result instanceof Failure);
            attached = state.engineActivitySet;
        }
        Boolean attachedValue = attached;
        activityAttached.updateState(null, attachedValue);

        // ── Deep links ────────────────────────────────────────────────────────
        String deepLinkId = parseDeepLinkId(getIntent());
        pendingDeepLink.setValue(deepLinkId);
        // The extra is removed after it is read, so re-reading this intent later does not reopen
        // the connected apps.
        boolean openApps = getIntent().getBooleanExtra("open_connected_apps", false);
        openConnectedApps.setValue(openApps);
        getIntent().removeExtra("open_connected_apps");
        MainContent content = new MainContent(this, (byte) 0);
        ComposeHost.setContent(this, new ComposableLambda(168424188, true, content));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Unlike onCreate, a new intent without the extra or without a link leaves the current
        // state unchanged instead of clearing it.
        if (intent.getBooleanExtra("open_connected_apps", false)) {
            openConnectedApps.setValue(Boolean.TRUE);
            intent.removeExtra("open_connected_apps");
        }
        String deepLinkId = parseDeepLinkId(intent);
        if (deepLinkId != null) {
            pendingDeepLink.setValue(deepLinkId);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ValueFlow foreground = ((DiscordPresenceManager) sdkState.getValue()).foreground;
        Boolean value = Boolean.TRUE;
        foreground.updateState(null, value);
    }

    @Override
    public final void onStop() {
        // Foreground is cleared before the superclass stop runs, mirroring onStart where it is set
        // after.
        ValueFlow foreground = ((DiscordPresenceManager) sdkState.getValue()).foreground;
        Boolean value = Boolean.FALSE;
        foreground.updateState(null, value);
        super.onStop();
    }
}
