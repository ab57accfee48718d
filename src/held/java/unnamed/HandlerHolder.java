/*
 * Plain mutable pair of a DownloadListener and an Android Handler, both null until assigned.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
    public DownloadListener controller;
    public Handler handler;
}
