/*
 * Packs two values, slider state, an animatable and a float into a slider update and hands it to
 * ViewUtils.runScoped.
 */
package unnamed

class WithContextCoroutine(
    private val firstValue: Any?,
    private val secondValue: Any?,
    private val slider: SliderState,
    private val animatable: AnimatableValue,
    private val floatArg: Float
) {
    suspend operator fun invoke() {
        val update = SliderValueUpdate(firstValue, secondValue, slider, animatable, floatArg)
        ViewUtils.runScoped(update)
    }
}
