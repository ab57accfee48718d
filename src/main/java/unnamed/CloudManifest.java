/*
 * A kotlinx.serialization model holding a required list of entries and an optional nextCursor. The
 * deserialization constructor checks a bitmask of the fields it has seen, and equality, hashing
 * and toString cover both fields.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CloudManifest {
    public static final CloudManifestCompanion Companion = new CloudManifestCompanion();
    // Lazily created serializers of the properties, in declaration order
    public static final Lazy[] childSerializers;
    public final List entries;
    public final String nextCursor;

    static {
        // The entries serializer comes from SerializerProviderLambda kind 5. The slot for
        // nextCursor stays null, so only entries is held lazily.
        SerializerProviderLambda entriesSerializer = new SerializerProviderLambda((byte) 5);
        // PUBLICATION lets concurrent first calls each compute the serializer, and the first value
        // published is kept for all callers.
        childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, entriesSerializer), null};
    }

    // Deserialization constructor: bit 0 of seenMask marks entries, bit 1 nextCursor
    public CloudManifest(int seenMask, String nextCursor, List entries) {
        // entries is required. For example, mask 2 throws a missing-field exception, mask 1 sets
        // entries with a null cursor, and mask 3 sets both.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, CloudManifestSerializer.INSTANCE.getDescriptor());
            // The helper always throws. The explicit throw ends this path so the final fields need
            // no assignment here.
            throw null;
        }
        this.entries = entries;
        // When bit 1 is clear, the cursor is null even if a non-null argument was passed in.
        if ((seenMask & 2) == 0) {
            this.nextCursor = null;
            return;
        }
        this.nextCursor = nextCursor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CloudManifest)) {
            return false;
        }
        CloudManifest that = (CloudManifest) o;
        // areEqual treats two nulls as equal, so the comparison is null-safe for both fields.
        if (!Intrinsics.areEqual(entries, that.entries)) {
            return false;
        }
        if (!Intrinsics.areEqual(nextCursor, that.nextCursor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = entries.hashCode() * 31;
        String nextCursor = this.nextCursor;
        return result + (nextCursor == null ? 0 : nextCursor.hashCode());
    }

    @Override
    public final String toString() {
        return "CloudManifest(entries=" + entries + ", nextCursor=" + nextCursor + ")";
    }
}
