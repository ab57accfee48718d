@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.soltetor.android.R
import com.soltetor.navigation.Route

// The pieces AboutScreenKt calls that have no file: modifiers and surfaces Java cannot reach, the theme's colours,
// type and shapes, the sections' contents and the restart blocks.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

private val c: Composer
    @Composable get() = currentComposer

object AboutParts {
    @JvmField val CARD_SHAPE: Shape = RoundedCornerShape(16.dp)
    @JvmField val ICON_SHAPE: Shape = RoundedCornerShape(12.dp)

    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean, a: Boolean): Modifier =
        modifier.verticalScroll(state, enabled)

    /** The icon tiles' colour. */
    @JvmStatic fun accent(composer: Composer): Long {
        var out = Color.Unspecified
        composer.compose { out = MaterialTheme.colorScheme.secondaryContainer }
        return out.value.toLong()
    }

    /** The About screen's text styles by their role. */
    @JvmStatic fun style(composer: Composer, role: String): TextStyle {
        var out = TextStyle.Default
        composer.compose {
            val t = MaterialTheme.typography
            out = when (role) {
                "headerStyle" -> t.headlineSmall
                "sectionTitleStyle" -> t.titleSmall
                "itemTitleStyle" -> t.titleMedium
                else -> t.bodySmall
            }
        }
        return out
    }

    @JvmStatic fun surface(
        modifier: Modifier, shape: Shape, color: Long, contentColor: Long, elevation: Float, shadow: Float, border: Any?,
        content: Any?, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose {
        Surface(modifier, shape, Color(color.toULong())) {
            Box(contentAlignment = Alignment.Center) { (content as (Composer, Int) -> Unit)(c, 0) }
        }
    }

    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = composer.compose { Spacer(modifier) }

    /** "Made for anime nights": the app's name and what it is. */
    @JvmField val madeForAnimeNightsContent: ComposableLambda = composableLambdaInstance(1, true, { _: Any?, composer: Composer, _: Int ->
        AboutScreenKt.PlainRow(R.drawable.logo, "SolteTor", "Browse, watch, download and track anime", null, false, composer, 0, 0)
    })

    /** The legal disclaimer's two paragraphs. */
    @JvmField val legalDisclaimerContent: ComposableLambda = composableLambdaInstance(2, true, { _: Any?, composer: Composer, _: Int ->
        composer.compose {
            Column(Modifier.padding(14.dp)) {
                Text(stringResource(R.string.disclaimer_1), style = MaterialTheme.typography.bodySmall)
                Text(stringResource(R.string.disclaimer_2), style = MaterialTheme.typography.bodySmall)
            }
        }
    })

    @JvmField val backgroundContent: (Composer, Int) -> Unit = { _, _ -> }
}

/** The top bar's action: the About screen has none. */
class AboutTopBarAction(private val kind: Byte) : () -> Unit {
    override fun invoke() {}
}

/** An entry of a link list (ListItem): title, subtitle, icon and the address it opens. */
data class AboutLink(@JvmField val title: String, @JvmField val subtitle: String, @JvmField val icon: Int, @JvmField val url: String)

/** The developer section (kind 2; the app info section is ComposableLambda4 kind 1). */
class SectionContent(private val value: Any?, private val links: UriHandler, private val kind: Byte) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.compose {
        AboutScreenKt.PlainRow(R.drawable.logo, "SolteTor", stringResource(R.string.developer), null, false, c, 0, 0)
    }
}

/**
 * Link sections: 1 the website, 0 the social (Discord) row. Their addresses are not in the code, so the rows open
 * nothing.
 */
class LinkSectionContent(private val links: UriHandler, private val kind: Byte) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.compose {
        if (kind.toInt() == 1) {
            AboutScreenKt.PlainRow(R.drawable.info, "SolteTor", stringResource(R.string.website), null, false, c, 0, 0)
        } else {
            AboutScreenKt.PlainRow(R.drawable.discord, "Discord", stringResource(R.string.social), null, false, c, 0, 0)
        }
    }
}

/** Support: report a bug and donate hand their routes to the About screen's navigate callback. */
class SupportSectionContent(private val open: Function1<Any?, Unit>, private val kind: Byte) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.compose {
        AboutScreenKt.LinkRow(R.drawable.info, "Report a bug", "Tell us what went wrong", null, true, { open(Route.BugReport) }, c, 0, 0)
        AboutScreenKt.LinkRow(R.drawable.info, "Donate", stringResource(R.string.donation_notice_body), null, false, { open(Route.Donate) }, c, 0, 0)
    }
}

/** A section's card: its content, in a column. */
class SectionCardContent(private val content: Any?, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        Column { (content as ComposableLambda).invoke(this, c, 0) }
    }
}

/** A row's icon tile. */
class RowIconContent(private val icon: Int, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        Icon(painterResource(icon), contentDescription = null, Modifier.size(22.dp))
    }
}

class ListItemIconContent(private val context: Context, private val item: AboutLink, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        Icon(painterResource(item.icon), contentDescription = null, Modifier.size(22.dp))
    }
}

// The restart blocks: each composes its function again with the same arguments.
class LinkRowRestart(
    private val titleRes: Int, private val title: String, private val subtitle: String, private val modifier: Modifier?,
    private val showDivider: Boolean, private val onClick: Function0<*>, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        AboutScreenKt.LinkRow(titleRes, title, subtitle, modifier, showDivider, onClick, composer, changed or 1, defaults)
}

class InfoRowRestart(
    private val icon: Int, private val title: String, private val subtitle: String, private val showArrow: Boolean,
    private val onClick: Function0<*>?, private val showDivider: Boolean, private val modifier: Modifier?, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        AboutScreenKt.InfoRowContent(icon, title, subtitle, showArrow, onClick, showDivider, modifier, composer, changed or 1)
}

class PlainRowRestart(
    private val icon: Int, private val title: String, private val subtitle: String, private val modifier: Modifier?,
    private val divider: Boolean, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        AboutScreenKt.PlainRow(icon, title, subtitle, modifier, divider, composer, changed or 1, defaults)
}

class AboutScreenRestart(
    private val kind: Byte, private val changed: Int, private val state: PlayerState, private val support: Function1<*, *>,
    private val onBack: Function0<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = AboutScreenKt.AboutScreen(state, support, onBack, composer, changed or 1)
}

class AboutSectionRestart(
    private val title: String, private val modifier: Modifier?, private val content: Function2<*, *, *>, private val changed: Int,
    private val kind: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = AboutScreenKt.AboutSection(title, modifier, content, composer, changed or 1)
}

class ListItemRestart(
    private val item: AboutLink, private val context: Context, private val onClick: Function0<*>, private val modifier: Modifier?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = AboutScreenKt.ListItem(item, context, onClick, modifier, composer, changed or 1)
}
