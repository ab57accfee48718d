package unnamed

/**
 * The player settings held in a backup (RestoreData.videoSettings). SyncEntryMapper builds it from fifteen
 * stored values (sources, autoplay/next/skip, subtitle language and style, audio languages); those fields
 * come with the settings store, which is not in the build yet, so nothing reads it here.
 */
class PlayerSettings
