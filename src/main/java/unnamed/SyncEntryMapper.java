/*
 * Converts between local state and a flat map of keyed cloud records, in both directions.
 * buildEntries turns the local library, watch progress, hidden anime and player and account
 * settings into records keyed "ANIME|id", "PROGRESS|id|episode" and "PREFERENCE|name". It then
 * carries over each cloud record it did not rebuild, using matchesFilter to strip fields whose
 * keys appear in the filter set. buildPlan, toPreferences and mergeSettings go the other way: they
 * read only non-deleted records and rebuild list items, progress rows, hidden-anime markers,
 * account rules and player settings. displayKey is the shared identity rule that lets anime,
 * progress and per-anime settings meet under one key on both sides. The class holds no state
 * beyond one shared instance, and every method works only on its arguments.
 */
package unnamed;

import com.soltetor.local.entity.RemovedWatchProgress;
import com.soltetor.model.MediaFormat;
import com.soltetor.model.MediaStatus;
import com.soltetor.model.animelist.WatchStatus;
import com.soltetor.model.settings.SubtitleFontFamily;
import com.soltetor.model.Status;
import com.soltetor.model.settings.ThemeMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SyncEntryMapper {

    /**
     * Shared instance. Every member is static, so it carries no data of its own.
     */
    public static final SyncEntryMapper instance = new SyncEntryMapper();

    /**
     * Builds the cloud records for the local library, progress and preferences,
     * then adds the existing cloud records that were not rebuilt.
     */
    public static LinkedHashMap<String, CloudRecord> buildEntries(List animeItems, List progressItems, List keyRefs, AnimeRules config, PlayerSettings prefs, Map syncItems, Set allowedKeys) {
        // These three per-source maps are keyed by display key. Their keys join allKeys below, so
        // an anime that only has a per-anime audio or subtitle setting still gets its own ANIME
        // record.
        Map serverPreferences = prefs.getSubtitlePreferencesBySource();
        Map subtitleLanguages = prefs.getSubtitleBySource();
        Map audioLanguages = prefs.getAudioBySource();

        // A. Pre-computation & Indexing
        LinkedHashMap animeIdLookup = new LinkedHashMap();
        // Deleted cloud records are not skipped here, so their anime still feed the alias lookup
        // below.
        ArrayList cloudAnimes = new ArrayList();
        for (CloudRecord record : (Iterable<CloudRecord>) syncItems.values()) {
            CloudAnime anime = record.anime;
            if (anime != null) {
                cloudAnimes.add(anime);
            }
        }
        // animeIdLookup maps up to three aliases of each cloud anime (its animeKey, its animeId
        // and its AniList id as text) to that animeKey. A local id in any of these forms then
        // resolves to the key already used in the cloud. Example: animeKey "21", animeId "abc",
        // anilistId 21 gives "21"->"21" and "abc"->"21". When two cloud anime share an alias, the
        // later one wins.
        for (Object item : cloudAnimes) {
            CloudAnime animeInfo = (CloudAnime) item;
            String localId = animeInfo.animeKey;
            String animeId = animeInfo.animeId;
            int anilistId = animeInfo.anilistId;
            animeIdLookup.put(localId, localId);
            if (animeId != null) {
                animeIdLookup.put(animeId, localId);
            }
            // An AniList id of zero or below means none, so it adds no alias.
            if (anilistId > 0) {
                animeIdLookup.put(String.valueOf(anilistId), localId);
            }
        }

        List<AnimeListItem> list = animeItems;
        // Sizes the map for the expected number of items, but never below 16 buckets.
        int capacity1 = MapsKt.mapCapacity(
                CollectionsKt.collectionSizeOrDefault(list, 10)
        );
        if (capacity1 < 16) {
            capacity1 = 16;
        }
        LinkedHashMap animeLookup = new LinkedHashMap(capacity1);

        // Local list items are indexed by animeId. If two items share an id, only the last one is
        // kept.
        for (Object element : list) {
            animeLookup.put(((AnimeListItem) element).animeId, element);
        }

        List<WatchProgress> progressList = progressItems;
        LinkedHashMap progressLookup = new LinkedHashMap();

        // Progress rows are grouped into one list per animeId, in input order, so the loop below
        // can pick the newest row for each anime.
        for (Object element : progressList) {
            WatchProgress progress = (WatchProgress) element;
            String animeId = progress.animeId;
            Object values = progressLookup.get(animeId);
            if (values == null) {
                values = new ArrayList();
                progressLookup.put(animeId, values);
            }
            ((List) values).add(element);
        }

        // Keys of the anime the user has hidden
        List<RemovedWatchProgress> keyRefList = keyRefs;
        // These are the ids of anime the user removed from history. They become hiddenKeys, which
        // both add keys to allKeys and force the hidden flag on.
        ArrayList keysList = new ArrayList(CollectionsKt.collectionSizeOrDefault(keyRefList, 10));
        for (RemovedWatchProgress ref : keyRefList) {
            keysList.add(ref.getAnimeId());
        }
        Set hiddenKeys = CollectionsKt.toSet(keysList);

        // Each union keeps the order of its left side, then appends new elements from the right.
        // The iteration order is therefore: library ids, progress ids, hidden ids, audio keys,
        // subtitle keys, then server-preference keys. Each key appears only once.
        Set<String> allKeys = CollectionsKt.union(
                CollectionsKt.union(
                        CollectionsKt.union(
                                CollectionsKt.union(
                                        CollectionsKt.union(animeLookup.keySet(), progressLookup.keySet()),
                                        hiddenKeys
                                ),
                                audioLanguages.keySet()
                        ),
                        subtitleLanguages.keySet()
                ),
                serverPreferences.keySet()
        );

        // B. Entry Construction (Iteration over allKeys)
        LinkedHashMap resultMap = new LinkedHashMap();

        // Every key yields one ANIME record. Two keys that resolve to the same localAnimeId share
        // a syncKey, and the later key overwrites the earlier one in resultMap.
        for (String key : allKeys) {
            AnimeListItem localItem = (AnimeListItem) animeLookup.get(key);

            // Picks the progress row with the largest updatedAt in a single pass. The strict
            // comparison means ties keep the earliest row. Example: updatedAt values 5, 9, 9
            // select the first 9.
            WatchProgress latestProgress = null;
            List localProgress = (List) progressLookup.get(key);
            if (localProgress != null) {
                Iterator it = localProgress.iterator();
                if (it.hasNext()) {
                    Object max = it.next();
                    if (it.hasNext()) {
                        long currentMax = ((WatchProgress) max).updatedAt;
                        do {
                            Object next = it.next();
                            long nextUpdated = ((WatchProgress) next).updatedAt;
                            if (currentMax < nextUpdated) {
                                max = next;
                                currentMax = nextUpdated;
                            }
                        } while (it.hasNext());
                    }
                    latestProgress = (WatchProgress) max;
                }
            }

            // This AniList id is only used to build the fallback key below. It comes from the
            // local item first, then the newest progress row, else 0.
            int anilistId = localItem != null ? localItem.anilistId :
                            (latestProgress != null ? latestProgress.anilistId : 0);

            // Resolves the key used in the cloud. It tries a known cloud alias first, then a
            // positive AniList id, then the key itself when it parses as an integer, and otherwise
            // "manual:" plus the key. Example: key "xyz" with no alias and AniList id 0 gives
            // "manual:xyz"; key "42" gives "42".
            String localAnimeId = (String) animeIdLookup.get(key);
            if (localAnimeId == null) {
                if (anilistId > 0) {
                    localAnimeId = String.valueOf(anilistId);
                } else {
                    Integer manualId = StringsKt.toIntOrNull(key);
                    if (manualId != null) {
                        localAnimeId = key;
                    } else {
                        localAnimeId = "manual:".concat(key);
                    }
                }
            }

            // The server preference holds the per-anime subtitle language and subtitle track ids
            // read further down.
            ServerPreference serverPref = (ServerPreference) serverPreferences.get(key);

            // The existing cloud anime under the same key serves as a fallback source for every
            // field below. A deleted record counts as absent.
            String syncKey = "ANIME|".concat(localAnimeId);
            CloudRecord syncItem = (CloudRecord) syncItems.get(syncKey);
            CloudAnime anime = null;
            if (syncItem != null) {
                CloudRecord valid = syncItem.deleted ? null : syncItem;
                if (valid != null) {
                    anime = valid.anime;
                }
            }

            // A local list item always supplies the library part. Otherwise the cloud library is
            // kept, but only when no LIBRARY filter key matches the cloud anime.
            AnimeListEntry library = null;
            if (localItem != null) {
                library = new AnimeListEntry(
                        localItem.watchStatus.name(),
                        localItem.importedProgress,
                        localItem.score,
                        localItem.notes,
                        localItem.createdAt,
                        localItem.updatedAt
                );
            } else if (anime != null) {
                AnimeListEntry cloudLib = anime.library;
                if (cloudLib != null && !SyncEntryMapper.matchesFilter(allowedKeys, "LIBRARY", anime)) {
                    library = cloudLib;
                }
            }

            // When an ANIME_PREFERENCES filter key matches, the four per-anime playback fields may
            // not fall back to cloud values. Local values are still used.
            boolean filteredPrefs = anime != null && matchesFilter(allowedKeys, "ANIME_PREFERENCES", anime);

            // The anime id comes from the local item, then progress, then the cloud anime. As a
            // last resort the key itself is used, unless it is numeric; a numeric key leaves the
            // id null, since such keys are read as AniList ids.
            String animeId = localItem != null ? localItem.soltetorId : null;
            if (animeId == null) {
                animeId = latestProgress != null ? latestProgress.soltetorId : null;
                if (animeId == null) {
                    animeId = anime != null ? anime.animeId : null;
                    if (animeId == null) {
                        animeId = StringsKt.toIntOrNull(key) != null ? null : key;
                    }
                }
            }

            // A local item or progress row decides the id even when its value is 0. The cloud id
            // is a primitive, so the key is parsed only when there is no cloud anime at all.
            // Example: nothing local or cloud with key "42" gives 42; key "xyz" gives 0.
            int resolvedAnilistId;
            if (localItem != null) {
                resolvedAnilistId = localItem.anilistId;
            } else if (latestProgress != null) {
                resolvedAnilistId = latestProgress.anilistId;
            } else {
                Integer cloudAnilistId = anime != null ? Integer.valueOf(anime.anilistId) : null;
                if (cloudAnilistId == null) {
                    cloudAnilistId = StringsKt.toIntOrNull(key);
                }
                resolvedAnilistId = cloudAnilistId != null ? cloudAnilistId : 0;
            }

            // A null MAL id on a local item falls through to the progress row, then to the cloud
            // anime.
            Integer malId = localItem != null ? localItem.malId : null;
            if (malId == null) {
                if (latestProgress != null) {
                    malId = latestProgress.malId;
                } else if (anime != null) {
                    malId = anime.malId;
                } else {
                    malId = null;
                }
            }

            // The title chain ends in an empty string, so the record's title is never null. The
            // cover image may stay null.
            String title = localItem != null ? localItem.title : null;
            if (title == null) {
                title = latestProgress != null ? latestProgress.animeTitle : null;
                if (title == null) {
                    title = anime != null ? anime.title : null;
                    if (title == null) {
                        title = "";
                    }
                }
            }

            String coverImage = localItem != null ? localItem.coverImage : null;
            if (coverImage == null) {
                coverImage = latestProgress != null ? latestProgress.coverImage : null;
                if (coverImage == null) {
                    coverImage = anime != null ? anime.coverImage : null;
                }
            }

            // The anime is hidden when its key was removed locally. It is also hidden when the
            // cloud copy was already hidden and no UNHIDE filter key matches, so an UNHIDE key is
            // the only way to clear a hidden flag set only in the cloud.
            boolean entrySkipped = hiddenKeys.contains(key)
                    || anime != null && anime.historyHidden && !matchesFilter(allowedKeys, "UNHIDE", anime);

            // The local per-source audio setting wins. The cloud value is used only when the
            // preferences are not filtered.
            String cloudAudioRaw = (String) audioLanguages.get(key);
            String cloudAudio = cloudAudioRaw;
            if (cloudAudioRaw == null) {
                cloudAudio = null;
                if (anime != null) {
                    String cloudAudioField = anime.audioLanguage;
                    if (!(cloudAudioField == null || filteredPrefs)) {
                        cloudAudio = cloudAudioField;
                    }
                }
            }

            // The subtitle language is resolved in order: the server preference's language track
            // id, the per-source subtitle map, then the cloud value (subject to the filter).
            String cloudSubRaw = null;
            if (serverPref != null) {
                TrackOption tracking = serverPref.getLanguage();
                if (tracking != null) {
                    cloudSubRaw = tracking.getId();
                }
            }
            String cloudSubtitle = cloudSubRaw;
            if (cloudSubRaw == null) {
                cloudSubtitle = (String) subtitleLanguages.get(key);
                if (cloudSubtitle == null) {
                    cloudSubtitle = null;
                    if (anime != null) {
                        String cloudSubField = anime.subtitleLanguage;
                        if (!(cloudSubField == null || filteredPrefs)) {
                            cloudSubtitle = cloudSubField;
                        }
                    }
                }
            }

            // There is no local per-anime source for this flag, so it comes only from the cloud
            // anime, and only while its preferences are not filtered.
            Boolean cloudSubsEnabled = null;
            if (cloudSubsEnabled == null) {
                Boolean cloudEnableRaw = null;
                if (anime != null) {
                    Boolean enableField = anime.subtitlesEnabled;
                    if (!(enableField == null || filteredPrefs)) {
                        cloudEnableRaw = enableField;
                    }
                }
                cloudSubsEnabled = cloudEnableRaw;
            }

            // The subtitle role comes from the server preference's subtitle track id, falling back
            // to the cloud value subject to the filter.
            String cloudSubRoleRaw = null;
            if (serverPref != null) {
                TrackOption tracking = serverPref.getSubtitles();
                if (tracking != null) {
                    cloudSubRoleRaw = tracking.getId();
                }
            }
            String cloudSubRole = cloudSubRoleRaw;
            if (cloudSubRoleRaw == null) {
                String roleField = null;
                if (anime != null) {
                    String subRoleField = anime.subtitleRole;
                    if (!(subRoleField == null || filteredPrefs)) {
                        roleField = subRoleField;
                    }
                }
                cloudSubRole = roleField;
            }

            // Total episodes come only from the local item. The aired count falls back to the
            // cloud when no local item exists.
            Integer totalEps = null;
            if (localItem != null) {
                totalEps = localItem.totalEpisodes;
            }

            Integer airedEps = null;
            if (localItem != null) {
                airedEps = Integer.valueOf(localItem.currentAiredEpisodes);
            } else if (anime != null) {
                Integer cloudAired = anime.currentAiredEpisodes;
                if (cloudAired != null) {
                    airedEps = cloudAired;
                }
            }

            // Media status and format are written as enum names, and only from local items.
            // Records rebuilt for cloud-only keys carry neither.
            String mediaStatusName = null;
            if (localItem != null) {
                Object status = localItem.mediaStatus;
                if (status != null) {
                    mediaStatusName = ((MediaStatus) status).name();
                }
            }

            String rawFormat = null;
            if (localItem != null) {
                Object format = localItem.format;
                if (format != null) {
                    rawFormat = ((MediaFormat) format).name();
                }
            }

            CloudAnime cloudAnime = new CloudAnime(
                    localAnimeId, animeId, resolvedAnilistId, malId, title, coverImage, null, null,
                    library,
                    entrySkipped,
                    cloudAudio,
                    cloudSubtitle,
                    cloudSubsEnabled,
                    cloudSubRole,
                    totalEps,
                    airedEps,
                    mediaStatusName,
                    rawFormat
            );
            // Placing the record under syncKey also stops step D from copying the older cloud
            // record with the same key.
            resultMap.put(syncKey, new CloudRecord(syncKey, EntryKind.ANIME, cloudAnime, null, null, 220));
        }

        // Every local progress row becomes its own PROGRESS record. Its anime key is resolved the
        // same way as for anime, but uses the row's own AniList id. Example: animeId "abc" with
        // alias "21" at episode 3 gives "PROGRESS|21|3". When rows collide on the same key, the
        // last row in the list wins, whatever its updatedAt.
        for (WatchProgress progress : (List<WatchProgress>) progressItems) {
            String animeId = progress.animeId;
            String soltetorId = progress.soltetorId;
            int anilistId = progress.anilistId;
            int episodeNumber = progress.episodeNumber;
            long positionMs = progress.positionMs;
            long durationMs = progress.durationMs;
            boolean completed = progress.completed;
            long updatedAt = progress.updatedAt;

            String localKey = (String) animeIdLookup.get(animeId);
            String syncAnimeId;
            if (localKey == null) {
                if (anilistId > 0) {
                    syncAnimeId = String.valueOf(anilistId);
                } else {
                    Integer manualId = StringsKt.toIntOrNull(animeId);
                    syncAnimeId = manualId == null ? "manual:".concat(animeId) : animeId;
                }
            } else {
                syncAnimeId = localKey;
            }

            String internalKey = "PROGRESS|" + syncAnimeId + "|" + episodeNumber;

            ProgressData progressData = new ProgressData(
                    syncAnimeId, soltetorId, anilistId, episodeNumber,
                    null, positionMs, durationMs, completed, updatedAt
            );
            resultMap.put(internalKey, new CloudRecord(internalKey, EntryKind.PROGRESS, null, progressData, null, 188));
        }

        // putPreference skips null values. An unset local setting therefore creates no record
        // here, and step D carries over the existing cloud record of that name unchanged.
        SyncEntryMapper.putPreference(resultMap, "adultEnabled", config.adultEnabled);

        ThemeMode mode = config.themeMode;
        SyncEntryMapper.putPreference(resultMap, "themeMode", mode != null ? mode.name() : null);

        SyncEntryMapper.putPreference(resultMap, "anilistUsername", config.anilistUsername);
        SyncEntryMapper.putPreference(resultMap, "malUsername", config.malUsername);

        // Status names are joined with commas without duplicates, in the set's iteration order. An
        // empty set gives "", which toPreferences reads back as an empty set. A null set gives no
        // record.
        Set<WatchStatus> statuses = config.selectedStatuses;
        String statusString = null;
        if (statuses != null) {
            Iterable<WatchStatus> iterable = statuses;
            ArrayList<String> names = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (WatchStatus status : iterable) {
                names.add(status.name());
            }
            statusString = CollectionsKt.joinToString(CollectionsKt.distinct(names), ",", "", "", -1, "...", null);
        }
        SyncEntryMapper.putPreference(resultMap, "selectedStatuses", statusString);

        SyncEntryMapper.putPreference(resultMap, "autoPlayEnabled", prefs.getAutoPlay());
        SyncEntryMapper.putPreference(resultMap, "autoNextEnabled", prefs.getAutoNext());
        SyncEntryMapper.putPreference(resultMap, "autoSkipEnabled", prefs.getAutoSkip());
        SyncEntryMapper.putPreference(resultMap, "subtitlesEnabled", prefs.getSubtitles());

        // Without an explicit audio language, the dub flag decides: true gives "en", false gives
        // "ja", and null writes no record.
        String audioLangStr = prefs.getAudioLanguage();
        if (audioLangStr == null) {
            Boolean englishAudio = prefs.getDub();
            if (englishAudio != null) {
                audioLangStr = englishAudio ? "en" : "ja";
            } else {
                audioLangStr = null;
            }
        }
        SyncEntryMapper.putPreference(resultMap, "audioLanguage", audioLangStr);

        SyncEntryMapper.putPreference(resultMap, "subtitleLanguage", prefs.getSubtitleLanguage());

        // The subtitle style and its font family must be non-null here. Each value is stored with
        // toString and parsed back in mergeSettings.
        StyleSettings style = prefs.getSubtitleStyle();
        SyncEntryMapper.putPreference(resultMap, "subtitleFontScale", style.getFontScale());
        SyncEntryMapper.putPreference(resultMap, "subtitleVerticalPosition", style.getVerticalPosition());
        SyncEntryMapper.putPreference(resultMap, "subtitleOutlineWidthDp", style.getOutlineWidth());
        SyncEntryMapper.putPreference(resultMap, "subtitleTextColorArgb", style.getTextColor());
        SyncEntryMapper.putPreference(resultMap, "subtitleOutlineColorArgb", style.getOutlineColor());
        SyncEntryMapper.putPreference(resultMap, "subtitleFontFamily", style.getFontFamily().name());
        SyncEntryMapper.putPreference(resultMap, "subtitleIsBold", style.isBold());
        SyncEntryMapper.putPreference(resultMap, "subtitleBackgroundOpacity", style.getBackgroundOpacity());

        // D. Keep the remaining cloud records, dropping fields that the filter keys release
        for (Map.Entry entry : (Set<Map.Entry>) syncItems.entrySet()) {
            String key = (String) entry.getKey();
            CloudRecord cloudItem = (CloudRecord) entry.getValue();

            // Records rebuilt from local data always take precedence over cloud records with the
            // same key.
            if (!resultMap.containsKey(key)) {
                CloudAnime cloudAnime2 = cloudItem.anime;
                ProgressData cloudProg = cloudItem.progress;
                if (cloudAnime2 != null) {

                    AnimeListEntry library = cloudAnime2.library;
                    if (library != null) {
                        boolean filteredLibrary = matchesFilter(allowedKeys, "LIBRARY", cloudAnime2);
                        if (filteredLibrary) {
                            library = null;
                        }
                    }

                    // The hidden flag survives only when no UNHIDE filter key matches the anime.
                    boolean protectHidden = cloudAnime2.historyHidden;
                    if (protectHidden) {
                        boolean filteredUnhide = matchesFilter(allowedKeys, "UNHIDE", cloudAnime2);
                        protectHidden = !filteredUnhide;
                    }

                    String langData = cloudAnime2.audioLanguage;
                    if (langData != null) {
                        boolean filteredAnimePrefs = matchesFilter(allowedKeys, "ANIME_PREFERENCES", cloudAnime2);
                        if (filteredAnimePrefs) langData = null;
                    }

                    String subtitleLanguage = cloudAnime2.subtitleLanguage;
                    if (subtitleLanguage != null) {
                        boolean filteredSubtitle = matchesFilter(allowedKeys, "ANIME_PREFERENCES", cloudAnime2);
                        if (filteredSubtitle) subtitleLanguage = null;
                    }

                    Boolean bool = cloudAnime2.subtitlesEnabled;
                    if (bool != null) {
                        bool = matchesFilter(allowedKeys, "ANIME_PREFERENCES", cloudAnime2) ? null : bool;
                    }

                    String subtitleRole = cloudAnime2.subtitleRole;
                    if (subtitleRole != null && matchesFilter(allowedKeys, "ANIME_PREFERENCES", cloudAnime2)) {
                        subtitleRole = null;
                    }

                    // The adjusted anime is built from the cloud anime using the filtered library,
                    // hidden flag and playback fields computed above.
                    CloudAnime adjustedAnime = CloudAnime.copy(
                            cloudAnime2, null, library, protectHidden, langData, subtitleLanguage, bool, subtitleRole, null, 246015
                    );

                    cloudItem = CloudRecord.copy$default(cloudItem, null, 0L, false, adjustedAnime, null, 223);
                } else if (cloudProg != null) {
                    int episode = cloudProg.episodeNumber;
                    String animeIdLocal = cloudProg.animeKey;
                    String syncAniUid = cloudProg.soltetorId;

                    // The filter set is checked for the progress key in two forms: display key and
                    // stored anime key. Example: AniList id 21, no id and key "manual:x" at
                    // episode 3 checks "PROGRESS|21|3" and "PROGRESS|manual:x|3".
                    String compositeKey = displayKey(cloudProg.anilistId, syncAniUid, animeIdLocal);

                    boolean protectedHit = allowedKeys.contains("PROGRESS|" + compositeKey + "|" + episode) ||
                                           allowedKeys.contains("PROGRESS|" + animeIdLocal + "|" + episode);

                    if (protectedHit) {
                        cloudItem = CloudRecord.copy$default(cloudItem, null, 0L, true, null, null, 239);
                    }
                }

                // Every carried-over record, whether altered or not, is stored under its original
                // cloud key.
                resultMap.put(key, cloudItem);
            }
        }

        return resultMap;
    }

    /**
     * Adds a preference record when the value is set.
     */
    public static final void putPreference(LinkedHashMap map, String key, Object value) {
        // Null values produce no record. Otherwise the value is stored as its toString form.
        // Example: name "adultEnabled" with true gives key "PREFERENCE|adultEnabled" and value
        // "true".
        if (value != null) {
            String internalKey = "PREFERENCE|".concat(key);
            PreferenceEntry entry = new PreferenceEntry(key, value.toString());
            map.put(internalKey, new CloudRecord(internalKey, EntryKind.PREFERENCE, null, null, entry, 124));
        }
    }

    /**
     * Checks if a given cloud entry matches a set of known filter keys.
     */
    public static final boolean matchesFilter(Set allowedKeys, String prefix, CloudAnime cloudAnime) {
        // Tests three forms of the anime's key against the filter set: display key, stored key and
        // AniList id. Example: prefix "LIBRARY", no id, AniList id 21 and key "21" all reduce to
        // "LIBRARY|21". With AniList id 0 the third check is "LIBRARY|0".
        String syncAnimeId = cloudAnime.animeId;
        int anilistId      = cloudAnime.anilistId;
        String localKey    = cloudAnime.animeKey;
        String displayName = displayKey(anilistId, syncAnimeId, localKey);

        return allowedKeys.contains(prefix + '|' + displayName)
               || allowedKeys.contains(prefix + '|' + localKey)
               || allowedKeys.contains(prefix + '|' + anilistId);
    }

    /**
     * Rebuilds local state from cloud records: library items from anime with library data,
     * progress rows from progress records, and removal markers from hidden anime. Local lists are
     * used only to fill in missing display fields.
     */
    public static SyncPlan buildPlan(
            Collection entries,
            List currentAnimeList,
            List currentProgressList
    ) {
        // 1. Process Anime Roster
        ArrayList activeRecords = new ArrayList();
        // Deleted records take no part in the plan.
        for (Object item : entries) {
            if (!((CloudRecord) item).deleted) {
                activeRecords.add(item);
            }
        }
        List digestedAnimeList = new ArrayList();

        for (Object item : activeRecords) {
            CloudAnime anime = ((CloudRecord) item).anime;
            if (anime != null) digestedAnimeList.add(anime);
        }

        int animeCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(digestedAnimeList, 10));
        if (animeCapacity < 16) {
            animeCapacity = 16;
        }
        LinkedHashMap mappedAnimes = new LinkedHashMap(animeCapacity);

        // Cloud anime are indexed by their stored key, which is the key progress records refer to.
        // On duplicate keys, the later anime wins.
        for (Object item : digestedAnimeList) {
            CloudAnime animeItem = (CloudAnime) item;
            mappedAnimes.put(animeItem.animeKey, item);
        }

        int listCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(currentAnimeList, 10));
        if (listCapacity < 16) {
            listCapacity = 16;
        }
        LinkedHashMap localAnimeMap = new LinkedHashMap(listCapacity);

        // Local items are indexed by animeId, and local progress by row id, for the fallback
        // lookups below.
        for (Object item : currentAnimeList) {
            AnimeListItem local = (AnimeListItem) item;
            localAnimeMap.put(local.animeId, item);
        }

        // 2. Process Progress Ledger
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(currentProgressList, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap localProgressMap = new LinkedHashMap(capacity);

        for (Object item : currentProgressList) {
            WatchProgress progress = (WatchProgress) item;
            localProgressMap.put(progress.id, item);
        }

        Iterable mappedAnimeValues = mappedAnimes.values();
        List animeListItems = new ArrayList();

        // Turn cloud anime with library data into local list items
        for (Object item : mappedAnimeValues) {
            CloudAnime cloud = (CloudAnime) item;
            AnimeListEntry library = cloud.library;
            int anilistId = cloud.anilistId;
            AnimeListItem resolvedAnime = null;

            // Filter out items without library data
            if (library != null) {
                // A. Resolve matching strategy against local table
                String cloudKey = displayKey(anilistId, cloud.animeId, cloud.animeKey);
                AnimeListItem existing = (AnimeListItem) localAnimeMap.get(cloudKey);
                if (existing == null) existing = (AnimeListItem) localAnimeMap.get(String.valueOf(anilistId));

                // B. Build UI Item
                String animeId    = cloud.animeId;
                int anId          = cloud.anilistId;
                Integer malId     = cloud.malId;
                String mainTitle  = cloud.title;
                // A blank cloud title falls back to the local title, then to the display key, so
                // the title is never null.
                String realTitle  = StringsKt.isBlank(mainTitle) ? (existing != null ? existing.title : null) : mainTitle;
                if (realTitle == null) realTitle = cloudKey;

                String coverImg = cloud.coverImage;
                if (coverImg == null) coverImg = existing != null ? existing.coverImage : null;

                String bannerImg = cloud.bannerImage;
                if (bannerImg == null) bannerImg = existing != null ? existing.bannerImage : null;

                Integer total = cloud.totalEpisodes;
                if (total == null) total = existing != null ? existing.totalEpisodes : null;

                // Negative aired counts are treated as missing
                Integer aired = cloud.currentAiredEpisodes;
                int airedEpisodes;
                if (aired != null && aired >= 0) {
                    airedEpisodes = aired;
                } else {
                    airedEpisodes = existing != null ? Math.max(0, existing.currentAiredEpisodes) : 0;
                }

                // An unknown status name leaves the status null instead of throwing.
                String statusStr = cloud.mediaStatus;
                MediaStatus mediaStatus = null;
                if (statusStr != null) {
                    Iterator iterator = MediaStatus.getEntries().iterator();
                    while (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        if (Intrinsics.areEqual(((MediaStatus) candidate).name(), statusStr)) {
                            mediaStatus = (MediaStatus) candidate;
                            break;
                        }
                    }
                }

                // valueOf throws IllegalArgumentException for an unknown name, which ends the
                // whole plan for every record.
                WatchStatus entryStatus = WatchStatus.valueOf(library.watchStatus);
                int progress = library.importedProgress;
                int libraryScore = library.score;

                // Resolve Format enum safely
                MediaFormat format = null;
                String formatStr = cloud.format;
                if (formatStr != null) {
                    Iterator iterator = MediaFormat.getEntries().iterator();
                    while (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        if (Intrinsics.areEqual(((MediaFormat) candidate).name(), formatStr)) { format = (MediaFormat) candidate; break; }
                    }
                }

                String notes = library.notes;
                long createdAt = library.createdAt;
                long updatedAt = library.updatedAt;

                // The item is created with the display key as its first field, the same key form
                // used for the local lookup above.
                resolvedAnime = new AnimeListItem(
                        cloudKey, animeId, anId, malId, realTitle, coverImg, bannerImg, total, airedEpisodes, mediaStatus, entryStatus, progress,
                        libraryScore, format, notes, createdAt, updatedAt
                );
            }
            if (resolvedAnime != null) {
                animeListItems.add(resolvedAnime);
            }
        }

        // Turn cloud progress into local watch progress
        ArrayList activeProgressRecords = new ArrayList();
        for (Object item : entries) {
            if (!((CloudRecord) item).deleted) {
                activeProgressRecords.add(item);
            }
        }
        List progressPlan = new ArrayList();

        for (Object item : activeProgressRecords) {
            ProgressData pData = ((CloudRecord) item).progress;

            WatchProgress progress = null;

            if (pData != null) {
                // A. Resolve the key the progress belongs to
                String explicitUid = pData.soltetorId;
                String aniKey      = pData.animeKey;

                CloudAnime matchingAnime = (CloudAnime) mappedAnimes.get(aniKey);
                String activeAnimeId;
                if (matchingAnime == null || (activeAnimeId = matchingAnime.animeId) == null) {
                    activeAnimeId = explicitUid;
                }

                // The display key and episode number form the indexed key, which is used to look
                // up a local row by id so its display details can be reused.
                String cloudKey = displayKey(pData.anilistId, activeAnimeId, aniKey);
                String indexedKey = IndexedKeys.makeIndexedKey(pData.episodeNumber, cloudKey);
                WatchProgress localProgress = (WatchProgress) localProgressMap.get(indexedKey);

                // A local thumbnail that only repeats the cover is ignored
                String localThumbnail;
                if (localProgress == null || (localThumbnail = localProgress.thumbnailImage) == null
                        || StringsKt.isBlank(localThumbnail) || localThumbnail.equals(localProgress.coverImage)) {
                    localThumbnail = null;
                }

                String animeId = explicitUid;
                if (matchingAnime != null) {
                    String cloudAnimeId = matchingAnime.animeId;
                    if (cloudAnimeId != null) {
                        animeId = cloudAnimeId;
                    }
                }

                // The MAL id comes from the matching cloud anime, then the local row, else 0.
                int progressAnilistId = pData.anilistId;
                Integer cloudMalId;
                int malId;
                if (matchingAnime != null && (cloudMalId = matchingAnime.malId) != null) {
                    malId = cloudMalId;
                } else {
                    malId = localProgress != null ? localProgress.malId : 0;
                }

                // C. Resolve all textual display assets
                String animeTitle = null;
                if (matchingAnime != null && matchingAnime.title != null && !StringsKt.isBlank(matchingAnime.title)) {
                    animeTitle = matchingAnime.title;
                }
                if (animeTitle == null) {
                    animeTitle = localProgress != null ? localProgress.animeTitle : null;
                    if (animeTitle == null) {
                        animeTitle = cloudKey;
                    }
                }

                // Episode titles exist only locally, so an unknown episode gets an empty title.
                String episodeTitle = localProgress != null ? localProgress.episodeTitle : null;
                if (episodeTitle == null) {
                    episodeTitle = "";
                }

                // The cover prefers the cloud anime and falls back to the local row.
                String coverImage;
                if (matchingAnime == null || (coverImage = matchingAnime.coverImage) == null) {
                    coverImage = localProgress != null ? localProgress.coverImage : null;
                }

                String cloudThumbnail = matchingAnime != null ? matchingAnime.thumbnailImage : null;
                String cloudBanner    = matchingAnime != null ? matchingAnime.bannerImage : null;
                AnimeListItem localAnime = (AnimeListItem) localAnimeMap.get(cloudKey);
                String localBanner    = localAnime != null ? localAnime.bannerImage : null;

                String fallbackCover;
                if (matchingAnime == null || (fallbackCover = matchingAnime.coverImage) == null) {
                    fallbackCover = localProgress != null ? localProgress.coverImage : null;
                }

                // Candidates in priority order: local thumbnail, cloud thumbnail, cloud banner,
                // local banner, cover. Example: local thumbnail equal to the cover is dropped, the
                // cloud thumbnail is null and the cloud banner is "b", so the result is "b".
                Iterable imageArray = ArraysKt.asList(new String[]{
                        localThumbnail, cloudThumbnail, cloudBanner, localBanner, fallbackCover
                });
                // Use the first non-blank image candidate
                Iterator thumbnailIter = imageArray.iterator();
                Object finalThumbnailObj;
                while (true) {
                    if (!thumbnailIter.hasNext()) {
                        finalThumbnailObj = null;
                        break;
                    }
                    Object next = thumbnailIter.next();
                    String candidate = (String) next;
                    if (candidate != null && !StringsKt.isBlank(candidate)) {
                        finalThumbnailObj = next;
                        break;
                    }
                }

                String finalThumbnailStr = (String) finalThumbnailObj;

                // E. Assemble target WatchProgress
                progress = new WatchProgress(
                        indexedKey,
                        cloudKey,
                        animeId,
                        progressAnilistId,
                        malId,
                        animeTitle,
                        episodeTitle,
                        coverImage,
                        finalThumbnailStr,
                        pData.episodeNumber,
                        pData.positionMs,
                        pData.durationMs,
                        pData.completed,
                        pData.updatedAt
                );
            }
            if (progress != null) {
                progressPlan.add(progress);
            }
        }

        // Every non-deleted hidden cloud anime, with or without library data, yields one removal
        // marker under its display key.
        Iterable allCloudAnimeFlow = mappedAnimes.values();
        List retiredKeys = new ArrayList();

        // Anime hidden from the history
        for (Object item : allCloudAnimeFlow) {
            if (((CloudAnime) item).historyHidden) {
                retiredKeys.add(item);
            }
        }

        List tombstoneSet = new ArrayList(CollectionsKt.collectionSizeOrDefault(retiredKeys, 10));

        for (Object item : retiredKeys) {
            CloudAnime cloud = (CloudAnime) item;
            String idAnime     = cloud.animeId;
            String targetId    = displayKey(cloud.anilistId, idAnime, cloud.animeKey);

            tombstoneSet.add(new RemovedWatchProgress(targetId));
        }

        return new SyncPlan(animeListItems, progressPlan, tombstoneSet);
    }

    /**
     * Applies the synced account preferences to the given [AnimeRules].
     */
    public static AnimeRules toPreferences(AnimeRules prefs, Collection cloudEntries) {
        // Only these five account fields are taken from the cloud; the others are copied from
        // prefs. A missing cloud value becomes null and replaces whatever prefs held.
        Map preferencesMap = SyncEntryMapper.preferenceMap(cloudEntries);

        String adultEnabledRaw = (String) preferencesMap.get("adultEnabled");
        // parseBoolean returns true only for "true" in any letter case; any other text gives
        // false.
        Boolean adultEnabled = adultEnabledRaw != null ? Boolean.valueOf(Boolean.parseBoolean(adultEnabledRaw)) : null;

        String themeModeRaw = (String) preferencesMap.get("themeMode");
        // An unknown theme name stays unset.
        ThemeMode themeMode = null;
        // A theme is matched by exact enum name. A missing or unknown name gives null.
        for (ThemeMode mode : ThemeMode.values()) if (mode.name().equals(themeModeRaw)) themeMode = mode;

        String anilistUsername = (String) preferencesMap.get("anilistUsername");
        String malUsername = (String) preferencesMap.get("malUsername");

        String selectedStatusesRaw = (String) preferencesMap.get("selectedStatuses");
        Set selectedStatuses = null;
        if (selectedStatusesRaw != null) {
            // An empty string means an empty set, which differs from null (unset). Each
            // comma-separated part must be an exact status name, or valueOf throws
            // IllegalArgumentException. Example: "A,B" yields two parts to convert.
            if (selectedStatusesRaw.length() == 0) {
                selectedStatuses = SetsKt.emptySet();
            } else {
                Iterable parts = StringsKt.split(selectedStatusesRaw, new char[]{','}, false, 0);
                ArrayList<WatchStatus> statuses = new ArrayList<WatchStatus>(CollectionsKt.collectionSizeOrDefault(parts, 10));

                for (Object part : parts) {
                    statuses.add(WatchStatus.valueOf((String) part));
                }

                selectedStatuses = CollectionsKt.toSet(statuses);
            }
        }

        return new AnimeRules(
                prefs.hapticsEnabled,
                adultEnabled,
                prefs.volumeBrightnessGestureEnabled,
                prefs.fullscreenSwipeGesturesEnabled,
                prefs.holdFastForwardEnabled,
                prefs.holdAction,
                prefs.doubleTapToSkipEnabled,
                prefs.showSkipEnabled,
                anilistUsername,
                malUsername,
                selectedStatuses,
                themeMode
        );
    }

    /**
     * Computes the display key of an anime: its id, else its AniList id, else its key.
     */
    public static String displayKey(int anilistId, String animeId, String animeKey) {
        // The id wins when it is not blank, then a positive AniList id, then the stored key
        // without its "manual:" prefix. Example: (" ", 21, k) gives "21"; (null, 0, "manual:xyz")
        // gives "xyz"; (null, 0, "55") gives "55".
        if (animeId != null) {
            String trimmed = StringsKt.isBlank(animeId) ? null : animeId;
            if (trimmed != null) {
                return trimmed;
            }
        }

        if (anilistId > 0) {
            return String.valueOf(anilistId);
        }

        return StringsKt.removePrefix(animeKey, "manual:");
    }

    /**
     * Keeps preference records and anime records that carry per-anime playback settings.
     */
    public static ArrayList<CloudRecord> filterOverrides(Collection entries) {
        // Deleted records are not excluded here. A record is kept when it is a preference, or when
        // its anime has at least one of the four per-anime playback fields set.
        Collection destination = new ArrayList();

        for (Object element : entries) {
            CloudRecord it = (CloudRecord) element;
            EntryKind entryKind = it.kind;
            CloudAnime cloudAnime = it.anime;
            if (entryKind == EntryKind.PREFERENCE
                || cloudAnime != null && (
                        cloudAnime.audioLanguage != null
                        || cloudAnime.subtitleLanguage != null
                        || cloudAnime.subtitlesEnabled != null
                        || cloudAnime.subtitleRole != null
                )) {
                destination.add(element);
            }
        }

        return (ArrayList) destination;
    }

    /**
     * Collects the preference values of all records that are not deleted.
     */
    public static LinkedHashMap preferenceMap(Collection entries) {
        // Deleted records are dropped first. When two preference records share a name, the later
        // one in iteration order wins.
        ArrayList filteredEntries = new ArrayList();
        for (Object item : entries) {
            if (!((CloudRecord) item).deleted) {
                filteredEntries.add(item);
            }
        }
        List records = new ArrayList();

        Iterator recordIterator = filteredEntries.iterator();
        Object record;
        while (recordIterator.hasNext()) {
            record = recordIterator.next();
            PreferenceEntry preference = ((CloudRecord) record).preference;
            if (preference != null) records.add(preference);
        }

        int mapCapacity = MapsKt.mapCapacity(
                CollectionsKt.collectionSizeOrDefault(records, 10)
        );
        if (mapCapacity < 16) mapCapacity = 16;

        LinkedHashMap map = new LinkedHashMap(mapCapacity);
        Iterator recordIterator2 = records.iterator();

        while (recordIterator2.hasNext()) {
            record = recordIterator2.next();
            PreferenceEntry entry = (PreferenceEntry) record;
            map.put(entry.key, entry.value);
        }

        return map;
    }

    /**
     * Rebuilds player settings from the cloud records. The per-anime audio, subtitle and
     * server-preference maps are built only from cloud anime, so entries that exist only in prefs
     * are not carried over. Quality, server, scale and server-by-source are kept from prefs.
     */
    public static PlayerSettings mergeSettings(PlayerSettings prefs, Collection cloudEntries) {
        Map preferencesMap = preferenceMap(cloudEntries);

        Map audioLanguages   = new LinkedHashMap();
        Map subtitleLanguages = new LinkedHashMap();
        Map serverPreferencesSubtitle  = new LinkedHashMap();

        ArrayList filteredEntries = new ArrayList();
        for (Object item : cloudEntries) {
            if (!((CloudRecord) item).deleted) {
                filteredEntries.add(item);
            }
        }

        List activeAnimes = new ArrayList();
        Iterator activeIterator = filteredEntries.iterator();
        while (activeIterator.hasNext()) {
            Object record = activeIterator.next();
            CloudAnime anime = ((CloudRecord) record).anime;
            if (anime != null) activeAnimes.add(anime);
        }

        Iterator animeIterator = activeAnimes.iterator();

        while (true) {
            if (!animeIterator.hasNext()) {
                break;
            }
            CloudAnime animeNonNull = (CloudAnime) animeIterator.next();

            String animeKey = animeNonNull.animeKey;
            String animeId = animeNonNull.animeId;
            int anilistId = animeNonNull.anilistId;
            String audioLanguage = animeNonNull.audioLanguage;
            String subtitleLanguage = animeNonNull.subtitleLanguage;
            Boolean subtitlesEnabled = animeNonNull.subtitlesEnabled;
            String subtitleRole = animeNonNull.subtitleRole;

            // Per-anime settings are keyed by display key, the same key form buildEntries reads
            // back from these maps.
            String serverIndex = SyncEntryMapper.displayKey(anilistId, animeId, animeKey);
            if (audioLanguage != null) {
                audioLanguages.put(serverIndex, audioLanguage);
            }

            if (subtitleLanguage != null) {
                subtitleLanguages.put(serverIndex, subtitleLanguage);
            }

            // An anime with only an audio language gets no server-preference entry.
            if (subtitlesEnabled == null && subtitleLanguage == null && subtitleRole == null) {
                continue;
            }

            // Reuse the stored preference when it already holds the same values
            ServerPreference existing = prefs.getSubtitlePreferencesBySource().get(serverIndex);
            boolean matches = false;
            if (existing != null) {
                TrackOption language = existing.getLanguage();
                TrackOption subtitles = existing.getSubtitles();
                matches = Intrinsics.areEqual(language != null ? language.getId() : null, subtitleLanguage) &&
                          Intrinsics.areEqual(subtitles != null ? subtitles.getId() : null, subtitleRole);
            }

            ServerPreference updatedPref = existing;
            if (!matches) {
                TrackOption tracking = null;
                if (subtitleLanguage != null) {
                    tracking = new TrackOption(subtitleLanguage, 0);
                }
                updatedPref = new ServerPreference(tracking, subtitleRole != null ? new TrackOption(subtitleRole, 0) : null);
            }
            serverPreferencesSubtitle.put(serverIndex, updatedPref);
        }

        // Missing booleans stay null. A missing audio language defaults to "ja", while a missing
        // subtitle language stays null.
        String autoPlayEnabledRaw = (String) preferencesMap.get("autoPlayEnabled");
        Boolean autoPlayEnabled = autoPlayEnabledRaw != null ? Boolean.valueOf(Boolean.parseBoolean(autoPlayEnabledRaw)) : null;

        String autoNextEnabledRaw = (String) preferencesMap.get("autoNextEnabled");
        Boolean autoNextEnabled = autoNextEnabledRaw != null ? Boolean.valueOf(Boolean.parseBoolean(autoNextEnabledRaw)) : null;

        String autoSkipEnabledRaw = (String) preferencesMap.get("autoSkipEnabled");
        Boolean autoSkipEnabled = autoSkipEnabledRaw != null ? Boolean.valueOf(Boolean.parseBoolean(autoSkipEnabledRaw)) : null;

        String subtitlesEnabledRaw = (String) preferencesMap.get("subtitlesEnabled");
        Boolean subtitlesEnabled = subtitlesEnabledRaw != null ? Boolean.valueOf(Boolean.parseBoolean(subtitlesEnabledRaw)) : null;

        String audioLanguageRaw = (String) preferencesMap.get("audioLanguage");
        String audioLanguage = audioLanguageRaw != null ? audioLanguageRaw : "ja";

        String defaultSubtitles = (String) preferencesMap.get("subtitleLanguage");

        // A missing style value falls back to the default style. A stored value that is not a
        // number throws NumberFormatException. The assembled style is normalized before use.
        String fontScaleRaw = (String) preferencesMap.get("subtitleFontScale");
        StyleSettings defaultStyle = StyleSettings.DEFAULT;
        float fontScale = fontScaleRaw != null ? Float.parseFloat(fontScaleRaw) : defaultStyle.getFontScale();

        String verticalPositionRaw = (String) preferencesMap.get("subtitleVerticalPosition");
        float verticalPosition = verticalPositionRaw != null ? Float.parseFloat(verticalPositionRaw) : defaultStyle.getVerticalPosition();

        String outlineWidthRaw = (String) preferencesMap.get("subtitleOutlineWidthDp");
        float outlineWidth = outlineWidthRaw != null ? Float.parseFloat(outlineWidthRaw) : defaultStyle.getOutlineWidth();

        String textColorRaw = (String) preferencesMap.get("subtitleTextColorArgb");
        int textColor = textColorRaw != null ? Integer.parseInt(textColorRaw) : defaultStyle.getTextColor();

        String outlineColorRaw = (String) preferencesMap.get("subtitleOutlineColorArgb");
        int outlineColor = outlineColorRaw != null ? Integer.parseInt(outlineColorRaw) : defaultStyle.getOutlineColor();

        SubtitleFontFamily fontFamily = SubtitleFontFamily.fromName((String) preferencesMap.get("subtitleFontFamily"));

        String boldRaw = (String) preferencesMap.get("subtitleIsBold");
        boolean bold = boldRaw != null ? Boolean.parseBoolean(boldRaw) : defaultStyle.isBold();

        String backgroundOpacityRaw = (String) preferencesMap.get("subtitleBackgroundOpacity");
        float backgroundOpacity = backgroundOpacityRaw != null ? Float.parseFloat(backgroundOpacityRaw) : defaultStyle.getBackgroundOpacity();

        StyleSettings updatedStyle = new StyleSettings(
                fontScale, verticalPosition, outlineWidth, textColor, outlineColor, fontFamily, bold, backgroundOpacity
        ).normalized();

        // These playback choices are not synced, so they are taken from the current settings
        // unchanged.
        String quality = prefs.getQuality();
        String server = prefs.getServer();
        String scale = prefs.getScale();
        Map serverBySource = prefs.getServerBySource();

        return new PlayerSettings(
                null, quality, autoPlayEnabled, autoNextEnabled, autoSkipEnabled, subtitlesEnabled, defaultSubtitles, server,
                scale, updatedStyle, audioLanguage, serverBySource, audioLanguages, subtitleLanguages, serverPreferencesSubtitle
        );
    }
}
