/*
 * Lets a layout node pass drags and flings into a value holder, and keeps the fling configuration
 * that a fling would use. Both drag and performFling wrap their work in a PlayerLaunch over the
 * holder and run it through ViewUtils.runInScope as a mutation at Default priority, keyed by
 * holder.anchor. requestedConfig is what callers ask for, and activeConfig is what resolveConfig
 * actually settled on. A default configuration is rebuilt from the layout node's theme settings on
 * attach, and again when those settings change while the node is attached.
 */
package unnamed

class ContentLayoutNode(
    callback: DragCallback,
    enabled: Boolean,
    interactions: InteractionEmitter?,
    orientation: Orientation,
) : ContentLayoutBase(callback, enabled, interactions, orientation) {
    public lateinit var valueHolder: ValueHolder
    @JvmField
    public var requestedConfig: FlingConfig? = null
    @JvmField
    public var activeConfig: FlingConfig? = null
    @JvmField
    public var settings: ThemeSettings? = null

    public override fun canStartDrag(): Boolean {
        // A drag can start only while the holder has a pending value; a null pending value refuses
        // the drag.
        return this.valueHolder.pendingValue.value != null
    }

    public override suspend fun drag(screenHolder: PlayerScreenHolder) {
        val holder = this.valueHolder
        val playerScope = PlayerScope(screenHolder, this, null)
        val anchor = holder.anchor
        val playerLaunch = PlayerLaunch(holder, playerScope, null, 1)
        ViewUtils.runInScope(MutateLambda(MutationPriority.Default, anchor, playerLaunch, null, 3))
    }

    public override fun onAttach() {
        resolveConfig(this.requestedConfig)
    }

    public override fun onSettingsChange() {
        updateNode()
        if (this.isAttached) {
            val ht = NodeUtils.requireLayoutNode(this).themeSettings
            val previous = this.settings
            // Settings equal to the cached ones cause no re-resolve, so repeated notifications
            // with unchanged settings leave activeConfig alone.
            if (previous == null || previous != ht) {
                this.settings = ht
                resolveConfig(this.requestedConfig)
            }
        }
    }

    /**
     * This is true only for a horizontal orientation in a right-to-left layout; a vertical
     * orientation never reports RTL.
     */
    val isRtl: Boolean
        get() = NodeUtils.requireLayoutNode(this).layoutDirection == LayoutDirection.Rtl && this.orientation == Orientation.Horizontal

    // Falls back to a configuration built from the current settings when none is requested.
    public fun resolveConfig(config: FlingConfig?) {
        var resolved = config
        if (resolved == null) {
            val spec = DragDefaults.motionSpec
            val threshold = DragDefaults.thresholdSpec
            val current = NodeUtils.requireLayoutNode(this).themeSettings
            // Caching the settings here lets onSettingsChange compare against the settings that
            // built this default configuration.
            this.settings = current
            val holder = this.valueHolder
            val provider = SettingsProvider(current, 0)
            val target = PositionProvider(holder, threshold, provider, 3)
            resolved = FlingConfig(target, spec)
        }
        this.activeConfig = resolved
    }

    public suspend fun performFling(velocity: Float): Float {
        // The result holder starts at the input velocity, so if the fling body never writes it,
        // the velocity passed in is what gets returned.
        val libraryCoroutine = InitializeFunction().also { it.value = velocity }
        val holder = this.valueHolder
        val scaleBlock = ScaleBlock(this, libraryCoroutine, velocity, null)
        val anchor = holder.anchor
        val playerLaunch = PlayerLaunch(holder, scaleBlock, null, 1)
        ViewUtils.runInScope(MutateLambda(MutationPriority.Default, anchor, playerLaunch, null, 3))
        // This reads the holder only after runInScope returns, so it reflects whatever the fling
        // body wrote.
        return libraryCoroutine.value
    }
}
