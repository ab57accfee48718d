package unnamed

/** One Discord rich-presence message: the texts, images, times and button the native bridge sends on. */
data class MessageData(
    @JvmField val state: String?,
    @JvmField val details: String?,
    @JvmField val largeImageKey: String?,
    @JvmField val largeImageText: String?,
    @JvmField val smallImageKey: String?,
    @JvmField val smallImageText: String?,
    @JvmField val startTimestamp: Long?,
    @JvmField val endTimestamp: Long?,
    @JvmField val buttonLabel: String?,
    @JvmField val buttonUrl: String?,
)
