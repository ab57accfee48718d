/*
 * Serializable snapshot of a bulk download's progress: id, creation time, next index, queued and
 * existing counts, queued ids, skips, attempts and phase. One constructor copies these from a
 * DownloadEntry after null checks. The other receives decoded fields plus a bitmask of which
 * fields were present and rejects input that lacks a required field. childSerializers supplies
 * lazily built serializers for the list and enum fields. equals, hashCode and toString cover all
 * nine fields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

@Serializable
public final class BulkDownloadCheckpoint {
    public static final BulkDownloadCheckpointCompanion Companion = new BulkDownloadCheckpointCompanion();
    public final String id;
    public final long createdAt;
    public final int nextIndex;
    public final int queued;
    public final int existing;
    public final List<String> queuedIds;
    public final List<BulkDownloadSkip> skipped;
    public final int attempts;
    public final DownloadState4 phase;
    /**
     * Slots follow field order, with 5 for queuedIds, 6 for skipped and 8 for phase; the other
     * slots are null. PUBLICATION mode lets concurrent first reads each run the provider, but only
     * one result is kept.
     */
    public static final Lazy[] childSerializers = new Lazy[]{
            null,
            null,
            null,
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProviderLambda((byte) 22)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProviderLambda((byte) 23)),
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProviderLambda((byte) 24))
    };

    public BulkDownloadCheckpoint(DownloadEntry entry) {
        entry.getClass();
        String id = entry.id;
        long createdAt = entry.createdAt;
        int nextIndex = entry.nextIndex;
        int queued = entry.queued;
        int existing = entry.existing;
        List queuedIds = entry.queuedIds;
        List skipped = entry.skipped;
        int attempts = entry.attempts;
        // The entry's status becomes this checkpoint's phase.
        DownloadState4 phase = entry.status;
        // These checks throw NullPointerException before any field is assigned, so a null id, list
        // or phase never gets into an instance.
        id.getClass();
        queuedIds.getClass();
        skipped.getClass();
        phase.getClass();
        this.id = id;
        this.createdAt = createdAt;
        this.nextIndex = nextIndex;
        this.queued = queued;
        this.existing = existing;
        this.queuedIds = queuedIds;
        this.skipped = skipped;
        this.attempts = attempts;
        this.phase = phase;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BulkDownloadCheckpoint)) {
            return false;
        }
        BulkDownloadCheckpoint checkpoint = (BulkDownloadCheckpoint) other;
        // Strings and lists go through null-safe equality, numbers are compared by value, and
        // phase by reference.
        if (!Intrinsics.areEqual(this.id, checkpoint.id) || this.createdAt != checkpoint.createdAt || this.nextIndex != checkpoint.nextIndex || this.queued != checkpoint.queued || this.existing != checkpoint.existing || !Intrinsics.areEqual(this.queuedIds, checkpoint.queuedIds) || !Intrinsics.areEqual(this.skipped, checkpoint.skipped) || this.attempts != checkpoint.attempts || this.phase != checkpoint.phase) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields go into HashCombiner in declaration order with multiplier 31, and phase's hash is
        // added last.
        int hashCodeF = HashCombiner.addLong(this.id.hashCode() * 31, this.createdAt, 31);
        int hashCodeB = HashCombiner.addInt(this.nextIndex, hashCodeF, 31);
        int bCombine = HashCombiner.addInt(this.queued, hashCodeB, 31);
        int hashCodeB2 = HashCombiner.addInt(this.existing, bCombine, 31);
        int hashCodeCombineList = HashCombiner.addHash(this.queuedIds, hashCodeB2, 31);
        int hashCodeCombineList2 = HashCombiner.addHash(this.skipped, hashCodeCombineList, 31);
        int hashCodeB3 = HashCombiner.addInt(this.attempts, hashCodeCombineList2, 31);
        return this.phase.hashCode() + hashCodeB3;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("BulkDownloadCheckpoint(id=");
        sb2.append(this.id);
        sb2.append(", createdAt=");
        sb2.append(this.createdAt);
        sb2.append(", nextIndex=").append(this.nextIndex).append(", queued=").append(this.queued);
        sb2.append(", existing=");
        sb2.append(this.existing);
        sb2.append(", queuedIds=");
        sb2.append(this.queuedIds);
        sb2.append(", skipped=");
        sb2.append(this.skipped);
        sb2.append(", attempts=");
        sb2.append(this.attempts);
        sb2.append(", phase=");
        sb2.append(this.phase);
        sb2.append(")");
        return sb2.toString();
    }

    /**
     * Bit i of seen0 is set when field i (in declaration order) was present in the input.
     */
    public BulkDownloadCheckpoint(int seen0, String id, long createdAt, int nextIndex, int queued, int existing,
                                  List queuedIds, List skipped, int attempts, DownloadState4 phase) {
        // 479 sets bits 0–4 and 6–8, so only queuedIds (bit 5) may be missing. Example: seen0 479
        // passes, while 478 (no id) goes to the missing-field exception.
        if (479 != (seen0 & 479)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 479, BulkDownloadCheckpointSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.createdAt = createdAt;
        this.nextIndex = nextIndex;
        this.queued = queued;
        this.existing = existing;
        // 32 is bit 5, the queuedIds bit; when it is absent the field defaults to an empty list.
        if ((seen0 & 32) == 0) {
            this.queuedIds = CollectionsKt.emptyList();
        } else {
            this.queuedIds = queuedIds;
        }
        this.skipped = skipped;
        this.attempts = attempts;
        this.phase = phase;
    }
}
