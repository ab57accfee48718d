/*
 * Persists the anime player's settings in a Preferences DataStore reached through the context,
 * split into global values, subtitle style values and per-provider entries whose key names carry a
 * provider id after a fixed prefix. Writers either set single keys, copy a whole SettingsState2
 * (saveSettings), or copy only the fields that changed between two states (saveSelection).
 * loadSettings reads one snapshot, gathers the per-provider entries back into maps by prefix,
 * decodes the subtitle preference JSON, and fills absent style values with defaults. The prefix
 * strings appear in three places (key builders, loadSettings, resetSettings) and must stay
 * identical.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.serialization.SerializationException
import com.soltetor.model.settings.SubtitleFontFamily
import kotlinx.serialization.json.Json

/**
 * Holds no cached settings; every call goes straight to the DataStore, so two instances on the
 * same context see the same data.
 */
class AnimeSettingsStore(val context: Context) {
    /**
     * Unknown JSON fields are skipped, so a stored ServerPreference with extra properties still
     * decodes instead of falling back to the default.
     */
    val json = Json { ignoreUnknownKeys = true }

    /**
     * The string names are the stored identifiers; renaming one leaves the old value orphaned and
     * reads it back as null.
     */
    companion object {
        val dubKey = booleanPreferencesKey("dub")
        val autoPlayKey = booleanPreferencesKey("autoPlay")
        val autoNextKey = booleanPreferencesKey("autoNext")
        val autoSkipKey = booleanPreferencesKey("autoSkip")
        val subtitlesKey = booleanPreferencesKey("subtitles")
        val subtitleLanguageKey = stringPreferencesKey("subtitle_language")
        val audioLanguageKey = stringPreferencesKey("audio_language")
        val serverKey = stringPreferencesKey("server")
        val scaleKey = stringPreferencesKey("scale")
        val qualityKey = stringPreferencesKey("quality")
        val subtitleFontScaleKey = floatPreferencesKey("subtitle_font_scale")
        val subtitleVerticalPositionKey = floatPreferencesKey("subtitle_vertical_position")
        val subtitleOutlineWidthKey = floatPreferencesKey("subtitle_outline_width")
        val subtitleTextColorKey = intPreferencesKey("subtitle_text_color")
        val subtitleOutlineColorKey = intPreferencesKey("subtitle_outline_color")
        val subtitleFontFamilyKey = stringPreferencesKey("subtitle_font_family")
        val subtitleIsBoldKey = booleanPreferencesKey("subtitle_is_bold")
        val subtitleBackgroundOpacityKey = floatPreferencesKey("subtitle_background_opacity")

        /**
         * Stored under "anime_audio:" plus the id; loadSettings and resetSettings find these
         * entries by that literal prefix.
         */
        fun audioKey(providerId: String) = stringPreferencesKey("anime_audio:$providerId")

        // Collects the string entries whose key starts with the prefix, keyed by the rest of the key.
        fun Preferences.filterByPrefix(prefix: String): Map<String, String> {
            // For prefix "anime_server:", the entry "anime_server:abc" -> "x" becomes "abc" ->
            // "x"; entries of other types or without the prefix are dropped.
            return asMap()
                .mapNotNull { (key, value) ->
                    if (key.name.startsWith(prefix) && value is String) {
                        key.name.removePrefix(prefix) to value
                    } else {
                        null
                    }
                }
                .toMap()
        }

        /**
         * "anime_subtitle_preferences:" does not start with "anime_subtitle:" (an underscore
         * follows "subtitle", not a colon), so the two prefix scans never pick up each other's
         * keys.
         */
        fun sourceServerKey(providerId: String) = stringPreferencesKey("anime_server:$providerId")
        fun subtitleKey(providerId: String) = stringPreferencesKey("anime_subtitle:$providerId")
        fun subtitlePreferencesKey(providerId: String) = stringPreferencesKey("anime_subtitle_preferences:$providerId")
    }

