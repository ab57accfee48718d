/*
 * Serializable value holding global, video and download settings, a skipped update version code, a
 * backup frequency string, and a flag for including the anime list. The seen-fields constructor
 * requires the first five fields and defaults the sixth; the plain constructor takes all six
 * directly. equals, hashCode and toString cover all six fields in declaration order.
 */
package unnamed;

import com.soltetor.model.download.DownloadSettings;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class BackupSettings {
    public static final BackupSettingsCompanion Companion = new BackupSettingsCompanion();
    public final BackupGlobalSettings global;
    public final BackupVideoSettings video;
    public final DownloadSettings download;
    public final int skippedUpdateVersionCode;
    public final String backupFrequency;
    public final boolean includeAnimeList;

    /**
     * seenFields is a bit mask with one bit per field, assigned in declaration order.
     */
    public BackupSettings(int seenFields, BackupGlobalSettings globalSettings, BackupVideoSettings backupVideoSettings, DownloadSettings downloadSettings, int skippedUpdateVersionCode, String backupFrequency, boolean includeAnimeList) {
        // All five low bits must be set. 31 and 63 pass, while 29 lacks the bit for video and
        // throws; the throw null after the call only runs if throwMissingFieldException returns.
        if (31 != (seenFields & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 31, BackupSettingsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.global = globalSettings;
        this.video = backupVideoSettings;
        this.download = downloadSettings;
        this.skippedUpdateVersionCode = skippedUpdateVersionCode;
        this.backupFrequency = backupFrequency;
        // Bit 32 marks includeAnimeList as present; when it is absent, the flag defaults to true
        // rather than false.
        if ((seenFields & 32) == 0) {
            this.includeAnimeList = true;
        } else {
            this.includeAnimeList = includeAnimeList;
        }
    }

    public BackupSettings(BackupGlobalSettings globalSettings, BackupVideoSettings backupVideoSettings, DownloadSettings downloadSettings, int skippedUpdateVersionCode, String backupFrequency, boolean includeAnimeList) {
        // getClass() rejects a null backupFrequency with NullPointerException; the other reference
        // arguments are stored without any check.
        backupFrequency.getClass();
        this.global = globalSettings;
        this.video = backupVideoSettings;
        this.download = downloadSettings;
        this.skippedUpdateVersionCode = skippedUpdateVersionCode;
        this.backupFrequency = backupFrequency;
        this.includeAnimeList = includeAnimeList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupSettings)) {
            return false;
        }
        BackupSettings backupSettings = (BackupSettings) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals.
        if (!Intrinsics.areEqual(this.global, backupSettings.global)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.video, backupSettings.video)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.download, backupSettings.download)) {
            return false;
        }
        if (this.skippedUpdateVersionCode != backupSettings.skippedUpdateVersionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backupFrequency, backupSettings.backupFrequency)) {
            return false;
        }
        return this.includeAnimeList == backupSettings.includeAnimeList;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order:
        // ((((g*31+v)*31+d)*31+code)*31+freq)*31+flag. Because hashCode is called on each
        // reference field, none of them may be null.
        return Boolean.hashCode(this.includeAnimeList) + (((this.download.hashCode() + ((this.video.hashCode() + (this.global.hashCode() * 31)) * 31)) * 31 + this.skippedUpdateVersionCode) * 31 + this.backupFrequency.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "BackupSettings(global=" + this.global + ", video=" + this.video + ", download=" + this.download + ", skippedUpdateVersionCode=" + this.skippedUpdateVersionCode + ", backupFrequency=" + this.backupFrequency + ", includeAnimeList=" + this.includeAnimeList + ")";
    }
}
