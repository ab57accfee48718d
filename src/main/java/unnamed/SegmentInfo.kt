package unnamed

/** Wrapper size of a Shiro image segment and whether its payload is XOR-encrypted. */
class SegmentInfo(@JvmField val headerSize: Int, @JvmField val encrypted: Boolean)
