/*
 * Holds what is needed to load one named asset, with a target file, and reports results through a
 * listener on an executor. The constructor picks magic bytes by SDK level. openAssetStream opens
 * the asset through its file descriptor. postEvent wraps a typed payload in a LoaderEvent and runs
 * it on the executor.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public final Executor executor;
    public final LoaderListener listener;
    public final String assetName;
    public final File targetFile;
    public final byte[] magicBytes;
    public boolean loaded = false;
    public byte[] buffer;
    public AssetChunk[] chunks;

    public AssetFileLoader(AssetManager assetManager, Executor executor, LoaderListener listener, String assetName, File targetFile) {
        this.executor = executor;
        this.listener = listener;
        this.assetName = assetName;
        this.targetFile = targetFile;
        byte[] magic = null;
        // SDK 31 and above get one magic array and 29 or 30 get another; any older level leaves
        // magicBytes null.
        if (Build.VERSION.SDK_INT >= 31) {
            magic = ScopeUtils.MAGIC_API_31;
        } else if (Build.VERSION.SDK_INT == 29 || Build.VERSION.SDK_INT == 30) {
            magic = ScopeUtils.MAGIC_API_29;
        }

        this.magicBytes = magic;
    }

    public final FileInputStream openAssetStream(AssetManager assetManager, String name) throws IOException {
        try {
            return assetManager.openFd(name).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // A not-found error whose message mentions compression is reported to the listener;
            // every not-found case then returns null instead of throwing.
            if (message != null && message.contains("compressed")) {
                listener.onAssetCompressed();
            }
            return null;
        }
    }

    public final void postEvent(int type, Serializable data) {
        LoaderEvent event = new LoaderEvent(this, type, data);


        executor.execute(event);
    }
}
