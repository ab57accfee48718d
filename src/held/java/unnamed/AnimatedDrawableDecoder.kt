/*
 * Decodes a source into a Drawable on the IO dispatcher and, when the result is an
 * AnimatedImageDrawable, applies the repeat count and the start and end callbacks read from the
 * options before wrapping it with the options' scale mode. execute passes a Flag2 into the decode
 * action and reports its value afterwards as isSampled. The callbacks are installed on the
 * immediate main dispatcher.
 */
package unnamed

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable

internal class AnimatedDrawableDecoder internal constructor(
    val source: DecodeSource,
    val options: Options,
    val enabled: Boolean
) : ResultProducer {

    override suspend fun execute(): FetchResult {
        val timing = Flag2()
        val drawable = withContext(Dispatchers2.IO, BlockingCall(DecodeAction(this, timing, 12), null, 17)) as Drawable

        val processed = applyAnimationOptions(drawable)

        return FetchResult(
            dataSource = ListStatus.of(processed),
            isSampled = timing.value
        )
    }

    suspend fun applyAnimationOptions(drawable: Drawable): Drawable {
        // Non-animated drawables come back unchanged, without the Fetched wrapper applied at the
        // end.
        if (drawable !is AnimatedImageDrawable) {
            return drawable
        }

        val repeat = (OptionValues.get(options, AnimatedKeys.repeat) as Number).toInt()
        // A repeat value of -2 leaves the drawable's decoded repeat count untouched.
        if (repeat != -2) {
            drawable.repeatCount = repeat
        }

        val start = OptionValues.get(options, AnimatedKeys.start) as AnimationCallback?
        val end = OptionValues.get(options, AnimatedKeys.end) as AnimationCallback?

        if (start != null || end != null) {
            // Callbacks are registered on the main thread
            withContext(
                MainDispatcherHolder.dispatcher.immediate,
                CallbackInstaller(drawable, start, end, null, 1)
            )
        }

        return Fetched(drawable, options.scaleMode)
    }
}
