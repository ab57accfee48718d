/*
 * Holds a subtitle style and brings it into range before use. resolve returns normalized, which
 * copies the style with fontScale and outlineWidth raised to at least 0, and verticalPosition and
 * backgroundOpacity clamped to 0..1. For example, verticalPosition 1.3 becomes 1 and fontScale
 * -0.5 becomes 0, while fontScale 3 is kept because there is no upper bound. Colours, font family
 * and bold pass through unchanged.
 */
package unnamed

import com.soltetor.model.settings.SubtitleArgbColor
import com.soltetor.model.settings.SubtitleFontFamily

/**
 * The subtitle style (com.soltetor.model.settings.SubtitleStyleSettings in the callers' descriptors): the fields
 * AnimeSettingsStore stores, in the order it and SyncEntryMapper build them.
 */
data class StyleSettings(
    val fontScale: Float,
    val verticalPosition: Float,
    val outlineWidth: Float,
    val textColor: Int,
    val outlineColor: Int,
    val fontFamily: SubtitleFontFamily,
    val isBold: Boolean,
    val backgroundOpacity: Float,
) {
    /** Keeps the fractions (position on screen, background opacity) in 0..1 and the sizes non-negative. */
    fun normalized(): StyleSettings = copy(
        fontScale = fontScale.coerceAtLeast(0f),
        verticalPosition = verticalPosition.coerceIn(0f, 1f),
        outlineWidth = outlineWidth.coerceAtLeast(0f),
        backgroundOpacity = backgroundOpacity.coerceIn(0f, 1f),
    )

    /** The style as the view model stores and persists it (SearchViewModel.updateFilter). */
    fun resolve(): StyleSettings = normalized()

    /**
     * DEFAULT places the text at 0.9 of the height, with a 2.0 outline and a fully transparent
     * background.
     */
    companion object {
        /** The literals AnimeSettingsStore.loadSettings falls back to; white text with a black outline. */
        @JvmField
        val DEFAULT = StyleSettings(1.0f, 0.9f, 2.0f, SubtitleArgbColor.WHITE, SubtitleArgbColor.BLACK, SubtitleFontFamily.DEFAULT, false, 0.0f)
    }
}
