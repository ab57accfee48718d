/*
 * Checks that SubtitleStyleCommitLambda clamps a committed StyleSettings before using it, turning
 * a vertical position of 1.5 into 1 and an opacity of -0.2 into 0 while keeping the font scale.
 * The same clamped value must go both to the preview state and, exactly once, to the save
 * callback.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

class SubtitleStyleTest {
    @Test
    fun aCommittedStyleIsNormalizedForThePreviewAndTheSettingAlike() {
        val preview = mutableStateOf(StyleSettings.DEFAULT)
        val saved = mutableListOf<StyleSettings>()
        val commit = SubtitleStyleCommitLambda({ s: StyleSettings -> saved += s }, preview, 0.toByte())

        commit.invoke(StyleSettings.DEFAULT.copy(verticalPosition = 1.5f, backgroundOpacity = -0.2f, fontScale = 1.2f))

        val expected = StyleSettings.DEFAULT.copy(verticalPosition = 1f, backgroundOpacity = 0f, fontScale = 1.2f)
        assertEquals(expected, preview.value)
        assertEquals(listOf(expected), saved)
    }
}
