/*
 * Update status pairing an update result with its APK file; it is compared, hashed and printed by
 * both fields.
 */
package unnamed;

import java.io.File;

public final class AwaitingInstallPermission implements UpdateStatus {
    public final UpdateResult update;
    public final File apkFile;

    public AwaitingInstallPermission(UpdateResult update, File file) {
        this.update = update;
        this.apkFile = file;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AwaitingInstallPermission)) {
            return false;
        }
        AwaitingInstallPermission awaitingInstallPermission = (AwaitingInstallPermission) obj;
        // Both fields must be non-null, since equals and hashCode call methods on them directly.
        return this.update.equals(awaitingInstallPermission.update) && this.apkFile.equals(awaitingInstallPermission.apkFile);
    }

    @Override
    public int hashCode() {
        // The update hash times 31, plus the file hash; for example, hashes 2 and 5 give 67.
        return this.apkFile.hashCode() + (this.update.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "AwaitingInstallPermission(update=" + this.update + ", apkFile=" + this.apkFile + ")";
    }
}
