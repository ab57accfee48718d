package unnamed;

import java.util.List;

@SerializableModel
public final class BulkDownloadCheckpoint {
    public static final BulkDownloadCheckpointCompanion Companion = new BulkDownloadCheckpointCompanion();
    public final String id;
    public final long createdAt;
    public final int nextIndex;
    public final int queued;
    public final int existing;
    public final List queuedIds;
    public final List skipped;
    public final int attempts;
    public final BulkDownloadPhase phase;
    public static final LazyValue[] childSerializers = new LazyValue[]{
            null,
            null,
            null,
            null,
            null,
            CoreUtils.createLazy(LazyMode.PUBLICATION, new SerializerSupplier((byte) 22)),
            CoreUtils.createLazy(LazyMode.PUBLICATION, new SerializerSupplier((byte) 23)),
            null,
            CoreUtils.createLazy(LazyMode.PUBLICATION, new SerializerSupplier((byte) 24))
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
        BulkDownloadPhase phase = entry.phase;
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
        if (!CoreUtils.areEqual(this.id, checkpoint.id) || this.createdAt != checkpoint.createdAt || this.nextIndex != checkpoint.nextIndex || this.queued != checkpoint.queued || this.existing != checkpoint.existing || !CoreUtils.areEqual(this.queuedIds, checkpoint.queuedIds) || !CoreUtils.areEqual(this.skipped, checkpoint.skipped) || this.attempts != checkpoint.attempts || this.phase != checkpoint.phase) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCodeF = HashCombiner.combineLong(this.id.hashCode() * 31, this.createdAt, 31);
        int hashCodeB = HashCombiner.combineInt(this.nextIndex, hashCodeF, 31);
        int bCombine = HashCombiner.combineInt(this.queued, hashCodeB, 31);
        int hashCodeB2 = HashCombiner.combineInt(this.existing, bCombine, 31);
        int hashCodeCombineList = StatusCodes.combineList(this.queuedIds, hashCodeB2, 31);
        int hashCodeCombineList2 = StatusCodes.combineList(this.skipped, hashCodeCombineList, 31);
        int hashCodeB3 = HashCombiner.combineInt(this.attempts, hashCodeCombineList2, 31);
        return this.phase.hashCode() + hashCodeB3;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("BulkDownloadCheckpoint(id=");
        sb2.append(this.id);
        sb2.append(", createdAt=");
        sb2.append(this.createdAt);
        StringFormatter.appendFields(sb2, ", nextIndex=", this.nextIndex, ", queued=", this.queued);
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

    public BulkDownloadCheckpoint(int seen0, String id, long createdAt, int nextIndex, int queued, int existing,
                                  List queuedIds, List skipped, int attempts, BulkDownloadPhase phase) {
        if (479 != (seen0 & 479)) {
            StringNormalizer.throwMissingFieldException(seen0, 479, BulkDownloadCheckpointSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.createdAt = createdAt;
        this.nextIndex = nextIndex;
        this.queued = queued;
        this.existing = existing;
        if ((seen0 & 32) == 0) {
            this.queuedIds = EmptyListValue.INSTANCE;
        } else {
            this.queuedIds = queuedIds;
        }
        this.skipped = skipped;
        this.attempts = attempts;
        this.phase = phase;
    }
}
