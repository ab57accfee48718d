/*
 * Runs a download under a stored authorization, handing the work to a delegate downloader that the
 * context builds from that authorization. A saved authorization is reused only when it still
 * matches the remote metadata; otherwise a new one is fetched first. If an IOException carries a
 * 401 or 403 response code anywhere in its cause chain, the authorization is refreshed and the
 * delegate run again. A shared cancelled flag is checked between steps, and remove() clears cache
 * entries, source data and the stored metadata file for the item.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AuthorizedDownloader implements e32 {

    public final DownloadContext storage;

    public final DownloadTarget request;

    public final OfflineDownloadMetadata remoteMetadata;

    /**
     * Current authorization; refreshAuthorization reads it before falling back to the metadata
     * store.
     */
    public Authorization authorization;

    /**
     * Volatile so that cancel(), when called from another thread, sees the delegate most recently
     * installed by a refresh.
     */
    public volatile e32 delegate;

    public volatile ju3 cancelHandle;

    /**
     * Set by cancel() and never cleared in this class, so a cancelled instance cannot be
     * restarted.
     */
    public final AtomicBoolean cancelled;

    public AuthorizedDownloader(DownloadContext storage, DownloadTarget request, OfflineDownloadMetadata offlineDownloadMetadata) {
        this.storage = storage;
        this.request = request;
        this.remoteMetadata = offlineDownloadMetadata;
        this.cancelled = new AtomicBoolean(false);
    }

    @Override
    public final void a(n02 downloadSink) throws IOException, InterruptedException {
        // Checked first so that a cancelled download never touches the metadata store.
        if (this.cancelled.get()) {
            throw new InterruptedException();
        }
        if (this.delegate == null) {
            Authorization authorizationY = ((MetadataStore) this.storage.metadataStore).read(this.request.id);
            // A stored authorization is reused only if it is fresh at the current time in epoch
            // seconds and matches the remote metadata on identity, version, sourceKey, language
            // code and streamKey.
            boolean z = authorizationY != null && TypeUtils.isFresh(authorizationY.metadata, System.currentTimeMillis() / 1000) && TypeUtils.identity(authorizationY.metadata).equals(TypeUtils.identity(this.remoteMetadata)) && authorizationY.metadata.version == this.remoteMetadata.version && us3.j(authorizationY.metadata.sourceKey, this.remoteMetadata.sourceKey) && LanguageTags.getLanguageCode(authorizationY.metadata).equals(LanguageTags.getLanguageCode(this.remoteMetadata)) && us3.j(authorizationY.metadata.streamKey, this.remoteMetadata.streamKey);
            if (z) {
                this.authorization = authorizationY;
                this.delegate = this.storage.createDownloader(this.request.id, authorizationY);
            } else {
                // Passing false fetches a new authorization without counting it as a retry.
                refreshAuthorization(false);
            }
        }
        retry:
        while (!this.cancelled.get()) {
            try {
                e32 downloader = this.delegate;
                // Throws IllegalArgumentException if no delegate has been installed.
                if (downloader == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                downloader.a(downloadSink);
                return;
            } catch (IOException e) {
                // An HTTP 401/403 anywhere in the cause chain means the authorization expired: refresh and retry.
                bm6 causes = km6.F(new Function0Marker((byte) 29), e);
                // Walks the cause chain, keeping only errors that carry a response code; D is that
                // code.
                vn2 it = new vn2(new wn2(causes, true, ChainMode.IS_RESPONSE_CODE_ERROR));
                while (it.hasNext()) {
                    int i = ((eg3) it.next()).D;
                    if (i == 401 || i == 403) {
                        refreshAuthorization(true);
                        continue retry;
                    }
                }
                // Any other I/O failure is passed on unchanged.
                throw e;
            }
        }
        // The loop ends only through cancellation, which is reported as an interruption.
        throw new InterruptedException();
    }

    /**
     * When authorization is true, the call counts as a retry. If retryCount is already 2 or more,
     * it reports an error and returns with the delegate unchanged. Otherwise it writes the
     * incremented count before fetching. For example, a count of 1 is stored as 2, and the
     * refreshed authorization also gets 2.
     */
    public final void refreshAuthorization(boolean authorization) throws IOException, InterruptedException {
        if (this.cancelled.get()) {
            throw new InterruptedException();
        }
        Authorization authorization2 = this.authorization;
        if (authorization2 == null) {
            authorization2 = ((MetadataStore) this.storage.metadataStore).read(this.request.id);
        }
        // With no authorization stored, the count starts at 0.
        int iIntValue = authorization2 != null ? authorization2.retryCount : 0;
        if (authorization) {
            if (iIntValue >= 2) {
                NumberUtils.reportError("Download authorization expired repeatedly. Retry this download.");
                return;
            }
            if (authorization2 != null) {
                Authorization authorization3 = Authorization.withRetryCount(authorization2, iIntValue + 1);
                ((MetadataStore) this.storage.metadataStore).write(this.request.id, authorization3);
                this.authorization = authorization3;
            }
        }
        ((p0) this.storage.refreshListener).invoke(this.request.id, Boolean.valueOf(authorization2 != null || !TypeUtils.isLocalOnly(this.remoteMetadata)));
        Authorization refreshed;
        try {
            MergeHelper helper = new MergeHelper(this, authorization2, this.storage, null, (byte) 12);
            // The new authorization keeps the old count, plus one only when this call is a counted
            // retry.
            refreshed = Authorization.withRetryCount((Authorization) kl1.d0(ta2.B, helper), iIntValue + (authorization ? 1 : 0));
        } catch (mj7 e) {
            throw new IOException("Source refresh timed out. Retry this download.", e);
        } catch (CancellationException e) {
            throw new InterruptedException();
        } finally {
            ((p0) this.storage.refreshListener).invoke(this.request.id, Boolean.FALSE);
        }
        // Checked again so that a cancel during the fetch leaves the old cache and stored metadata
        // as they were.
        if (this.cancelled.get()) {
            throw new InterruptedException();
        }
        if (authorization2 != null) {
            OfflineDownloadMetadata metadata = authorization2.metadata;
            if (metadata != null) {
                String str = metadata.cacheKey;
                if (str != null) {
                    this.storage.releaseCache(str);
                }
            }
        }
        // With no earlier authorization and a remote that is not local-only, the source
        // downloader's data is removed.
        if (authorization2 == null && !TypeUtils.isLocalOnly(this.remoteMetadata)) {
            this.storage.createSourceDownloader(this.request, this.remoteMetadata.url).remove();
        }
        ((MetadataStore) this.storage.metadataStore).write(this.request.id, refreshed);
        this.authorization = refreshed;
        // The delegate is replaced last, after the new authorization is written and cached.
        this.delegate = this.storage.createDownloader(this.request.id, refreshed);
    }

    @Override
    public final void cancel() {
        // The flag is set before anything is cancelled, so the retry loop in a() stops instead of
        // refreshing again.
        this.cancelled.set(true);
        ju3 job = this.cancelHandle;
        if (job != null) {
            job.j(null);
        }
        e32 downloader = this.delegate;
        if (downloader != null) {
            downloader.cancel();
        }
    }

    @Override
    public final void remove() {
        Object objY;
        DownloadTarget target = this.request;
        DownloadContext context = this.storage;
        try {
            objY = ((MetadataStore) context.metadataStore).read(target.id);
        } catch (Throwable th) {
            // A failed read is wrapped in k76 and then treated below as having no authorization.
            objY = new k76(th);
        }
        Authorization authorization = (Authorization) (objY instanceof k76 ? null : objY);
        String strS = TypeUtils.cachePrefix(target.id);
        HashSet hashSetH = ((at6) context.cache).h();
        // Matching keys are gathered into a list before l is called on each, so no key is removed
        // while the set is being iterated.
        ArrayList arrayList = new ArrayList();
        Iterator it = hashSetH.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (i37.M((String) next, strS, false)) {
                arrayList.add(next);
            }
        }
        at6 cache = (at6) context.cache;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            cache.l((String) arrayList.get(i));
        }
        // With an authorization, only its cache key is released; without one, the source download
        // is removed.
        if (authorization != null) {
            String str = authorization.metadata.cacheKey;
            if (str != null) {
                context.releaseCache(str);
            }
        } else {
            context.createSourceDownloader(target, this.remoteMetadata.url).remove();
        }
        MetadataStore metadataStore = (MetadataStore) context.metadataStore;
        // The metadata file is deleted while holding the store's lock.
        synchronized (metadataStore.lock) {
            metadataStore.file(target.id).delete();
        }
    }
}
