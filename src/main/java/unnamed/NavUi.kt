/*
 * Draws a back stack of navigation keys as one animated screen. NavUi.display takes the positional
 * argument list, fills each null with a default (plain Modifier, top-start alignment, fade
 * transitions) and runs the private Display composable on the given composer. Display decorates
 * the entries, hands system back to onBack only while more than one key is stacked, and tells a
 * pop from a push by comparing the stack size with the previous pass. It then animates to the top
 * entry with the matching transition.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.navigation3.runtime.rememberDecoratedNavEntries

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/**
 * The NavDisplay role of navigation3-ui (not served): shows the top entry of the back stack, each
 * entry wrapped by the entry decorators, animates between entries with the forward or the pop
 * transition, and hands system back to onBack while more than one entry is on the stack.
 * Argument order as navigation3-ui 1.0.0 `NavDisplay(backStack, modifier, contentAlignment, onBack,
 * entryDecorators, sceneStrategy, sizeTransform, transitionSpec, popTransitionSpec,
 * predictivePopTransitionSpec, entryProvider)`; scene strategies and predictive back are not used by
 * the app (it passes null).
 */
object NavUi {
    @JvmStatic fun display(
        backStack: List<Any>,
        modifier: Modifier?,
        contentAlignment: Alignment?,
        onBack: Function0<*>,
        entryDecorators: List<NavEntryDecorator<Any>>,
        sceneStrategy: Any?,
        sizeTransform: SizeTransform?,
        transitionSpec: Function1<AnimatedContentTransitionScope<*>, ContentTransform>?,
        popTransitionSpec: Function1<AnimatedContentTransitionScope<*>, ContentTransform>?,
        predictivePopTransitionSpec: Any?,
        entryProvider: Function1<Any, NavEntry<Any>>,
        composer: Composer,
        changed: Int,
    ) = composer.compose {
        // The fallback transitions are kind 0 for a push and kind 1 for a pop.
        Display(backStack, modifier ?: Modifier, contentAlignment ?: Alignment.TopStart, onBack, entryDecorators, sizeTransform,
            transitionSpec ?: DefaultTransitionLambda(0), popTransitionSpec ?: DefaultTransitionLambda(1), entryProvider)
    }

    /** `Modifier.padding(start, top, end, bottom)` in dp; a set bit of mask (1 start, 2 top, 4 end, 8 bottom) keeps 0. */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
        start = if (mask and 1 != 0) 0.dp else start.dp, top = if (mask and 2 != 0) 0.dp else top.dp,
        end = if (mask and 4 != 0) 0.dp else end.dp, bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
    )
}

/**
 * Expects a non-empty stack; the top key's entry is what gets shown.
 */
@Composable
private fun Display(
    backStack: List<Any>,
    modifier: Modifier,
    contentAlignment: Alignment,
    onBack: Function0<*>,
    entryDecorators: List<NavEntryDecorator<Any>>,
    sizeTransform: SizeTransform?,
    transitionSpec: Function1<AnimatedContentTransitionScope<*>, ContentTransform>,
    popTransitionSpec: Function1<AnimatedContentTransitionScope<*>, ContentTransform>,
    entryProvider: Function1<Any, NavEntry<Any>>,
) {
    // An empty stack throws IllegalArgumentException before anything is drawn.
    require(backStack.isNotEmpty()) { "NavDisplay backstack cannot be empty" }
    // Yields one decorated entry per key in stack order, so entries.last() is the top key's entry.
    val entries = rememberDecoratedNavEntries(backStack, entryDecorators, entryProvider)
    // At the root the handler is off, so back goes to the next handler in the chain, not to
    // onBack.
    BackHandler(backStack.size > 1) { onBack.invoke() }
    // A pass whose stack is shorter than the last one's is a pop.
    val lastSize = remember { intArrayOf(backStack.size) }
    // For example, a previous size of 3 and a current size of 2 is a pop; 4 is a push; an equal
    // size, such as a replaced top, counts as a push.
    val pop = backStack.size < lastSize[0]
    // Storing the size in a remembered plain array, not in state, means writing it during
    // composition triggers no recomposition; the next pass compares against it.
    lastSize[0] = backStack.size
    // The transition is chosen anew on each pass with sizeTransform attached, and contentKey makes
    // entries with the same content key count as the same content.
    AnimatedContent(
        targetState = entries.last(),
        modifier = modifier,
        transitionSpec = { (if (pop) popTransitionSpec else transitionSpec)(this).using(sizeTransform) },
        contentAlignment = contentAlignment,
        label = "NavDisplay",
        contentKey = { it.contentKey },
    ) { entry -> entry.Content() }
}

/**
 * NavDisplay's default transitions (kind 0 forward, 1 pop): the new entry fades in while the old
 * one fades out, over 700 ms.
 */
class DefaultTransitionLambda(@JvmField val kind: Byte) : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    /**
     * Both fades run over the same 700 ms tween at once, so the old and new entries cross-fade.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform =
        ContentTransform(fadeIn(animationSpec = tween(700)), fadeOut(animationSpec = tween(700)))
}
