/*
 * Immutable bundle of everything a restore carries. It holds the anime list, watch progress,
 * removed history, global, player and download settings, a skipped update version code, a backup
 * frequency and a flag for including the anime list. It defines field-by-field equals, hashCode
 * and toString.
 */
package unnamed;

import com.soltetor.model.backup.BackupFrequency;
import com.soltetor.local.entity.RemovedWatchProgress;
import com.soltetor.model.download.DownloadSettings;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreData {
    public final ArrayList<AnimeListItem> animeList;
    public final ArrayList<WatchProgress> watchProgress;
    public final ArrayList<RemovedWatchProgress> removedWatchHistory;
    public final AnimeRules globalSettings;
    public final PlayerSettings videoSettings;
    public final DownloadSettings downloadSettings;
    public final int skippedUpdateVersionCode;
    public final BackupFrequency backupFrequency;
    public final boolean includeAnimeList;

    public RestoreData(ArrayList<AnimeListItem> arrayList, ArrayList<WatchProgress> arrayList2, ArrayList<RemovedWatchProgress> arrayList3, AnimeRules alternateID, PlayerSettings playerSettings, DownloadSettings downloadSettings, int i, BackupFrequency backupFrequency, boolean z) {
        // Only downloadSettings is null-checked here, through getClass throwing on null.
        downloadSettings.getClass();
        this.animeList = arrayList;
        this.watchProgress = arrayList2;
        this.removedWatchHistory = arrayList3;
        this.globalSettings = alternateID;
        this.videoSettings = playerSettings;
        this.downloadSettings = downloadSettings;
        this.skippedUpdateVersionCode = i;
        this.backupFrequency = backupFrequency;
        this.includeAnimeList = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RestoreData)) {
                return false;
            }
            RestoreData restoreData = (RestoreData) obj;
            // The lists compare element by element through ArrayList.equals, so
            // WatchProgress.equals decides list equality. downloadSettings uses the null-safe
            // Intrinsics.areEqual, and backupFrequency is compared by reference. Any single
            // mismatch returns false.
            if (!this.animeList.equals(restoreData.animeList) || !this.watchProgress.equals(restoreData.watchProgress) || !this.removedWatchHistory.equals(restoreData.removedWatchHistory) || !this.globalSettings.equals(restoreData.globalSettings) || !this.videoSettings.equals(restoreData.videoSettings) || !Intrinsics.areEqual(this.downloadSettings, restoreData.downloadSettings) || this.skippedUpdateVersionCode != restoreData.skippedUpdateVersionCode || this.backupFrequency != restoreData.backupFrequency || this.includeAnimeList != restoreData.includeAnimeList) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a multiplier of 31, from animeList outward to
        // includeAnimeList. skippedUpdateVersionCode is multiplied by 31 twice, so raising it by 1
        // shifts the hash by 961, modulo int overflow. The final Boolean term adds 1231 for true
        // or 1237 for false.
        return Boolean.hashCode(this.includeAnimeList) + ((this.backupFrequency.hashCode() + ((this.downloadSettings.hashCode() + ((this.videoSettings.hashCode() + ((this.globalSettings.hashCode() + ((this.removedWatchHistory.hashCode() + ((this.watchProgress.hashCode() + (this.animeList.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31 + this.skippedUpdateVersionCode) * 31) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RestoreData(animeList=");
        sb.append(this.animeList);
        sb.append(", watchProgress=");
        sb.append(this.watchProgress);
        sb.append(", removedWatchHistory=");
        sb.append(this.removedWatchHistory);
        sb.append(", globalSettings=");
        sb.append(this.globalSettings);
        sb.append(", videoSettings=");
        sb.append(this.videoSettings);
        sb.append(", downloadSettings=");
        sb.append(this.downloadSettings);
        sb.append(", skippedUpdateVersionCode=");
        sb.append(this.skippedUpdateVersionCode);
        sb.append(", backupFrequency=");
        sb.append(this.backupFrequency);
        sb.append(", includeAnimeList=");
        // Fields appear in declaration order, ending with includeAnimeList and a closing
        // parenthesis.
        return sb.append(this.includeAnimeList).append(")").toString();
    }
}
