/*
 * Merges one cloud record three ways. merge first compares whole records, with copyWithoutRange
 * blanking fields that should not count, and settles the easy cases by taking one side. Otherwise
 * it merges the anime's library entry and playback settings field by field through mergeValue.
 * Every mergeValue call in one merge shares a single Ref.BooleanRef, so a conflict in any field
 * marks the whole result. copyWithoutRange is a pure helper called before each equality check, and
 * mergeValue keeps no state of its own.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * The cloud sync's three-way merge of one record (CloudSyncRepository.mergeEntry's Merge3.merge; the first commit
 * keeps it among the unrelated cases of SharedUtils as mergeThreeWay).
 */
public final class Merge3 {
    private Merge3() {
    }

    /**
     * A three-way merge of one field. If remote still equals base, local wins. If local is
     * unchanged or equals remote, remote wins. If both changed differently, local wins and the
     * flag records the conflict. With base 1: local 2 and remote 1 give 2; local 1 and remote 3
     * give 3; local 2 and remote 3 give 2 and set the flag.
     */
    public static Object mergeValue(Ref.BooleanRef flag2, Object base, Object local, Object remote) {
        // This also covers the case where neither side changed, since local then equals base.
        if (Intrinsics.areEqual(remote, base)) {
            return local;
        }
        // Reached only when remote changed. A local change that differs from remote is a conflict.
        // Both sides changing to the same value is not a conflict and falls through to return
        // remote, which then equals local.
        if (!Intrinsics.areEqual(local, base) && !Intrinsics.areEqual(local, remote)) {
            flag2.element = true;
            return local;
        }
        // Local is unchanged here, so remote's edit is the only one and wins.
        return remote;
    }

