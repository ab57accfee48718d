/*
 * Keeps the list of external download records as JSON in an AtomicFile in the app's files
 * directory. Each public operation takes `lock`, reads the whole file again through readState and,
 * for changes, builds a new state and saves it with writeState. No records are cached in memory
 * between calls. Records are matched by request.id, and a file that is missing, empty or fails to
 * parse reads as an empty state.
 */
package unnamed;

import com.soltetor.model.download.EpisodeDownloadState;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import android.content.Context;
import android.util.AtomicFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExternalDownloadStore {
    public static volatile ExternalDownloadStore instance;
    public static final Object settings = new Object();
    public final AtomicFile file;
    public final Json json;
    public final Object lock;

    public ExternalDownloadStore(Context context) {
        File filesDir = context.getApplicationContext().getFilesDir();
        // Fixed name under the application files directory, so every instance built from any
        // context of the app uses the same file.
        this.file = new AtomicFile(new File(filesDir, "external_downloads.json"));
        // Unknown JSON keys are skipped, so a file with extra fields still decodes. Without this,
        // readState would return an empty state, and the next write would replace the stored
        // records.
        this.json = JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
        // Guards each read-modify-write, so two updates cannot both read the same old state and
        // overwrite each other.
        this.lock = new Object();
    }

    public final List getDownloads() {
        List list;
        synchronized (this.lock) {
            list = readState().records;
        }
        return list;
    }

    public final void addDownload(ExternalDownloadRequest externalDownloadRequest) {
        synchronized (this.lock) {
            ExternalDownloadState readState = readState();
            // A new record starts QUEUED with zero progress and the current time.
            ExternalDownloadRecord externalDownloadRecord = new ExternalDownloadRecord(externalDownloadRequest, EpisodeDownloadState.QUEUED, 0.0f, 0L, -1L, 0, null, null, null, System.currentTimeMillis(), null, 0, 0);
            Iterable iterable = readState.records;
            ArrayList arrayList = new ArrayList();
            // Any record with the same id is dropped before the new one is appended, so adding B
            // to [A, B, C] yields [A, C, new B].
            for (Object obj : iterable) {
                if (!Intrinsics.areEqual(((ExternalDownloadRecord) obj).request.id, externalDownloadRequest.id)) {
                    arrayList.add(obj);
                }
            }
            // The stored version is carried over unchanged.
            writeState(new ExternalDownloadState(readState.version, CollectionsKt.plus(arrayList, externalDownloadRecord)));
        }
    }

    public final ExternalDownloadRecord findById(String str) {
        // A null id fails here with NullPointerException before the lock is taken.
        str.getClass();
        synchronized (this.lock) {
            // Linear scan that returns the first record with the id, or null when none matches.
            Iterator it = readState().records.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                ExternalDownloadRecord next = (ExternalDownloadRecord) it.next();
                if (Intrinsics.areEqual(next.request.id, str)) {
                    return next;
                }
            }
        }
    }

    // Any failure while reading or parsing the file yields an empty state.
    public final ExternalDownloadState readState() {
        AtomicFile atomicFile = this.file;
        // A missing file reads as empty without opening anything.
        if (!atomicFile.getBaseFile().exists()) {
            return new ExternalDownloadState();
        }
        Object result;
        try {
            FileInputStream openRead = atomicFile.openRead();
            byte[] readAllBytes;
            try {
                openRead.getClass();
                // Reads the whole file into memory at once.
                readAllBytes = ByteStreamsKt.readBytes(openRead);
            } catch (Throwable th) {
                // On a read failure the stream is closed, with the failure kept as the primary
                // exception, and the failure is then rethrown to the outer catch.
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(openRead, th);
                    throw th2;
                }
            }
            openRead.close();
            // A zero-length file counts as empty instead of being handed to the JSON parser.
            if (readAllBytes.length == 0) {
                result = new ExternalDownloadState();
            } else {
                Json dataStoreHolder = this.json;
                String fromBytes = StringsKt.decodeToString(readAllBytes);
                result = (ExternalDownloadState) dataStoreHolder.decodeFromString(ExternalDownloadState.Companion.serializer(), fromBytes);
            }
        } catch (Throwable th3) {
            // Because Throwable is caught, errors such as OutOfMemoryError also end as an empty
            // state instead of reaching the caller.
            result = new Result.Failure(th3);
        }
        if (result instanceof Result.Failure) {
            result = new ExternalDownloadState();
        }
        return (ExternalDownloadState) result;
    }

    /**
     * Returns the first record with the id, or null. The rewrite drops every record with that id,
     * and the file is written only when a match exists.
     */
    public final ExternalDownloadRecord removeById(String str) {
        str.getClass();
        synchronized (this.lock) {
            ExternalDownloadState readState = readState();
            Iterator it = readState.records.iterator();
            Object obj = null;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (Intrinsics.areEqual(((ExternalDownloadRecord) obj).request.id, str)) {
                    break;
                }
            }
            ExternalDownloadRecord externalDownloadRecord = (ExternalDownloadRecord) obj;
            if (externalDownloadRecord != null) {
                Iterable iterable = readState.records;
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    if (!Intrinsics.areEqual(((ExternalDownloadRecord) obj2).request.id, str)) {
                        arrayList.add(obj2);
                    }
                }
                writeState(new ExternalDownloadState(readState.version, arrayList));
            }
            return externalDownloadRecord;
        }
    }

    /**
     * Replaces each record with the id by the function's result, passed through copy with the
     * current time. It returns the last replaced record, or null when there is no match, and
     * writes only after a match. The function runs while the lock is held. A store call made from
     * inside it on the same thread re-enters the lock, and that call's write is then overwritten
     * by this one.
     */
    public final ExternalDownloadRecord updateById(String str, Function1 suspendFunction1) {
        str.getClass();
        synchronized (this.lock) {
            ExternalDownloadState readState = readState();
            Iterable iterable = readState.records;
            // Sized from the current records, because the result holds exactly one entry for each
            // existing record.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            ExternalDownloadRecord externalDownloadRecord = null;
            while (it.hasNext()) {
                Object next = it.next();
                ExternalDownloadRecord externalDownloadRecord2 = (ExternalDownloadRecord) next;
                if (Intrinsics.areEqual(externalDownloadRecord2.request.id, str)) {
                    ExternalDownloadRecord externalDownloadRecord3 = (ExternalDownloadRecord) suspendFunction1.invoke(externalDownloadRecord2);
                    externalDownloadRecord = ExternalDownloadRecord.copy(externalDownloadRecord3, null, null, 0.0f, 0L, 0L, 0, null, null, null, System.currentTimeMillis(), null, 0, 0, 7679);
                    next = externalDownloadRecord;
                }
                arrayList.add(next);
            }
            if (externalDownloadRecord != null) {
                writeState(new ExternalDownloadState(readState.version, arrayList));
            }
            return externalDownloadRecord;
        }
    }

    /**
     * Does not take the lock itself. Callers in this class call it only while holding `lock`,
     * between their read and their write.
     */
    public final void writeState(ExternalDownloadState externalDownloadState) {
        try {
            Json jsonCodec = this.json;
            byte[] bytes = StringsKt.encodeToByteArray(jsonCodec.encodeToString(ExternalDownloadState.Companion.serializer(), externalDownloadState));
            AtomicFile atomicFile = this.file;
            FileOutputStream startWrite = atomicFile.startWrite();
            try {
                startWrite.write(bytes);
                // Forces the bytes to storage before the new file is committed by finishWrite.
                startWrite.getFD().sync();
                atomicFile.finishWrite(startWrite);
            } catch (Throwable th) {
                // Drops the partial write, so the previous file stays in place, and then rethrows.
                atomicFile.failWrite(startWrite);
                throw th;
            }
        } catch (Throwable th) {
            // Rethrows checked exceptions such as IOException unchanged, even though this method
            // does not declare them.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
