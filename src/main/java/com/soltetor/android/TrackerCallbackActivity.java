/*
 * Receives a tracker callback URI, hands it with the VIEW-action check to a TrackerCallbackTask in
 * the lifecycle scope, and shows default content meanwhile.
 */
package com.soltetor.android;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CoroutineLauncher;
import unnamed.DefaultContent;
import unnamed.TrackerCallbackTask;
import unnamed.TrackerInjector;

public final class TrackerCallbackActivity extends ComponentActivity {
    public static final int UNSET;
    public final Lazy deepLinkHandler;

    static {
        UNSET = 0;
    }

    public TrackerCallbackActivity() {
        TrackerInjector injector = new TrackerInjector(this, (byte) 1);
        // SYNCHRONIZED mode means TrackerInjector runs at most once, on the first read.
        deepLinkHandler = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, injector);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1. Capture the data before clearing it
        Intent intent = getIntent();
        // The data string and the VIEW check are copied into locals first because the intent data
        // is cleared next; the task receives these copies.
        String capturedUri = intent != null ? intent.getDataString() : null;
        Intent actionIntent = getIntent();
        boolean isViewAction = Intrinsics.areEqual(actionIntent != null ? actionIntent.getAction() : null, "android.intent.action.VIEW");

        // 2. Clear the intent data
        getIntent().setData(null);

        // 3. Show the default content
        ComponentActivityKt.setContent(this, null, DefaultContent.CONTENT);

        // 4. Process the callback in the lifecycle scope
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new TrackerCallbackTask((byte) 4, null, capturedUri, this, isViewAction), 3);
    }
}