    /**
     * Merges a local record with a remote one against their common base. The boolean in the result
     * is true when conflicting edits could not both be kept.
     */
    public static MergeResult merge(CloudRecord base, CloudRecord local, CloudRecord remote) {
        // Calling getClass() on a null reference throws NullPointerException, so local and remote
        // must be non-null; only base may be null.
        local.getClass();
        remote.getClass();
        // There is one flag for the whole record, and mergeValue only ever sets it, never clears
        // it, so the result reports a conflict if any single field conflicted.
        Ref.BooleanRef flag2 = new Ref.BooleanRef();
        // Comparisons use copyWithoutRange, so fields it overwrites never count as changes.
        if (Intrinsics.areEqual(copyWithoutRange(remote), copyWithoutRange(base))) {
            // Remote made no change since base, so local is kept as is. With a null base this test
            // fails, because remote's copy is never null.
            return new MergeResult(local, false);
        }
        // For example, with base A, local A and remote B, local matches base, so B is taken; with
        // base A, local B and remote B, remote is returned as well.
        if (Intrinsics.areEqual(copyWithoutRange(local), copyWithoutRange(base)) || Intrinsics.areEqual(copyWithoutRange(local), copyWithoutRange(remote))) {
            // When only remote changed, remote is taken, but the local revision is kept.
            return new MergeResult(CloudRecord.copy$default(remote, null, local.revision, false, null, null, 251), false);
        }
        // A missing base or a disagreement on the deleted flag keeps local and reports a conflict.
        if (base == null || base.deleted != local.deleted || remote.deleted != base.deleted) {
            // Local is returned whole with the conflict flag set, and no field is merged.
            return new MergeResult(local, true);
        }
        CloudAnime baseAnime = base.anime;
        CloudAnime localAnime = local.anime;
        CloudAnime remoteAnime = remote.anime;
        // Field merging needs all three anime; if any is missing, local is returned and flagged.
        if (baseAnime == null || localAnime == null || remoteAnime == null) {
            return new MergeResult(local, true);
        }
        AnimeListEntry baseEntry = baseAnime.library;
        AnimeListEntry localEntry = localAnime.library;
        AnimeListEntry remoteEntry = remoteAnime.library;
        AnimeListEntry mergedEntry;
        // The library entry is merged field by field only when all three versions exist. Otherwise
        // the whole entry goes through mergeValue as one value.
        if (baseEntry != null && localEntry != null && remoteEntry != null) {
            // For example, base "a", local "b" and remote "a" give "b" with no conflict, while
            // local "b" and remote "c" give "b" and set the flag.
            Object status = mergeValue(flag2, baseEntry.watchStatus, localEntry.watchStatus, remoteEntry.watchStatus);
            // Status, episodes, score and historyHidden must be non-null after merging. If one is
            // null, the merge logs and returns null.
            if (status == null) {
                // A null result throws IllegalStateException out of merge. mergeValue yields null
                // whenever the side it picks holds null, for example when remote equals base and
                // local is null.
                throw new IllegalStateException("Required value was null.");
            }
            Object episodes = mergeValue(flag2, baseEntry.importedProgress, localEntry.importedProgress, remoteEntry.importedProgress);
            if (episodes == null) {
                throw new IllegalStateException("Required value was null.");
            }
            // The merged progress is unboxed through Number, so a value that is not a number
            // throws ClassCastException.
            int episodesValue = ((Number) episodes).intValue();
            Object score = mergeValue(flag2, baseEntry.score, localEntry.score, remoteEntry.score);
            if (score == null) {
                throw new IllegalStateException("Required value was null.");
            }
            // updatedAt takes the later of the two sides, not a merged value.
            mergedEntry = localEntry.copy((String) status, episodesValue, ((Number) score).intValue(),
                    (String) mergeValue(flag2, baseEntry.notes, localEntry.notes, remoteEntry.notes),
                    localEntry.createdAt, Math.max(localEntry.updatedAt, remoteEntry.updatedAt));
        } else {
            // Here at least one entry is null, so the entries are compared whole. With base and
            // local null and remote present, remote is taken. With base null and two different
            // entries, local is kept and the flag is set.
            mergedEntry = (AnimeListEntry) mergeValue(flag2, baseEntry, localEntry, remoteEntry);
        }
        // historyHidden is cast to Boolean below, so it must not be null; the language and
        // subtitle settings may be null.
        Object historyHidden = mergeValue(flag2, baseAnime.historyHidden, localAnime.historyHidden, remoteAnime.historyHidden);
        if (historyHidden == null) {
            throw new IllegalStateException("Required value was null.");
        }
        // The copy starts from local's anime, so any field this call does not set comes from
        // local. Only the merged entry and the five merged settings are put in.
        CloudAnime mergedAnime = CloudAnime.copy(localAnime, null, mergedEntry, (Boolean) historyHidden,
                (String) mergeValue(flag2, baseAnime.audioLanguage, localAnime.audioLanguage, remoteAnime.audioLanguage),
                (String) mergeValue(flag2, baseAnime.subtitleLanguage, localAnime.subtitleLanguage, remoteAnime.subtitleLanguage),
                (Boolean) mergeValue(flag2, baseAnime.subtitlesEnabled, localAnime.subtitlesEnabled, remoteAnime.subtitlesEnabled),
                (String) mergeValue(flag2, baseAnime.subtitleRole, localAnime.subtitleRole, remoteAnime.subtitleRole),
                null, 246015);
        // The result is local's record carrying the merged anime, and the boolean tells whether
        // any mergeValue call saw both sides change differently.
        return new MergeResult(CloudRecord.copy$default(local, null, 0L, false, mergedAnime, null, 223), flag2.element);
    }

    /**
     * Returns a copy with some fields of the record, its anime, its library entry and its progress
     * replaced, so mergeThreeWay's equality checks ignore them. Null stays null.
     */
    public static CloudRecord copyWithoutRange(CloudRecord cloudRecord) {
        // Null in gives null out, so a missing base compares equal only to another null.
        if (cloudRecord == null) {
            return null;
        }
        CloudAnime anime = cloudRecord.anime;
        CloudAnime cloudAnime;
        // The library entry is rebuilt with its last field set to 0. That is the field merge fills
        // with the later updatedAt, so two entries that differ only in that time compare equal.
        if (anime != null) {
            AnimeListEntry animeListEntry = anime.library;
            cloudAnime = CloudAnime.copy(anime, null,
                    animeListEntry != null ? animeListEntry.copy(animeListEntry.watchStatus, animeListEntry.importedProgress,
                            animeListEntry.score, animeListEntry.notes, animeListEntry.createdAt, 0L) : null,
                    false, null, null, null, null, null, 15877);
        } else {
            cloudAnime = null;
        }
        // Progress, when present, is rebuilt with its second and fifth fields nulled and its last
        // one zeroed. Edits to the episode, position, duration or completion still count as
        // changes.
        ProgressData progressData = cloudRecord.progress;
        return CloudRecord.copy$default(cloudRecord, null, 0L, false, cloudAnime,
                progressData != null ? progressData.copy(progressData.animeKey, null, progressData.anilistId,
                        progressData.episodeNumber, null, progressData.positionMs, progressData.durationMs,
                        progressData.completed, 0L) : null, 147);
    }
}
