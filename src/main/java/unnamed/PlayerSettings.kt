package unnamed

/**
 * The player settings AnimeSettingsStore loads and saves, and a backup holds (RestoreData.videoSettings), in the
 * order AnimeSettingsStore.loadSettings and SyncEntryMapper build them. Null means "not set".
 */
data class PlayerSettings(
    val dub: Boolean? = null,
    val quality: String? = null,
    val autoPlay: Boolean? = null,
    val autoNext: Boolean? = null,
    val autoSkip: Boolean? = null,
    val subtitles: Boolean? = null,
    val subtitleLanguage: String? = null,
    val server: String? = null,
    val scale: String? = null,
    val subtitleStyle: StyleSettings = StyleSettings.DEFAULT,
    val audioLanguage: String? = null,
    val serverBySource: Map<String, String> = emptyMap(),
    val audioBySource: Map<String, String> = emptyMap(),
    val subtitleBySource: Map<String, String> = emptyMap(),
    val subtitlePreferencesBySource: Map<String, ServerPreference> = emptyMap(),
)
