/*
 * Suspend lambda that saves a finished video file into download storage and, if a subtitle file
 * exists, saves that file as well. create copies every captured value into a new instance bound to
 * the given scope, and invoke runs that copy's invokeSuspend at once. Results pass through shared
 * holders: subtitleFileRef is read, while videoResultRef and subtitleResultRef are written with
 * the FileInfo from each save. Both saves go through service.getConfigStore().saveToDownloads,
 * into targetFolder under the request's destinationTreeUri.
 */
package unnamed;

import com.soltetor.download.service.ExternalDownloadService;

import java.io.File;

public final class FetchMediaCoroutine extends SuspendLambdaBase implements TwoArgFunction {
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScopeHandle, so the lambda must be
     * started through create or invoke.
     */
    public Object scope;
    public final ValueHolder2 videoResultRef;
    public final ExternalDownloadService service;
    public final File videoFile;
    public final String videoFileName;
    public final String targetFolder;
    public final ExternalDownloadRecord record;
    public final ValueHolder2 subtitleFileRef;
    public final ValueHolder2 subtitleResultRef;

    public FetchMediaCoroutine(final ValueHolder2 holder, final ExternalDownloadService service, final File videoFile, final String videoFileName, final String targetFolder, final ExternalDownloadRecord record, final ValueHolder2 holder2, final ValueHolder2 holder3, final SuspendContinuation continuation) {
        // Arity 2 matches the two arguments of invoke.
        super(2, continuation);
        this.videoResultRef = holder;
        this.service = service;
        this.videoFile = videoFile;
        this.videoFileName = videoFileName;
        this.targetFolder = targetFolder;
        this.record = record;
        this.subtitleFileRef = holder2;
        this.subtitleResultRef = holder3;
    }

    @Override
    public final SuspendContinuation create(final Object value, final SuspendContinuation consumer) {
        FetchMediaCoroutine coroutine = new FetchMediaCoroutine(this.videoResultRef, this.service, this.videoFile,
                this.videoFileName, this.targetFolder, this.record, this.subtitleFileRef, this.subtitleResultRef, consumer);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(final Object input, final Object result) {
        // The value from invokeSuspend is dropped; callers always get Unit.
        FetchMediaCoroutine coroutine = (FetchMediaCoroutine) this.create((CoroutineScopeHandle) input, (SuspendContinuation) result);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineScopeHandle scope = (CoroutineScopeHandle) this.scope;
        // A failed resume value is rethrown here, before any file is saved.
        ResultUtils.throwOnFailure(result);
        final CoroutineContext2 context = scope.getCoroutineContext();
        final ExternalDownloadService service = this.service;
        final DownloadStorage storage = service.getConfigStore();
        final ExternalDownloadRequest request = this.record.request;
        final String path = request.destinationTreeUri;
        // Tag 0 for the video save; the subtitle save below uses tag 1 with the same context.
        final SuspendedVoidAction path2 = new SuspendedVoidAction(context, (byte) 0);
        // The video is always saved as "video/mp4" under videoFileName, and its FileInfo is
        // published before the subtitle is looked at.
        final FileInfo info = storage.saveToDownloads(this.videoFile, this.videoFileName, "video/mp4", this.targetFolder, path, path2);
        this.videoResultRef.value = info;
        // Read only after the video save; null means there is no subtitle, and the method goes
        // straight to the final context check.
        final File subtitleFile = (File) this.subtitleFileRef.value;
        if (subtitleFile != null) {
            final ExternalSubtitleRequest subtitle = request.subtitle;
            // A subtitle file without subtitle data in the request is logged and ends the call
            // with null instead of Unit; the video result is already stored.
            if (subtitle == null) {
                Logger.log("Required value was null.");
                return null;
            }
            final DownloadStorage configStore = service.getConfigStore();
            final String title = subtitle.fileName;
            String assTitle;
            // The name's suffix is tested case-insensitively (third argument true), in order, and
            // the first match picks the MIME type; one branch gives "application/x-subrip", and a
            // name matching none falls back to "text/plain".
            if (ConfigReader.endsWith(title, "", true)) {
                assTitle = "";
            } else if (ConfigReader.endsWith(title, "", true)) {
                assTitle = "application/x-subrip";
            } else if (ConfigReader.endsWith(title, "", true) || ConfigReader.endsWith(title, "", true)) {
                assTitle = "";
            } else {
                assTitle = "text/plain";
            }
            final FileInfo info2 = configStore.saveToDownloads(subtitleFile, title, assTitle, this.targetFolder, request.destinationTreeUri, new SuspendedVoidAction(context, (byte) 1));
            this.subtitleResultRef.value = info2;
        }
        // Runs after both saves, reading the scope's context again before Unit is returned.
        CoreUtils.checkActive(scope.getCoroutineContext());
        return UnitValue.INSTANCE;
    }
}
