/*
 * Declares shared top-level instances and two helpers. attachFlow chains a FlowAttachElement onto
 * an ImageSpec through then. awaitTimestamp runs a TimestampReader in the node's context and then
 * converts the settings' resolvedTimestamp into an offset.
 */
package unnamed

val stateHolder: FloatMapper = IdentityFloatMapper()
val unitValue: UnitByte = UnitByte(1)
val registry: RegistryImpl = RegistryImpl()
fun ImageSpec.attachFlow(
    source: FlowSource,
    orientation: Orientation,
    reversed: Boolean,
    clipped: Boolean,
    channel: Channel
): ImageSpec = then(FlowAttachElement(source, orientation, reversed, clipped, channel))
suspend fun awaitTimestamp(node: OffsetNode, timestamp: Long): VectorUtils {
    val settings = UserSettings()
    node.withContext(
        InputMode.Default,
        TimestampReader(
            node,
            timestamp,
            settings,
            null
        )
    )
    // resolvedTimestamp is read only after withContext returns.
    return VectorUtils(node.offsetOf(settings.resolvedTimestamp))
}
