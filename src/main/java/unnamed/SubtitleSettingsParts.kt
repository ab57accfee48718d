@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.text.Cue
import com.soltetor.model.settings.SubtitleFontFamily

// The pieces SubtitleSettingsScreens calls that have no file in the first commit (the subtitle style screen's
// layouts, items and restarts).

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** A colour choice: the colour (a Compose Color value) and its name. */
class ColorOption(@JvmField val color: Long, @JvmField val name: String)

/** Lazy lists: a LazyColumn (modifier, state, padding, arrangement, then slots left at their defaults) and a keyed item. */
object SettingsLists {
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier, state: LazyListState, padding: PaddingValues, spacing: Arrangement.Vertical, a: Any?, b: Any?, c: Boolean,
        d: Any?, content: Function1<LazyListScope, Unit>, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose { LazyColumn(modifier, state, padding, verticalArrangement = spacing) { content(this) } }

    @JvmStatic
    fun item(scope: LazyListScope, key: Any?, content: ComposableLambda, mask: Int) =
        scope.item(key) { content.invoke(this, currentComposer, 0) }
}

/** Boxes of the subtitle screen: the preview, its image and card border, the constraint-aware box, heightIn. */
object SubtitleBoxes {
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp, max.dp)

    @JvmStatic fun image(painter: Painter, modifier: Modifier, description: String?, scale: Any?, alpha: Float, composer: Composer, changed: Int) =
        composer.compose { Image(painter, description, modifier, contentScale = ContentScale.Crop) }

    @JvmStatic fun box(
        modifier: Modifier, alignment: Alignment?, content: ComposableLambda, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose { BoxWithConstraints(modifier, alignment ?: Alignment.TopStart) { content.invoke(this, currentComposer, 0) } }

    /** The cues drawn in the style (when [visible]): colour, size, weight, outline (as a shadow), background and height on the screen. */
    @JvmStatic fun colorGrid(visible: Boolean, cues: List<*>, style: StyleSettings, modifier: Modifier, composer: Composer, changed: Int) =
        composer.compose {
            if (visible) Box(modifier) {
                Column(Modifier.align(BiasAlignment(0f, style.verticalPosition * 2 - 1)).padding(8.dp)) {
                    for (cue in cues) Text(
                        (cue as Cue).text.toString(),
                        Modifier.background(Color.Black.copy(alpha = style.backgroundOpacity)).padding(horizontal = 4.dp),
                        style = TextStyle(
                            color = Color(style.textColor), fontSize = (16 * style.fontScale).sp,
                            fontWeight = if (style.isBold) FontWeight.Bold else FontWeight.Normal,
                            shadow = Shadow(Color(style.outlineColor), blurRadius = style.outlineWidth * 2),
                        ),
                    )
                }
            }
        }
}

/**
 * Kind 28: the preview follows the stored style when it changes (normalized). Kind 23: on Notification settings, while
 * notifications are on and a topic is on, [state] (the permission request) runs.
 */
class SuspendTask2(private val state: Any?, private val input: Any?, continuation: Any?, private val kind: Byte) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (kind.toInt() == 23) {
            val settings = (input as State<*>).value as PlayerState
            val topics = settings.notificationTopics
            if (settings.notificationsEnabled == true && (topics.newEpisodes || topics.announcements || topics.appUpdates)) (state as Function0<*>)()
        } else {
            (input as MutableState<StyleSettings>).value = (state as StyleSettings).normalized()
        }
        return Unit
    }
}

/**
 * The subtitle screen under its top bar: with the width above the height the preview and the settings side by side
 * (SliderRow), else the settings list with the preview on top (PreviewSection). A slider moves the preview's style;
 * a finished drag, a font or a colour commits it ([SubtitleStyleCommitLambda]: the state, then [onSettingsChanged]).
 */
class PreviewCardContent(
    private val image: Painter, private val cues: List<*>, private val listState: LazyListState, private val onSettingsChanged: Function1<*, *>,
    private val onReset: Function0<Unit>, private val state: MutableState<StyleSettings>,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        val style = state.value
        val commit = SubtitleStyleCommitLambda(onSettingsChanged as Function1<Any?, Any?>, state as MutableState<*>, 0)
        val live = { s: StyleSettings -> state.value = s }
        val finished = { commit.invoke(state.value); Unit }
        if (scope.maxWidth > scope.maxHeight) SubtitleSettingsScreens.SliderRow(image, cues, style, listState, live, commit, finished, onReset, composer, 0)
        else SubtitleSettingsScreens.PreviewSection(image, cues, style, listState, Modifier.fillMaxWidth(), live, commit, finished, onReset, composer, 0)
    }
}

/** PreviewSection's list: the preview card, then the settings items. */
class PreviewListContent(
    private val style: StyleSettings, private val onChange: Function1<*, *>, private val onCommit: Function1<*, *>,
    private val onFinished: Function0<*>, private val onReset: Function0<*>, private val modifier: Modifier, private val image: Painter,
    private val cues: List<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item("subtitle-preview") { SubtitleSettingsScreens.ColorRow(image, cues, style, modifier, currentComposer, 0) }
        SubtitleSettingsScreens.addSettingsItems(scope, style, onChange, onCommit, onFinished, onReset)
    }
}


