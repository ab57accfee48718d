package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda shared by five coroutines; [variant] selects the body that runs. Variant 0, PlayerScreen's track
 * panel effect, is here (a suspend function class); the other variants, the download and WorkManager coroutines, wait in
 * src/held/java/unnamed/BackgroundWorkTask.held.kt.
 */
class BackgroundWorkTask(
    reset: Boolean,
    onToggle: Function1<Any?, Any?>,
    picker: LockState,
    onSelect: Function2<Any?, Any?, Any?>,
    firstValue: MutableState<Any?>,
    secondValue: MutableState<Any?>,
    visible: MutableState<Any?>,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    @JvmField
    val variant: Byte = 0

    @JvmField
    val firstArg: Any? = firstValue

    @JvmField
    val secondArg: Any? = secondValue

    @JvmField
    val thirdArg: Any? = visible

    @JvmField
    var primary: Any? = onSelect

    @JvmField
    var secondary: Any? = picker

    @JvmField
    var flag: Boolean = reset

    @JvmField
    var tertiary: Any? = onToggle

    override suspend fun invoke(scope: CoroutineScope) {
        // This resets only when the reset flag is set. The shared value passed to the
        // toggle callback keeps the visible state and the callback in agreement. The
        // selection callback runs only if something is selected.
        if (flag) {
            (firstArg as MutableState<Any?>).value = null
            (secondArg as MutableState<Any?>).value = null
            val off = false
            (thirdArg as MutableState<Any?>).value = off
            (tertiary as Function1<Any?, Any?>).invoke(off)
            if ((secondary as LockState).gesture != null) {
                (primary as Function2<Any?, Any?, Any?>).invoke(null, off)
            }
        }
    }
}
