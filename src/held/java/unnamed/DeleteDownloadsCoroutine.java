/*
 * Runs download cleanup as a coroutine body. When the request flag is false, it removes the
 * config-store entries keyed by the locations of the first two files. It then deletes the third
 * file whatever the flag is. When the flag is true, it also deletes every partial file the service
 * lists for groupKey. The three holders are read only when invokeSuspend runs, so values put into
 * them after construction are the ones acted on.
 */
package unnamed;

import com.soltetor.download.service.ExternalDownloadService;

import java.io.File;
import java.util.Iterator;

public final class DeleteDownloadsCoroutine extends SuspendLambda2 implements Function2 {
    public final Flag2 request;
    public final ValueHolder2 firstFile;
    public final ValueHolder2 secondFile;
    public final ValueHolder2 thirdFile;
    public final ExternalDownloadService service;
    public final String groupKey;

    public DeleteDownloadsCoroutine(Flag2 request, ValueHolder2 firstFile, ValueHolder2 secondFile, ValueHolder2 thirdFile, ExternalDownloadService service, String groupKey, Continuation continuation) {
        super(2, continuation);
        this.request = request;
        this.firstFile = firstFile;
        this.secondFile = secondFile;
        this.thirdFile = thirdFile;
        this.service = service;
        this.groupKey = groupKey;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create ignores its object argument, so the copy differs from this instance only in the
        // continuation it is bound to.
        ExternalDownloadService service = this.service;
        String groupKey = this.groupKey;
        return new DeleteDownloadsCoroutine(this.request, this.firstFile, this.secondFile, this.thirdFile, service, groupKey, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this scope and continuation, then runs its body at once.
        DeleteDownloadsCoroutine coroutine = (DeleteDownloadsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke returns Unit as soon as cleanup has run.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any entry is removed or any file is
        // deleted.
        ResultUtils.throwOnFailure(obj);
        // Config entries are dropped only for a false flag; either first-file or second-file
        // holder may be empty, and an empty one is skipped.
        if (!this.request.value) {
            FileInfo fileInfo = (FileInfo) this.firstFile.value;
            if (fileInfo != null) {
                this.service.getConfigStore().remove(fileInfo.location.toString());
            }
            FileInfo fileInfo2 = (FileInfo) this.secondFile.value;
            if (fileInfo2 != null) {
                this.service.getConfigStore().remove(fileInfo2.location.toString());
            }
        }
        File file = (File) this.thirdFile.value;
        if (file != null) {
            file.delete();
        }
        // The same flag that skipped the config removal above now selects deleting the group's
        // partial files.
        if (this.request.value) {
            Iterator it = this.service.getPartialFiles(this.groupKey).iterator();
            while (it.hasNext()) {
                ((File) it.next()).delete();
            }
        }
        return Unit.INSTANCE;
    }
}
