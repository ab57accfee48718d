/*
 * Clears a boolean state flag, either once right away or by collecting a flow built from the
 * loading state. Which path runs is fixed by the constructor used, and both public constructors
 * take loadingFlow before stateFlow, the reverse of the private one.
 */
package unnamed

class SyncFlagCoroutine private constructor(
    private val variant: Byte,
    private val enabled: Boolean,
    private val waitForSignal: Boolean,
    private val stateFlow: MutableState2,
    private val loadingFlow: MutableState2
) {
    /**
     * Variant 1: run sets stateFlow to false unless enabled is true, waitForSignal is false and
     * loadingFlow holds false.
     */
    constructor(enabled: Boolean, waitForSignal: Boolean, loadingFlow: MutableState2, stateFlow: MutableState2) :
        this(1, enabled, waitForSignal, stateFlow, loadingFlow)

    /**
     * Variant 0 forces enabled to false, so only waitForSignal decides whether run does anything.
     */
    constructor(waitForSignal: Boolean, loadingFlow: MutableState2, stateFlow: MutableState2) :
        this(0, false, waitForSignal, stateFlow, loadingFlow)

    suspend fun run() {
        if (variant == 0.toByte()) {
            if (!waitForSignal) return
            val values = FlowUtil.observe(SelectionHandlerFactory(loadingFlow, 8.toByte()))
            ArrayUtils.collectWith(
                TransformedFlow(BooleanSettingLambda(2, null, 0.toByte()), DefaultValue(values, 0.toByte())), FlagResetJob(stateFlow, null)
            )
        } else {
            // Keep the flag while still loading, unless told to wait for the signal.
            if (enabled && !waitForSignal && !(loadingFlow.value as Boolean)) return
            // The cast above throws if loadingFlow holds anything but a Boolean.
            stateFlow.value = false
        }
    }
}
