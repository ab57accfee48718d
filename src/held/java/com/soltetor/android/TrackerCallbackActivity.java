package com.soltetor.android;

import android.content.Intent;
import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposeHost;
import unnamed.CoroutineLauncher;
import unnamed.DefaultContent;
import unnamed.KotlinHelpers;
import unnamed.LazyRef;
import unnamed.LifecycleScopes;
import unnamed.LockMode;
import unnamed.TrackerCallbackTask;
import unnamed.TrackerInjector;

/**
 * Handles tracker callback links and passes them to a background task.
 */
public final class TrackerCallbackActivity extends BaseActivity {
    public static final int UNSET;
    public final LazyRef deepLinkHandler;

    static {
        UNSET = 0;
    }

    public TrackerCallbackActivity() {
        TrackerInjector injector = new TrackerInjector(this, (byte) 1);
        deepLinkHandler = KotlinHelpers.lazy(LockMode.SYNCHRONIZED, injector);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1. Capture the data before clearing it
        Intent intent = getIntent();
        // The URI and the VIEW check are read first, because the data is cleared below.
        String capturedUri = intent != null ? intent.getDataString() : null;
        Intent actionIntent = getIntent();
        boolean isViewAction = KotlinHelpers.areEqual(actionIntent != null ? actionIntent.getAction() : null, "android.intent.action.VIEW");

        // 2. Clear the intent data
        getIntent().setData(null);

        // 3. Show the default content
        ComposeHost.setContent(this, DefaultContent.CONTENT);

        // 4. Process the callback in the lifecycle scope
        CoroutineLauncher.launch(LifecycleScopes.of(this), null, null, new TrackerCallbackTask((byte) 4, null, capturedUri, this, isViewAction), 3);
    }
}
