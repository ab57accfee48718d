/*
 * Turns each preferences snapshot into one nullable string chosen by variant: 0 gives the audio
 * language, 1 the server, and any other value the subtitle language. When a key is given, its
 * per-key setting wins over the global one.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector as FlowCollector2

/** Emits the audio language, server or subtitle language setting from each preferences snapshot. */
class LocaleEmitter(
    @JvmField val collector: FlowCollector2<String?>,
    @JvmField val preferenceKey: String?,
    store: AnimeSettingsStore,
    @JvmField val variant: Byte,
) : FlowCollector2<Preferences> {
    override suspend fun emit(prefs: Preferences) {
        when (variant.toInt()) {
            // If neither stored audio setting exists, the dub flag decides: "en" when it is true,
            // "ja" when it is false or unset, so this branch never emits null.
            0 -> collector.emit(
                (preferenceKey?.let { key -> prefs.get(AnimeSettingsStore.audioKey(key)) }
                    ?: prefs.get(AnimeSettingsStore.audioLanguageKey))
                    ?: if (prefs.get(AnimeSettingsStore.dubKey) == true) "en" else "ja",
            )
            // Server and subtitle have no default and emit null when neither setting is stored.
            1 -> collector.emit(
                preferenceKey?.let { key -> prefs.get(AnimeSettingsStore.sourceServerKey(key)) }
                    ?: prefs.get(AnimeSettingsStore.serverKey),
            )
            else -> collector.emit(
                preferenceKey?.let { key -> prefs.get(AnimeSettingsStore.subtitleKey(key)) }
                    ?: prefs.get(AnimeSettingsStore.subtitleLanguageKey),
            )
        }
    }
}
