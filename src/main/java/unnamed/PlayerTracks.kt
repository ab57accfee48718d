/*
 * Describes the player's audio and saved subtitle choices and the rules that match them against a
 * stream's tracks. A subtitle pick becomes a RemoteTracking through toMatchQuery and is stored per
 * server in SubtitlePreferences by mapTrack. On a later load, lookup and findTrackWithFallback
 * bring it back: first the same track on the same server by id or address, then a track in the
 * saved language, then PlayerViewModel.chooseSubtitle's preferred language, default track or first
 * track. Language comparisons go through matchLanguage, which compares only base codes, and
 * HashUtils holds the single steps a hashCode chains.
 */
package unnamed

import com.soltetor.model.watch.Track
import java.util.Locale

/**
 * An audio choice of the player (UiState.getAudioTracks, WatchCommandAdapter kind 5): the source's sub or dub, a
 * download's audio, or one of the stream's own audio tracks ([groupIndex]/[trackIndex]), with the Cast device's track id.
 */
data class AudioTrack(
    @JvmField val id: String,
    @JvmField val label: String?,
    @JvmField val language: String?,
    @JvmField val kind: String?,
    @JvmField val castTrackId: Long? = null,
    @JvmField val groupIndex: Int? = null,
    @JvmField val trackIndex: Int? = null,
)

/** A saved subtitle choice as the matching rules read it (UiState.subtitlePreferences, WatchCommandAdapter kind 13). */
data class RemoteTracking(
    @JvmField val server: String?,
    @JvmField val trackId: String?,
    @JvmField val language: String?,
    @JvmField val label: String?,
    @JvmField val format: String?,
    @JvmField val url: String? = null,
)

/** The subtitle chosen on each server of the anime (UiState.subtitlePreferences). */
data class SubtitlePreferences(val byServer: Map<String, RemoteTracking> = emptyMap()) {
    /** The choice saved for [server], else the last one saved in [language]. */
    fun lookup(server: String?, language: String?): RemoteTracking? =
        server?.let { byServer[it.lowercase(Locale.ROOT)] }
            ?: byServer.values.lastOrNull { language != null && MediaUtils.matchLanguage(it.language, language) != null }

    /**
     * Keys are the lowercased server name, and a track with no server is stored under "". So
     * "HD-1" and "hd-1" share one entry and a new pick replaces the old one; lookup lowercases the
     * same way and finds it again.
     */
    fun mapTrack(track: RemoteTracking) = SubtitlePreferences(byServer + ((track.server ?: "").lowercase(Locale.ROOT) to track))
}

/** The subtitle and audio matching rules the player's state uses (Converter's track rules in the first commit). */
object MediaUtils {
    /** The saved track itself, else the saved language, else [language], else the default track, else the first. */
    @JvmStatic
    fun findTrackWithFallback(tracks: List<*>, saved: RemoteTracking?, server: String?, language: String?): Track? {
        // Elements that are not Tracks are dropped before any rule runs, so a mixed list behaves
        // like its Track elements alone.
        val list = tracks.filterIsInstance<Track>()
        // Example: a saved trackId "t2" on server "hd-1" fails the exact match while "hd-2" plays.
        // A saved language "en-US" then picks the first track whose lang has base "en", and only
        // with no such track does chooseSubtitle try language, the default flag and the first
        // track.
        return findExactMatch(list, saved, server)
            ?: saved?.language?.let { lang -> list.firstOrNull { matchLanguage(it.lang, lang) != null } }
            ?: PlayerViewModel.chooseSubtitle(list, language)
    }

    /** The track a saved choice names on this server: by id, else by address. */
    @JvmStatic
    fun findExactMatch(tracks: List<*>, saved: RemoteTracking?, server: String?): Track? {
        // A saved choice with no server matches on every server; one with a server must name this
        // one in any case, so "HD-1" matches "hd-1" but a null server argument never matches.
        if (saved == null || (saved.server != null && !saved.server.equals(server, true))) return null
        val list = tracks.filterIsInstance<Track>()
        // The id must pick out exactly one track (two with the same id count as none), and only
        // then is the address tried, where the first equal URL wins.
        return list.singleOrNull { saved.trackId != null && it.id == saved.trackId } ?: list.firstOrNull { saved.url != null && it.url == saved.url }
    }