    /**
     * Writes only fields that differ between the two states, all in one edit transaction; the
     * subtitle style and per-provider maps are not written here.
     */
    suspend fun saveSelection(previous: SettingsState2, updated: SettingsState2) {
        context.animeSettingsDataStore.edit { prefs ->
            if (updated.dub != previous.dub) updated.dub?.let { prefs[dubKey] = it }
            if (updated.quality != previous.quality) updated.quality?.let { prefs[qualityKey] = it }
            if (updated.autoPlay != previous.autoPlay) updated.autoPlay?.let { prefs[autoPlayKey] = it }
            if (updated.autoNext != previous.autoNext) updated.autoNext?.let { prefs[autoNextKey] = it }
            if (updated.autoSkip != previous.autoSkip) updated.autoSkip?.let { prefs[autoSkipKey] = it }
            if (updated.subtitles != previous.subtitles) updated.subtitles?.let { prefs[subtitlesKey] = it }
            if (updated.subtitleLanguage != previous.subtitleLanguage) updated.subtitleLanguage?.let { prefs[subtitleLanguageKey] = it }
            if (updated.audioLanguage != previous.audioLanguage) updated.audioLanguage?.let { prefs[audioLanguageKey] = it }
            if (updated.server != previous.server) updated.server?.let { prefs[serverKey] = it }
            if (updated.scale != previous.scale) updated.scale?.let { prefs[scaleKey] = it }
        }
    }

    /**
     * Writes every non-null global field plus the full subtitle style; per-provider maps are not
     * written.
     */
    suspend fun saveSettings(settingsState: SettingsState2) {
        // The style is normalized before storing, so loadSettings reads back the same values it
        // would produce after normalizing.
        val style = settingsState.subtitleStyle.normalized()
        context.animeSettingsDataStore.edit { prefs ->
            settingsState.dub?.let { prefs[dubKey] = it }
            settingsState.quality?.let { prefs[qualityKey] = it }
            settingsState.autoPlay?.let { prefs[autoPlayKey] = it }
            settingsState.autoNext?.let { prefs[autoNextKey] = it }
            settingsState.autoSkip?.let { prefs[autoSkipKey] = it }
            settingsState.subtitles?.let { prefs[subtitlesKey] = it }
            settingsState.subtitleLanguage?.let { prefs[subtitleLanguageKey] = it }
            settingsState.audioLanguage?.let { prefs[audioLanguageKey] = it }
            settingsState.server?.let { prefs[serverKey] = it }
            settingsState.scale?.let { prefs[scaleKey] = it }
            prefs[subtitleFontScaleKey] = style.fontScale
            prefs[subtitleVerticalPositionKey] = style.verticalPosition
            prefs[subtitleOutlineWidthKey] = style.outlineWidth
            prefs[subtitleTextColorKey] = style.textColor
            prefs[subtitleOutlineColorKey] = style.outlineColor
            prefs[subtitleFontFamilyKey] = style.fontFamily.id
            prefs[subtitleIsBoldKey] = style.isBold
            prefs[subtitleBackgroundOpacityKey] = style.backgroundOpacity
        }
    }

