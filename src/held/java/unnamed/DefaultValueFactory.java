/*
 * Produces a default or fresh value chosen by the kind byte fixed at construction: snapshot states
 * with initial values, serializers and serializer adapters, an attribute key, booleans, a
 * main-looper Handler, or the unit value. Kinds 0 through 28 each return an object or a constant
 * directly. Any other kind looks up a hidden SQLiteDatabase method by reflection and returns it
 * made accessible, or null when that lookup fails.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public final class DefaultValueFactory implements NoArgFunction {
    public final byte kind;

    public DefaultValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // A single shared result for the many kinds that need only a unit value.
        UnitValue callback = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                // Builds a new IndexState, starting at 0, on every call.
                return new IndexState(0);
            case 1:
                return new SerializerAdapter(ExternalStreamKeySerializer.INSTANCE, (byte) 0);
            case 2:
                return callback;
            case 3:
                return AttributeKeys.create("io.ktor.client.plugins.SaveBody");
            case 4:
                // Kinds 4, 5, 6 and 13 each wrap a different initial value in a new snapshot
                // state: the oldest sort order, the string "100", an empty string, and false.
                return ParcelWriter.createSnapshotState(SortOrder.Oldest);
            case 5:
                return ParcelWriter.createSnapshotState("100");
            case 6:
                return ParcelWriter.createSnapshotState("");
            case 7:
                return callback;
            case 8:
                return callback;
            case 9:
                StorageType[] objArr = StorageType.values();
                // Kinds 9, 20 and 25 build an enum serializer from a serial name and every
                // constant of the enum, in the declaration order that values() returns.
                return new EnumTypeSerializer("com.soltetor.model.download.DownloadStorageType", objArr);
            case 10:
                return Boolean.TRUE;
            case 11:
                // Work posted through this Handler runs on the main thread, whichever thread
                // called invoke.
                return new Handler(Looper.getMainLooper());
            case 12:
                return callback;
            case 13:
                return ParcelWriter.createSnapshotState(Boolean.FALSE);
            case 14:
                return callback;
            case 15:
                return callback;
            case 16:
                return callback;
            case 17:
                return callback;
            case 18:
                return callback;
            case 19:
                return callback;
            case 20:
                ReactionToken[] objArr2 = ReactionToken.values();
                return new EnumTypeSerializer("com.soltetor.model.watch.engagement.EpisodeReaction", objArr2);
            case 21:
                // Kinds 21 and 22 return the same companion serializer, and kinds 1 and 27 build
                // identical adapters.
                return ReactionToken.Companion.serializer();
            case 22:
                return ReactionToken.Companion.serializer();
            case 23:
                return callback;
            case 24:
                return callback;
            case 25:
                DownloadState2[] objArr3 = DownloadState2.values();
                return new EnumTypeSerializer("com.soltetor.model.download.EpisodeDownloadState", objArr3);
            case 26:
                return new SerializerAdapter(EntrySerializer.INSTANCE, (byte) 0);
            case 27:
                return new SerializerAdapter(ExternalStreamKeySerializer.INSTANCE, (byte) 0);
            case 28:
                return Boolean.FALSE;
            default:
                try {
                    // Any Throwable from the lookup or from setAccessible is swallowed and turned
                    // into null, not only a missing method, so callers must handle a null result.
                    Method getThreadSession = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    getThreadSession.setAccessible(true);
                    return getThreadSession;
                } catch (Throwable th) {
                    return null;
                }
        }
    }
}
