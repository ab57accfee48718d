package unnamed;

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
    public static final EditableTracker settings = new EditableTracker();
    public final AtomicFile file;
    public final DataStoreHolder json;
    public final Object lock;

    public ExternalDownloadStore(Context context) {
        File filesDir = context.getApplicationContext().getFilesDir();
        this.file = new AtomicFile(new File(filesDir, "external_downloads.json"));
        this.json = Duration3.create(new Event4((byte) 3));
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
            ExternalDownloadRecord externalDownloadRecord = new ExternalDownloadRecord(externalDownloadRequest, DownloadState2.QUEUED, 0.0f, 0L, -1L, 0, null, null, null, System.currentTimeMillis(), null, 0, 0);
            Iterable iterable = readState.records;
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                if (!ObjectUtils2.areEqual(((ExternalDownloadRecord) obj).request.id, externalDownloadRequest.id)) {
                    arrayList.add(obj);
                }
            }
            writeState(new ExternalDownloadState(readState.version, CollectionContains.plus(arrayList, externalDownloadRecord)));
        }
    }

    public final ExternalDownloadRecord findById(String str) {
        str.getClass();
        synchronized (this.lock) {
            Iterator it = readState().records.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                ExternalDownloadRecord next = (ExternalDownloadRecord) it.next();
                if (ObjectUtils2.areEqual(next.request.id, str)) {
                    return next;
                }
            }
        }
    }

    // Any failure while reading or parsing the file yields an empty state.
    public final ExternalDownloadState readState() {
        AtomicFile atomicFile = this.file;
        if (!atomicFile.getBaseFile().exists()) {
            return new ExternalDownloadState();
        }
        Object result;
        try {
            FileInputStream openRead = atomicFile.openRead();
            byte[] readAllBytes;
            try {
                openRead.getClass();
                readAllBytes = LayoutHelper.readAllBytes(openRead);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    IoUtils.closeSuppressed(openRead, th);
                    throw th2;
                }
            }
            openRead.close();
            if (readAllBytes.length == 0) {
                result = new ExternalDownloadState();
            } else {
                DataStoreHolder dataStoreHolder = this.json;
                String fromBytes = ConfigReader.fromBytes(readAllBytes);
                result = (ExternalDownloadState) ((JsonCodec) dataStoreHolder).decode(ExternalDownloadState.Companion.serializer(), fromBytes);
            }
        } catch (Throwable th3) {
            result = new ResultFailure(th3);
        }
        if (SuspendResult.exceptionOrNull(result) != null) {
            result = new ExternalDownloadState();
        }
        return (ExternalDownloadState) result;
    }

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
                if (ObjectUtils2.areEqual(((ExternalDownloadRecord) obj).request.id, str)) {
                    break;
                }
            }
            ExternalDownloadRecord externalDownloadRecord = (ExternalDownloadRecord) obj;
            if (externalDownloadRecord != null) {
                Iterable iterable = readState.records;
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    if (!ObjectUtils2.areEqual(((ExternalDownloadRecord) obj2).request.id, str)) {
                        arrayList.add(obj2);
                    }
                }
                writeState(new ExternalDownloadState(readState.version, arrayList));
            }
            return externalDownloadRecord;
        }
    }

    public final ExternalDownloadRecord updateById(String str, SuspendFunction1 suspendFunction1) {
        str.getClass();
        synchronized (this.lock) {
            ExternalDownloadState readState = readState();
            Iterable iterable = readState.records;
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            ExternalDownloadRecord externalDownloadRecord = null;
            while (it.hasNext()) {
                Object next = it.next();
                ExternalDownloadRecord externalDownloadRecord2 = (ExternalDownloadRecord) next;
                if (ObjectUtils2.areEqual(externalDownloadRecord2.request.id, str)) {
                    ExternalDownloadRecord externalDownloadRecord3 = (ExternalDownloadRecord) suspendFunction1.invoke(externalDownloadRecord2);
                    externalDownloadRecord = ExternalDownloadRecord.copy$default(externalDownloadRecord3, null, null, 0.0f, 0L, 0L, 0, null, null, null, System.currentTimeMillis(), null, 0, 0, 7679);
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

    public final void writeState(ExternalDownloadState externalDownloadState) {
        try {
            JsonCodec jsonCodec = (JsonCodec) this.json;
            byte[] bytes = ConfigReader.toBytes(jsonCodec.encode(ExternalDownloadState.Companion.serializer(), externalDownloadState));
            AtomicFile atomicFile = this.file;
            FileOutputStream startWrite = atomicFile.startWrite();
            try {
                startWrite.write(bytes);
                startWrite.getFD().sync();
                atomicFile.finishWrite(startWrite);
            } catch (Throwable th) {
                atomicFile.failWrite(startWrite);
                throw th;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