    /** The language both name (base codes compared, any case), or null. */
    @JvmStatic
    fun matchLanguage(a: String?, b: String?): String? {
        // Only the part before the first '-' counts, lowercased: "en-US" and "EN" both give "en"
        // and that code is returned; a null a or b never matches.
        val x = a?.substringBefore('-')?.lowercase(Locale.ROOT) ?: return null
        return x.takeIf { it == b?.substringBefore('-')?.lowercase(Locale.ROOT) }
    }

    /** A track label's language code ("English" is "en"); a default track without a label is English. */
    @JvmStatic
    fun resolveLanguage(label: String?, isDefault: Boolean): String? {
        // Text from '(' on is dropped and the rest trimmed, so "English (CC)" is read as
        // "English"; a null label is "en" only for a default track.
        val name = label?.substringBefore('(')?.trim() ?: return if (isDefault) "en" else null
        // The first available locale whose English language name equals the label in any case
        // gives the code. Otherwise a 2 or 3 letter label is taken as a code itself ("PT" gives
        // "pt"), and anything else, such as "Español", gives null.
        return Locale.getAvailableLocales().firstOrNull { it.getDisplayLanguage(Locale.ENGLISH).equals(name, true) }?.language
            ?: name.takeIf { it.length in 2..3 }?.lowercase(Locale.ROOT)
    }

    /** An audio option's language: its code, else the language its label names, else null. */
    @JvmStatic
    fun resolveLanguage(language: String?, label: String?): String? =
        language?.takeIf { it.isNotBlank() } ?: resolveLanguage(label, false)

    /** A subtitle file's format from its address ("vtt", "srt", "ass"), or "unknown". */
    @JvmStatic
    fun formatFromUrl(url: String): String =
        url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "").lowercase(Locale.ROOT)
            .takeIf { it in setOf("vtt", "srt", "ass", "ssa", "ttml") } ?: "unknown"

    /**
     * The query and the path up to the last '/' are dropped and the text after the last '.' is
     * lowercased: ".../sub.VTT?t=1" gives "vtt", while a name with no dot or an extension outside
     * the five gives "unknown".
     */
    @JvmStatic
    fun formatOf(track: Track): String = formatFromUrl(track.url)

    /** The choice a picked track makes on [server]. */
    @JvmStatic
    fun toMatchQuery(track: Track, server: String?) =
        RemoteTracking(server?.lowercase(Locale.ROOT), track.id, track.lang, track.label?.trim()?.takeIf { it.isNotBlank() }, formatOf(track), track.url)

    /** The audio track in [language] (its base code), or null. */
    @JvmStatic
    fun findPreferredTrack(language: String?, tracks: List<*>): AudioTrack? =
        tracks.filterIsInstance<AudioTrack>().firstOrNull { matchLanguage(it.language, language) != null }
}

/** The hash steps of the state's hashCode (R8 outlined them from the data classes). */
object HashUtils {
    /**
     * Each step adds the value's hash to the running result and multiplies by factor, so a
     * hashCode chains them field by field: hashBoolean(7, 31, true) is (7 + 1231) * 31 = 38378,
     * and a null string adds 0.
     */
    @JvmStatic fun hashList(list: List<*>, result: Int, factor: Int) = (result + list.hashCode()) * factor
    @JvmStatic fun hashString(value: String?, result: Int, factor: Int) = (result + (value?.hashCode() ?: 0)) * factor
    @JvmStatic fun hashBoolean(result: Int, factor: Int, value: Boolean) = (result + value.hashCode()) * factor
    @JvmStatic fun hashFloat(value: Float, result: Int, factor: Int) = (result + value.hashCode()) * factor
}