/** ComposeSectionLambda kind 12: SliderRow's preview, as wide as the smaller of the box's height and a 16:9 area of its width needs. */
fun subtitlePreviewBox(image: Painter, cues: List<*>, style: StyleSettings, scope: BoxWithConstraintsScope, composer: Composer) {
    val size = minOf(scope.maxHeight, scope.maxWidth * 1.7777778f)
    SubtitleSettingsScreens.ColorRow(image, cues, style, mu6.n(Modifier, size.value), composer, 8)
}

@Composable
private fun Label(text: String) = Text(text, style = MaterialTheme.typography.titleSmall)

/** Settings items: kind 2 the font (family and bold), kind 3 the text and outline colours; a pick commits the style. */
class SettingsItemLambda(private val kind: Byte, private val onCommit: Function1<Any?, Any?>, private val style: StyleSettings) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.compose {
        SubtitleSettingsScreens.IconButtonRow({ _: Any?, c: Composer, _: Int ->
            c.compose {
                if (kind.toInt() == 2) {
                    Label("Font")
                    Row { for (font in SubtitleFontFamily.entries) TextButton({ onCommit(style.copy(fontFamily = font)) }) { Text(mark(font == style.fontFamily, font.displayName)) } }
                    TextButton({ onCommit(style.copy(isBold = !style.isBold)) }) { Text(mark(style.isBold, "Bold")) }
                } else {
                    for ((label, options, current) in listOf(
                        Triple("Text colour", SubtitleSettingsScreens.presetColors, style.textColor),
                        Triple("Outline colour", SubtitleSettingsScreens.shadowColors, style.outlineColor),
                    )) {
                        Label(label)
                        Row {
                            for (option in options as List<ColorOption>) {
                                val argb = Color(option.color.toULong()).toArgb()
                                TextButton({ onCommit(if (label == "Text colour") style.copy(textColor = argb) else style.copy(outlineColor = argb)) }) {
                                    Text(mark(argb == current, option.name))
                                }
                            }
                        }
                    }
                }
            }
        }, currentComposer, 0)
    }

    private fun mark(on: Boolean, text: String) = if (on) "• $text" else text
}

/** Kind 1: the sliders (size, position, outline, background); a move changes the preview, its end commits it. */
class SlidersItemLambda(private val style: StyleSettings, private val onChange: Function1<Any?, Any?>, private val onFinished: Function0<Any?>, private val kind: Byte) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.compose {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            for ((label, value, range, set) in listOf(
                Slide("Size", style.fontScale, 0.5f..2f) { v -> style.copy(fontScale = v) },
                Slide("Position", style.verticalPosition, 0f..1f) { v -> style.copy(verticalPosition = v) },
                Slide("Outline", style.outlineWidth, 0f..5f) { v -> style.copy(outlineWidth = v) },
                Slide("Background", style.backgroundOpacity, 0f..1f) { v -> style.copy(backgroundOpacity = v) },
            )) {
                Label(label)
                Slider(value, { onChange(set(it)) }, valueRange = range, onValueChangeFinished = { onFinished() })
            }
        }
    }

    private data class Slide(val label: String, val value: Float, val range: ClosedFloatingPointRange<Float>, val set: (Float) -> StyleSettings)
}

/** Kind 5: Reset, back to the default style. */
class ResetItemLambda(private val onReset: Function0<Any?>, private val kind: Byte) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.compose {
        OutlinedButton({ onReset() }, Modifier.fillMaxWidth()) { Text("Reset") }
    }
}

/** Restarts of SubtitleSettingsScreens' composables with the same arguments (kind 10 SubtitlePreviewCard, 11 ColorRow). */
class ComposeScreenLambda(private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val n: Int, private val kind: Byte) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = if (kind.toInt() == 10)
        SubtitleSettingsScreens.SubtitlePreviewCard(a as StyleSettings, b as Function1<*, *>, c as Function0<*>, d as Function0<*>, composer, n or 1)
    else SubtitleSettingsScreens.ColorRow(a as Painter, b as List<*>, c as StyleSettings, d as Modifier, composer, n or 1)
}

/** Kind 6: IconButtonRow again. */
class RestartLambda(private val content: Function3<*, *, *, *>, private val n: Int, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = SubtitleSettingsScreens.IconButtonRow(content, composer, n or 1)
}

class DividerRestart(private val n: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = SubtitleSettingsScreens.Divider(n or 1, composer)
}

class PreviewSectionRestart(
    private val image: Painter, private val cues: List<*>, private val style: StyleSettings, private val listState: LazyListState,
    private val modifier: Modifier, private val onChange: Function1<*, *>, private val onCommit: Function1<*, *>,
    private val onFinished: Function0<*>, private val onReset: Function0<*>, private val n: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = SubtitleSettingsScreens.PreviewSection(
        image, cues, style, listState, modifier, onChange, onCommit, onFinished, onReset, composer, n or 1,
    )
}

class SliderRowRestart(
    private val image: Painter, private val cues: List<*>, private val style: StyleSettings, private val listState: LazyListState,
    private val onChange: Function1<*, *>, private val onCommit: Function1<*, *>, private val onFinished: Function0<*>,
    private val onReset: Function0<*>, private val n: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = SubtitleSettingsScreens.SliderRow(
        image, cues, style, listState, onChange, onCommit, onFinished, onReset, composer, n or 1,
    )
}
