@file:Suppress("ClassName", "FunctionName", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.em
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import kotlinx.coroutines.CoroutineScope

// The R8 names the first-commit code calls for Compose library members that Java cannot reach
// (value-class parameters, `$default` masks, inline functions). Each member hands on to the real
// library; a `mask` bit set means "use the parameter's default", as in the library's `$default`.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** A TextUnit from its packed Long (type in bits 32-39: 1 sp, 2 em; else unspecified). */
private fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** Updater.set: applies the value to the node when inserting or when it changed. */
object xz5 {
    @JvmStatic fun l(setter: Function2<*, *, *>, composer: Composer, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter as Function2<Any?, Any?, Unit>)
        }
    }

    /** The node-deactivation assertion after the key hash; it checks nothing in a release build. */
    @JvmStatic fun j(composer: Composer) {}
}

/** Sets the composite key hash on the node (the same rule as [xz5.l]). */
object fc5 {
    @JvmStatic fun p(hash: Int, composer: Composer, setter: Function2<*, *, *>, target: Composer) = xz5.l(setter, target, hash)
}

/** Arrangement.spacedBy, centred. */
object dk8 {
    @JvmStatic fun spacedBy(space: Float): Arrangement.Vertical = Arrangement.spacedBy(space.dp, Alignment.CenterVertically)
    /** A row's or column's spacedBy (the R8 SpacedAligned of the sort sheet's and history rows). */
    @JvmStatic fun spaced(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** The profile avatar. */
object id8 {
    /** The avatar: a round mark of [size] dp, full colour when selected. */
    @JvmStatic fun b(avatarUrl: String?, modifier: Modifier?, size: Float, showIndicator: Boolean, selected: Boolean, avatarId: Int, color: Long, composer: Composer, changed: Int, mask: Int) =
        composer.compose {
            val tint = MaterialTheme.colorScheme.onBackground
            Box((modifier ?: Modifier).size(size.dp).background(if (selected) tint else tint.copy(alpha = 0.4f), CircleShape))
        }
}

/** Size modifiers: c fillMaxSize, d fillMaxWidth, f height, p widthIn. */
object mu6 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun j(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun n(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    /** sizeIn: the minimum width and height (mask bits 0-3: that bound unset). */
    @JvmStatic fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): Modifier {
        fun dp(v: Float, bit: Int) = if (mask and bit != 0) androidx.compose.ui.unit.Dp.Unspecified else v.dp
        return modifier.sizeIn(dp(minWidth, 1), dp(minHeight, 2), dp(maxWidth, 4), dp(maxHeight, 8))
    }
    /** heightIn (mask bits 0-1: that bound unset). */
    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp, if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp)
    /** A packed DpSize's width and height in dp. */
    @JvmStatic fun width(size: Long): Float = Float.fromBits((size ushr 32).toInt())
    @JvmStatic fun height(size: Long): Float = Float.fromBits(size.toInt())
    @JvmStatic fun p(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.widthIn(if (mask and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp, if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp)
}

/** Padding: T horizontal/vertical, V start/top/end/bottom; W the ambient effect's backdrop (the colour set, else none). */
object sc5 {
    @JvmStatic fun W(color: androidx.compose.runtime.State<Color>, composer: Composer): Brush? =
        color.value.takeIf { it != Color.Unspecified }?.let { androidx.compose.ui.graphics.SolidColor(it) }

    /** PaddingValues(horizontal, vertical) (mask bits 0-1: that one 0). */
    @JvmStatic fun values(horizontal: Float, vertical: Float, mask: Int): androidx.compose.foundation.layout.PaddingValues =
        androidx.compose.foundation.layout.PaddingValues(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)
    @JvmStatic fun T(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp)
    @JvmStatic fun V(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
        if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp,
    )
}

/** g background colour. */
object mx8 {
    @JvmStatic fun g(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}

/** H RectangleShape; f HorizontalDivider. */
object xc9 {
    @JvmField val H: Shape = RectangleShape

    @JvmStatic fun f(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) = composer.compose {
        if (mask and 2 != 0) HorizontalDivider(modifier ?: Modifier, color = Color(color.toULong()))
        else HorizontalDivider(modifier ?: Modifier, thickness.dp, Color(color.toULong()))
    }
}

/** b a box filled with a brush; j LazyColumn on a state with its content (the other slots take their defaults). */
object gj1 {
    @JvmStatic fun b(brush: Brush, modifier: Modifier, composer: Composer, changed: Int) = composer.compose { Box(modifier.background(brush)) }

    @JvmStatic fun j(
        modifier: Modifier, state: LazyListState, a: Any?, b: Any?, c: Any?, d: Any?, e: Boolean, f: Any?,
        content: Function1<LazyListScope, Unit>, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose { LazyColumn(modifier, state) { content(this) } }
}

/** Clickable without indication. */
object i45 {
    @JvmStatic fun z(modifier: Modifier, a: Boolean, b: Any?, c: Any?, d: Boolean, onClick: Function0<Unit>, composer: Composer, changed: Int, mask: Int): Modifier =
        modifier.clickable(interactionSource = null, indication = null, onClick = onClick)
}

/** Colour scheme values of the current theme; a is read through MaterialTheme. */
object f31 {
    @JvmField val a: Any = MaterialTheme
    @JvmStatic fun background(composer: Composer): Long = color(composer) { MaterialTheme.colorScheme.background }
    @JvmStatic fun surface(composer: Composer): Long = color(composer) { MaterialTheme.colorScheme.surface }
    @JvmStatic fun onBackground(composer: Composer): Long = color(composer) { MaterialTheme.colorScheme.onBackground }
    @JvmStatic fun surfaceVariant(composer: Composer): Long = color(composer) { MaterialTheme.colorScheme.surfaceVariant }
    @JvmStatic fun primary(composer: Composer): Long = color(composer) { MaterialTheme.colorScheme.primary }
    @JvmStatic fun scrim(composer: Composer): Long = color(composer) { MaterialTheme.colorScheme.scrim }
    @JvmStatic fun onSurface(composer: Composer): Long = color(composer) { MaterialTheme.colorScheme.onSurface }
    /** The theme's card shape (shapes.medium). */
    @JvmStatic fun cardShape(composer: Composer): Shape {
        var out: Shape = RectangleShape
        composer.compose { out = MaterialTheme.shapes.medium }
        return out
    }

    private fun color(composer: Composer, pick: @Composable () -> Color): Long {
        var out = 0L
        composer.compose { out = pick().value.toLong() }
        return out
    }
}

/** Typography values of the current theme. */
object ct7 {
    @JvmStatic fun labelSmall(composer: Composer): TextStyle = style(composer) { MaterialTheme.typography.labelSmall }
    @JvmStatic fun titleMedium(composer: Composer): TextStyle = style(composer) { MaterialTheme.typography.titleMedium }
    @JvmStatic fun titleSmall(composer: Composer): TextStyle = style(composer) { MaterialTheme.typography.titleSmall }
    @JvmStatic fun bodyLarge(composer: Composer): TextStyle = style(composer) { MaterialTheme.typography.bodyLarge }
    @JvmStatic fun bodySmall(composer: Composer): TextStyle = style(composer) { MaterialTheme.typography.bodySmall }
    @JvmStatic fun bodyMedium(composer: Composer): TextStyle = style(composer) { MaterialTheme.typography.bodyMedium }
    @JvmStatic fun labelLarge(composer: Composer): TextStyle = style(composer) { MaterialTheme.typography.labelLarge }

    private fun style(composer: Composer, pick: @Composable () -> TextStyle): TextStyle {
        var out = TextStyle.Default
        composer.compose { out = pick() }
        return out
    }
}

/** Colours: h Transparent; b the colour at an alpha. */
object u21 {
    @JvmField val h: Long = Color.Transparent.value.toLong()
    @JvmField val black: Long = Color.Black.value.toLong()
    @JvmField val white: Long = Color.White.value.toLong()
    @JvmField val unspecified: Long = Color.Unspecified.value.toLong()
    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** A TextUnit in sp. */
object bx5 { @JvmStatic fun s(value: Int): Long = 0x100000000L or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL) }

/** Icon with a tint (mask bit 3: the content colour). */
object uj3 {
    @JvmStatic fun a(painter: Painter, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) = composer.compose {
        Icon(painter, description, modifier ?: Modifier, if (mask and 8 != 0) LocalContentColor.current else Color(tint.toULong()))
    }
}

/** Text in the shape R8 left: text, modifier, colour, size, two dropped slots, letter spacing, alignment, line height, overflow, wrap, max and min lines, style. */
object og7 {
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, a: Any?, b: Any?, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composer.compose {
        Text(
            text, modifier ?: Modifier, if (mask and 4 != 0) Color.Unspecified else Color(color.toULong()), fontSize = textUnit(fontSize),
            fontWeight = a as? FontWeight,
            letterSpacing = textUnit(letterSpacing),
            textAlign = (textAlign as? TextAlign) ?: TextAlign.Unspecified,
            lineHeight = textUnit(lineHeight),
            overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            softWrap = if (mask and 0x2000 != 0) true else softWrap,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, minLines = if (minLines > 0) minLines else 1, style = style,
        )
    }
}

/** TextStyle.copy with the slots R8 kept: colour, size, weight, letter spacing, line height (by mask bits 0, 1, 2, 7, 17). */
object ph7 {
    @JvmStatic fun a(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, a: Any?, b: Any?, letterSpacing: Long, c: Any?,
        lineHeight: Long, d: Any?, mask: Int,
    ): TextStyle = style.copy(
        color = if (mask and 1 != 0) style.color else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) style.fontSize else textUnit(fontSize),
        fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
        letterSpacing = if (mask and 0x80 != 0) style.letterSpacing else textUnit(letterSpacing),
        lineHeight = if (mask and 0x20000 != 0) style.lineHeight else textUnit(lineHeight),
    )
}



/** Density: v converts dp to sp. */
object ht1 {
    @JvmStatic fun v(density: androidx.compose.ui.unit.Density, value: Float): Long {
        val sp = with(density) { value.dp.toSp() }
        return 0x100000000L or (sp.value.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}

/** The bar's status strip: "Viewing offline" while the state is not Hidden. */
object ts3 {
    @JvmStatic fun h(state: VisibilityState, showBorder: Boolean, modifier: Modifier?, composer: Composer, changed: Int) = composer.compose {
        if (state != VisibilityState.Hidden) {
            Text(
                androidx.compose.ui.res.stringResource(com.soltetor.android.R.string.viewing_offline),
                (modifier ?: Modifier).fillMaxWidth().padding(vertical = 4.dp),
                style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center,
            )
        }
    }
}
