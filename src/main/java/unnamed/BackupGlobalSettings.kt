/*
 * Holds the app-wide settings in a backup as nullable values. A second constructor takes the
 * serializer's mask of elements read and checks the required ones before the data class is built.
 * BackupManager fills the primary constructor from the stored rules, with enums as their names.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The app-wide settings in a backup, as BackupGlobalSettingsSerializer reads and writes them (no file in the first
 * commit; BackupSettings names it GlobalSettings). Every value may be null (not set); fullscreenSwipeGesturesEnabled,
 * holdAction, the two tracker user names and themeMode may also be left out of the file.
 */
@Serializable(with = BackupGlobalSettingsSerializer::class)
data class BackupGlobalSettings(
    @JvmField val hapticsEnabled: Boolean?,
    @JvmField val adultEnabled: Boolean?,
    @JvmField val volumeBrightnessGestureEnabled: Boolean?,
    @JvmField val fullscreenSwipeGesturesEnabled: Boolean?,
    @JvmField val holdFastForwardEnabled: Boolean?,
    @JvmField val holdAction: String?,
    @JvmField val doubleTapToSkipEnabled: Boolean?,
    @JvmField val showSkipEnabled: Boolean?,
    @JvmField val anilistUsername: String?,
    @JvmField val malUsername: String?,
    @JvmField val themeMode: String?,
) {
    /** The serializer's constructor: bit n of [seen] marks element n as read; elements 0, 1, 2, 4, 6 and 7 must be. */
    constructor(
        seen: Int, hapticsEnabled: Boolean?, adultEnabled: Boolean?, volumeBrightnessGestureEnabled: Boolean?,
        fullscreenSwipeGesturesEnabled: Boolean?, holdFastForwardEnabled: Boolean?, holdAction: String?,
        doubleTapToSkipEnabled: Boolean?, showSkipEnabled: Boolean?, anilistUsername: String?, malUsername: String?,
        themeMode: String?,
    ) : this(
        hapticsEnabled.also { required(seen) }, adultEnabled, volumeBrightnessGestureEnabled,
        fullscreenSwipeGesturesEnabled, holdFastForwardEnabled, holdAction, doubleTapToSkipEnabled, showSkipEnabled,
        anilistUsername, malUsername, themeMode,
    )

    private companion object {
        // 1 + 2 + 4 + 16 + 64 + 128 = 215, which marks bits 0, 1, 2, 4, 6 and 7.
        const val REQUIRED = 1 or 2 or 4 or 16 or 64 or 128

        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        fun required(seen: Int) {
            // Runs while the first argument of the second constructor is evaluated, so an
            // incomplete read throws before any object exists. Missing doubleTapToSkipEnabled (bit
            // 6) gives 151 and 215 = 151, so it throws. Only the bit is checked, so a required
            // element read as null passes.
            if (seen and REQUIRED != REQUIRED) throwMissingFieldException(seen, REQUIRED, BackupGlobalSettingsSerializer.INSTANCE.descriptor)
        }
    }
}
