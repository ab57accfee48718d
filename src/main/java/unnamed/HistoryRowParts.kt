@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import io.ktor.client.statement.HttpResponse

// The pieces the watch history row (ScreenItemContent) calls that have no file.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** Kind 24: the history row's cover box is 140 dp wide. Kind 22: the api client's retry rule (ClientSetupInitializer case 13), a 5xx reply. */
class ErrorStrategy(private val kind: Byte) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(receiver: Any?, second: Any?, third: Any?): Any =
        if (kind.toInt() == 22) (third as HttpResponse).status.value in 500..599 else (receiver as Modifier).width(140.dp)
}

/** wrap: the cover box keeps a 16:9 frame. */
object ScopeUtils {
    @JvmStatic fun wrap(modifier: Modifier): Modifier = modifier.aspectRatio(16f / 9f)
}

/** A remote image (coil3 AsyncImage): model, description, modifier, scale. */
object RemoteImage {
    @JvmStatic fun render(model: Any?, description: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) =
        composer.compose { AsyncImage(model, description, modifier, contentScale = contentScale) }
}

/** A string resource read inside its own replace group (the group key the caller gives). */
object BuilderUtils {
    @JvmStatic fun groupedString(composer: Composer, key: Int, id: Int, target: Composer, changed: Boolean): String {
        composer.startReplaceGroup(key)
        var out = ""
        target.compose { out = stringResource(id) }
        composer.endReplaceGroup()
        return out
    }

    // The toString steps R8 outlined from the data classes: a field's value between its label and what follows.
    @JvmStatic fun g(value: Int, prefix: String) = prefix + value
    @JvmStatic fun wrap(value: Long, prefix: String, suffix: String) = prefix + value + suffix
    @JvmStatic fun join(prefix: String, value: String, suffix: String) = prefix + value + suffix
    @JvmStatic fun finish(value: Long, suffix: String, sb: StringBuilder): String = sb.append(value).append(suffix).toString()
    @JvmStatic fun appendValue(value: Long, suffix: String, sb: StringBuilder) = finish(value, suffix, sb)
}

/** A small label on a coloured, rounded background: text, modifier, background, text colour, style. */
object NumberUtils {
    @JvmStatic fun label(
        text: String, modifier: Modifier, a: Any?, background: Long, b: Any?, color: Long, style: TextStyle?, c: Any?,
        composer: Composer, changed: Int, mask: Int,
    ) = composer.compose {
        Text(
            text, modifier.background(Color(background.toULong()), RoundedCornerShape(4.dp)).padding(horizontal = 4.dp, vertical = 1.dp),
            Color(color.toULong()), style = style ?: LocalTextStyle.current,
        )
    }

    /** FlowRow with its two arrangements and its content. */
    @JvmStatic fun flow(
        modifier: Modifier, horizontal: Arrangement.Horizontal, vertical: Arrangement.Vertical, a: Any?, b: Int, c: Int,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose { FlowRow(modifier, horizontal, vertical) { (content as Function3<FlowRowScope, Composer, Int, Unit>)(this, currentComposer, 0) } }
}

/** In selection mode, whether the row is selected. */
object StringNormalizer {
    @JvmStatic fun activeIndicator(selected: Boolean, a: Any?, b: Any?, composer: Composer, changed: Int) =
        composer.compose { Checkbox(checked = selected, onCheckedChange = null) }
}
