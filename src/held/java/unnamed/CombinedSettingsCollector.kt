/*
 * Runs as a suspending job that turns the source into a flow, drops back-to-back equal values and
 * feeds the rest to one FlowCollectSwitch holding all eight setting states; it suspends until
 * collection ends, then returns Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class CombinedSettingsCollector(
    private val source: SettingsSource,
    private val firstKeys: SettingState<Set<*>?>,
    private val secondKeys: SettingState<Set<*>?>,
    private val speed: SettingState<Float>,
    private val count: SettingState<Int>,
    private val firstEnabled: SettingState<Boolean>,
    private val secondEnabled: SettingState<Boolean>,
    private val firstOverride: SettingState<Boolean?>,
    private val secondOverride: SettingState<Boolean?>
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        FlowUtil.fromProducer(SourceSerializer(source, 5))
            .distinctUntilChanged()
            .collect(
                FlowCollectSwitch(
                    firstKeys, secondKeys, speed, count,
                    firstEnabled, secondEnabled, firstOverride, secondOverride
                )
            )
        return kotlin.Unit
    }
}
