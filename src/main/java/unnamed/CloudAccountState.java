/*
 * Serializable value holding whether the first sync finished, plus an optional last upload time.
 * Its constructor takes a bitmask of the fields present in decoded input, in the style of
 * kotlinx.serialization generated code; equality, hashing and text cover both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CloudAccountState {
    public static final CloudAccountStateCompanion Companion = new CloudAccountStateCompanion();
    public final boolean initialSyncCompleted;
    public final Long lastUploadedAt;
    public CloudAccountState(int i, boolean z, Long l) {
        // Bit 0 marks initialSyncCompleted as present and is required; for i = 2 the check fails
        // and a missing-field exception is raised.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, CloudAccountStateSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; this line only tells the compiler the
            // branch ends.
            throw null;
        }
        this.initialSyncCompleted = z;
        // Bit 1 marks lastUploadedAt; when it is clear the field is null even if l is not, so i =
        // 1 with l = 5 gives null.
        if ((i & 2) == 0) {
            this.lastUploadedAt = null;
        } else {
            this.lastUploadedAt = l;
        }
    }
    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloudAccountState)) {
            return false;
        }
        CloudAccountState cloudAccountState = (CloudAccountState) other;
        if (this.initialSyncCompleted != cloudAccountState.initialSyncCompleted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastUploadedAt, cloudAccountState.lastUploadedAt)) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // A null timestamp contributes 0 to the sum.
        int iHashCode = Boolean.hashCode(this.initialSyncCompleted) * 31;
        Long l = this.lastUploadedAt;
        return iHashCode + (l == null ? 0 : l.hashCode());
    }
    @Override
    public java.lang.String toString() {
        return "CloudAccountState(initialSyncCompleted=" + this.initialSyncCompleted + ", lastUploadedAt=" + this.lastUploadedAt + ")";
    }
}
