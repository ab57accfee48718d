/*
 * Compose helpers and small composables that callers invoke with positional arguments plus a
 * Composer and a changed mask. The modifier helpers build modifiers from raw floats and bit masks,
 * and solidColor builds a brush from a packed Long. Each object-style composable runs its lambda
 * on the given composer through the private compose helper: an async poster image, a
 * BasicTextField whose decoration arrives as a raw Function3 and is filled by ContentBuilder, and
 * a row of action buttons.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.soltetor.android.R

// The pieces NotificationPermissionContent's drawing kinds name that have no file in the first commit (or whose file
// is another class), written from the calls they get.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/**
 * For example, heightIn with min 48, max 200 and mask 2 gives a minimum of 48 dp and no maximum;
 * mask 3 leaves both unset.
 */
object NotificationPermissionParts {
    /** A card that shrinks a little while pressed. */
    @JvmStatic fun bounceClick(modifier: Modifier): Modifier = modifier.composed {
        // The interaction source is remembered for each composed instance, so the pressed state
        // survives recomposition.
        val source = remember { MutableInteractionSource() }
        val pressed by source.collectIsPressedAsState()
        // With no indication and an empty click action, the clickable only feeds press
        // interactions to the scale: no ripple shows and nothing happens on a click here.
        scale(if (pressed) 0.96f else 1f).clickable(source, null) {}
    }

    /** heightIn; mask bit 0 or 1 leaves min or max unset. */
    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)

    // The Long is read as Compose's packed ULong colour value, not as an ARGB int.
    @JvmStatic fun solidColor(color: Long): Brush = SolidColor(Color(color.toULong()))

    /** Kind 27: the settings row's text part is drawn in its own layer, clipped to its bounds. */
    @JvmStatic fun layerBlock(kind: Byte): (GraphicsLayerScope) -> Unit = { it.clip = true }
}

/** An entry's date range (kind 0's card): its start and end, either missing. */
class ItemDetails(@JvmField val rangeStart: String?, @JvmField val rangeEnd: String?)

/** A remote poster (coil3 AsyncImage) with [placeholder] until it loads. */
object NotificationCard {
    /**
     * The image is cropped to fill the modifier's bounds, and the placeholder painter shows until
     * the model loads.
     */
    @JvmStatic fun show(model: Any?, description: String?, modifier: Modifier, a: Any?, placeholder: Painter?, composer: Composer, changed: Int, mask: Int) =
        composer.compose { AsyncImage(model, description, modifier, placeholder = placeholder, contentScale = ContentScale.Crop) }
}

/** A text field (BasicTextField) in the slots kind 2 fills. */
object Chip {
    @JvmStatic fun show(
        value: TextFieldValue, onValueChange: Function1<TextFieldValue, Unit>, modifier: Modifier, readOnly: Boolean, style: TextStyle,
        keyboardOptions: KeyboardOptions?, actions: NullableValueHolder?, singleLine: Boolean, maxLines: Int, minLines: Int, a: Any?, b: Any?,
        cursorBrush: Any?, decoration: Any, composer: Composer, changed: Int,
    ) = composer.compose {
        // Null keyboardOptions fall back to the default, and a cursorBrush that is not a Brush
        // draws black. Done runs the holder's action with the keyboard action scope, or does
        // nothing when the holder or its value is null. The inner field is wrapped as a (Composer,
        // Int) function, so the decoration can place it.
        BasicTextField(
            value, { onValueChange(it) }, modifier, readOnly = readOnly, textStyle = style,
            keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = KeyboardActions(onDone = { actions?.value?.invoke(this) }),
            singleLine = singleLine, cursorBrush = cursorBrush as? Brush ?: SolidColor(Color.Black),
            decorationBox = { inner ->
                (decoration as Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit>)({ c: Composer, _: Int -> c.compose { inner() } }, currentComposer, 0)
            },
        )
    }
}

/** Kind 2's decoration: the title (or, when not enabled, the subtitle) above the field. */
class ContentBuilder(private val title: String, private val subtitle: String, private val enabled: Boolean) :
    Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(field: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) = composer.compose {
        Column {
            Text(if (enabled) title else subtitle, style = MaterialTheme.typography.labelSmall)
            field(currentComposer, 0)
        }
    }
}

/** A details top row: back, and while [enabled] play, download and share. */
object TextRow {
    @JvmStatic fun show(
        service: TrackerService?, item: Any?, enabled: Boolean, onBack: Function0<*>, onPlay: Function0<*>, onDownload: Function0<*>,
        onShare: Function0<*>, composer: Composer, changed: Int,
    ) = composer.compose {
        Row {
            TextButton({ onBack() }) { Text(stringResource(R.string.back)) }
            // When not enabled, only the back button shows.
            if (enabled) {
                TextButton({ onPlay() }) { Text("Play") }
                TextButton({ onDownload() }) { Text(stringResource(R.string.download)) }
                TextButton({ onShare() }) { Text(stringResource(R.string.share)) }
            }
        }
    }
}
