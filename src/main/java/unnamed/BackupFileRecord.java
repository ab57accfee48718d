/*
 * Immutable record of a backup file: its id, display name and modification time in epoch seconds.
 * It compares, hashes and prints by all three fields.
 */
package unnamed;

public final class BackupFileRecord {
    public final long id;
    public final String displayName;
    public final long modifiedAtEpochSeconds;

    public BackupFileRecord(long id, String displayName, long modifiedAtEpochSeconds) {
        this.id = id;
        this.displayName = displayName;
        this.modifiedAtEpochSeconds = modifiedAtEpochSeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BackupFileRecord) {
                BackupFileRecord backupFileRecord = (BackupFileRecord) obj;
                // displayName is dereferenced directly, so a null name throws NullPointerException
                // from equals and hashCode.
                if (this.id == backupFileRecord.id && this.displayName.equals(backupFileRecord.displayName) && this.modifiedAtEpochSeconds == backupFileRecord.modifiedAtEpochSeconds) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are combined in declaration order with multiplier 31, matching the order in
        // equals.
        int hashCode = Long.hashCode(this.id) * 31;
        int hashCodeString = (hashCode + this.displayName.hashCode()) * 31;
        return Long.hashCode(this.modifiedAtEpochSeconds) + hashCodeString;
    }

    @Override
    public final String toString() {
        return "BackupFileRecord(id=" + this.id + ", displayName=" + this.displayName + ", modifiedAtEpochSeconds=" + this.modifiedAtEpochSeconds + ")";
    }
}