    suspend fun loadSettings(): SettingsState2 {
        // Takes a single snapshot with first(), so later changes are not reflected in the returned
        // state.
        val prefs = context.animeSettingsDataStore.data.first()
        val dub = prefs[dubKey]
        val quality = prefs[qualityKey]
        val autoPlay = prefs[autoPlayKey]
        val autoNext = prefs[autoNextKey]
        val autoSkip = prefs[autoSkipKey]
        val subtitles = prefs[subtitlesKey]
        val subtitleLanguage = prefs[subtitleLanguageKey]
        val audioLanguage = prefs[audioLanguageKey]
        // Each map is keyed by the provider id left after stripping the prefix; an empty map
        // results when no such keys exist.
        val serverBySource = prefs.filterByPrefix("anime_server:")
        val audioBySource = prefs.filterByPrefix("anime_audio:")
        val subtitleBySource = prefs.filterByPrefix("anime_subtitle:")
        // Values here are always strings from filterByPrefix, so parseEntry only falls back to the
        // default on undecodable JSON.
        val subtitlePreferencesBySource = prefs.filterByPrefix("anime_subtitle_preferences:")
            .mapValues { entry -> parseEntry(entry.value) }
        val server = prefs[serverKey]
        val scale = prefs[scaleKey]
        val defaults = StyleSettings.DEFAULT
        // Missing font scale, vertical position, outline width and background opacity use the
        // literal fallbacks 1.0, 0.9, 2.0 and 0.0, while the colours and bold flag come from
        // StyleSettings.DEFAULT.
        val style = StyleSettings(
            prefs[subtitleFontScaleKey] ?: 1.0f,
            prefs[subtitleVerticalPositionKey] ?: 0.9f,
            prefs[subtitleOutlineWidthKey] ?: 2.0f,
            prefs[subtitleTextColorKey] ?: defaults.textColor,
            prefs[subtitleOutlineColorKey] ?: defaults.outlineColor,
            SubtitleFontFamily.fromName(prefs[subtitleFontFamilyKey]),
            prefs[subtitleIsBoldKey] ?: defaults.isBold,
            prefs[subtitleBackgroundOpacityKey] ?: 0.0f,
        ).normalized()
        // Arguments are positional, so this order (server and scale before style, audioLanguage
        // after it) must track the SettingsState2 constructor.
        return SettingsState2(
            dub,
            quality,
            autoPlay,
            autoNext,
            autoSkip,
            subtitles,
            subtitleLanguage,
            server,
            scale,
            style,
            audioLanguage,
            serverBySource,
            audioBySource,
            subtitleBySource,
            subtitlePreferencesBySource,
        )
    }

    /**
     * Null input, malformed JSON (SerializationException) and an IllegalArgumentException from
     * decoding all yield a default ServerPreference instead of throwing.
     */
    fun parseEntry(raw: String?): ServerPreference {
        return try {
            raw?.let { json.decodeFromString(ServerPreference.serializer(), it) } ?: ServerPreference()
        } catch (e: SerializationException) {
            ServerPreference()
        } catch (e: IllegalArgumentException) {
            ServerPreference()
        }
    }

    /**
     * Also removes this provider's stored audio choice in the same transaction, so after switching
     * dub the provider no longer has a saved audio key.
     */
    suspend fun setDub(providerId: String, value: Boolean) {
        context.animeSettingsDataStore.edit {
            it[dubKey] = value
            it.remove(audioKey(providerId))
        }
    }

    /**
     * The single-key setters each run their own edit transaction; calling several in a row is not
     * atomic as a group.
     */
    suspend fun setAutoPlay(value: Boolean) {
        context.animeSettingsDataStore.edit { it[autoPlayKey] = value }
    }

    suspend fun setAutoNext(value: Boolean) {
        context.animeSettingsDataStore.edit { it[autoNextKey] = value }
    }

    suspend fun setAutoSkip(value: Boolean) {
        context.animeSettingsDataStore.edit { it[autoSkipKey] = value }
    }

    suspend fun setServer(name: String) {
        context.animeSettingsDataStore.edit { it[serverKey] = name }
    }

    suspend fun setQuality(quality: String) {
        context.animeSettingsDataStore.edit { it[qualityKey] = quality }
    }

    suspend fun setAudioLanguage(language: String) {
        context.animeSettingsDataStore.edit { it[audioLanguageKey] = language }
    }

    suspend fun setSubtitleLanguage(language: String) {
        context.animeSettingsDataStore.edit { it[subtitleLanguageKey] = language }
    }

    suspend fun setSubtitles(value: Boolean) {
        context.animeSettingsDataStore.edit { it[subtitlesKey] = value }
    }

