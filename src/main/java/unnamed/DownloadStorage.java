/*
 * Copies a finished file into shared storage and reports free space on the volume where a saved
 * location lives. saveToDownloads writes either into a MediaStore Downloads sub-folder or into a
 * sub-folder of a document tree, streaming through copyStream and deleting the half-made entry on
 * any failure. freeSpace maps a content URI to a directory through resolveVolumeDirectory and
 * measures it with StatFs, falling back to other directories when a step fails. deleteUri removes
 * an entry quietly.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class DownloadStorage {
    public final Context context;
    public final ContentResolver resolver;

    public DownloadStorage(Context context) {
        // getClass serves as a null check, so a null context throws here rather than later.
        context.getClass();
        Context applicationContext = context.getApplicationContext();
        // Only the application context is stored, and the resolver is taken from it.
        this.context = applicationContext;
        this.resolver = applicationContext.getContentResolver();
    }

    /**
     * Streams file into the given output in 8192-byte reads, calling function0 before every read,
     * including the last one that reaches end of file; a throw from function0 stops the copy. The
     * input is closed on every path, and the output is left open for the caller.
     */
    public static void copyStream(File file, BufferedOutputStream bufferedOutputStream, Function0 function0) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, 8192);
        try {
            byte[] buffer = new byte[8192];
            while (true) {
                function0.invoke();
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                bufferedOutputStream.write(buffer, 0, read);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(bufferedInputStream, th);
            }
        }
        bufferedInputStream.close();
    }

    /**
     * Returns the available bytes on the volume behind a content URI string, or 0 when the
     * measurement is negative.
     */
    public final long freeSpace(String str) {
        Object result;
        if (str != null) {
            try {
                Uri uri = Uri.parse(str);
                uri.getClass();
                result = resolveVolumeDirectory(uri);
            } catch (Throwable th) {
                // A parse or lookup failure, including a volume StorageManager cannot find,
                // becomes a Failure and leads to the default directory below.
                result = new Result.Failure(th);
            }
        } else {
            result = null;
        }
        // A null str, or a null directory from resolveVolumeDirectory, also falls back to primary
        // external storage.
        File file = (File) (!(result instanceof Result.Failure) ? result : null);
        if (file == null) {
            file = Environment.getExternalStorageDirectory();
            file.getClass();
        }
        Object availableResult;
        try {
            availableResult = Long.valueOf(new StatFs(file.getAbsolutePath()).getAvailableBytes());
        } catch (Throwable th2) {
            availableResult = new Result.Failure(th2);
        }
        // If StatFs fails on the chosen directory, the app's internal files directory is measured
        // instead; that second call is not guarded, so its error reaches the caller.
        long available = ((Number) (availableResult instanceof Result.Failure ? Long.valueOf(new StatFs(this.context.getFilesDir().getAbsolutePath()).getAvailableBytes()) : availableResult)).longValue();
        return available < 0 ? 0L : available;
    }

    public final void deleteUri(String str) {
        // Null or blank strings are ignored, and any failure from parsing or deleting is
        // swallowed, so this method reports nothing.
        if (str == null || StringsKt.isBlank(str)) {
            return;
        }
        try {
            ContentResolver contentResolver = this.resolver;
            Uri uri = Uri.parse(str);
            uri.getClass();
            contentResolver.delete(uri, null, null);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Copies srcFile under displayName into folderName and returns the new URI and the source
     * length. With no treeUri the file goes to Downloads through MediaStore; otherwise it goes
     * into the given document tree. Any error, checked or not, is rethrown unchanged through
     * sneakyThrow.
     */
    public final SavedDownload saveToDownloads(File srcFile, String displayName, String mimeType, String folderName, String treeUri, Function0 function0) {
        try {
            srcFile.getClass();
            displayName.getClass();
            ContentResolver contentResolver = this.resolver;
            if (treeUri == null) {
                Uri contentUri = MediaStore.Downloads.getContentUri("external_primary");
                contentUri.getClass();
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", displayName);
                contentValues.put("mime_type", mimeType);
                contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS + "/SolteTor/" + folderName + "/");
                // is_pending hides the entry from other apps while it is being written; it is
                // cleared only after the copy succeeds.
                contentValues.put("is_pending", (Integer) 1);
                Uri insertedUri = contentResolver.insert(contentUri, contentValues);
                if (insertedUri != null) {
                    BufferedOutputStream bufferedOutputStream;
                    try {
                        OutputStream outputStream = contentResolver.openOutputStream(insertedUri, "w");
                        if (outputStream == null) {
                            throw new IOException("Could not open the external download file");
                        }
                        bufferedOutputStream = outputStream instanceof BufferedOutputStream ? (BufferedOutputStream) outputStream : new BufferedOutputStream(outputStream, 8192);
                    } catch (Throwable th) {
                        // On every failure after the insert, the new row is deleted, so no empty
                        // or partial file stays behind.
                        contentResolver.delete(insertedUri, null, null);
                        throw th;
                    }
                    try {
                        copyStream(srcFile, bufferedOutputStream, function0);
                    } catch (Throwable th) {
                        // Closing the output keeps the copy error as the primary one; whichever
                        // error leaves this block triggers the delete.
                        try {
                            CloseableKt.closeFinally(bufferedOutputStream, th);
                            throw th;
                        } catch (Throwable th2) {
                            contentResolver.delete(insertedUri, null, null);
                            throw th2;
                        }
                    }
                    try {
                        bufferedOutputStream.close();
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("is_pending", (Integer) 0);
                        // function0 runs once more before the entry is published, so a throw from
                        // it still removes the entry.
                        function0.invoke();
                        contentResolver.update(insertedUri, contentValues2, null, null);
                        return new SavedDownload(insertedUri, srcFile.length());
                    } catch (Throwable th) {
                        contentResolver.delete(insertedUri, null, null);
                        throw th;
                    }
                }
                throw new IllegalStateException("Could not create the external download file");
            }
            Uri tree = Uri.parse(treeUri);
            tree.getClass();
            Uri rootUri = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree));
            rootUri.getClass();
            Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(tree, DocumentsContract.getDocumentId(rootUri));
            String[] projection = {"document_id", "_display_name", "mime_type"};
            // Lists the direct children of the tree root, with their id, name and type.
            Cursor cursor = contentResolver.query(childrenUri, projection, null, null, null);
            // Look for an existing sub-folder with the requested name
            Uri folderUri = null;
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        Object name = cursor.getString(1);
                        Object type = cursor.getString(2);
                        // Only a child whose name matches and whose MIME type is the directory
                        // type counts, and the first such child is used.
                        if (Intrinsics.areEqual(name, folderName) && Intrinsics.areEqual(type, "vnd.android.document/directory")) {
                            folderUri = DocumentsContract.buildDocumentUriUsingTree(tree, cursor.getString(0));
                            break;
                        }
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(cursor, th);
                    }
                }
                // The cursor is closed on both the success path and the error path.
                cursor.close();
            }
            if (folderUri == null) {
                // When no matching folder exists, one is created under the tree root; a null
                // result aborts the save.
                folderUri = DocumentsContract.createDocument(contentResolver, rootUri, "vnd.android.document/directory", folderName);
                if (folderUri == null) {
                    throw new IllegalStateException("Could not create the anime download folder");
                }
            }
            // The tree path sets no pending flag, so a partly written document can be seen until
            // the copy ends or the document is deleted.
            Uri fileUri = DocumentsContract.createDocument(contentResolver, folderUri, mimeType, displayName);
            if (fileUri != null) {
                BufferedOutputStream bufferedOutputStream2;
                try {
                    OutputStream outputStream2 = contentResolver.openOutputStream(fileUri, "w");
                    if (outputStream2 == null) {
                        throw new IOException("Could not open the external download file");
                    }
                    bufferedOutputStream2 = outputStream2 instanceof BufferedOutputStream ? (BufferedOutputStream) outputStream2 : new BufferedOutputStream(outputStream2, 8192);
                } catch (Throwable th) {
                    contentResolver.delete(fileUri, null, null);
                    throw th;
                }
                try {
                    copyStream(srcFile, bufferedOutputStream2, function0);
                } catch (Throwable th) {
                    try {
                        CloseableKt.closeFinally(bufferedOutputStream2, th);
                        throw th;
                    } catch (Throwable th2) {
                        contentResolver.delete(fileUri, null, null);
                        throw th2;
                    }
                }
                try {
                    bufferedOutputStream2.close();
                    function0.invoke();
                    return new SavedDownload(fileUri, srcFile.length());
                } catch (Throwable th) {
                    contentResolver.delete(fileUri, null, null);
                    throw th;
                }
            }
            throw new IllegalStateException("Could not create the external download file");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Finds a filesystem directory on the same storage volume as uri. On API 30 and later the
     * volume's own directory is used; otherwise, or when that is null, it returns the app's
     * external files directory whose volume UUID matches, or null when none does. A volume that
     * cannot be found for the URI throws.
     */
    public final File resolveVolumeDirectory(Uri uri) {
        Context context = this.context;
        StorageManager storageManager = context.getSystemService(StorageManager.class);
        StorageVolume storageVolume = storageManager.getStorageVolume(uri);
        storageVolume.getClass();
        if (Build.VERSION.SDK_INT >= 30) {
            File directory = storageVolume.getDirectory();
            if (directory != null) {
                return directory;
            }
        }
        File[] externalFilesDirs = context.getExternalFilesDirs(null);
        externalFilesDirs.getClass();
        for (File file : externalFilesDirs) {
            if (file != null) {
                StorageVolume storageVolume2 = storageManager.getStorageVolume(file);
                // areEqual treats two null UUIDs as equal, so volumes without a UUID still match
                // each other.
                if (Intrinsics.areEqual(storageVolume2 != null ? storageVolume2.getUuid() : null, storageVolume.getUuid())) {
                    return file;
                }
            }
        }
        return null;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