    /**
     * Clears every global and style key, then every per-provider entry, all in one transaction,
     * leaving keys not named here untouched.
     */
    suspend fun resetSettings() {
        context.animeSettingsDataStore.edit { prefs ->
            prefs.remove(dubKey)
            prefs.remove(autoPlayKey)
            prefs.remove(autoNextKey)
            prefs.remove(autoSkipKey)
            prefs.remove(subtitlesKey)
            prefs.remove(subtitleLanguageKey)
            prefs.remove(audioLanguageKey)
            prefs.remove(serverKey)
            prefs.remove(scaleKey)
            prefs.remove(qualityKey)
            prefs.remove(subtitleFontScaleKey)
            prefs.remove(subtitleVerticalPositionKey)
            prefs.remove(subtitleOutlineWidthKey)
            prefs.remove(subtitleTextColorKey)
            prefs.remove(subtitleOutlineColorKey)
            prefs.remove(subtitleFontFamilyKey)
            prefs.remove(subtitleIsBoldKey)
            prefs.remove(subtitleBackgroundOpacityKey)
            // filter builds a separate list before any removal, so keys are not removed while the
            // map's key set is being walked; the cast is needed because remove takes a typed key.
            prefs.asMap().keys
                .filter { key ->
                    key.name.startsWith("anime_audio:") ||
                        key.name.startsWith("anime_server:") ||
                        key.name.startsWith("anime_subtitle:") ||
                        key.name.startsWith("anime_subtitle_preferences:")
                }
                .forEach { key ->
                    @Suppress("UNCHECKED_CAST")
                    prefs.remove(key as Preferences.Key<Any>)
                }
        }
    }

    /**
     * Sets the provider's audio entry that setDub clears and loadSettings returns in
     * audioBySource.
     */
    suspend fun saveAudioKey(providerId: String, value: String) {
        context.animeSettingsDataStore.edit { it[audioKey(providerId)] = value }
    }

    suspend fun saveSubtitleLanguage(providerId: String, value: String) {
        context.animeSettingsDataStore.edit { it[subtitleKey(providerId)] = value }
    }

    /**
     * Writes only the style keys, normalized the same way as in saveSettings.
     */
    suspend fun saveStyle(subtitleSettings: StyleSettings) {
        val style = subtitleSettings.normalized()
        context.animeSettingsDataStore.edit { prefs ->
            prefs[subtitleFontScaleKey] = style.fontScale
            prefs[subtitleVerticalPositionKey] = style.verticalPosition
            prefs[subtitleOutlineWidthKey] = style.outlineWidth
            prefs[subtitleTextColorKey] = style.textColor
            prefs[subtitleOutlineColorKey] = style.outlineColor
            prefs[subtitleFontFamilyKey] = style.fontFamily.id
            prefs[subtitleIsBoldKey] = style.isBold
            prefs[subtitleBackgroundOpacityKey] = style.backgroundOpacity
        }
    }

    /**
     * Replaces the whole JSON entry with a null first component, so any value stored there by
     * updateSubtitleLanguages is lost.
     */
    suspend fun saveSubtitleSettings(providerId: String, value: TrackOption?) {
        context.animeSettingsDataStore.edit {
            it[subtitlePreferencesKey(providerId)] =
                json.encodeToString(ServerPreference.serializer(), ServerPreference(null, value))
        }
    }

    /**
     * Overwrites the provider's entry with both components; parseEntry decodes it back into
     * subtitlePreferencesBySource on the next load.
     */
    suspend fun updateSubtitleLanguages(
        providerId: String,
        language: TrackOption?,
        subtitles: TrackOption
    ) {
        context.animeSettingsDataStore.edit {
            it[subtitlePreferencesKey(providerId)] =
                json.encodeToString(ServerPreference.serializer(), ServerPreference(language, subtitles))
        }
    }
}
